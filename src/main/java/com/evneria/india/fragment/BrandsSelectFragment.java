/*
 * Shows brands in a four-column grid, filled from a view model's selected-brands data, plus a menu
 * action that swaps in the dealer city picker. After inflation, onViewCreated binds the views,
 * sets the title and grid layout, then subscribes this fragment as observer. Each update with
 * success status builds a fresh adapter rather than updating one in place.
 */
package com.evneria.india.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.adapter.decorator.ItemDecorationAlbumColumns;
import com.evneria.india.fragment.filter.B.SinglePaneFilterViewModel;
import com.evneria.india.model.Brand;
import com.evneria.india.util.Resource;
import com.evneria.india.util.Utils;

import java.util.List;

import unnamed.BrandsSelectAdapter;

public class BrandsSelectFragment extends BaseFragment implements Observer<Resource<List<Brand>>> {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_brand)
    RecyclerView recyclerView;
    @BindView(R.id.error_msg)
    TextView tvError;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the city action would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.select_brands_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Select Brand");

        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        // Item spacing is 4 dp converted to pixels, spread over the same 4 columns the layout
        // manager uses.
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(Utils.toPixels(4), 4));

        // Scoped to this fragment, so the model survives configuration changes but is cleared when
        // the fragment is destroyed.
        SinglePaneFilterViewModel model = ViewModelProviders.of(this)
                .get(SinglePaneFilterViewModel.class);

        // With this fragment as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        model.getSelectedBrands(true).observe(this, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_city, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_city) {
            // Replaces whatever content_frame holds without adding to the back stack, so pressing
            // back does not return to this grid.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new DealerCitySelectFragment()).commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChanged(@Nullable Resource<List<Brand>> response) {
        // status 0: data loaded successfully
        if (response.getStatus() == 0) {
            BrandsSelectAdapter adapter = new BrandsSelectAdapter(this, response.getData());
            recyclerView.setAdapter(adapter);
        }
    }

}
