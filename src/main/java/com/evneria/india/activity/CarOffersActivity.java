/*
 * Shows car offers for one city in two panels of a sliding layout: a pager of vouchers, and a list
 * of variant offers for a chosen brand and model, with buttons that open on-road price, booking or
 * test-drive flows. onCreate starts several independent loads: offer worth, vouchers, offer
 * models, brands through a view model, and the offer card image from the intent or from remote
 * config. The worth, voucher and model callbacks all meet in hideLoaderAndRestore, which restores
 * the brand and model passed in the intent once all three are in. Variant offers are fetched with
 * a limit that grows by ten and are grouped into a map that the list adapter shares. A button
 * click fetches model details and variants in parallel, and showDialogWhenReady waits for both
 * before tracking the action and opening the flow chosen by dialogAction.
 */
package com.evneria.india.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.VariantOffersAdapter;
import com.evneria.india.adapter.VouchersPagerAdapter;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.fragment.dialog.BookTestDriveDialogFragment;
import com.evneria.india.fragment.dialog.BookingRequestDialogFragment;
import com.evneria.india.interfaces.ModelDetailsCallback;
import com.evneria.india.interfaces.OfferModelsCallback;
import com.evneria.india.interfaces.OfferWorthListener;
import com.evneria.india.interfaces.VariantOfferListener;
import com.evneria.india.interfaces.VoucherOffersCallback;
import com.evneria.india.model.Brand;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.OfferModel;
import com.evneria.india.model.OfferWorth;
import com.evneria.india.model.VariantOffer;
import com.evneria.india.model.WidgetVoucherObject;
import com.evneria.india.model.dto.BrandsWithOfferForCityDTO;
import com.evneria.india.model.dto.ModelForBrandAndCityDTO;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.AnimUtil;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.Utils;
import com.evneria.india.viewmodels.CarOfferActivityViewModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.utils.widgets.BaseDataItem;
import lib.utils.widgets.ItemSelectedListener;
import lib.utils.widgets.Spinner;

import unnamed.CarOffersScrollListener;

/**
 * Registers itself as the listener for the model-detail, offer-model, worth, variant-offer and
 * voucher callbacks that it passes to App.apiManager.
 */
