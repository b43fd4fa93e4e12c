/*
 * Shows the details of a used car passed in through the launch intent. onCreate sets the toolbar
 * title and adds UsedCarDetailsFragment, and onStart asks App.apiManager for the full model and
 * its competitors. The model response arrives in onEvent as a ModelEvent, which fills the fragment
 * and the parallax image or shows an error snackbar. The contact-seller and thank-you dialogs open
 * when the ISellerDialog methods are called.
 */
package com.evneria.india.activity.used;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseParallaxActivity;
import com.evneria.india.event.ModelEvent;
import com.evneria.india.fragment.dialog.ContactSellerDialogFragment;
import com.evneria.india.fragment.dialog.ThankYouDialogFragment;
import com.evneria.india.fragment.used.UsedCarDetailsFragment;
import com.evneria.india.interfaces.ISellerDialog;
import com.evneria.india.model.Model;

public class UsedCarDetailsActivity extends BaseParallaxActivity implements ISellerDialog {

    private Model carModel;

    private UsedCarDetailsFragment carDetailsFragment;

    public static Intent getCallingIntent(Context context, Model carModel) {
        Intent intent = new Intent(context, UsedCarDetailsActivity.class);
        Bundle bundle = new Bundle();
        // getCallingIntent and onCreate must use the same "MODEL_EXTENDED_KEY" extra name for the
        // parcelable model.
        bundle.putParcelable("MODEL_EXTENDED_KEY", carModel);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        carModel = getIntent().getParcelableExtra("MODEL_EXTENDED_KEY");

        if (carModel != null) {
            mCollapsingToolbar.setTitle(carModel.getBrandName()
                    + " " + carModel.getComplectName());
        }

        // The progress indicator stays up until onEvent handles the model response, whether or not
        // a car was found.
        showProgress(true);

        carDetailsFragment = new UsedCarDetailsFragment();
        carDetailsFragment = (UsedCarDetailsFragment) replaceFragment(carDetailsFragment, false, R.id.fragment_container);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the model and its competitors are requested again each time the
        // activity returns to the foreground.
        App.apiManager.getModel(carModel.getKey());
        App.apiManager.getCompetitors(carModel.getMates());
    }

    public void onEvent(ModelEvent event) {
        if (event.getExtendedModels() != null && !event.getExtendedModels().isEmpty()) {
            // Only the first extended model in the event is used.
            mModelExtended = event.getExtendedModels().get(0);
            carDetailsFragment.setData(mModelExtended);
            setParallaxImage(mModelExtended.getImage(), false);
        } else {
            showSnackbar(getString(R.string.error_car_not_found));
        }

        // Removes the sticky event of this class after handling, in both the found and not-found
        // branches.
        removeStickyEvent(event.getClass());
        showProgress(false);
    }

    @Override
    protected void onConnectionRestore() {
        // After the connection returns, the model is requested again only if none has been
        // received yet. Competitors are not requested again here.
        if (mModelExtended == null) {
            showNoResult(false);
            App.apiManager.getModel(carModel.getKey());
        }
    }

    @Override
    public void openSellerDialog() {
        new ContactSellerDialogFragment().show(getSupportFragmentManager());
    }

    @Override
    public void openThankYouDialog() {
        new ThankYouDialogFragment().show(getSupportFragmentManager());
    }
}
