/*
 * Shows one car model's details screen and wires its buttons, media and analytics. The host
 * activity must implement IComparison, IModelDetails and SpecialOfferListener, which onAttach
 * checks. onViewCreated asks the host for details. A later setModelExtendedData call fills the
 * views and starts two requests. The variants result comes back through
 * onEvent(ModelVariantsEvent) and enables the price, EMI and booking-request buttons. The booking
 * result comes back through carBookingDetailsFetched. Both results feed
 * updateBookingButtonVisibility, and the horn MediaPlayer is rebuilt and released by onStart and
 * onStop.
 */
package com.evneria.india.fragment.newmodels;

import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.RecyclerItemClickListener;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.activity.BaseParallaxActivity;
import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.adapter.ColorsAdapter;
import com.evneria.india.adapter.CompetitorsAdapter;
import com.evneria.india.adapter.GalleryPreviewAdapter;
import com.evneria.india.adapter.WrappingLinearLayoutManager;
import com.evneria.india.event.ModelVariantsEvent;
import com.evneria.india.event.VariantEvent;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.fragment.dialog.BookingRequestDialogFragment;
import com.evneria.india.fragment.dialog.EmiCalcDialogFragment;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.interfaces.IModelDetails;
import com.evneria.india.interfaces.ModelShortCutListenerExtended;
import com.evneria.india.interfaces.NestedScrollViewListener;
import com.evneria.india.interfaces.SpecialOfferListener;
import com.evneria.india.interfaces.lmsCallbacks.CarBookingDetailsCallBack;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.KeyFeature;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.ProsAndConsModel;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;
import com.evneria.india.model.lmsResponseModels.CarBookingListResponseModel;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.ModelShortcutsFacade;
import com.evneria.india.views.SpecialOfferFacade;
import com.evneria.india.views.VariantsComparisonFacade;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Serves as the callback target for the shortcut bar (ModelShortCutListenerExtended) and for the
 * booking-details request (CarBookingDetailsCallBack). Most setup waits until a model has been
 * supplied.
 */
public class ModelFragment extends BaseFragment implements ModelShortCutListenerExtended, CarBookingDetailsCallBack {

    /**
     * Matched against ProsAndConsModel.getLike() in setupProsAndCons: YES puts the item in the
     * pros column, NO in the cons column, and any other non-empty value is skipped.
     */
    public static final String YES = "YES";
    public static final String NO = "NO";

    /**
     * Its scroll callback, installed in setupShortcuts, decides whether the shortcut bar is
     * animated into view.
     */
    @BindView(R.id.mc_nsv) CustomNestedScrollView mRootScrollView;

    //Cons and Pros
    @BindView(R.id.mc_pros) LinearLayout mProsLayout;
    @BindView(R.id.mc_cons) LinearLayout mConsLayout;
    @BindView(R.id.mc_pros_and_cons) LinearLayout mProsAndCons;
    @BindView(R.id.mc_pros_and_cons_wrapper) LinearLayout mProsAndConsWrapper;

    //Header
    @BindView(R.id.mh_emi) TextView mEmiTextView;
    @BindView(R.id.mh_rupee) TextView mRupeeTextView;
    @BindView(R.id.mh_price) TextView mOnRoadPriceTextView;

    //Key features
    @BindView(R.id.mc_key_features) LinearLayout mKeyFeatures;
    @BindView(R.id.mc_key_feat_wrapper) LinearLayout mKeyFeaturesWrapper;

    //Compare
    @BindView(R.id.mc_compare) Button mCompareButton;

    //Shortcuts
    @BindView(R.id.mc_model_shortcuts) ModelShortcutsFacade mModelShortcutsFacade;
    @BindView(R.id.sof_special_offers_facade) SpecialOfferFacade mSpecialOfferFacade;
    @BindView(R.id.dlsr_special_offers_divider) View mDividerSpecialOffer;
    @BindView(R.id.dlsr_opening_book_price) View mBookingPanel;
    @BindView(R.id.dlsr_opening_emi_calculate) Button mCalculateEmiButton;
    @BindView(R.id.dlsr_opening_on_road) Button mOnRoadPriceButton;
    @BindView(R.id.dlsr_opening_book_test_drive) Button mBookTestDriveBtn;
    @BindView(R.id.dlsr_opening_book_now) Button mBookingButton;
    @BindView(R.id.dlsr_opening_book_request) Button mBookingRequestBtn;