public class CarOffersActivity extends BaseActivity implements
        ModelDetailsCallback, OfferModelsCallback, OfferWorthListener,
        VariantOfferListener, VoucherOffersCallback {
    /**
     * Intent extra keys read in onCreate, loadOfferCard, restoreSelection and onNewIntent;
     * CITY_VALUE and OFFER_VALUE are used as literal keys instead.
     */
    public static final String CITY_PATH = "CITY_PATH";
    public static final String BRAND_KEY = "BRAND_KEY";
    public static final String MODEL_KEY = "MODEL_KEY";
    public static final String OFFER_IMG_DIMN_RATIO = "evneria:offer:dimn:ratio";
    public static final String OFFER_URL = "evneria:offer:url";
    /**
     * Values stored in dialogAction; showDialogWhenReady and getActionLabel switch on them to pick
     * the flow and the analytics label.
     */
    public static final int DIALOG_ON_ROAD_PRICE = 1;
    public static final int DIALOG_REQUEST_BOOKING = 2;
    public static final int DIALOG_TEST_DRIVE = 3;
    /**
     * Static, so every instance shares it; it switches between "Car Offers" and "Car Offers
     * Proposal" depending on which panel is visible, and every analytics event here uses it as its
     * category.
     */
    public static String mGACategory;
    /**
     * Serves as the remote config default and is overwritten, for all instances, when a fetch
     * succeeds; getDefaultCompaignUrl returns whatever value is current.
     */
    static String tncCampaignUrl = "https://offers.example/terms-and-conditions-campaign";
    static String howToWinCampaignUrl = "https://offers.example/how-to-win-campaign";
    /**
     * Brand path to the offer models that have at least one variant, rebuilt by groupOfferModels;
     * the secondary model spinner, the button handlers and restoreSelection read it, and the
     * adapter receives it through setModelMap.
     */
    private final HashMap<String, ArrayList<OfferModel>> offersByBrand =
            new HashMap<>();
    /**
     * Passed by reference to the adapter in setupOffersList, so variantOffersSuccess can clear and
     * refill this same map and then call refreshVariantAdapter without creating a new adapter.
     */
    private final HashMap<String, ArrayList<VariantOffer>> variantOffersByName =
            new HashMap<>();
    public VariantOffersAdapter mVariantOfferAdapter;
    /**
     * Display name of the city, shown in labels; cityPath holds the key that goes to the API
     * calls.
     */
    private String cityValue;
    @BindView(R.id.slidingLayout) public SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.brandSpinner) public Spinner mBrandSpinnerMain;
    @BindView(R.id.brandSpinnerSecondary) public Spinner mBrandSpinnerSecondary;
    @BindView(R.id.modelSpinner) public Spinner mModelSpinnerMain;
    @BindView(R.id.modelSpinnerSecondary) public Spinner mModelSpinnerSecondary;
    @BindView(R.id.btnGetOffer) public TextView mGetOffersButton;
    @BindView(R.id.benefitAmountGeneral) public TextView mBenefitAmountGeneral;
    @BindView(R.id.offersList) public RecyclerView mOffersList;
    @BindView(R.id.loader) public View mLoader;
    @BindView(R.id.variantOffersLoader)
    public View mVariantOffersLoader;
    @BindView(R.id.vouchersPager) public ViewPager mVouchersPager;
    @BindView(R.id.vouchersPanel) public View mVouchersPanel;
    @BindView(R.id.offersPanel) public View mOffersPanel;
    @BindView(R.id.noVariantOffersLabel)
    public TextView mNoVariantOffersLabel;
    @BindView(R.id.tv_cityLabel) public TextView mCityLabelText;
    @BindView(R.id.tv_offer_in_city) public TextView tvOfferInCity;
    @BindView(R.id.pb_spinner_brand) public View pbSpinnerBrand;
    @BindView(R.id.pb_spinner_model) public View pbSpinnerModel;
    @BindView(R.id.con_iv_offer) View conIvOffer;
    @BindView(R.id.iv_offer) ImageView ivOffer;

    String cityPath;
    String offerUrl;
    String offerImageRatio;
    private LinearLayoutManager layoutManager;
    /**
     * Read and set by the scroll listener through the static accessors below; both variant-offer
     * callbacks reset it to false so that a later scroll can request another load.
     */
    private boolean offersLoaded;
    /**
     * Size of the last variant-offer result; the next request asks for this plus 10, e.g. 0 gives
     * 10, then 10 returned gives 20.
     */
    private int variantOffersCount;
    /**
     * Cleared by requestModel and set by setModelDetails; together with variantsReady it gates
     * showDialogWhenReady.
     */
    private ModelExtended selectedModel;
    private boolean variantsReady;
    private int dialogAction;
    /**
     * Set in onPause and cleared in onResume; onEvent ignores variant events while it is set.
     */
    private boolean paused;
    /**
     * Set at the end of every restoreSelection call, so the intent selection is applied on the
     * first call only, even though hideLoaderAndRestore runs many times.
     */
    private boolean restoreDone = false;
    /**
     * One of the three conditions for restore; it is set from OFFER_VALUE in onCreate or by
     * offersWorthFetched.
     */
    private boolean worthFetched = false;

    // Accessors used by the offers list scroll listener.
    public static LinearLayoutManager getLayoutManager(CarOffersActivity activity) {
        return activity.layoutManager;
    }

    public static boolean isOffersLoaded(CarOffersActivity activity) {
        return activity.offersLoaded;
    }

    /**
     * Sets the flag and always returns true.
     */
    public static boolean markOffersLoaded(CarOffersActivity activity) {
        activity.offersLoaded = true;
        return true;
    }

    /**
     * Repeats the current spinner selection; because the limit grows with variantOffersCount, each
     * call returns a longer list.
     */
    public static void loadMoreOffers(CarOffersActivity activity) {
        activity.loadOffersForSelection();
    }

    public static String getDefaultCompaignUrl() {
        return tncCampaignUrl;
    }

    /**
     * Leaves the brand and model extras null, so restoreSelection, which needs all three keys,
     * restores nothing for intents built here.
     */
    public static Intent getCallingIntent(Context context, String cityPath,
                                          String cityValue, String offerValue) {
        return getCallingIntent(context, cityPath, null, null, cityValue,
                offerValue);
    }

    public static Intent getCallingIntent(Context context, String cityPath,
                                          String brandKey, String modelKey, String cityValue,
                                          String offerValue) {
        Intent intent = new Intent(context, CarOffersActivity.class);
        intent.putExtra(CITY_PATH, cityPath);
        intent.putExtra("CITY_VALUE", cityValue);
        intent.putExtra(BRAND_KEY, brandKey);
        intent.putExtra(MODEL_KEY, modelKey);
        intent.putExtra("OFFER_VALUE", offerValue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features have to be
        // requested before any content is added.
        setupSharedTransitions();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_offer_vouchers);
        ButterKnife.bind(this);
        // The shared-element transition pairs views by transition name, so this card takes part
        // only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBenefitAmountGeneral.setTransitionName("offer:card");
        }

        // A worth passed in the intent is shown at once and counts as fetched, so no worth request
        // is sent and the restore does not wait for one.
        if (getIntent().getStringExtra("OFFER_VALUE") != null) {
            mBenefitAmountGeneral.setText("₹ "
                    + getIntent().getStringExtra("OFFER_VALUE"));
            worthFetched = true;
        } else {
            App.apiManager.getOffersWorth(this);
        }


        loadOfferCard();
        showLoader();

        // Without CITY_PATH, cityPath stays null and is passed as null to observeBrands and to the
        // variant-offer requests.
        if (getIntent().getStringExtra(CITY_PATH) != null) {
            cityPath = getIntent().getStringExtra(CITY_PATH);
            cityValue = getIntent().getStringExtra("CITY_VALUE");
            tvOfferInCity.setText("Find Offers in " + cityValue);
        }

        // Stays hidden until a main-spinner brand is picked; handleModelsResponse reveals it.
        mModelSpinnerMain.setVisibility(View.GONE);
        // Must come before groupOfferModels below, because setupOffersList creates
        // mVariantOfferAdapter and groupOfferModels calls setModelMap on it.
        setupViews();
        setTitle("Car Offers");
        AnalyticsManager.getInstance().sendScreenName("Car Offers");
        mGACategory = "Car Offers";
        App.apiManager.getVoucherOffers(this);
        // Offer models cached in App.dataManager are grouped synchronously; when the cache is null
        // or empty they are fetched and arrive in offerModelsReceived.
        if (App.dataManager.getOfferModels() == null
                || App.dataManager.getOfferModels().isEmpty()) {
            App.apiManager.getModelsForOffers(this);
        } else {
            groupOfferModels(App.dataManager.getOfferModels());
        }
    }

    /**
     * An intent that carries OFFER_URL supplies the image URL and ratio directly; otherwise both
     * come from remote config, and the image loads only if that fetch succeeds.
     */
    private void loadOfferCard() {
        if (getIntent().getStringExtra(OFFER_URL) != null) {
            offerUrl = getIntent().getStringExtra(OFFER_URL);
            offerImageRatio = getIntent().getStringExtra(OFFER_IMG_DIMN_RATIO);
            applyOfferCardRatio();
        } else {
            fetchRemoteConfig();
        }
    }

    private void fetchRemoteConfig() {
        // Defaults apply until a fetch is activated, so getString returns them even when the fetch
        // fails; the ratio default is "16:9".
        final HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("offer_card_url", "");
        defaults.put("offer_card_image_ratio", "16:9");
        defaults.put("tnc_compaign_url", tncCampaignUrl);
        defaults.put("how_to_win_compaign_url", howToWinCampaignUrl);
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setDefaults(defaults);

        final boolean devModeEnabled = FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled();
        // In developer mode a cache expiration of 0 forces a fresh fetch each time; otherwise
        // cached values younger than 3600 seconds are reused.
        final long cacheExpiration = devModeEnabled ? 0L : 3600L;
        FirebaseRemoteConfig.getInstance().fetch(cacheExpiration)
                .addOnCompleteListener(this, task -> {
                    // On failure nothing is activated and applyOfferCardRatio is not called, so no
                    // card image is loaded on that path.
                    if (task.isSuccessful()) {
                        FirebaseRemoteConfig.getInstance().activateFetched();
                        offerUrl = FirebaseRemoteConfig.getInstance().getString("offer_card_url");

                        offerImageRatio = FirebaseRemoteConfig.getInstance().getString("offer_card_image_ratio");
                        // Overwrites the static URLs that onHowToWinClick and onTNCClick open.
                        tncCampaignUrl = FirebaseRemoteConfig.getInstance().getString("tnc_compaign_url");
                        howToWinCampaignUrl = FirebaseRemoteConfig.getInstance().getString("how_to_win_compaign_url");
                        applyOfferCardRatio();
                    }
                });
    }

    /**
     * Animates the constraint change, sets the image's dimension ratio from the
     * "offer_card_image_ratio" remote config string (for example "16:9"), and loads the image only
     * after the next layout pass, so Glide sizes the request to the new bounds.
     */
    final void applyOfferCardRatio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition((ViewGroup) conIvOffer);
        }
        final ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(((ConstraintLayout) conIvOffer));
        constraintSet.setDimensionRatio(ivOffer.getId(),
                FirebaseRemoteConfig.getInstance().getString("offer_card_image_ratio"));
        constraintSet.applyTo(((ConstraintLayout) conIvOffer));

        conIvOffer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each call to this method loads the image
                // only once.
                conIvOffer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Glide.with(CarOffersActivity.this).asBitmap().load(offerUrl).into(ivOffer);
            }
        });
    }

    private void setupSharedTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            
            // The shared card animates both its bounds and its transform over 300 ms, while the
            // rest of the window fades in 100 ms later.
            TransitionSet transition = new TransitionSet()
                    .addTransition(new ChangeBounds())
                    .addTransition(new ChangeTransform());
            transition.setDuration(300);
            Fade enterFade = new Fade();
            enterFade.setStartDelay(100);
            enterFade.setDuration(300);
            enterFade.setInterpolator(new FastOutSlowInInterpolator());
            getWindow().setEnterTransition(enterFade);
            getWindow().setSharedElementEnterTransition(transition);
        }
    }

    private void setupViews() {
        // The order matters: the offers list and its adapter must exist before the vouchers panel
        // is set as the scrollable view and before any model grouping runs.
        setupOffersList();
        showVouchersPanel();
        setupModelSpinners();

        observeBrands();

        mVouchersPager.setClipToPadding(false);
        // Together with setClipToPadding(false), this lets neighbouring voucher pages show through
        // the padding with a 20 dp gap.
        mVouchersPager.setPageMargin(Utils.dpToPx(20));
        mVouchersPager
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    // 0 equals SCROLL_STATE_IDLE, so a fresh pager counts as idle.
                    private int lastScrollState = 0;

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {
                    }

                    // While a horizontal drag runs, the sliding panel stops taking touches so it
                    // cannot grab the gesture. Trace: idle to dragging disables it; dragging to
                    // settling enables it; settling to idle enables it again.
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        if (lastScrollState == 0) {
                            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                                mSlidingLayout.setTouchEnabled(false);
                            }
                        } else if (state == ViewPager.SCROLL_STATE_IDLE
                                || state == ViewPager.SCROLL_STATE_SETTLING) {
                            mSlidingLayout.setTouchEnabled(true);
                        }
                        lastScrollState = state;
                    }

                });
    }

    /**
     * Shows the brand progress view and hides the spinner until handleBrandsResponse runs;
     * onNewIntent calls this again, adding an observer for the new cityPath.
     */
    private void observeBrands() {
        pbSpinnerBrand.setVisibility(View.VISIBLE);
        mBrandSpinnerMain.setVisibility(View.INVISIBLE);
        CarOfferActivityViewModel carOfferActivityViewModel = ViewModelProviders.of(this).get(CarOfferActivityViewModel.class);
        // The view model is scoped to this activity and the observer to its lifecycle, so
        // responses arrive only while the activity is started.
        carOfferActivityViewModel.getBrandsForCity(cityPath).observe(this, apiResponse -> handleBrandsResponse(apiResponse));
    }

    /**
     * A null response only hides the progress view and reveals the spinner. On error, the snackbar
     * shows the message and both brand spinners are filled from an empty DTO.
     */
    private void handleBrandsResponse(@Nullable ApiResponse<BrandsWithOfferForCityDTO> brandsResponse) {
        pbSpinnerBrand.setVisibility(View.GONE);
        AnimUtil.revealView(mBrandSpinnerMain);
        if (brandsResponse != null) {
            if (brandsResponse.isSuccess()) {
                setupBrandSpinners(brandsResponse.getResponse());
            } else {
                showSnackbar(brandsResponse.getErrorMessage());
                setupBrandSpinners(new BrandsWithOfferForCityDTO());
            }
        }
    }

    private void setupBrandSpinners(BrandsWithOfferForCityDTO response) {
        // A brand picked in the main spinner triggers a network load of that brand's models for
        // the city; a brand picked in the secondary spinner rebuilds its model list locally from
        // offersByBrand.
        mBrandSpinnerMain.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View item, BaseDataItem dataItem) {
                mModelSpinnerMain.setVisibility(View.INVISIBLE);
                pbSpinnerModel.setVisibility(View.VISIBLE);
                CarOfferActivityViewModel carOfferActivityViewModel = ViewModelProviders.of(CarOffersActivity.this).get(CarOfferActivityViewModel.class);
                // Each selection adds another observer to a new LiveData, and handleModelsResponse
                // refills the main model spinner.
                carOfferActivityViewModel.getModelForBrandAndCity(dataItem.getId(), cityPath).observe(CarOffersActivity.this, apiResponse -> handleModelsResponse(apiResponse));
                AnalyticsManager.getInstance().sendEvent(mGACategory, "Filter_Brand", dataItem.getData(), "first form");
            }

            private void handleModelsResponse(@Nullable ApiResponse<ModelForBrandAndCityDTO> interpolatedModelsResponse) {
                AnimUtil.revealView(mModelSpinnerMain);
                pbSpinnerModel.setVisibility(View.GONE);
                assert interpolatedModelsResponse != null;
                if (interpolatedModelsResponse.isSuccess()) {
                    setupModelSpinner(interpolatedModelsResponse.getResponse());
                } else {
                    showSnackbar(interpolatedModelsResponse.getErrorMessage());
                    setupModelSpinner(new ModelForBrandAndCityDTO());
                }
            }
        });

        mBrandSpinnerSecondary
                .setItemSelectedListener(new ItemSelectedListener() {
                    @Override
                    public void itemSelected(View item, BaseDataItem dataItem) {
                        updateSecondaryModels();
                        AnalyticsManager.getInstance().sendEvent(mGACategory, "Filter_Brand", dataItem.getData(), "second form");
                    }
                });

        // Each item takes the brand key as its id and the name looked up in getBrandForKey as its
        // label; both spinners receive the same list instance.
        if (response != null) {
            List<BaseDataItem> data = new ArrayList<>();
            for (String brandKey : response.getBrandKeys()) {
                BaseDataItem dataItem = new BaseDataItem();
                dataItem.setId(brandKey);
                dataItem.setData(response.getBrandForKey().get(brandKey));
                data.add(dataItem);
            }
            mBrandSpinnerMain.setData(data);
            mBrandSpinnerSecondary.setData(data);
        }

    }

    /**
     * The model spinners only report selections to analytics; they start empty until a brand fills
     * them.
     */
    private void setupModelSpinners() {
        mModelSpinnerMain.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void itemSelected(View item, BaseDataItem dataItem) {
                AnalyticsManager.getInstance().sendEvent(mGACategory, "Filter_Model", dataItem.getData(), "first form");
            }
        });
        mModelSpinnerSecondary
                .setItemSelectedListener(new ItemSelectedListener() {
                    @Override
                    public void itemSelected(View item, BaseDataItem dataItem) {
                        AnalyticsManager.getInstance().sendEvent(mGACategory, "Filter_Model", dataItem.getData(), "second form");

                    }
                });
        mModelSpinnerMain.setData(new ArrayList<BaseDataItem>());
        mModelSpinnerSecondary.setData(new ArrayList<BaseDataItem>());

    }

    /**
     * Clears the shown text first, so a model from the previous brand does not stay visible after
     * the list changes.
     */
    private void setupModelSpinner(ModelForBrandAndCityDTO modelForBrandAndCity) {
        mModelSpinnerMain.setText("");
        if (modelForBrandAndCity == null) {
            mModelSpinnerMain.setData(new ArrayList<BaseDataItem>());
        } else {
            List<BaseDataItem> baseDataItems = new ArrayList<>();
            // Keys and values are parallel lists matched by index, e.g. keys [k1, k2] with values
            // [V1, V2] give items (k1, V1) and (k2, V2); the values list must be at least as long
            // as the keys list.
            for (int i = 0; i < modelForBrandAndCity.getModelKeys().size(); i++) {
                BaseDataItem baseDataItem = new BaseDataItem();
                baseDataItem.setId(modelForBrandAndCity.getModelKeys().get(i));
                baseDataItem.setData(modelForBrandAndCity.getModelValues().get(i));
                baseDataItems.add(baseDataItem);
            }
            mModelSpinnerMain.setData(baseDataItems);
        }
    }


    @OnClick(R.id.how_to_win)
    public void onHowToWinClick() {
        Navigator.navigateToBrowser(this, howToWinCampaignUrl);
    }

    @OnClick(R.id.tv_tnc)
    public void onTNCClick() {
        Navigator.navigateToBrowser(this, tncCampaignUrl);
    }

    /**
     * Called only from the secondary brand listener, after a selection exists; a brand with no
     * grouped models gives an empty model list.
     */
    final void updateSecondaryModels() {
        mModelSpinnerSecondary.setText("");

        String brandKey = mBrandSpinnerSecondary.getSelectedDataItem().getId();
        List<OfferModel> offerModels = offersByBrand.get(brandKey);

        List<BaseDataItem> data = new ArrayList<>();
        if (offerModels != null) {
            for (OfferModel model : offerModels) {
                BaseDataItem dataItem = new BaseDataItem();
                dataItem.setId(model.getKey());
                // The label is the model's complect name and the id is its key; the button
                // handlers later split that key on "-" to find the brand.
                dataItem.setData(model.getComplectName());
                data.add(dataItem);
            }
        }
        mModelSpinnerSecondary.setData(data);
    }

    @Override
    public void vouchersReceived(List<WidgetVoucherObject> vouchers) {
        // A null list leaves the pager without an adapter and skips hideLoaderAndRestore, so the
        // loader stays and the restore cannot run.
        if (vouchers != null) {
            VouchersPagerAdapter pagerAdapter = new VouchersPagerAdapter(
                    CarOffersActivity.this, vouchers);
            mVouchersPager.setAdapter(pagerAdapter);
            hideLoaderAndRestore();
        }
    }

    @Override
    public void vouchersReceivedError() {
        // Hides the loader; the restore check still needs a pager adapter, so it does not pass on
        // this path unless an adapter was set before.
        hideLoaderAndRestore();
    }

    @Override
    public void offerModelsReceived(List<OfferModel> offerModels) {
        groupOfferModels(offerModels);
    }

    @Override
    public void offerModelsError() {
    }

    /**
     * Models without variants are dropped and the rest are grouped by brand path, e.g. A(brand x,
     * 2 variants), B(x, 0), C(y, 1) gives {x: [A], y: [C]}. Grouping counts as one of the restore
     * conditions, and the map is then handed to the adapter.
     */
    private void groupOfferModels(List<OfferModel> offerModels) {
        offersByBrand.clear();
        for (OfferModel offerModel : offerModels) {
            if (offerModel.getVariants() == null
                    || offerModel.getVariants().size() == 0) {
                continue;
            }
            if (!offersByBrand.containsKey(offerModel.getBrandPath())) {
                offersByBrand.put(offerModel.getBrandPath(),
                        new ArrayList<OfferModel>());
            }
            offersByBrand.get(offerModel.getBrandPath()).add(offerModel);
        }
        hideLoaderAndRestore();
        mVariantOfferAdapter.setModelMap(offersByBrand);
    }

    private void hideLoaderAndRestore() {
        // The loader is hidden on every call, even when the restore conditions below are not yet
        // met.
        mLoader.setVisibility(View.GONE);
        // Restore runs only once offer models are grouped, the vouchers adapter is set and the
        // worth callback has arrived. Each of those callbacks calls this method, so whichever
        // arrives last triggers the restore. When OFFER_VALUE comes in the intent, the worth is
        // taken from it and onCreate sets worthFetched.
        if (offersByBrand.size() > 0
                && mVouchersPager.getAdapter() != null
                && worthFetched == true) {
            restoreSelection();
        }
    }

    private void showLoader() {
        mLoader.setVisibility(View.VISIBLE);
    }

    private void loadVariantOffers(final String cityPath,
                                   final String brandKey,
                                   final String modelKey) {
        mNoVariantOffersLabel.setVisibility(View.GONE);
        mVariantOffersLoader.setVisibility(View.VISIBLE);
        // The model key is preferred, so a brand-only selection requests the offers of the whole
        // brand; with both keys null, the key sent is null.
        String key = modelKey != null ? modelKey : brandKey;
        // Asks for the whole list up to the new limit rather than the next page, which is why
        // variantOffersSuccess replaces the map instead of appending to it.
        App.apiManager.getVariantOffers(cityPath, key,
                variantOffersCount + 10, this);
    }

    private void setupOffersList() {

        mVariantOfferAdapter = new VariantOffersAdapter(variantOffersByName);

        layoutManager = new LinearLayoutManager(this);

        mOffersList.setAdapter(mVariantOfferAdapter);
        mOffersList.setLayoutManager(layoutManager);
        // The scroll listener gets this activity so it can use the static accessors above to page
        // through offers.
        mOffersList.addOnScrollListener(new CarOffersScrollListener(this));
    }

    private void refreshVariantAdapter() {
        // The adapter recomputes its keys from the shared map before it is told to redraw; without
        // this it would draw from outdated keys.
        mVariantOfferAdapter.updateVariantKeys();
        mVariantOfferAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("ResourceType")
    @OnClick({R.id.btnGetOffer, R.id.avp_cta_on_road_price,
            R.id.avp_cta_request_booking, R.id.avp_cta_book_test_drive, R.id.avp_btn_call})
    public void onClick(View view) {
        // Each button case stores dialogAction, logs the press, requires a secondary-spinner
        // model, then requests model details and variants in parallel and shows the loader until
        // showDialogWhenReady runs.
        List<String> variants = null;
        switch (view.getId()) {
            case R.id.get_offers_button:
                // Shows the offers panel and loads offers for the main spinner's brand and model.
                showOffersPanel();
                loadOffersForSelection();
                break;
            case R.id.avp_cta_on_road_price:
                dialogAction = DIALOG_ON_ROAD_PRICE;
                AnalyticsManager.getInstance().sendEvent(mGACategory, "Button clicked", "CarOffers_GetOnRoadPrice_Pressed");
                if (mModelSpinnerSecondary.getSelectedDataItem() == null) {
                    Toast.makeText(this, "Please Select Model", Toast.LENGTH_SHORT).show();
                    break;
                }
                // A stale selectedModel is cleared here, so the dialog waits for this model's
                // details.
                requestModel(mModelSpinnerSecondary.getSelectedDataItem().getId());
                // The brand key is the part of the model id before the first "-", e.g. "b-m" looks
                // in offersByBrand["b"]. The loop keeps the variants of the last model whose key
                // matches the id case-insensitively, and variants stays null if none matches.
                for (OfferModel offerModel : offersByBrand.get(mModelSpinnerSecondary.getSelectedDataItem().getId()
                        .split("-")[0])) {
                    variants = offerModel.getKey()
                            .equalsIgnoreCase(mModelSpinnerSecondary.getSelectedDataItem().getId()) ? offerModel
                            .getVariants() : variants;
                }
                requestModelVariants(variants);
                showLoader();
                break;


            case R.id.avp_cta_request_booking:
                dialogAction = DIALOG_REQUEST_BOOKING;
                AnalyticsManager.getInstance().sendEvent(mGACategory, "Button clicked", "CarOffers_RequestForBooking_Pressed");
                if (mModelSpinnerSecondary.getSelectedDataItem() == null) {
                    Toast.makeText(this, "Please Select Model", Toast.LENGTH_SHORT).show();
                    break;
                }
                requestModel(mModelSpinnerSecondary.getSelectedDataItem().getId());
                for (OfferModel offerModel : offersByBrand.get(mModelSpinnerSecondary.getSelectedDataItem().getId()
                        .split("-")[0])) {
                    variants = offerModel.getKey()
                            .equalsIgnoreCase(mModelSpinnerSecondary.getSelectedDataItem().getId()) ? offerModel
                            .getVariants() : variants;
                }
                requestModelVariants(variants);
                showLoader();
                break;
            case R.id.avp_cta_book_test_drive:
                dialogAction = DIALOG_TEST_DRIVE;
                AnalyticsManager.getInstance().sendEvent(mGACategory, "Button clicked", "CarOffers_BookTestDrive_Pressed");
                if (mModelSpinnerSecondary.getSelectedDataItem() == null) {
                    Toast.makeText(this, "Please Select Model", Toast.LENGTH_SHORT).show();
                    break;
                }
                requestModel(mModelSpinnerSecondary.getSelectedDataItem().getId());
                for (OfferModel offerModel : offersByBrand.get(mModelSpinnerSecondary.getSelectedDataItem().getId()
                        .split("-")[0])) {
                    variants = offerModel.getKey()
                            .equalsIgnoreCase(mModelSpinnerSecondary.getSelectedDataItem().getId()) ? offerModel
                            .getVariants() : variants;
                }
                requestModelVariants(variants);
                showLoader();
                break;
            case R.id.avp_btn_call:
                // Opens the dialer with the help-desk number from resources.
                Navigator.navigateToDialer(this, getString(R.string.helpdesk_number));
            default:
                break;
        }
    }

    /**
     * Collapses the panel, makes the vouchers panel the scrollable child that the sliding layout
     * tracks, and resets the analytics category.
     */
    private void showVouchersPanel() {
        mOffersPanel.setVisibility(View.GONE);
        mVouchersPanel.setVisibility(View.VISIBLE);
        mSlidingLayout.setScrollableView(mVouchersPanel);
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        AnalyticsManager.getInstance().updateScreenName("Car Offers");
        mGACategory = "Car Offers";
    }

    private void showOffersPanel() {

        // The proposal screen name is sent only on the switch from hidden to shown, not when the
        // panel is already open.
        if (mOffersPanel.getVisibility() == View.GONE) {
            AnalyticsManager.getInstance().sendScreenName("Car Offers Proposal");
            mGACategory = "Car Offers Proposal";
        }
        mOffersPanel.setVisibility(View.VISIBLE);
        mVouchersPanel.setVisibility(View.GONE);
        mSlidingLayout.setScrollableView(mOffersList);
        mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void variantOffersError() {
        // Clearing the flag lets the scroll listener try again; the previous offers stay in the
        // list.
        offersLoaded = false;
        mVariantOffersLoader.setVisibility(View.GONE);
    }

    @Override
    public void variantOffersSuccess(List<VariantOffer> offers) {
        // The whole map is rebuilt because each response holds the full list up to the requested
        // limit. Offers are grouped by variant name, and the count is stored for the next limit,
        // e.g. 15 returned makes the next request 25.
        variantOffersByName.clear();
        offersLoaded = false;
        variantOffersCount = offers.size();
        for (VariantOffer variantOffer : offers) {
            if (!variantOffersByName.containsKey(variantOffer.getVariant())) {
                variantOffersByName.put(variantOffer.getVariant(),
                        new ArrayList<VariantOffer>());
            }
            variantOffersByName.get(variantOffer.getVariant()).add(variantOffer);
        }
        mVariantOffersLoader.setVisibility(View.GONE);
        // The empty label appears only when no variant names came back.
        mNoVariantOffersLabel
                .setVisibility(variantOffersByName.size() == 0 ? View.VISIBLE
                        : View.GONE);

        mCityLabelText.setText(String.format(getString(R.string.label_cityText),
                cityValue));
        refreshVariantAdapter();
    }

    /**
     * The result comes back in setModelDetails on this activity.
     */
    private void requestModel(String modelKey) {
        selectedModel = null;
        App.apiManager.getModel(modelKey, this);
    }

    private void requestModelVariants(List<String> variants) {
        // Cleared here and set again in onEvent when a ModelVariantsEvent arrives; no listener is
        // passed in this call.
        variantsReady = false;
        App.apiManager.getModelVariants(variants);
    }

    @Override
    public void setModelDetails(List<ModelExtended> modelDetails) {
        if (modelDetails != null) {
            // Only the first model in the list is used.
            selectedModel = modelDetails.get(0);
            showDialogWhenReady();
        }
    }

    public void onEvent(ModelVariantsEvent modelVariantsEvent) {
        // While paused, the event is left in place rather than removed; once active, the event is
        // removed so it is handled only once.
        if (paused) {
            return;
        }
        removeStickyEvent(modelVariantsEvent.getClass());
        // Variants are sorted ascending and copied into App.dataManager before the dialog opens,
        // so it can read them from there.
        Utils.sortVariantsASC(modelVariantsEvent.getVariantExtended());
        ArrayList variants = new ArrayList<>(modelVariantsEvent.getVariantExtended());
        App.dataManager.setModelVariants(variants);
        variantsReady = true;
        showDialogWhenReady();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * The analytics screen name and category on resume follow whichever panel is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (mOffersPanel.getVisibility() == View.VISIBLE) {
            AnalyticsManager.getInstance().updateScreenName("Car Offers Proposal");
            mGACategory = "Car Offers Proposal";
        } else {
            AnalyticsManager.getInstance().updateScreenName("Car Offers");
            mGACategory = "Car Offers";
        }
    }

    private void showDialogWhenReady() {
        // Both parallel results must be in, so whichever arrives second opens the flow.
        if (selectedModel == null || !variantsReady) {
            return;
        }
        // Hides the loader shown by onClick; restoreDone keeps a restore that has already run from
        // running again.
        hideLoaderAndRestore();
        trackBookingEvent();
        // A dialogAction outside the three constants opens nothing, but the booking event is still
        // tracked.
        switch (dialogAction) {
            case DIALOG_TEST_DRIVE:
                BookTestDriveDialogFragment.newInstance(selectedModel).show(
                        getSupportFragmentManager());

                break;
            case DIALOG_REQUEST_BOOKING:
                BookingRequestDialogFragment.newInstance(selectedModel).show(
                        getSupportFragmentManager());
                break;
            case DIALOG_ON_ROAD_PRICE:
                Navigator.navigateToOnRoadPriceDialog(this, selectedModel);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the offers panel and returns to the vouchers; only from the vouchers
        // panel does it leave the activity.
        if (mOffersPanel.getVisibility() == View.VISIBLE) {
            showVouchersPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void offersWorthFetched(OfferWorth worth) {
        // Set before the null check, so an empty worth response still satisfies the restore
        // condition while the label keeps its current text.
        worthFetched = true;
        if (worth != null) {
            mBenefitAmountGeneral.setText("₹ " + worth.worth);
        }
        hideLoaderAndRestore();
    }

    /**
     * Sends an ecommerce checkout step 1 for selectedModel, which showDialogWhenReady guarantees
     * is non-null; the minimum and maximum prices are cast to int for the custom metrics.
     */
    private void trackBookingEvent() {
        ProductAction checkoutAction = new ProductAction(
                ProductAction.ACTION_CHECKOUT).setCheckoutStep(1)
                .setTransactionAffiliation("application")
                .setTransactionTax(0d).setCheckoutOptions("CarOffers");
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction(getActionLabel())
                .setLabel(selectedModel.getBrandName() + " " + selectedModel.getComplectName());

        Product bookingProduct = new Product()
                .setBrand(selectedModel.getBrandName()).setCustomDimension(6, selectedModel.getBrandName())
                .setCategory(selectedModel.getComplectAdd()).setId(selectedModel.getComplectAdd())
                .setCustomDimension(4, selectedModel.getComplectAdd())
                .setName(selectedModel.getBrandName() + " " + selectedModel.getComplectName()).setQuantity(1)
                .setPrice(selectedModel.getPriceMax()).setCustomMetric(1, (int) selectedModel.getPriceMin())
                .setCustomMetric(2, (int) selectedModel.getPriceMax()).setVariant(selectedModel.getYear())
                .setCustomDimension(10, getActionLabel());
        AnalyticsManager.getInstance().sendEcommerceEvent(eventBuilder,
                bookingProduct, checkoutAction);
    }

    /**
     * Gives an empty string when dialogAction matches none of the three constants.
     */
    private String getActionLabel() {
        String action = "";
        switch (dialogAction) {
            case DIALOG_ON_ROAD_PRICE:
                action = "GetOnRoadPrice_ImportLead_Success";
                break;
            case DIALOG_REQUEST_BOOKING:
                action = "Request For A Booking";
                break;
            case DIALOG_TEST_DRIVE:
                action = "BookTestDrive";
        }
        return action;
    }

    /**
     * Applies the brand and model from the intent only when all three keys are non-empty, the
     * brand has grouped models, the cached cities and brands are non-empty, and no earlier call
     * has run. It sets the spinner texts by case-insensitive key matches and loads offers with the
     * intent keys, not the spinner items.
     */
    private void restoreSelection() {
        String cityPath = getIntent().getStringExtra(CITY_PATH);
        String brandKey = getIntent().getStringExtra(BRAND_KEY);
        String modelKey = getIntent().getStringExtra(MODEL_KEY);
        if (!TextUtils.isEmpty(cityPath) && !TextUtils.isEmpty(brandKey)
                && !TextUtils.isEmpty(modelKey)) {
            if (offersByBrand.get(brandKey) != null
                    && offersByBrand.get(brandKey).size() > 0 && !restoreDone
                    && !App.dataManager.getCities().isEmpty()
                    && !App.dataManager.getBrands().isEmpty()) {
                for (Brand brand : App.dataManager.getBrands()) {
                    if (brand.getKey().equalsIgnoreCase(brandKey)) {
                        mBrandSpinnerMain.setText(brand.getBrandName());
                        break;
                    }
                }
                for (OfferModel offerModel : offersByBrand.get(brandKey)) {
                    if (offerModel.getKey().equalsIgnoreCase(modelKey)) {
                        mModelSpinnerMain.setText(offerModel.getComplectName());
                        break;
                    }
                }
                showOffersPanel();
                loadVariantOffers(cityPath, brandKey, modelKey);
            }
        }
        // Set even when the conditions failed, so a restore that is not possible on the first call
        // is not tried again.
        restoreDone = true;
    }

    private void loadOffersForSelection() {
        // A spinner with no selection gives a null key; loadVariantOffers then falls back from
        // model to brand.
        final String brandKey = mBrandSpinnerMain.getSelectedDataItem() == null ? null : mBrandSpinnerMain
                .getSelectedDataItem().getId();
        final String modelKey = mModelSpinnerMain.getSelectedDataItem() != null ? mModelSpinnerMain
                .getSelectedDataItem().getId() : null;
        loadVariantOffers(cityPath, brandKey, modelKey);
    }

    @OnTouch(R.id.tv_offer_in_city)
    public boolean onTouch(View view, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // Only touches on the trailing drawable area count; getTotalPaddingRight includes the
            // compound drawable. For example, width 500 and total right padding 60 give a
            // threshold of 500 − 60 − 20 = 420 px.
            if (ev.getX() >= (tvOfferInCity.getWidth() - tvOfferInCity.getTotalPaddingRight() - 20)) {
                Navigator.toCityWithOffersActivity(this);
            }
        }
        // Returns true for every event, so the view never gets its own click handling.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the city with the one from the new intent, resets both spinners to empty data,
        // and observes brands again for the new cityPath.
        cityPath = intent.getStringExtra(CITY_PATH);
        cityValue = intent.getStringExtra("CITY_VALUE");
        mModelSpinnerMain.setVisibility(View.GONE);
        if (cityPath != null) {
            tvOfferInCity.setText("Find Offers in " + cityValue);
        }
        mBrandSpinnerMain.setText("");
        setupBrandSpinners(new BrandsWithOfferForCityDTO());
        setupModelSpinner(new ModelForBrandAndCityDTO());
        observeBrands();
    }


}
