/*
 * Fills the header row of a variant detail list with the price range, EMI value, HTML description,
 * colour swatches, photo gallery, a strip of the model's variants, quick engine and body facts,
 * and a pre-book button. All filling happens once, in the constructor. Views are bound first, then
 * the gallery's layout manager is set. Click listeners and data are applied only when both the
 * model and the variant are non-null. Colour, parallax, pager, on-road price dialog and
 * scroll-to-top work is handed to the VariantHeaderListener, and the compare button passes the
 * variant to the shared data manager and the IComparison. Each tracked button logs to Google
 * Analytics and AppsFlyer before acting.
 */
package com.evneria.india.model.viewholder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.R2;
import com.evneria.india.RecyclerItemClickListener;
import com.evneria.india.adapter.ColorsAdapter;
import com.evneria.india.adapter.GalleryPreviewAdapter;
import com.evneria.india.adapter.WrappingLinearLayoutManager;
import com.evneria.india.fragment.dialog.EmiCalcDialogFragment;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.interfaces.VariantHeaderListener;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.views.VariantsComparisonFacade;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class VariantHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Photo list of the variant, read in the constructor; it stays null when the model or variant
     * was null, and then no gallery adapter is ever set.
     */
    private List<String> mImagesList;
    VariantExtended mVariantExtended;
    Context              mContext;

    IComparison iComparison;
    /**
     * Index of the swatch last tapped. configureColorsList resets it to 0, and it stops a tap on
     * the already chosen swatch from moving the pager again.
     */
    int mSelectedColorPos;

    @BindView(R2.id.colors_wrapper)
    FrameLayout  mColorsWrapper;
    @BindView(R2.id.model_color_recycler)
    RecyclerView mVariantColorsView;
    @BindView(R2.id.on_road_price_text)
    TextView     mOnRoadPriceTextView;
    @BindView(R2.id.rupee_indian_text_view)
    TextView     mRupeeTextView;
    @BindView(R2.id.on_road_price_button)
    Button       mOnRoadPriceButton;
    ModelExtended      mModelExtended;
    VariantHeaderListener mHeaderListener;

    @BindView(R2.id.emi_text)
    TextView mEmiTextView;
    @BindView(R2.id.emi_calc_button)
    Button   mCalculateEmiButton;

    @BindView(R2.id.gallery_recycler_view)
    RecyclerView mGalleryRecyclerView;

    @BindView(R2.id.description)
    TextView mDescriptionTextView;
    @BindView(R2.id.text_read_more)
    TextView mDescriptionReadMore;

    @BindView(R2.id.model_compare_button)
    Button  mCompareButton;
    @BindView(R2.id.model_variants_wrapper)
    LinearLayout  mVariantsWrapper;
    @BindView(R2.id.frame_variants)
    FrameLayout   mFrameVariants;
    @BindView(R2.id.fuel_type_text_view)
    TextView      fuelTypeTextView;
    @BindView(R2.id.power_text_view)
    TextView      powerTextView;
    @BindView(R2.id.torque_text_view)
    TextView      torqueTextView;
    @BindView(R2.id.seating_capacity_text_view)
    TextView      seatingCapacityTextView;
    @BindView(R2.id.boot_space_text_view)
    TextView      bodyTypeTextView;
    @BindView(R2.id.btnBook)
    Button      mBookingButton;

    @BindView(R2.id.panel_read_more)
    View mReadMorePanel;
    @BindView(R2.id.text_read_more_divider)
    View mReadMoreDivider;

    public VariantHeaderViewHolder(View itemView, Context context,
                                   VariantExtended variantExtended, ModelExtended modelExtended,
                                   IComparison iComparison, VariantHeaderListener headerListener)
    {
        super(itemView);

        mContext = context;
        mVariantExtended = variantExtended;
        mModelExtended = modelExtended;
        this.iComparison = iComparison;
        mHeaderListener = headerListener;
        // Must run before initGalleryRecycler and setData, because both touch bound view fields
        // that stay null until this call.
        ButterKnife.bind(this, itemView);

        initGalleryRecycler();
        // Listeners and data need both objects. When either is null, the header keeps its layout
        // defaults and only the booking check below runs.
        if (null != mModelExtended && null != variantExtended) {
            mImagesList = variantExtended.getPhotos();
            setListeners();
            setData();
        }

        final BookingCarDetails bookingCarDetails = App.dataManager.getBookingCarDetails();
        final ArrayList carBookingCities = App.dataManager.getCarBookingCities();
        final List<VariantExtended> modelVariants = App.dataManager.getModelVariants();

        // The button shows only when variants, booking details and at least one booking city all
        // exist, and the booking is for this model; a null model skips the key match. For example,
        // model key "abc" matches booking modelKey "ABC" because the compare ignores case.
        boolean isBookingButtonSet = modelVariants != null &&
                modelVariants.size() != 0 &&
                bookingCarDetails != null &&
                (null == mModelExtended || this.mModelExtended.getKey().equalsIgnoreCase(bookingCarDetails.modelKey)) &&
                carBookingCities != null &&
                carBookingCities.size() != 0;

        if (isBookingButtonSet) {
            mBookingButton.setVisibility(View.VISIBLE);
            mBookingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same screen name labels the analytics event and is passed to the payment
                    // screen.
                    final String screenName = "Variant Details Screen";
                    AnalyticsManager.getInstance().sendEvent(screenName, "Pre-book now", "click");
                    // Uses the app's current activity context, not mContext. The details and
                    // cities are the values captured when this holder was built.
                    Navigator.navigateToBookingPaymentActivity(
                            App.getCurrentActivityContext(), bookingCarDetails, true, carBookingCities, screenName
                    );
                }
            });
        } else {
            mBookingButton.setVisibility(View.GONE);
        }
    }

    private void initGalleryRecycler() {
        mGalleryRecyclerView.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        );
        mGalleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Colours go first so that the parallax image or pager is set up, then price, EMI,
     * description, gallery, variant strip and quick facts. Every step reads mVariantExtended, so
     * it must be non-null here.
     */
    private void setData() {
        configureColorsList();
        Utils.setPriceRange(mContext, mVariantExtended.getPriceMin(),
                mVariantExtended.getPriceMax(),
                mOnRoadPriceTextView, mRupeeTextView
        );

        // The EMI is shown as the plain number from String.valueOf, with no currency sign or
        // grouping.
        mEmiTextView.setText(String.valueOf(mVariantExtended.getEmi()));

        // The relaxed whitelist keeps common formatting tags, and anchors are dropped too. Jsoup
        // keeps the text inside removed tags, so link text still shows but no longer links.
        final Whitelist whitelist = Whitelist.relaxed();
        whitelist.removeTags("a");
        final String unsafeHtmlString = mVariantExtended.getModelCustomText();
        final String safeHtmlString = Jsoup.clean(unsafeHtmlString, whitelist);
        Spanned fromHtml = Html.fromHtml(safeHtmlString);

        // Blankness is tested on the rendered text, not on the HTML. Markup with no visible text,
        // such as an empty paragraph, hides the read-more panel and divider.
        if (fromHtml.toString().trim().length() != 0) {
            mDescriptionTextView.setText(fromHtml);
            mReadMorePanel.setVisibility(View.VISIBLE);
            mReadMoreDivider.setVisibility(View.VISIBLE);
        } else {
            mReadMorePanel.setVisibility(View.GONE);
            mReadMoreDivider.setVisibility(View.GONE);
        }

        setGalleryPreviewAdapter();
        setVariantsFacade();
        setQuickFacts();
    }

    private void configureColorsList() {
        final List<ColorModel> colors = mVariantExtended.getColors();
        mSelectedColorPos = 0;

        // With no colours, the swatch row is hidden and the model's own image becomes the parallax
        // image.
        if (colors == null || colors.isEmpty()) {
            mColorsWrapper.setVisibility(View.GONE);
            mHeaderListener.setParallaxImage(mModelExtended.getImage(), false);
        } else {
            mColorsWrapper.setVisibility(View.VISIBLE);
            defineProperManager(colors);
            mVariantColorsView.setItemAnimator(new DefaultItemAnimator());
            mVariantColorsView.setAdapter(new ColorsAdapter(mContext, colors));
            // A tap on a different swatch records its index and moves the listener's pager to that
            // same index; repeat taps on the current swatch are ignored.
            mVariantColorsView.addOnItemTouchListener(
                    new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                            if (mSelectedColorPos != position) {
                                mSelectedColorPos = position;
                                mHeaderListener.setPagerPosition(position);
                            }
                        }
                    }));
            // The pager gets the same list as the adapter, so swatch index and pager page line up.
            mHeaderListener.setUpViewPager(colors);
        }
    }

    /**
     * Lets the owner scroll the swatch row to follow a pager page. It does not update
     * mSelectedColorPos.
     */
    public void setColorListPosition(int pos) {
        mVariantColorsView.scrollToPosition(pos);
    }

    /**
     * The listener decides from the colour count whether the row is wide. Wide rows get a plain
     * horizontal LinearLayoutManager, and other rows get a WrappingLinearLayoutManager.
     */
    private void defineProperManager(List<ColorModel> colors) {
        mVariantColorsView.setLayoutManager(
                mHeaderListener.areColorsWide(colors.size()) ? new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                        : new WrappingLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        );
    }

    /**
     * Each fact is found with indexOf and a probe ModelParameter that holds only the localized
     * parameter name and a null value, so a match depends on ModelParameter.equals. A missing fact
     * leaves its text view unchanged. Fuel type, power and torque come from the engine list; seats
     * and body type come from the body list.
     */
    private void setQuickFacts() {
        int idx;

        idx = mVariantExtended.getParameters().getEngine().indexOf(new ModelParameter(mContext.getString(R.string.parameter_fuel_type), null));
        if (-1 != idx) {
            fuelTypeTextView.setText(
                    mVariantExtended.getParameters().getEngine().get(idx).getParamValue()
            );
        }

        idx = mVariantExtended.getParameters().getEngine().indexOf(new ModelParameter(mContext.getString(R.string.parameter_power), null));
        if (-1 != idx) {
            powerTextView.setText(
                    mVariantExtended.getParameters().getEngine().get(idx).getParamValue()
            );
        }

        idx = mVariantExtended.getParameters().getEngine().indexOf(new ModelParameter(mContext.getString(R.string.parameter_torque), null));
        if (-1 != idx) {
            torqueTextView.setText(
                    mVariantExtended.getParameters().getEngine().get(idx).getParamValue()
            );
        }

        idx = mVariantExtended.getParameters().getBody().indexOf(new ModelParameter(mContext.getString(R.string.parameter_seats_count), null));
        if (-1 != idx) {
            seatingCapacityTextView.setText(
                    mVariantExtended.getParameters().getBody().get(idx).getParamValue()
            );
        }

        idx = mVariantExtended.getParameters().getBody().indexOf(new ModelParameter(mContext.getString(R.string.parameter_body_type), null));
        if (-1 != idx) {
            bodyTypeTextView.setText(
                    mVariantExtended.getParameters().getBody().get(idx).getParamValue()
            );
        }
    }

    /**
     * Wired only when the model and variant are non-null, so the handlers use both without checks.
     */
    private void setListeners() {
        mOnRoadPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //Google analytics calls
                Tracker tracker = ((App) App.getContext()).getDefaultTracker();
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.setCategory("Action")
                        .setAction("VariantDetails_GetOnRoadPrice_Pressed");
                tracker.send(eventBuilder.build());
                //AppsFlyer calls
                Map<String, Object> trackEvent = new HashMap<>();
                trackEvent.put("Button", "VariantDetails_GetOnRoadPrice_Pressed");
                AppsFlyerLib.trackEvent(mContext, "Click", trackEvent);
                // The dialog opens only after both analytics events are sent.
                mHeaderListener.showOnRoadPriceDialog();
            }
        });
        mCalculateEmiButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //Google analytics calls
                Tracker tracker = ((App) App.getContext()).getDefaultTracker();
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.setCategory("Action")
                        .setAction("VariantDetails_CalculateEMI_Pressed");
                tracker.send(eventBuilder.build());
                //AppsFlyer calls
                Map<String, Object> trackEvent = new HashMap<>();
                trackEvent.put("Button", "VariantDetails_CalculateEMI_Pressed");
                AppsFlyerLib.trackEvent(mContext, "Click", trackEvent);
                // The dialog gets a new ArrayList built from the data manager's variants, not the
                // shared list itself. mContext must be an AppCompatActivity for the cast to
                // succeed.
                EmiCalcDialogFragment.newInstance(
                        mModelExtended,
                        new ArrayList<VariantExtended>(App.dataManager.getModelVariants()),
                        mVariantExtended
                ).show(((AppCompatActivity) mContext).getSupportFragmentManager());
            }
        });
        mDescriptionReadMore.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                readMoreClick();
            }
        });
        mCompareButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //Google analytics calls
                Tracker tracker = ((App) App.getContext()).getDefaultTracker();
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
                eventBuilder.setCategory("Action")
                        .setAction("VariantDetails_CompareCar_Pressed");
                tracker.send(eventBuilder.build());
                //AppsFlyer calls
                Map<String, Object> trackEvent = new HashMap<>();
                trackEvent.put("Button", "VariantDetails_CompareCar_Pressed");
                AppsFlyerLib.trackEvent(mContext, "Click", trackEvent);

                // The variant is added to the shared comparison set before the bar is asked to
                // show.
                App.dataManager.addComparisonVariant(mVariantExtended);
                iComparison.showComparisonBar();
            }
        });
    }

    /**
     * Toggles the description. If the line limit equals description_max_lines, it lifts the limit
     * and drops the ellipsis. Otherwise it restores the limit with an end ellipsis and asks the
     * listener to scroll to the top. Any other limit counts as expanded, so the first tap expands
     * only if the layout starts at exactly that value.
     */
    final void readMoreClick () {
        if (mDescriptionTextView.getMaxLines() == mContext.getResources().getInteger(R.integer.description_max_lines)) {
            mDescriptionReadMore.setText(R.string.collapse);
            mDescriptionTextView.setMaxLines(Integer.MAX_VALUE);
            mDescriptionTextView.setEllipsize(null);
        } else {
            mDescriptionReadMore.setText(R.string.read_more);
            mDescriptionTextView.setMaxLines(mContext.getResources().getInteger(R.integer.description_max_lines));
            mDescriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
            mHeaderListener.scrollToTop();
        }
    }

    /**
     * Hides the variant strip when there are fewer than two variants. Otherwise it replaces the
     * frame's content with a VariantsComparisonFacade over all of the model's variants.
     */
    private void setVariantsFacade() {
        final List<VariantExtended> modelVariants =
                App.dataManager.getModelVariants();

        if (modelVariants == null || modelVariants.isEmpty() || modelVariants.size() == 1) {
            mVariantsWrapper.setVisibility(View.GONE);
            return;
        }

        for (VariantExtended variant : modelVariants) {
            if (mVariantExtended.getKey().equals(variant.getKey())) {
                int index = modelVariants.indexOf(variant);
            }
        }

        // The old facade is removed first, so repeated calls do not stack views.
        mFrameVariants.removeAllViews();
        // mContext must be a FragmentActivity for this cast to succeed.
        VariantsComparisonFacade view = new VariantsComparisonFacade(mContext,
                ((FragmentActivity) mContext).getSupportFragmentManager(),
                mModelExtended, modelVariants);
        mFrameVariants.addView(view);

        mFrameVariants.requestLayout();
    }

    /**
     * Without photos the gallery has no adapter. The title is brand and complect name joined by a
     * space: brand "Alpha" and complect "Base" give "Alpha Base".
     */
    private void setGalleryPreviewAdapter() {
        if (mImagesList == null || mImagesList.isEmpty()) {
            return;
        }

        GalleryPreviewAdapter adapter = new GalleryPreviewAdapter(
                mContext, mImagesList,
                mModelExtended.getVideos(),
                mModelExtended.getBrandName() + " " + mModelExtended.getComplectName()
        );
        mGalleryRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, so the horizontal gallery does not dispatch nested
        // scroll events to its parent.
        mGalleryRecyclerView.setNestedScrollingEnabled(false);
    }
}