    //Controls
    @BindView(R.id.mc_controls) ViewGroup mControlsLayout;
    @BindView(R.id.mc_exterior) View mExteriorButton;
    @BindView(R.id.mc_horn) View mHornButton;
    @BindView(R.id.mc_engine) View mEngineButton;
    @BindView(R.id.mc_model_color_page) RecyclerView mModelColorsView;
    @BindView(R.id.mc_gallery_recycler_view) RecyclerView mGalleryRecyclerView;
    @BindView(R.id.mc_colors_wrapper) FrameLayout mColorsWrapper;
    @BindView(R.id.mc_model_review_detail_title) TextView mDetailsTitle;
    @BindView(R.id.dlsr_litter_reviews_btn) View mReviewsBtn;
    @BindView(R.id.dlsr_opening_divider_reviews) View mReviewsDivider;

    //Compare Variants
    @BindView(R.id.mc_variants_wrapper) LinearLayout mVariantsWrapper;
    @BindView(R.id.mc_frame_variants) FrameLayout mFrameVariants;

    //Competitor cars
    @BindView(R.id.mc_competitors) RecyclerView mCompetitorsRecyclerView;

    /**
     * Host callbacks, assigned by casting the activity in onAttach, so they are non-null once the
     * fragment is attached.
     */
    IComparison comparisonListener;
    private IModelDetails modelDetailsListener;
    SpecialOfferListener specialOfferListener;
    ModelExtended model;

    private List<ModelExtended> competitors;
    /**
     * Index of the last colour tapped in the colour picker. It starts at 0, so tapping the first
     * colour before any other does not call setColorCarPage.
     */
    int colorPage;

    /**
     * Sorted copy of the variants from the last ModelVariantsEvent, and null until one arrives.
     * The compare button adds its element 0, and the EMI dialog receives the whole list.
     */
    ArrayList<VariantExtended> variants;

    /**
     * Horn playback needs both flags. hornActive is true between onStart and onStop and is cleared
     * on a player error. hornPrepared is true only after the current player has finished its
     * asynchronous prepare.
     */
    MediaPlayer hornPlayer;
    boolean hornActive = false;
    boolean hornPrepared;

    /**
     * Both fields are filled by carBookingDetailsFetched. Together with non-empty variants, they
     * decide whether the book-now button is shown.
     */
    private BookingCarDetails bookingCarDetails;
    private ArrayList<BookingCityModel> bookingCities;

    public static ModelFragment newInstance() {
        return new ModelFragment();
    }

    /**
     * Each failed cast is rethrown with the host's class name and the missing interface. A host
     * lacking any one of the three interfaces fails right at attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            comparisonListener = (IComparison) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " +
                    IComparison.class.getSimpleName());
        }
        try {
            modelDetailsListener = (IModelDetails) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " +
                    IModelDetails.class.getSimpleName());
        }
        try {
            specialOfferListener = (SpecialOfferListener) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " +
                    SpecialOfferListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * requestDetails comes before initViews. The model itself is delivered separately through
     * setModelExtendedData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modelDetailsListener.requestDetails();
        initViews();
    }

    /**
     * These three buttons stay disabled until onEvent(ModelVariantsEvent) receives a non-empty
     * variant list. The gallery and competitor lists get their layout managers here, before any
     * adapter is set.
     */
    private void initViews() {
        mCalculateEmiButton.setEnabled(false);
        mOnRoadPriceButton.setEnabled(false);
        mBookingRequestBtn.setEnabled(false);
        setupGalleryLayout();
        setupCompetitorsLayout();
    }


    /**
     * The offers facade and its divider are shown one or the other, never both. The booking panel
     * is visible only when a GOP price exists.
     */
    public void configureOffersUi(boolean hasGopPrice, boolean areOffersPresent) {
        if (areOffersPresent) {
            mSpecialOfferFacade.setVisibility(View.VISIBLE);
            mDividerSpecialOffer.setVisibility(View.GONE);
            mSpecialOfferFacade.setListener(specialOfferListener);
            mSpecialOfferFacade.setExtendedMode(false);
        } else {
            mSpecialOfferFacade.setVisibility(View.GONE);
            mDividerSpecialOffer.setVisibility(View.VISIBLE);
        }
        // Runs before the booking panel's visibility is set on the next line, so this check sees
        // the panel's visibility from before this call.
        hideProsAndConsIfEmpty();
        mBookingPanel.setVisibility(hasGopPrice ? View.VISIBLE : View.GONE);
        setupShortcuts(hasGopPrice);
    }

