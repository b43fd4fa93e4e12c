/*
 * Loads one used car by id through UCDetailViewModel and switches between a progress bar and the
 * content view as the load goes on. newInstance sets the id on the field and also saves it in the
 * arguments. onViewCreated binds the views, restores the id if needed and observes the LiveData.
 * handleResource stores the loaded item in the inherited classifiedItem field before it calls the
 * parent's no-argument onViewCreated.
 */
package com.evneria.india.fragment.uc.detail;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.Resource;

public class RecommendedCarFragment extends UCDetailFragment {

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.view) View view;
    private static final String ARG_USED_CAR_ID = "usedCarId";
    private String usedCarId;

    public static Fragment newInstance(String usedCarId) {

        RecommendedCarFragment recommendedCarFragment = new RecommendedCarFragment();
        recommendedCarFragment.usedCarId = usedCarId;
        Bundle args = new Bundle();
        args.putString(ARG_USED_CAR_ID, usedCarId);
        recommendedCarFragment.setArguments(args);
        return recommendedCarFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first, since handleResource touches progressBar and view.
        ButterKnife.bind(this, view);
        // The field is set only by newInstance; when the system recreates the fragment it is null
        // and is read back from the arguments.
        if (usedCarId == null && getArguments() != null) {
            usedCarId = getArguments().getString(ARG_USED_CAR_ID);
        }
        // The view model is scoped to this fragment, so it lasts across configuration changes.
        UCDetailViewModel ucDetailViewModel = ViewModelProviders.of(this).get(UCDetailViewModel.class);
        LiveData<Resource<ClassifiedItem>> usedCarFor = ucDetailViewModel.getUsedCarFor(usedCarId);
        // Observing with the fragment as owner stops updates once its lifecycle ends.
        usedCarFor.observe(this, this::handleResource);
    }

    private void handleResource(@Nullable Resource<ClassifiedItem> classifiedItemResource) {
        // status 0: data arrived, status 2: still loading, otherwise: error message
        if (classifiedItemResource.getStatus() == 0) {
            this.classifiedItem = classifiedItemResource.getData();
            view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // This no-argument overload is inherited, not the override above, and it runs only
            // after classifiedItem is set.
            onViewCreated();
        } else if (classifiedItemResource.getStatus() == 2) {
            view.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // In the error case the content view keeps whatever visibility it had before.
            progressBar.setVisibility(View.GONE);
            tvError.setText(classifiedItemResource.getMessage());
        }
    }
}
