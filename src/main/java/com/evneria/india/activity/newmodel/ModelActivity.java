package com.evneria.india.activity.newmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.api.MainExecutor;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.event.CompetitorsEvent;
import com.evneria.india.fragment.dialog.BookTestDriveDialogFragment;
import com.evneria.india.fragment.newmodels.ModelFragment;
import com.evneria.india.fragment.newmodels.ModelSpecialOffersFragment;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.interfaces.IModelDetails;
import com.evneria.india.interfaces.ModelDetailsCallback;
import com.evneria.india.interfaces.OnRoadCityModelCallback;
import com.evneria.india.interfaces.SpecialOfferListener;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.RecentModel;
import com.evneria.india.model.SpecialOffer;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;

import java.util.List;

/**
 * The new-car page of one model. The model is loaded by its key when ModelFragment asks for it;
 * the page then adds competitors, special offers and the on-road price panel, and remembers the
 * model among the recently viewed ones. Deep links may ask to go on to a variant
 * (VARIANT_PATH_KEY, read by ModelFragment), to the reviews (REVIEWS_KEY) or to one review
 * (REVIEW_PATH_KEY).
 */
public class ModelActivity extends CarBaseParallaxActivity implements IComparison, IModelDetails,
        SpecialOfferListener, ModelDetailsCallback, OnRoadCityModelCallback {

    public static final String MODEL_KEY = "MODEL_KEY";
    public static final String MODEL_PATH_KEY = "MODEL_PATH_KEY";
    public static final String VARIANT_PATH_KEY = "VARIANT_PATH_KEY";
    public static final String REVIEWS_KEY = "REVIEWS_KEY";
    public static final String REVIEW_PATH_KEY = "REVIEW_PATH_KEY";

    @BindView(R.id.comparison_view)
    View mComparisonBarView;

    private ModelFragment modelFragment;
    private String modelPath;
    private List<SpecialOffer> specialOffers;

    private ComparisonBar comparisonBar;

    /**
     * Both answers are needed before the offers and the price panel are laid out.
     */
    private boolean offersLoaded;
    private boolean gopLoaded;
    private boolean hasGopPrice;

    private static final String REVIEWS_LINK_HANDLED_KEY = "REVIEWS_LINK_HANDLED_KEY";
    private boolean reviewsLinkHandled;

    public static Intent getCallingIntent(Activity activity, Model model) {
        Intent intent = new Intent(activity, ModelActivity.class);
        intent.putExtra(MODEL_KEY, model);
        intent.putExtra(MODEL_PATH_KEY, model.getKey());
        return intent;
    }

    /**
     * The variant path may be null; when given, the page goes on to that variant once the
     * variants are known.
     */
    public static Intent getCallingIntent(Activity activity, String modelPath, String variantPath) {
        Intent intent = new Intent(activity, ModelActivity.class);
        intent.putExtra(MODEL_PATH_KEY, modelPath);
        if (variantPath != null) {
            intent.putExtra(VARIANT_PATH_KEY, variantPath);
        }
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reviewsLinkHandled = savedInstanceState != null && savedInstanceState.getBoolean(REVIEWS_LINK_HANDLED_KEY);
        modelPath = getIntent().getStringExtra(MODEL_PATH_KEY);
        Model model = getIntent().getParcelableExtra(MODEL_KEY);
        if (model != null) {
            mTitleTextView.setText(model.getBrandName() + " " + model.getComplectName());
        }

        mUrl = Uri.parse("https://cars.example//newcars/model/" + modelPath);
        mTitle = getString(R.string.model_share_title);
        mDescription = getString(R.string.model_share_title) + (model != null ? " " + model.getBrandName() + " " + model.getComplectName() : "");

        comparisonBar = new ComparisonBar(this, mComparisonBarView);
        if (mColorsPager != null) {
            mColorsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (modelFragment != null && modelFragment.isAdded()) {
                        modelFragment.setColorRecyclerPosition(position);
                    }
                }
            });
        }

        showProgress(true);
        modelFragment = ModelFragment.newInstance();
        modelFragment = (ModelFragment) replaceFragment(modelFragment, false, R.id.fragment_content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(REVIEWS_LINK_HANDLED_KEY, reviewsLinkHandled);
    }

    /**
     * Asked by ModelFragment once its views exist.
     */
    @Override
    public void requestDetails() {
        showNoResult(false);
        App.apiManager.getModel(modelPath, this);
    }

    @Override
    public void setModelDetails(List<ModelExtended> models) {
        showProgress(false);
        if (Utils.isListEmpty(models) || models.get(0) == null) {
            showNoResult(true);
            return;
        }
        mModelExtended = models.get(0);
        mTitleTextView.setText(Utils.buildTitle(mModelExtended, null));
        mDescription = getString(R.string.model_share_title) + " " + mModelExtended.getBrandName() + " " + mModelExtended.getComplectName();
        setRating();
        saveRecentModel(mModelExtended);

        if (modelFragment != null && modelFragment.isAdded()) {
            modelFragment.setModelExtendedData(mModelExtended);
        }
        if (!Utils.isListEmpty(mModelExtended.getMates())) {
            App.apiManager.getCompetitors(mModelExtended.getMates());
        }
        offersLoaded = false;
        gopLoaded = false;
        CityModel city = App.dataManager.getUserLocation();
        App.apiManager.getSpecialOffers(city != null ? city.getCityPath() : null, mModelExtended.getBrandPath(),
                mModelExtended.getKey(), this);
        App.apiManager.getOnRoadCityModels(mModelExtended.getKey(), this);

        openReviewsFromIntent();
    }

    /**
     * The review links of MainActivity: the list of reviews, or one review by its key. Each is
     * followed once.
     */
    private void openReviewsFromIntent() {
        if (reviewsLinkHandled) {
            return;
        }
        reviewsLinkHandled = true;
        Intent intent = getIntent();
        if (intent.hasExtra(REVIEW_PATH_KEY)) {
            String reviewPath = intent.getStringExtra(REVIEW_PATH_KEY);
            intent.removeExtra(REVIEW_PATH_KEY);
            Navigator.navigateToReviewDetailsScreen(this, reviewPath, mModelExtended, null);
        } else if (intent.getBooleanExtra(REVIEWS_KEY, false)) {
            intent.removeExtra(REVIEWS_KEY);
            Navigator.navigateToReviewListScreen(this, mModelExtended, null);
        }
    }

    /**
     * One row per model (by complect path), written off the main thread.
     */
    private void saveRecentModel(ModelExtended model) {
        final RecentModel recentModel = new RecentModel();
        recentModel.setComplectPath(model.getComplectPath());
        recentModel.setModel(model);
        recentModel.setLastSeenTime(System.currentTimeMillis());
        MainExecutor.getMainExecutor().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                EvneRiaDB.getEvneRiaDB().getRecentModelsDao().saveModel(recentModel);
            }
        });
    }

    @SuppressWarnings("unused")
    public void onEvent(CompetitorsEvent event) {
        if (modelFragment != null && modelFragment.isAdded() && !Utils.isListEmpty(event.getModels())) {
            modelFragment.setCompetitors(event.getModels());
        }
        removeStickyEvent(event.getClass());
    }

    @Override
    public void setSpecialOffers(List<SpecialOffer> offers) {
        specialOffers = offers;
        offersLoaded = true;
        configureOffers();
    }

    @Override
    public void setCityModels(List<OnRoadCityModel> cityModels) {
        hasGopPrice = !Utils.isListEmpty(cityModels);
        gopLoaded = true;
        configureOffers();
    }

    @Override
    public void getCityModelsError() {
        hasGopPrice = false;
        gopLoaded = true;
        configureOffers();
    }

    private void configureOffers() {
        if (offersLoaded && gopLoaded && modelFragment != null && modelFragment.isAdded()) {
            modelFragment.configureOffersUi(hasGopPrice, !Utils.isListEmpty(specialOffers));
        }
    }

    @Override
    public void showBookingDialog() {
        if (mModelExtended != null) {
            BookTestDriveDialogFragment.newInstance(mModelExtended).show(getSupportFragmentManager());
        }
    }

    @Override
    public void showExtendedOffers() {
        replaceFragment(ModelSpecialOffersFragment.newInstance(specialOffers, mModelExtended), true,
                R.id.fragment_container);
    }

    @Override
    protected void onRatingBarClicked() {
        if (mModelExtended != null && mModelExtended.getRatingValue() != 0) {
            Navigator.navigateToReviewListScreen(this, mModelExtended, null);
        }
    }

    @Override
    protected void onConnectionRestore() {
        if (mModelExtended == null && !TextUtils.isEmpty(modelPath)) {
            requestDetails();
        }
    }

    @Override
    public void showComparisonBar() {
        comparisonBar.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        comparisonBar.update();
    }
}