    /**
     * The GOP shortcut starts disabled; onEvent(ModelVariantsEvent) enables it once variants
     * exist. The price range and listener are applied here only if the model is already known;
     * otherwise setModelExtendedData applies them once the facade reports isInited.
     */
    private void setupShortcuts(boolean hasGopPrice) {
        mModelShortcutsFacade.initializeView(hasGopPrice);
        mModelShortcutsFacade.enableGopButton(false);
        if (model != null) {
            mModelShortcutsFacade.setPriceRange(model.getPriceMin(), model.getPriceMax());
            mModelShortcutsFacade.setListener(this);
        }
        mRootScrollView.setScrollViewListener(new NestedScrollViewListener() {

            @Override
            public void onScrollChanged(CustomNestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                // getLocalVisibleRect writes into the rect and returns whether any part of the
                // view is on screen. The bar appears only when the on-road price button is
                // scrolled out of view and, with a GOP price, the booking panel too. Example:
                // hasGopPrice true, panel visible, button hidden gives false, so the bar stays
                // hidden.
                Rect scrollDeviceBounds = new Rect();
                v.getHitRect(scrollDeviceBounds);
                mModelShortcutsFacade.animateAppearance((hasGopPrice) ? (!mBookingPanel.getLocalVisibleRect(scrollDeviceBounds)
                        && !mOnRoadPriceButton.getLocalVisibleRect(scrollDeviceBounds)) :
                        !mOnRoadPriceButton.getLocalVisibleRect(scrollDeviceBounds));
            }
        });
    }

