/*
 * Shows the detail screen for one upcoming car model: a gallery, the price range, an overview text
 * that can expand, and three horizontal strips of related cars, plus an alert button that sends
 * analytics and then opens a dialog. The model either arrives as a parcelable intent extra read in
 * onAttach or, when only a path extra exists, is requested through the host activity (which must
 * implement IUpcoming) and later handed in via setModel. onCreateView binds the views, configures
 * the lists and listeners, then calls setData, so setData and every setter that writes to views
 * depend on that binding having happened.
 */
package com.evneria.india.fragment.upcoming;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.R;
import com.evneria.india.adapter.CompetitorsAdapter;
import com.evneria.india.adapter.GalleryPreviewAdapter;
import com.evneria.india.adapter.UpcomingCarsAdapter;
import com.evneria.india.adapter.WrappingLinearLayoutManager;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.fragment.dialog.AlertMeDialogFragment;
import com.evneria.india.interfaces.IUpcoming;
import com.evneria.india.interfaces.NestedScrollViewListener;
import com.evneria.india.model.ExpertReviewModel;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.util.Utils;
import com.evneria.india.views.CustomNestedScrollView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class UpcomingModelFragment extends BaseFragment {

    /**
     * Host activity, cast in onAttach; used to request the model by path and to request the
     * related data.
     */
    private IUpcoming callback;

    @BindView(R.id.gallery_recycler_view)
    RecyclerView galleryRecyclerView;
    @BindView(R.id.other_cars_upcoming_recycler_view)
    RecyclerView otherUpcomingCarsRecyclerView;
    @BindView(R.id.alternatives_recycler_view)
    RecyclerView alternativesRecyclerView;
    @BindView(R.id.on_sale_recycler_view)
    RecyclerView otherCarsOnSaleRecyclerView;
    @BindView(R.id.nested_scroll_view)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.shadow)
    View shadowView;
    @BindView(R.id.fragment_upcoming_model_alert_me)
    Button alertMeButton;
    @BindView(R.id.upcoming_cars_wrapper)
    LinearLayout otherUpcomingWrapper;
    @BindView(R.id.alternatives_wrapper)
    LinearLayout alternativesWrapper;
    @BindView(R.id.similar_cars_on_sale_wrapper)
    LinearLayout onSaleWrapper;
    @BindView(R.id.gallery_wrapper)
    LinearLayout galleryWrapper;
    @BindView(R.id.fragment_used_car_detail_price_value)
    TextView priceTextView;
    @BindView(R.id.fragment_used_car_detail_rupee)
    TextView rupeeTextView;
    @BindView(R.id.overview_wrapper)
    LinearLayout overviewWrapper;
    @BindView(R.id.description_text_view)
    TextView descriptionTextView;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.upcoming_text_view)
    TextView upcomingTextView;
    @BindView(R.id.similar_cars_text_view)
    TextView alternativesTextView;
    @BindView(R.id.similar_cars_on_sale_text_view)
    TextView onSaleTextView;

    /**
     * Rebuilt by configureGalleryList with ten blank Model objects, while indexLabels gets the
     * strings "0" to "9".
     */
    private List<Model> placeholderModels;
    private List<String> indexLabels;

    /**
     * Null until supplied by the intent extra or by setModel; setData and the alert button both
     * depend on it.
     */
    ModelExtended modelExtended;
    /**
     * Path from the intent, used in setData only when no model came with it, to ask the host for
     * one.
     */
    private String modelPath;

    public static UpcomingModelFragment newInstance() {
        return new UpcomingModelFragment();
    }

    /**
     * Reads both extras before the cast, then requires the activity to implement IUpcoming; the
     * rethrown ClassCastException names the activity class and the missing interface. If both
     * extras are present, setData uses the model and ignores the path.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity.getIntent().hasExtra("MODEL_EXTENDED_KEY")) {
            modelExtended = activity.getIntent().getParcelableExtra("MODEL_EXTENDED_KEY");
        }
        if (activity.getIntent().hasExtra("model_path_key")) {
            modelPath = activity.getIntent().getStringExtra("model_path_key");
        }

        try {
            this.callback = (IUpcoming) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " should implement " + IUpcoming.class.getSimpleName());
        }
    }

    /**
     * Order matters: views must be bound before setupViews configures them, and setData runs last
     * so it can fill the configured views or, without a model, request one by path.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_upcoming_model, container, false);
        ButterKnife.bind(this, rootView);

        setupViews();
        bindListeners();
        setData();

        return rootView;
    }

    /**
     * Asks the host for related data only when the model is already known; when only a path was
     * given, setModel makes this request once the model arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (modelExtended != null) {
            callback.requestData();
        }
    }

    /**
     * Stores the fetched model, asks for related data and fills the views. Must be called after
     * onCreateView, because setData writes to bound views and would fail on null ones.
     */
    public void setModel(ModelExtended modelExtended) {
        this.modelExtended = modelExtended;
        callback.requestData();
        setData();
    }

    private void bindListeners() {
        alertMeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model may not have arrived yet when only a path was given, so nothing
                // happens until it does.
                if (modelExtended == null) {
                    return;
                }
                // Sends a plain event, then an enhanced ecommerce screen view that carries the
                // model as a product at checkout step 1, then an AppsFlyer click event, and only
                // after all three opens the dialog.
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("UpcomingCarDetail_AlertMe_Pressed")
                        .setLabel(modelExtended.getKey())
                        .build());

                // Enhanced Ecommerce
                Product product = new Product()
                        .setBrand(modelExtended.getBrandName())
                        .setCustomDimension(6, modelExtended.getBrandName())
                        .setCategory(modelExtended.getComplectAdd())
                        .setName(modelExtended.getBrandName() + " " + modelExtended.getComplectName())
                        .setQuantity(1)
                        .setId(modelExtended.getKey())
                        .setCustomDimension(4, modelExtended.getKey())
                        .setPrice(modelExtended.getPriceMax())
                        .setCustomMetric(1, (int) modelExtended.getPriceMin())
                        .setCustomMetric(2, (int) modelExtended.getPriceMax())
                        .setCustomDimension(2, modelExtended.getCarState())
                        .setVariant(modelExtended.getYear());

                ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                        .setCheckoutStep(1)
                        .setCheckoutOptions("BookTestDrive");

                HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
                builder.addProduct(product);
                builder.setProductAction(productAction);

                // The screen name is set on the tracker before the hit is built and sent, so the
                // ecommerce hit is recorded against this screen; the name also stays set for later
                // hits from the same tracker.
                mTracker.setScreenName("Upcoming Details Screen");
                mTracker.send(builder.build());

                // AppsFlyer
                Map<String, Object> screenEventValue = new HashMap<String, Object>();
                screenEventValue.put("Button", "UpcomingCarDetail_AlertMe_Pressed");
                AppsFlyerLib.trackEvent(activity, "Click", screenEventValue);

                showAlertMeDialog();
            }
        });

        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDescriptionExpanded();
            }
        });
    }

    /**
     * Shows the on-sale section with a new CompetitorsAdapter for a non-empty list and hides it
     * for a null or empty one; each call replaces any earlier adapter. Unlike
     * setUpcomingAlternativesVisibility, it does not check whether the views are bound.
     */
    public void setCarsOnSaleAdapter(List<ModelExtended> otherCarsOnSale) {
        if (otherCarsOnSale != null && !otherCarsOnSale.isEmpty()) {
            onSaleWrapper.setVisibility(View.VISIBLE);
            CompetitorsAdapter adapter = new CompetitorsAdapter(activity, otherCarsOnSale);
            otherCarsOnSaleRecyclerView.setAdapter(adapter);
            // These lists sit inside the nested scroll view; turning off their nested scrolling
            // leaves the scrolling to the outer view.
            otherCarsOnSaleRecyclerView.setNestedScrollingEnabled(false);
        } else {
            onSaleWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as the on-sale section: visible with an adapter for a non-empty list,
     * gone for null or empty.
     */
    private void loadAlternatives(List<ModelExtended> alternatives) {
        if (alternatives != null && !alternatives.isEmpty()) {
            alternativesWrapper.setVisibility(View.VISIBLE);
            CompetitorsAdapter adapter = new CompetitorsAdapter(activity, alternatives);
            alternativesRecyclerView.setAdapter(adapter);
            alternativesRecyclerView.setNestedScrollingEnabled(false);
        } else {
            alternativesWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * The null check makes this call do nothing when the views are not bound yet or have already
     * been cleared.
     */
    public void setUpcomingAlternativesVisibility(boolean visible) {
        if (alternativesWrapper != null) {
            alternativesWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unlike the other strips, this one uses UpcomingCarsAdapter, which also receives this
     * fragment; its content loader is switched off right after the adapter is attached.
     */
    public void setOtherUpcomingCarsAdapter(List<ModelExtended> otherUpcomingCars) {
        if (otherUpcomingCars != null && !otherUpcomingCars.isEmpty()) {
            otherUpcomingWrapper.setVisibility(View.VISIBLE);
            final UpcomingCarsAdapter adapter = new UpcomingCarsAdapter(activity, otherUpcomingCars, this);
            otherUpcomingCarsRecyclerView.setAdapter(adapter);
            otherUpcomingCarsRecyclerView.setNestedScrollingEnabled(false);
            adapter.setShouldShowContentLoader(false);
        } else {
            otherUpcomingWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * The gallery shows when either photos or videos are non-empty, so the adapter may get a null
     * or empty list alongside the other one. The title it receives is the brand name and complect
     * name joined by a space.
     */
    private void loadGallery(ModelExtended modelExtended) {
        if ((modelExtended.getPhotos() != null && !modelExtended.getPhotos().isEmpty()) ||
                (modelExtended.getVideos() != null && !modelExtended.getVideos().isEmpty())) {
            galleryWrapper.setVisibility(View.VISIBLE);
            GalleryPreviewAdapter adapter = new GalleryPreviewAdapter(
                    activity,
                    modelExtended.getPhotos(),
                    modelExtended.getVideos(),
                    modelExtended.getBrandName() + " " + modelExtended.getComplectName()
            );
            galleryRecyclerView.setAdapter(adapter);
            galleryRecyclerView.setNestedScrollingEnabled(false);
        } else {
            galleryWrapper.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        configureGalleryList();
        configureOtherUpcomingList();
        configureAlternativesList();
        configureOtherCarsOnSaleList();

        nestedScrollView.setScrollViewListener(new NestedScrollViewListener() {
            @Override
            public void onScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                // canScrollVertically(-1) is true once the content has moved down from the top, so
                // the shadow shows only while something is hidden above; INVISIBLE keeps its space
                // in the layout.
                shadowView.setVisibility(nestedScrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void configureOtherCarsOnSaleList() {
        // The three related-car strips use WrappingLinearLayoutManager, while the gallery uses a
        // plain LinearLayoutManager.
        otherCarsOnSaleRecyclerView.setLayoutManager(new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        otherCarsOnSaleRecyclerView.setItemAnimator(new DefaultItemAnimator());
        otherCarsOnSaleRecyclerView.setNestedScrollingEnabled(false);
    }

    private void configureOtherUpcomingList() {
        otherUpcomingCarsRecyclerView.setLayoutManager(new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        otherUpcomingCarsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        otherUpcomingCarsRecyclerView.setNestedScrollingEnabled(false);
    }

    private void configureAlternativesList() {
        alternativesRecyclerView.setLayoutManager(new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        alternativesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        alternativesRecyclerView.setNestedScrollingEnabled(false);
    }

    private void configureGalleryList() {
        placeholderModels = new ArrayList<>();
        indexLabels = new ArrayList<>();
        // Runs on every view creation and replaces both lists, so each holds exactly ten entries
        // afterwards.
        for (int i = 0; i < 10; i++) {
            indexLabels.add(String.valueOf(i));
            placeholderModels.add(new Model());
        }

        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        galleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        galleryRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * In this class it is reached only from the alert button after that handler's null check, so
     * the dialog receives a non-null model.
     */
    final void showAlertMeDialog() {
        AlertMeDialogFragment.newInstance(modelExtended).show(getFragmentManager());
    }

    /**
     * With a model, fills the gallery, the price range, the overview and the section titles.
     * Without a model but with a path, asks the host for the model, and setModel fills the screen
     * once it is called. With neither, nothing happens.
     */
    public void setData() {
        if (modelExtended != null) {
            loadGallery(modelExtended);
            Utils.setPriceRange(activity, modelExtended.getPriceMin(), modelExtended.getPriceMax(), priceTextView, rupeeTextView);

            final List<ExpertReviewModel> expertReviewModels = modelExtended.getReviews();
            String overview = "";
            if (expertReviewModels != null && !expertReviewModels.isEmpty()) {
                for (ExpertReviewModel reviewModel : expertReviewModels) {
                    // Picks the first review whose title equals the localized overview string;
                    // later matches are ignored. If none matches, overview stays empty and the
                    // overview section is left as the layout sets it.
                    if (getString(R.string.overview).equals(reviewModel.getTitle())) {
                        overview = reviewModel.getDescription();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(overview)) {
                overviewWrapper.setVisibility(View.VISIBLE);
                // Cleans the HTML with Jsoup's relaxed whitelist minus anchor tags, so links are
                // removed but their text is kept, before Html.fromHtml renders it.
                Whitelist whitelist = Whitelist.relaxed();
                whitelist.removeTags("a");
                descriptionTextView.setText(Html.fromHtml(Jsoup.clean(overview, whitelist)));
                // The line count is known only after layout, so the check waits for the next
                // global layout. Example: with a limit of 4, text that lays out in 3 lines hides
                // Read more, while 4 or more lines keeps it.
                descriptionTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (descriptionTextView.getLineCount() < getResources().getInteger(R.integer.overview_description_max_lines)) {
                            readMore.setVisibility(View.GONE);
                        }
                        // Removing the listener makes the check run once; otherwise it would run
                        // again on every later layout, including after the text is expanded.
                        descriptionTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }

            // The section titles are formatted from string resources with the brand name, or with
            // brand and complect name for the comparison title.
            upcomingTextView.setText(getString(R.string.other_upcoming_cars, modelExtended.getBrandName()));
            alternativesTextView.setText(getString(R.string.compare, modelExtended.getBrandName() + " " + modelExtended.getComplectName()));
            onSaleTextView.setText(getString(R.string.other_cars_on_sale_by, modelExtended.getBrandName()));
        } else if (!TextUtils.isEmpty(modelPath)) {
            callback.requestModel(modelPath);
        }
    }

    public void setAlternatives(List<ModelExtended> alternatives) {
        loadAlternatives(alternatives);
    }

    /**
     * Collapsed means maxLines equals the resource limit. Collapsed text expands to
     * Integer.MAX_VALUE with no ellipsis, and any other state goes back to the limit with an end
     * ellipsis. The first tap expands only if the view starts at that limit.
     */
    final void toggleDescriptionExpanded() {
        if (descriptionTextView.getMaxLines() == getResources().getInteger(R.integer.overview_description_max_lines)) {
            readMore.setText(R.string.read_less);
            descriptionTextView.setMaxLines(Integer.MAX_VALUE);
            descriptionTextView.setEllipsize(null);
        } else {
            readMore.setText(R.string.read_more);
            descriptionTextView.setMaxLines(getResources().getInteger(R.integer.overview_description_max_lines));
            descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

}
