/*
 * Shows the detail screen for one upcoming car model, which arrives either as a parcelled model or
 * as a path that is fetched later, and fills a fragment with three related lists: alternatives
 * built from the model's mates, other upcoming cars of the brand, and cars on sale of the brand.
 * Each list callback marks its list as finished, whether it succeeded or failed, and then calls
 * sendScreenTracking, which sends the analytics hits only once all three are finished. A
 * comparison bar at the bottom slides in when a VariantEvent adds a variant. It shows up to four
 * slot images from the data manager's comparison list and is hidden on tap or when the activity
 * stops.
 */
package com.evneria.india.activity.upcoming;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseParallaxActivity;
import com.evneria.india.event.VariantEvent;
import com.evneria.india.fragment.upcoming.UpcomingModelFragment;
import com.evneria.india.interfaces.CarsOnSaleCallback;
import com.evneria.india.interfaces.IAlert;
import com.evneria.india.interfaces.IUpcoming;
import com.evneria.india.interfaces.ModelDetailsCallback;
import com.evneria.india.interfaces.OtherUpcomingCallback;
import com.evneria.india.interfaces.UpcomingAlternativesCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UpcomingModelActivity extends BaseParallaxActivity implements
        CarsOnSaleCallback,
        IAlert,
        IUpcoming,
        ModelDetailsCallback,
        OtherUpcomingCallback,
        UpcomingAlternativesCallback {

    /**
     * Extra key for a model path. onCreate reads it after the parcelled model, so when both extras
     * are present this path replaces the model's own key.
     */
    public static final String MODEL_PATH_KEY = "model_path_key";

    /**
     * Set by the generated view binding, which requires this id in the layout.
     */
    @BindView(R.id.comparison_view)
    protected
    View mComparisonBarView;
    /**
     * Fragment in upcoming_model_container that displays the model and the lists; callbacks check
     * isAdded before handing it data.
     */
    private UpcomingModelFragment modelFragment;
    /**
     * The three cached lists hold data after the current model has been filtered out. They also
     * feed the impression hits, and onConnectionRestore refetches any of them that is still null
     * or empty.
     */
    private List<ModelExtended> alternatives;
    private List<ModelExtended> otherUpcomingModels;
    private List<ModelExtended> carsOnSale;
    private String modelPath;

    private ImageView firstSlotImage;
    private ImageView secondSlotImage;
    private ImageView thirdSlotImage;
    private ImageView fourthSlotImage;
    private RelativeLayout comparisonContainer;
    private ImageView compareButton;

    /**
     * True from the start to the end of a bar animation; taps on the bar and showComparisonBar are
     * ignored while it is set, so a second slide cannot start halfway through.
     */
    boolean animating;
    /**
     * Records that the bar was slid in, so onStop knows to snap it back off-screen.
     */
    boolean comparisonBarVisible;

    /**
     * Each flag is set on success or on error and is never cleared, so once all three are true any
     * later list callback sends the hits again.
     */
    private boolean alternativesLoaded = false;
    private boolean otherUpcomingLoaded = false;
    private boolean carsOnSaleLoaded = false;

    /**
     * Parcels the whole model, so the header can be filled in onCreate without a fetch.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this activity in the task and
     * finishes the activities above it.
     */
    public static Intent getCallingIntent(Context context, ModelExtended modelExtended) {
        Intent intent = new Intent(context, UpcomingModelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MODEL_EXTENDED_KEY", modelExtended);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Passes only the path; the model itself arrives later through requestModel or
     * onConnectionRestore and then setModelDetails.
     */
    public static Intent getCallingIntent(Context context, String modelPath) {
        Intent intent = new Intent(context, UpcomingModelActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString(MODEL_PATH_KEY, modelPath);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Result of getModel. Only the first model in the list is used. An empty list, a null first
     * element or a detached fragment all show the no-result state, and progress is hidden either
     * way.
     */
    @Override
    public void setModelDetails(List<ModelExtended> models) {
        if (!Utils.isListEmpty(models) && models.get(0) != null && modelFragment.isAdded()) {
            mModelExtended = models.get(0);
            updateHeader();
            modelFragment.setModel(mModelExtended);
        } else {
            showNoResult(true);
        }
        showProgress(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_upcoming_model_details;
    }

    /**
     * The order of steps matters: the extras are read before the share fields are built from them,
     * and the comparison views are looked up before setClickListeners dereferences them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("MODEL_EXTENDED_KEY")) {
            mModelExtended = (ModelExtended) getIntent().getParcelableExtra("MODEL_EXTENDED_KEY");
            modelPath = mModelExtended.getKey();
        }

        if (getIntent().hasExtra(MODEL_PATH_KEY)) {
            modelPath = getIntent().getStringExtra(MODEL_PATH_KEY);
        }

        mUrl = Uri.parse("https://cars.example//upcomingcars/model/" + modelPath);
        mTitle = getString(R.string.upcoming_car_share_title);
        // The brand and name are appended only when the model came parcelled; a path-only launch
        // shares just the title.
        mDescription = getString(R.string.upcoming_car_share_title) + (mModelExtended != null ? " " + mModelExtended.getBrandName() + " " + mModelExtended.getComplectName() : "");

        // Starts the bar hidden below the screen, without animation.
        setComparisonViewAppearance(false);
        bindComparisonViews();
        setClickListeners();

        modelFragment = UpcomingModelFragment.newInstance();
        // The fragment returned by replaceFragment is the one that all later calls use.
        modelFragment = (UpcomingModelFragment) replaceFragment(modelFragment, false, R.id.upcoming_model_container);
        updateHeader();
    }

    /**
     * Does nothing until the model is known; it runs again from setModelDetails after a fetch.
     */
    private void updateHeader() {
        if (mModelExtended != null) {
            mCollapsingToolbar.setTitle(mModelExtended.getBrandName() + " " + mModelExtended.getComplectName());
            setParallaxImage(mModelExtended.getImage(), false);
        }
    }

    /**
     * Every lookup goes through mComparisonBarView, which must already be bound, so this runs
     * after super.onCreate.
     */
    private void bindComparisonViews() {
        comparisonContainer = (RelativeLayout) mComparisonBarView.findViewById(R.id.comparison_container);
        compareButton = (ImageView) mComparisonBarView.findViewById(R.id.compare_button);
        firstSlotImage = (ImageView) mComparisonBarView.findViewById(R.id.slot_car_1);
        secondSlotImage = (ImageView) mComparisonBarView.findViewById(R.id.slot_car_2);
        thirdSlotImage = (ImageView) mComparisonBarView.findViewById(R.id.slot_car_3);
        fourthSlotImage = (ImageView) mComparisonBarView.findViewById(R.id.slot_car_4);
    }

    private void setClickListeners() {
        // Tapping the bar body hides it, unless a slide is already running.
        comparisonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!animating) {
                    comparisonBarVisible = false;
                    animateComparisonViewAppearance(false);
                }
            }
        });

        // Sends a Google Analytics event and an AppsFlyer click event before opening the
        // comparison details.
        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Compare_Compare_Pressed")
                        .build());

                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("Button", "Compare_Compare_Pressed");
                AppsFlyerLib.trackEvent(UpcomingModelActivity.this, "Click", eventValue);

                Navigator.navigateToComparisonDetails(UpcomingModelActivity.this);
            }
        });

        // Slot indexes 0 to 3 match the order of the slots array in updateComparisonBar.
        firstSlotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToComparisonSelector(UpcomingModelActivity.this, 0);
            }
        });

        secondSlotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToComparisonSelector(UpcomingModelActivity.this, 1);
            }
        });

        thirdSlotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToComparisonSelector(UpcomingModelActivity.this, 2);
            }
        });

        fourthSlotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToComparisonSelector(UpcomingModelActivity.this, 3);
            }
        });
    }

    /**
     * With no model but a path, the model is fetched again. With a model, each list that is still
     * null or empty is requested again, alternatives only when the model has mates, as in
     * requestData. A list that legitimately loaded empty is therefore requested again too.
     */
    @Override
    protected void onConnectionRestore() {
        if (mModelExtended == null && !TextUtils.isEmpty(modelPath)) {
            App.apiManager.getModel(modelPath, UpcomingModelActivity.this);
        } else if (mModelExtended != null) {
            if ((alternatives == null || alternatives.isEmpty()) && mModelExtended.getMates() != null && !mModelExtended.getMates().isEmpty())
                App.apiManager.getUpcomingAlternatives(mModelExtended.getMates(), this);
            if (otherUpcomingModels == null || otherUpcomingModels.isEmpty())
                App.apiManager.getOtherUpcomingCars(mModelExtended.getBrandPath(), this);
            if (carsOnSale == null || carsOnSale.isEmpty())
                App.apiManager.getCarsOnSale(mModelExtended.getBrandPath(), this);
        }
    }

    /**
     * With no mates no alternatives request is made, so the section is hidden and
     * alternativesLoaded is set at once; otherwise tracking would wait forever for that list.
     */
    @Override
    public void requestData() {
        if (mModelExtended != null) {
            if (mModelExtended.getMates() != null && !mModelExtended.getMates().isEmpty())
                App.apiManager.getUpcomingAlternatives(mModelExtended.getMates(), this);
            else {
                if (modelFragment != null && modelFragment.isAdded())
                    modelFragment.setUpcomingAlternativesVisibility(false);
                alternativesLoaded = true;
                sendScreenTracking();
            }
            App.apiManager.getOtherUpcomingCars(mModelExtended.getBrandPath(), this);
            App.apiManager.getCarsOnSale(mModelExtended.getBrandPath(), this);
        }
    }

    /**
     * Resets the progress and no-result states before fetching; the answer arrives in
     * setModelDetails.
     */
    @Override
    public void requestModel(String modelPath) {
        showProgress(true);
        showNoResult(false);
        App.apiManager.getModel(modelPath, this);
    }

    @Override
    public void otherUpcomingModelsSuccess(List<ModelExtended> upcomingModelsList) {
        // The flag is set before the fragment check, so tracking still proceeds if the fragment is
        // detached, but the list is then neither stored nor counted in impressions.
        otherUpcomingLoaded = true;
        if (modelFragment != null && modelFragment.isAdded()) {
            // Removes the current model by key so the screen does not list itself; item keys are
            // compared with equals and must be non-null.
            for (Iterator<ModelExtended> iterator = upcomingModelsList.iterator(); iterator.hasNext(); ) {
                ModelExtended item = iterator.next();
                if (item.getKey().equals(mModelExtended.getKey())) {
                    iterator.remove();
                }
            }
            otherUpcomingModels = upcomingModelsList;
            modelFragment.setOtherUpcomingCarsAdapter(otherUpcomingModels);
        }
        sendScreenTracking();
    }

    @Override
    public void otherUpcomingError() {
        otherUpcomingLoaded = true;
        showSnackbar(getString(R.string.error_loading_data));
        sendScreenTracking();
    }

    @Override
    public void setCarsOnSale(List<ModelExtended> models) {
        // Same flow as otherUpcomingModelsSuccess: the current model is removed and the result is
        // stored only while the fragment is added.
        carsOnSaleLoaded = true;
        if (modelFragment != null && modelFragment.isAdded()) {
            for (Iterator<ModelExtended> iterator = models.iterator(); iterator.hasNext(); ) {
                ModelExtended item = iterator.next();
                if (item.getKey().equals(mModelExtended.getKey())) {
                    iterator.remove();
                }
            }
            carsOnSale = models;
            modelFragment.setCarsOnSaleAdapter(carsOnSale);
        }
        sendScreenTracking();
    }

    @Override
    public void setCarsOnSaleError() {
        carsOnSaleLoaded = true;
        sendScreenTracking();
    }

    @Override
    public void upcomingAlternativesReceived(List<ModelExtended> models) {
        alternativesLoaded = true;
        if (modelFragment != null && modelFragment.isAdded()) {
            // The list is stored before filtering, and the filtering removes items from that same
            // stored list.
            alternatives = models;
            for (Iterator<ModelExtended> iterator = alternatives.iterator(); iterator.hasNext(); ) {
                ModelExtended item = iterator.next();
                if (item.getKey().equals(mModelExtended.getKey())) {
                    iterator.remove();
                }
            }
            modelFragment.setAlternatives(alternatives);
        }
        sendScreenTracking();
    }

    @Override
    public void upcomingAlternativesError() {
        alternativesLoaded = true;
        showSnackbar(getString(R.string.alternatives_error));
        sendScreenTracking();
    }

    @Override
    protected void restartAppIfNeeded() {

    }

    @Override
    public void alertSuccess() {
        showSnackbar(getString(R.string.saved_to_successfully), 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("Upcoming Details Screen");
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Upcoming Details Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }

    // Sends the analytics hits once all three related lists have finished loading
    private void sendScreenTracking() {
        // For example, if alternatives and cars on sale have finished but other upcoming cars have
        // not, nothing is sent until that last callback arrives.
        if (carsOnSaleLoaded && otherUpcomingLoaded && alternativesLoaded) {
            // The first hit is a screen view with custom dimension 1 set to the client id read
            // from the tracker's "&cid" field, 2 to the city when one is known, 4 to the model key
            // and 5 to the brand name.
            HitBuilders.ScreenViewBuilder mainScreenBuilder = new HitBuilders.ScreenViewBuilder();
            String clientId = mTracker.get("&cid");
            final CityModel location = App.dataManager.getUserLocation();
            mainScreenBuilder.setCustomDimension(1, clientId);
            if (location != null && !TextUtils.isEmpty(location.getCity())) {
                mainScreenBuilder.setCustomDimension(2, location.getCity()).build();
            }
            if (mModelExtended != null && mModelExtended.getKey() != null)
                mainScreenBuilder.setCustomDimension(4, mModelExtended.getKey());
            if (mModelExtended != null && mModelExtended.getBrandName() != null)
                mainScreenBuilder.setCustomDimension(5, mModelExtended.getBrandName());
            mTracker.send(mainScreenBuilder.build());

            // The second hit is an enhanced-ecommerce detail view: the current model is the
            // product, and every model in the three lists becomes an impression under its own list
            // name.
            HitBuilders.ScreenViewBuilder detailsScreenBuilder = new HitBuilders.ScreenViewBuilder();

            Product object = new Product();
            object.setBrand(mModelExtended.getBrandName());
            object.setCustomDimension(6, mModelExtended.getBrandName());
            object.setCategory(mModelExtended.getComplectAdd());
            object.setId(mModelExtended.getKey());
            object.setCustomDimension(4, mModelExtended.getKey());
            object.setName(mModelExtended.getBrandName() + " " + mModelExtended.getComplectName());
            object.setPosition(0);
            // The price uses the maximum. Metrics 1 and 2 take the minimum and maximum prices cast
            // to int, which drops the fraction; for example, 649999.9 becomes 649999.
            object.setPrice(mModelExtended.getPriceMax());
            object.setVariant(mModelExtended.getYear());
            object.setCustomMetric(1, (int) mModelExtended.getPriceMin());
            object.setCustomMetric(2, (int) mModelExtended.getPriceMax());

            //Competitors
            if (alternatives != null && alternatives.size() > 0) {
                // Positions are indexes in the filtered list, counted from 0 in each list.
                for (int i = 0; i < alternatives.size(); i++) {
                    ModelExtended modelExtended = alternatives.get(i);
                    Product competitorObject = new Product();
                    competitorObject.setBrand(modelExtended.getBrandName());
                    competitorObject.setCustomDimension(6, modelExtended.getBrandName());
                    competitorObject.setCategory(modelExtended.getComplectAdd());
                    competitorObject.setId(modelExtended.getKey());
                    competitorObject.setCustomDimension(4, modelExtended.getKey());
                    competitorObject.setName(modelExtended.getBrandName() + " " + modelExtended.getComplectName());
                    competitorObject.setPosition(i);
                    competitorObject.setPrice(modelExtended.getPriceMax());
                    competitorObject.setVariant(modelExtended.getYear());
                    competitorObject.setCustomMetric(1, (int) modelExtended.getPriceMin());
                    competitorObject.setCustomMetric(2, (int) modelExtended.getPriceMax());
                    detailsScreenBuilder.addImpression(competitorObject, "Competitors");
                }
            }

            //Other Upcoming cars
            if (otherUpcomingModels != null && otherUpcomingModels.size() > 0) {
                for (int i = 0; i < otherUpcomingModels.size(); i++) {
                    ModelExtended modelExtended = otherUpcomingModels.get(i);
                    Product upcomingObject = new Product();
                    upcomingObject.setBrand(modelExtended.getBrandName());
                    upcomingObject.setCustomDimension(6, modelExtended.getBrandName());
                    upcomingObject.setCategory(modelExtended.getComplectAdd());
                    upcomingObject.setId(modelExtended.getKey());
                    upcomingObject.setCustomDimension(4, modelExtended.getKey());
                    upcomingObject.setName(modelExtended.getBrandName() + " " + modelExtended.getComplectName());
                    upcomingObject.setPosition(i);
                    upcomingObject.setPrice(modelExtended.getPriceMax());
                    upcomingObject.setVariant(modelExtended.getYear());
                    upcomingObject.setCustomMetric(1, (int) modelExtended.getPriceMin());
                    upcomingObject.setCustomMetric(2, (int) modelExtended.getPriceMax());
                    detailsScreenBuilder.addImpression(upcomingObject, "Other Upcoming Cars");
                }
            }

            //Cars on sale
            if (carsOnSale != null && carsOnSale.size() > 0) {
                for (int i = 0; i < carsOnSale.size(); i++) {
                    ModelExtended modelExtended = carsOnSale.get(i);
                    Product onsalesObject = new Product();
                    onsalesObject.setBrand(modelExtended.getBrandName());
                    onsalesObject.setCustomDimension(6, modelExtended.getBrandName());
                    onsalesObject.setCategory(modelExtended.getComplectAdd());
                    onsalesObject.setId(modelExtended.getKey());
                    onsalesObject.setCustomDimension(4, modelExtended.getKey());
                    onsalesObject.setName(modelExtended.getBrandName() + " " + modelExtended.getComplectName());
                    onsalesObject.setPosition(i);
                    onsalesObject.setPrice(modelExtended.getPriceMax());
                    onsalesObject.setVariant(modelExtended.getYear());
                    onsalesObject.setCustomMetric(1, (int) modelExtended.getPriceMin());
                    onsalesObject.setCustomMetric(2, (int) modelExtended.getPriceMax());
                    detailsScreenBuilder.addImpression(onsalesObject, "On Sell Cars");
                }
            }

            // The current model is added both as the detail product and as an impression under
            // "Upcoming Details Screen". The screen name is set again just before sending.
            ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL);
            detailsScreenBuilder.addProduct(object);
            detailsScreenBuilder.addImpression(object, "Upcoming Details Screen");
            detailsScreenBuilder.setProductAction(productAction);
            mTracker.setScreenName("Upcoming Details Screen");
            mTracker.send(detailsScreenBuilder.build());
        }
    }


    /**
     * Only the first variant in the event is added to the comparison list. The sticky event is
     * then removed so it is not handled again; if the event has no variants, nothing happens and
     * the event stays.
     */
    public void onEvent(VariantEvent event) {
        if (!Utils.isListEmpty(event.getVariantExtended())) {
            App.dataManager.addComparisonVariant(event.getVariantExtended().get(0));
            showComparisonBar();
            removeStickyEvent(event.getClass());
        }
    }

    protected void setComparisonViewAppearance(boolean visible) {
        // The hidden position is the bar moved down by its own height dimension; 0 puts it back at
        // its layout position.
        mComparisonBarView.setTranslationY(visible ? 0 : getResources().getDimension(R.dimen.upcoming_model_comparison_view_height));
    }

    /**
     * Each call replaces the animator's listener, which sets animating at the start and clears it
     * at the end. The slide uses an accelerate interpolator with factor 2.
     */
    protected void animateComparisonViewAppearance(boolean visible) {
        mComparisonBarView.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationY(visible ? 0 : getResources().getDimension(R.dimen.upcoming_model_comparison_view_height))
                .setInterpolator(new AccelerateInterpolator(2)).start();
    }

    private void updateComparisonBar() {
        final List<VariantExtended> variantExtendedList = App.dataManager.getComparisonModels();
        final ImageView[] slots = {firstSlotImage, secondSlotImage, thirdSlotImage, fourthSlotImage};
        // The first loop starts at the list size, so only empty slots are reset. Cancelling their
        // pending Picasso loads keeps a late image from overwriting the placeholder. For example,
        // with 2 variants, slots 2 and 3 get the placeholder and slots 0 and 1 are loaded.
        for (int i = variantExtendedList != null ? variantExtendedList.size() : 0; i < slots.length; i++) {
            Picasso.with(this).cancelRequest(slots[i]);
            slots[i].setImageResource(R.drawable.placeholder_comparison_model);
        }
        if (variantExtendedList != null && !variantExtendedList.isEmpty()) {
            for (int i = 0; i < variantExtendedList.size(); i++) {
                loadComparisonImage(i, variantExtendedList.get(i));
            }
            // Comparing needs at least two variants, so the button stays hidden below that.
            compareButton.setVisibility(variantExtendedList.size() < 2 ? View.GONE : View.VISIBLE);
        } else {
            compareButton.setVisibility(View.GONE);
        }
    }

    private void loadComparisonImage(int position, VariantExtended car) {
        ImageView slotImageView;
        // Any position above 3 falls to the default case and loads into the first slot.
        switch (position) {
            case 0:
            default:
                slotImageView = firstSlotImage;
                break;
            case 1:
                slotImageView = secondSlotImage;
                break;
            case 2:
                slotImageView = thirdSlotImage;
                break;
            case 3:
                slotImageView = fourthSlotImage;
                break;
        }
        final String imgUrl = car.getComplectImg();
        // A grey circle shows behind the slot while Picasso loads the image.
        slotImageView.setBackgroundResource(R.drawable.bg_gray_placeholder_circle);
        Picasso.with(this)
                .load(MediaUtil.getImageUrl(imgUrl))
                .into(slotImageView);
    }

    /**
     * Refreshes the slots before sliding in; the call is dropped while another slide is running.
     */
    public void showComparisonBar() {
        if (!animating) {
            comparisonBarVisible = true;
            updateComparisonBar();
            animateComparisonViewAppearance(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Snaps the bar off-screen without animation, so the screen starts with it hidden when the
        // user returns.
        if (comparisonBarVisible) {
            comparisonBarVisible = false;
            setComparisonViewAppearance(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the slots on every start, because the comparison list may have changed while
        // the screen was not visible.
        updateComparisonBar();
    }

}