    /**
     * Removes reviews whose description is blank after trimming, walking from the end so a removal
     * does not shift items not yet checked. This changes the model's own list. The reviews button
     * appears only if something remains; otherwise its divider is shown instead.
     */
    private void setupReviews() {
        if (model.getReviews() != null) {
            for (int i = model.getReviews().size() - 1; i >= 0; i--) {
                if (TextUtils.isEmpty(model.getReviews().get(i).getDescription().trim())) {
                    model.getReviews().remove(i);
                }
            }
        }
        boolean hasReviews = model.getReviews() != null && !model.getReviews().isEmpty();
        mReviewsDivider.setVisibility(hasReviews ? View.GONE : View.VISIBLE);
        mReviewsBtn.setVisibility(hasReviews ? View.VISIBLE : View.GONE);
        mReviewsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.navigateToExpertReviewsScreen(getActivity(), model);
            }
        });
        mDetailsTitle.setText(getString(R.string.more_about_model, model.getBrandName(), model.getComplectName()));
    }

    /**
     * Called from setModelExtendedData each time a model is applied while attached, replacing the
     * previous listeners. The handlers read the model field at click time.
     */
    private void setupClickListeners() {
        mBookTestDriveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().sendEvent("Event", "Button clicked", "VariantDetails_BookTestDrive_Pressed");
                trackBookTestDrive();
                specialOfferListener.showBookingDialog();
            }
        });
        mBookingRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getInstance().sendEvent("Event", "Button clicked", "VariantDetails_RequestForBooking_Pressed");
                BookingRequestDialogFragment.newInstance(model).show(getFragmentManager());
            }
        });
        // Exterior media takes precedence and interior is the fallback. When both are empty
        // nothing happens, and updateControlsVisibility has already hidden the button in that
        // case.
        mExteriorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Utils.isListEmpty(model.getExterior())) {
                            Navigator.navigateToExterior(activity, model);
                        } else if (!Utils.isListEmpty(model.getInterior())) {
                            Navigator.navigateToInterior(activity, model);
                        }
                    }
                }
        );
        // Pressing starts the looping horn, and releasing or cancelling rewinds it to 0 and pauses
        // it, so every press plays from the start. Returning false leaves the touch event
        // unconsumed. MediaPlayer throws IllegalStateException when called in a state that does
        // not allow the call; that case is logged and ignored here.
        mHornButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent me) {
                if (hornActive) {
                    switch (me.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (hornPlayer != null && hornPrepared) {
                                hornPlayer.start();
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            try {
                                if (hornPlayer != null && hornPlayer.isPlaying()) {
                                    hornPlayer.seekTo(0);
                                    hornPlayer.pause();
                                }
                            } catch (IllegalStateException ise){
                                ise.printStackTrace();
                                Timber.e("Media Player state is mismanaged with touch");
                            }
                            break;
                    }
                }
                return false;
            }

        });
        // Uses the first engine video's URL and cuts the extracted id at the first '#'; for
        // example "abc123#t=30" becomes "abc123". An empty id shows a snackbar instead of opening
        // the player.
        mEngineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String videoId = MediaUtil.getYoutubeVideoId(model.getEngineVideo().get(0).getUrl());
                if (videoId.contains("#")) {
                    videoId = videoId.substring(0, videoId.indexOf("#"));
                }

                if (!TextUtils.isEmpty(videoId)) {
                    Navigator.navigateToYouTubeActivity(activity, videoId);
                } else {

                    ModelFragment.this.showSnackbar(activity.getString(R.string.video_cant_be_loaded));
                }
            }
        });
    }

    /**
     * Builds one enhanced-ecommerce Product for the current model and sends it twice. It goes
     * first in an event hit with a checkout action at step 1, then in a screen-view hit after the
     * tracker's screen name is set. Custom dimensions 4, 5 and 6 carry the key, "Dialog" and the
     * brand. The min and max prices are cast to int for metrics 1 and 2.
     */
    final void trackBookTestDrive() {
        com.google.android.gms.analytics.HitBuilders.EventBuilder builder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        Product modelProductAction = new Product();
        modelProductAction.setBrand(model.getBrandName());
        modelProductAction.setCustomDimension(6, model.getBrandName());
        modelProductAction.setCategory(model.getComplectAdd());
        modelProductAction.setName(model.getBrandName() + " " + model.getComplectName());
        modelProductAction.setQuantity(1);
        modelProductAction.setId(model.getKey());
        modelProductAction.setCustomDimension(4, model.getKey());
        modelProductAction.setPrice(model.getPriceMax());
        modelProductAction.setCustomMetric(1, (int) model.getPriceMin());
        modelProductAction.setCustomMetric(2, (int) model.getPriceMax());
        modelProductAction.setCustomDimension(5, "Dialog");
        modelProductAction.setVariant(model.getYear());
        final ProductAction productAction = new ProductAction("checkout").setCheckoutStep(1);
        builder.setProductAction(productAction);

        builder.setCategory("Action");

        builder.setLabel(model.getKey());
        builder.setAction("BookTestDrive");

        mTracker.send(builder.build());

        com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder builder1 = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder()
                .addProduct(modelProductAction).setProductAction(productAction);

        mTracker.setScreenName("Model Details Screen");
        mTracker.send(builder1.build());
    }

    /**
     * Creates a new player on every call. hornPrepared is cleared for it and becomes true only in
     * onPrepared, which is what gates playback in the touch listener. Looping is on so the sound
     * lasts as long as the button is held.
     */
    private void startHornSound() {
        hornPlayer = new MediaPlayer();
        hornPrepared = false;
        hornPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            hornPlayer.setDataSource(MediaUtil.getSoundUrl(model.getHornSound().get(0).getUrl()));
            hornPlayer.setLooping(true);
            hornPlayer.prepareAsync();
            // The prepared callback is what unlocks playback in the touch listener. Until it
            // fires, presses are ignored.
            hornPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    hornPrepared = true;
                }
            });
            // Clearing hornActive disables the touch handler until the next onStart. Returning
            // false reports the error as unhandled, which per MediaPlayer leads to the completion
            // listener being called.
            hornPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    hornActive = false;
                    hornPrepared = false;
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            hornActive = false;
            hornPrepared = false;
        }
    }

    /**
     * Stops, resets and releases the current player. The field keeps its reference, and because
     * onStop clears hornActive first, the touch handler does not use the released player.
     */
    private void stopHornSound() {
        if (hornPlayer != null) {
            hornPlayer.stop();
            hornPlayer.reset();
            hornPlayer.release();
        }
    }

    /**
     * Nested scrolling is off so the horizontal list scrolls with the outer nested scroll view
     * rather than intercepting it.
     */
    private void setupCompetitors() {
        mCompetitorsRecyclerView.setAdapter(new CompetitorsAdapter(activity, competitors));
        mCompetitorsRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Replaces any previous comparison view with a new one on each call. It reads the variants
     * that onEvent stored in App.dataManager just before calling this.
     */
    private void setupVariantsComparison() {
        mFrameVariants.removeAllViews();
        mFrameVariants.addView(new VariantsComparisonFacade(getContext(),
                getFragmentManager(),
                model,
                App.dataManager.getModelVariants()));
        mFrameVariants.requestLayout();
    }

    /**
     * The adapter is set only when there is at least one photo or video; otherwise the gallery
     * list keeps whatever adapter it had.
     */
    private void setupGallery() {
        if ((!Utils.isListEmpty(model.getPhotos())) || !(Utils.isListEmpty(model.getVideos()))) {
            GalleryPreviewAdapter galleryAdapter = new GalleryPreviewAdapter(activity, model.getPhotos(), model.getVideos(), model.getBrandName() + " " + model.getComplectName());
            mGalleryRecyclerView.setAdapter(galleryAdapter);
            mGalleryRecyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Uses WrappingLinearLayoutManager for competitors, while the gallery below uses a plain
     * LinearLayoutManager.
     */
    private void setupCompetitorsLayout() {
        mCompetitorsRecyclerView.setLayoutManager(new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mCompetitorsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupGalleryLayout() {
        mGalleryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mGalleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * A null model is stored but otherwise ignored. A non-null one starts the variants request,
     * answered as a ModelVariantsEvent, and the booking-details request, answered through
     * carBookingDetailsFetched on this fragment. The shortcut facade is updated here only if
     * configureOffersUi has already initialized it. Views are filled only while attached, because
     * activity is null otherwise.
     */
    public void setModelExtendedData(ModelExtended modelExt) {
        model = modelExt;
        if (model != null) {
            App.apiManager.getModelVariants(model.getVariants());
            App.apiManager.getCarBookingdetails(this, model.getKey());
            if (mModelShortcutsFacade.isInited()) {
                mModelShortcutsFacade.setPriceRange(model.getPriceMin(), model.getPriceMax());
                mModelShortcutsFacade.setListener(this);
            }
            if (activity != null) {
                mEmiTextView.setText(String.valueOf(model.getEmi()));
                Utils.setPriceRange(activity, model.getPriceMin(), model.getPriceMax(), mOnRoadPriceTextView, mRupeeTextView);
                updateControlsVisibility();
                setupColors();
                setupGallery();
                setupProsAndCons();
                setupReviews();
                setupKeyFeatures();
                // Uses the same non-empty horn check as onStart, so a player is created only when
                // there is a sound to play.
                if (!Utils.isListEmpty(model.getHornSound()))
                    startHornSound();
                setupClickListeners();
            }
        }
    }

    /**
     * Each button is shown only if its media exists; exterior counts as present when either
     * exterior or interior media exists. The whole controls row is hidden when all three buttons
     * are gone.
     */
    private void updateControlsVisibility() {
        mExteriorButton.setVisibility((Utils.isListEmpty(model.getExterior()) &&
                Utils.isListEmpty(model.getInterior())) ? View.GONE : View.VISIBLE);
        mHornButton.setVisibility(Utils.isListEmpty(model.getHornSound()) ? View.GONE : View.VISIBLE);
        mEngineButton.setVisibility(Utils.isListEmpty(model.getEngineVideo()) ? View.GONE : View.VISIBLE);

        if (mExteriorButton.getVisibility() == View.GONE
                && mHornButton.getVisibility() == View.GONE
                && mEngineButton.getVisibility() == View.GONE) {
            mControlsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both columns are cleared first so repeated calls do not duplicate rows. An empty or null
     * list hides the wrapper and may also hide the whole section through hideProsAndConsIfEmpty.
     */
    private void setupProsAndCons() {
        mConsLayout.removeAllViews();
        mProsLayout.removeAllViews();
        List<ProsAndConsModel> prosAndCons = model.getProsAndCons();
        if (Utils.isListEmpty(prosAndCons)) {
            mProsAndConsWrapper.setVisibility(View.GONE);
            hideProsAndConsIfEmpty();
            return;
        }
        for (ProsAndConsModel item : prosAndCons) {
            if (!TextUtils.isEmpty(item.getLike())) {
                switch (item.getLike()) {
                    case YES:
                        View prosItem = LayoutInflater.from(getContext()).inflate(R.layout.solo_pro, null);
                        TextView prosText = prosItem.findViewById(R.id.sp_pro_text);
                        prosText.setText(item.getText());
                        mProsLayout.addView(prosItem);
                        break;
                    case NO:
                        View consItem = LayoutInflater.from(getContext()).inflate(R.layout.solo_con, null);
                        TextView consText = consItem.findViewById(R.id.sc_con_text);
                        consText.setText(item.getText());
                        mConsLayout.addView(consItem);
                        break;
                }
            }
        }
    }

    /**
     * The combined section is hidden only when both the booking panel and the pros-and-cons
     * wrapper are gone. This method only hides it and never shows it.
     */
    private void hideProsAndConsIfEmpty() {
        if (mBookingPanel.getVisibility() == View.GONE
                && mProsAndConsWrapper.getVisibility() == View.GONE) {
            mProsAndCons.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list, binds it to the competitors RecyclerView, then sends the impression hit in
     * that order.
     */
    public void setCompetitors(List<ModelExtended> modelsExt) {
        competitors = modelsExt;
        setupCompetitors();
        trackCompetitorsImpressions();
    }

    /**
     * Adds one impression per competitor under the list name "Model Details Screen", with its
     * quantity set to its index (0, 1, 2, ...). The current model is added as the product with a
     * "detail" action, and everything goes out as one screen-view hit. Nothing is sent for a null
     * or empty list. When the list is non-empty, model is read, so it must be set.
     */
    private void trackCompetitorsImpressions() {
        com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder competitorsBuilder = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder();
        if (competitors != null && competitors.size() > 0) {
            for (int i = 0; i < competitors.size(); i++) {
                ModelExtended car = competitors.get(i);
                Product competitorCarProductAction = new Product();
                competitorCarProductAction.setBrand(car.getBrandName());
                competitorCarProductAction.setCustomDimension(6, car.getBrandName());
                competitorCarProductAction.setCategory(car.getComplectAdd());
                competitorCarProductAction.setName(car.getBrandName() + " " + car.getComplectName());
                competitorCarProductAction.setQuantity(i);
                competitorCarProductAction.setId(car.getKey());
                competitorCarProductAction.setCustomDimension(4, car.getKey());
                competitorCarProductAction.setPrice(car.getPriceMax());
                competitorCarProductAction.setCustomMetric(1, (int) car.getPriceMin());
                competitorCarProductAction.setCustomMetric(2, (int) car.getPriceMax());
                competitorCarProductAction.setVariant(car.getYear());
                competitorsBuilder.addImpression(competitorCarProductAction, "Model Details Screen");
            }

            Product modelProductAction = new Product();
            modelProductAction.setBrand(model.getBrandName());
            modelProductAction.setCustomDimension(6, model.getBrandName());
            modelProductAction.setCategory(model.getComplectAdd());
            modelProductAction.setName(model.getBrandName() + " " + model.getComplectName());
            modelProductAction.setCustomDimension(4, model.getKey());
            modelProductAction.setPrice(model.getPriceMax());
            modelProductAction.setCustomMetric(1, (int) model.getPriceMin());
            modelProductAction.setCustomMetric(2, (int) model.getPriceMax());
            modelProductAction.setVariant(model.getYear());
            final ProductAction productAction = new ProductAction("detail");

            competitorsBuilder.addProduct(modelProductAction);
            competitorsBuilder.setProductAction(productAction);
            mTracker.setScreenName("Model Details Screen");
            mTracker.send(competitorsBuilder.build());
        }
    }

    /**
     * With colours, the picker is shown and the host, cast to CarBaseParallaxActivity, builds its
     * colour pager. Without colours, the host, cast to BaseParallaxActivity, shows the model's
     * single image. A tap is forwarded to the host only when it selects a different position from
     * colorPage.
     */
    private void setupColors() {
        List<ColorModel> colors = model.getColors();
        if (!Utils.isListEmpty(colors)) {
            mColorsWrapper.setVisibility(View.VISIBLE);
            setupColorLayoutManager(colors);
            mModelColorsView.setItemAnimator(new DefaultItemAnimator());
            mModelColorsView.setAdapter(new ColorsAdapter(activity, colors));
            mModelColorsView.addOnItemTouchListener(
                    new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (colorPage != position) {
                                colorPage = position;
                                ((CarBaseParallaxActivity) activity).setColorCarPage(position);
                            }
                        }
                    })
            );
            mModelColorsView.setNestedScrollingEnabled(false);
            ((CarBaseParallaxActivity)activity).setUpViewPager(colors);
        } else {
            mColorsWrapper.setVisibility(View.GONE);
            ((BaseParallaxActivity)activity).setParallaxImage(model.getImage(), false);
        }
    }

    /**
     * Picks a plain scrolling LinearLayoutManager when the circles together are wider than the
     * screen, and WrappingLinearLayoutManager otherwise. Example: 120 px circles × 10 colours =
     * 1200 px, which is more than a 1080 px screen, so the linear manager is used.
     */
    private void setupColorLayoutManager(List<ColorModel> colors) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int colorWeight = getResources().getDimensionPixelSize(R.dimen.circle_color_width);
        boolean useLinearManager = (colorWeight * colors.size() > displayMetrics.widthPixels);
        mModelColorsView.setLayoutManager(useLinearManager ?
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) :
                new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Clears old badges, then inflates one per feature without attaching it, so the parent's
     * layout params apply, and adds it explicitly. Picasso loads each image asynchronously. The
     * wrapper is made visible only for a non-empty list; its visibility is left as is otherwise.
     */
    private void setupKeyFeatures() {
        mKeyFeatures.removeAllViews();
        List<KeyFeature> keyFeatures = model.getKeyFeatures();
        if (!Utils.isListEmpty(keyFeatures)) {
            mKeyFeaturesWrapper.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getContext());

            for (KeyFeature feature : keyFeatures) {
                View badge = inflater.inflate(R.layout.solo_model_key_feature,
                        mKeyFeatures, false);
                Picasso.with(activity)
                        .load(MediaUtil.getImageUrl(feature.getImage()))
                        .into((ImageView) badge.findViewById(R.id.skf_image));
                ((TextView) badge.findViewById(R.id.skf_title)).setText(feature.getTitle());
                ((TextView) badge.findViewById(R.id.skf_text)).setText(feature.getDescription());
                mKeyFeatures.addView(badge);
            }
        }
    }

    /**
     * The sticky event is removed so it is not redelivered. The list is sorted by
     * Utils.sortVariantsASC, copied, and stored in App.dataManager, where the comparison facade
     * reads it. An empty list or a detached fragment hides the variants section and shows a
     * no-connection snackbar through the host cast to BaseActivity.
     */
    public void onEvent(ModelVariantsEvent event) {
        removeStickyEvent(event.getClass());
        Utils.sortVariantsASC(event.getVariantExtended());
        variants = new ArrayList<>(event.getVariantExtended());
        App.dataManager.setModelVariants(variants);
        if (!Utils.isListEmpty(variants) && isAdded()) {
            mCalculateEmiButton.setEnabled(true);
            mOnRoadPriceButton.setEnabled(true);
            mBookingRequestBtn.setEnabled(true);
            updateBookingButtonVisibility();
            if (mModelShortcutsFacade.isInited()) {
                mModelShortcutsFacade.enableGopButton(true);
            }
            // Runs after the buttons are enabled and before the comparison view is built. If the
            // launch intent names a variant, the user is taken straight to it.
            openVariantFromIntent();

            setupVariantsComparison();
            setupCompareButton();
            setupEmiButton();
            setupOnRoadPriceButton();
        } else {
            mVariantsWrapper.setVisibility(View.GONE);
            ((BaseActivity)activity).showSnackbar(getString(R.string.action_no_connection));
        }
    }

    /**
     * Looks up the VARIANT_PATH_KEY extra among the loaded variants. The screen navigates only
     * when the extra is present and a matching variant is found; otherwise it stays on the model.
     */
    private void openVariantFromIntent() {
        if (getActivity().getIntent().hasExtra("VARIANT_PATH_KEY")) {
            String variantKey = getActivity().getIntent().getStringExtra("VARIANT_PATH_KEY");
            VariantExtended variantToTransition = VariantExtended.getVariantByKey(variants, variantKey);
            if (variantToTransition != null) {
                Navigator.navigateToModelVariantScreen(getActivity(), model, variantToTransition);
            }
        }
    }

    /**
     * A click sends a plain event, then an ecommerce checkout hit at step 1 with the option
     * "GetOnRoadPrice" and the model's car state in dimension 2. It then sends an AppsFlyer
     * "Click" event and opens the on-road price dialog for this model.
     */
    private void setupOnRoadPriceButton() {
        mOnRoadPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("ModelDetails_GetOnRoadPrice_Pressed").build());
                com.google.android.gms.analytics.HitBuilders.EventBuilder builder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
                Product modelProductAction = new Product();
                modelProductAction.setBrand(model.getBrandName());
                modelProductAction.setCustomDimension(6, model.getBrandName());
                modelProductAction.setCategory(model.getComplectAdd());
                modelProductAction.setName(model.getBrandName() + " " + model.getComplectName());
                modelProductAction.setQuantity(1);
                modelProductAction.setId(model.getKey());
                modelProductAction.setCustomDimension(4, model.getKey());
                modelProductAction.setPrice(model.getPriceMax());
                modelProductAction.setCustomMetric(1, (int) model.getPriceMin());
                modelProductAction.setCustomMetric(2, (int) model.getPriceMax());
                modelProductAction.setCustomDimension(2, model.getCarState());
                modelProductAction.setVariant(model.getYear());
                final ProductAction productAction = new ProductAction("checkout").setCheckoutStep(1).setCheckoutOptions("GetOnRoadPrice");
                builder.setProductAction(productAction);
                builder.addProduct(modelProductAction);
                builder.setCategory("Action");

                builder.setLabel(model.getKey());
                builder.setAction("ModelDetails_GetOnRoadPrice_Pressed");

                mTracker.send(builder.build());

                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("Button", "ModelDetails_GetOnRoadPrice_Pressed");
                AppsFlyerLib.trackEvent(activity, "Click", eventValue);

                showGetOnRoadPriceDialog(model);
            }
        });
    }

    /**
     * Logs the click to both analytics services, then opens the EMI calculator with the model and
     * the sorted variants from onEvent.
     */
    private void setupEmiButton() {
        mCalculateEmiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("VehicleDetails_CalculateEMI_Pressed").build());
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("Button", "VehicleDetails_CalculateEMI_Pressed");
                AppsFlyerLib.trackEvent(activity, "Click", eventValue);
                EmiCalcDialogFragment.newInstance(model, variants).show(getFragmentManager());
            }
        });
    }


    /**
     * Adds only the first variant of the event to the comparison set and shows the bar. The sticky
     * event is removed only when the list is non-empty.
     */
    public void onEvent(VariantEvent event) {
        if (!Utils.isListEmpty(event.getVariantExtended())) {
            App.dataManager.addComparisonVariant(event.getVariantExtended().get(0));
            comparisonListener.showComparisonBar();
            removeStickyEvent(event.getClass());
        }
    }

    /**
     * With a model, logs the click and adds the first variant in sorted order to the comparison
     * set. The comparison bar is shown in either case.
     */
    private void setupCompareButton() {
        mCompareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("ModelDetails_CompareCar_Pressed").build());
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("Button", "ModelDetails_CompareCar_Pressed");
                    AppsFlyerLib.trackEvent(activity, "Click", eventValue);
                    App.dataManager.addComparisonVariant(variants.get(0));
                }
                comparisonListener.showComparisonBar();
            }
        });
    }

    /**
     * A new player is needed here because onStop released the previous one. hornActive is set
     * before the check, so playback is allowed once preparation finishes.
     */
    @Override
    public void onStart() {
        super.onStart();
        hornActive = true;
        if (model != null && !Utils.isListEmpty(model.getHornSound())) {
            startHornSound();
        }
    }

    /**
     * Clears hornActive before releasing the player, so the touch handler stops using it.
     */
    @Override
    public void onStop() {
        super.onStop();
        hornActive = false;
        stopHornSound();
    }


    /**
     * Shortcut-bar callback. It logs the same event as the test-drive button, without the
     * ecommerce hit, and delegates to the host.
     */
    @Override
    public void showBookingDialog() {
        AnalyticsManager.getInstance().sendEvent("Event", "Button clicked", "VariantDetails_BookTestDrive_Pressed");
        specialOfferListener.showBookingDialog();
    }

    /**
     * A null selection falls back to this fragment's model.
     */
    @Override
    public void showGetOnRoadPriceDialog(ModelExtended selectedModel) {
        Navigator.navigateToOnRoadPriceDialog(activity, selectedModel == null ? model : selectedModel);
    }

    /**
     * Lets the host keep the colour picker scrolled in line with its colour pager.
     */
    public void setColorRecyclerPosition(int position) {
        mModelColorsView.scrollToPosition(position);
    }

    /**
     * Called after both asynchronous results, variants and booking details. Whichever arrives
     * second finds all four conditions true and shows the button. This method never hides it.
     */
    private void updateBookingButtonVisibility() {
        if (variants != null && !variants.isEmpty()
                && bookingCarDetails != null
                && bookingCities != null
                && !bookingCities.isEmpty()) {
            mBookingButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Bound by ButterKnife to the book-now button. The handled case opens the booking payment
     * screen with the stored details and cities.
     */
    @OnClick(R.id.dlsr_opening_book_now)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_back:
                AnalyticsManager.getInstance().sendEvent("Model Details Screen", "Pre-book now", "click");
                Navigator.navigateToBookingPaymentActivity(getActivity(), bookingCarDetails, true, bookingCities, "Model Details Screen");
                break;
        }
    }

    /**
     * Keeps only the first entry of the response data and tags it with the current model's key. It
     * also stores the details and cities in App.dataManager for other screens. A null response or
     * a detached fragment clears both stored values instead.
     */
    @Override
    public void carBookingDetailsFetched(CarBookingListResponseModel carBookingListResponseModel) {
        if (isAdded() && carBookingListResponseModel != null) {
            bookingCarDetails = carBookingListResponseModel.data.get(0);
            bookingCities = carBookingListResponseModel.cities;
            bookingCarDetails.modelKey = model.getKey();
            App.dataManager.setBookingCarDetails(bookingCarDetails);
            App.dataManager.setCarBookingCities(bookingCities);
            updateBookingButtonVisibility();
        } else {
            App.dataManager.setBookingCarDetails(null);
            App.dataManager.setCarBookingCities(null);
        }
    }
}
