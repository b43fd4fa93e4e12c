/*
 * Shows up to four compared car variants, one "your car" slot and three competitor slots, filled
 * by position from the comparison list held by App.dataManager. If the fragment is built with
 * variant keys, onCreateView asks App.apiManager for those variants and shows a progress view
 * until onModelVariantsReceived or an ErrorApiEvent hides it. onStart also rebuilds the slots
 * every time it runs. An empty slot shows a placeholder whose select button opens the selector for
 * that position, and a filled slot shows the car with a remove button. The compare button shows
 * once more than one variant is listed, sends analytics and opens the details screen.
 */
package com.evneria.india.fragment.comparison;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.ErrorApiEvent;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.interfaces.ModelVariantsCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.ModelParameter;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareCarsFragment extends BaseFragment implements ModelVariantsCallback {

    public static final String VARIANT_KEYS = "variant_keys";
    /**
     * Positions in comparisonVariants for the four slots; refreshComparison switches on the list
     * index with these, so list order decides which slot each car fills.
     */
    public static final int COMPARABLE_CAR = 0;
    public static final int FIRST_COMPETITOR_KEY = 1;
    public static final int SECOND_COMPETITOR_KEY = 2;
    public static final int THIRD_COMPETITOR_KEY = 3;
    @BindView(R.id.comparable_car_view)
    View comparableCarView;
    @BindView(R.id.first_competitor_view)
    View firstCompetitorView;
    @BindView(R.id.second_competitor_view)
    View secondCompetitorView;
    @BindView(R.id.third_competitor_view)
    View thirdCompetitorView;
    @BindView(R.id.description_text_view)
    TextView descriptionTextView;
    @BindView(R.id.compare_button)
    Button compareButton;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.progress_wrapper)
    FrameLayout progressWrapper;
    @BindView(R.id.relative_wrapper)
    RelativeLayout contentWrapper;

    /**
     * Fetched again from App.dataManager.getComparisonModels() on every refreshComparison; the
     * remove buttons also delete from it directly.
     */
    List<VariantExtended> comparisonVariants;
    /**
     * True when more than one variant is listed; set by updateDescriptionVisibility.
     */
    boolean hasComparison;
    private Context context;
    /**
     * Car shown in each slot, or null for an empty slot; refreshComparison clears all four and
     * reassigns them.
     */
    private VariantExtended comparableCar;
    private VariantExtended firstCompetitor;
    private VariantExtended secondCompetitor;
    private VariantExtended thirdCompetitor;
    /**
     * Set by newInstance only for a non-empty list and held in this field, not in the arguments
     * bundle; when null, onCreateView makes no API request.
     */
    private ArrayList<String> variantKeys;
    /**
     * Built in onCreate from the context that onAttach saved, so onAttach must run first;
     * connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient apiClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mUrl = Uri.parse("https://cars.example//compare");
        mTitle = getString(R.string.action_compare_cars);
        mDescription = getString(R.string.compare_cars_short_description);

        apiClient = new GoogleApiClient.Builder(context).addApi(AppIndex.API).build();
    }

    /**
     * A null list is turned into an empty one, and an empty list leaves variantKeys null. For
     * example, newInstance(null) gives a fragment that shows only the stored comparison and loads
     * nothing. The arguments bundle is attached but empty.
     */
    public static CompareCarsFragment newInstance(ArrayList<String> keys) {
        if (keys == null) {
            keys = new ArrayList<>();
        }

        Bundle args = new Bundle();

        CompareCarsFragment compareCarsFragment = new CompareCarsFragment();
        if (!Utils.isListEmpty(keys)) {
            compareCarsFragment.variantKeys = keys;
        }
        compareCarsFragment.setArguments(args);
        return compareCarsFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_cars, container, false);

        // Must come before initData and showLoading, which use the bound views.
        ButterKnife.bind(this, view);

        initData();

        // Only a non-empty key list starts a load. This fragment is passed as the callback, and
        // the loading view stays until onModelVariantsReceived or onEvent hides it.
        if (!Utils.isListEmpty(variantKeys)) {
            showLoading(true);
            App.apiManager.getComparisonVariants(variantKeys, this);
        }

        setupCompareButton();
        return view;
    }

    /**
     * Swaps the progress wrapper and the content wrapper so that exactly one of them is visible.
     */
    private void showLoading(boolean loading) {
        progressWrapper.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentWrapper.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the slots from the data manager each time the fragment starts, so they follow
        // what it holds on return to this screen.
        refreshComparison();

        // The client is connected before the app-index action that uses it is started.
        apiClient.connect();
        AppIndex.AppIndexApi.start(apiClient, getAction());
    }

    /**
     * Reads the stored list, empties all four slots, then fills them by index. A list of two cars
     * fills "your car" and competitor 1 and leaves competitors 2 and 3 as placeholders. Entries
     * past index 3 match no case and are not shown.
     */
    private void refreshComparison() {
        // get comparison variants
        comparisonVariants = App.dataManager.getComparisonModels();
        updateDescriptionVisibility();
        // Without this reset, a car dropped from the list would stay in its slot from the previous
        // refresh.
        clearSelection();

        if (comparisonVariants != null && !comparisonVariants.isEmpty()) {

            for (int i = 0; i < comparisonVariants.size(); i++) {
                switch (i) {
                    case COMPARABLE_CAR:
                        comparableCar = comparisonVariants.get(i);
                        break;
                    case FIRST_COMPETITOR_KEY:
                        firstCompetitor = comparisonVariants.get(i);
                        break;
                    case SECOND_COMPETITOR_KEY:
                        secondCompetitor = comparisonVariants.get(i);
                        break;
                    case THIRD_COMPETITOR_KEY:
                        thirdCompetitor = comparisonVariants.get(i);
                        break;
                }
            }
        }

        // The competitor number is passed as a format argument of the your_competitor string.
        bindCarView(comparableCarView, getString(R.string.your_car), comparableCar);
        bindCarView(firstCompetitorView, getString(R.string.your_competitor, "1"), firstCompetitor);
        bindCarView(secondCompetitorView, getString(R.string.your_competitor, "2"), secondCompetitor);
        bindCarView(thirdCompetitorView, getString(R.string.your_competitor, "3"), thirdCompetitor);
    }

    @Override
    public void onModelVariantsReceived(List<VariantExtended> variantList) {
        // variantList itself is not read; refreshComparison rereads App.dataManager. The isAdded
        // check skips work when the callback arrives after the fragment is detached, where
        // getString and the views would fail.
        if (isAdded()) {
            refreshComparison();
            showLoading(false);
        }
    }

    private void clearSelection() {
        comparableCar = null;
        firstCompetitor = null;
        secondCompetitor = null;
        thirdCompetitor = null;
    }

    /**
     * A click sends a Google Analytics event, a screen view with product impressions and an
     * AppsFlyer click event, then opens the comparison details screen.
     */
    private void setupCompareButton() {
        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // google analytics trackers
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Action")
                        .setAction("Compare_Compare_Pressed")
                        .build());

                trackComparisonSelectionScreen();

                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("Button", "Compare_Compare_Pressed");
                AppsFlyerLib.trackEvent(activity, "Click", eventValue);

                Navigator.navigateToComparisonDetails(activity);
            }
        });
    }

    /**
     * Builds one product impression per listed variant, numbering positions from 0. Each product
     * takes its brand, the key as id and custom dimension 4, and the maximum price as price.
     * Nothing is sent when the list is null or empty.
     */
    final void trackComparisonSelectionScreen() {
        HitBuilders.ScreenViewBuilder viewBuilder = new HitBuilders.ScreenViewBuilder();

        if (comparisonVariants != null && comparisonVariants.size() > 0) {

            int productNumber = 0;

            for (VariantExtended variant : comparisonVariants) {

                Product product = new Product();
                product.setBrand(variant.getBrandName());
                product.setId(variant.getKey());
                product.setCustomDimension(4, variant.getKey());
                product.setName(variant.getBrandName() + " " + variant.getComplectName());
                product.setPosition(productNumber++);
                product.setPrice(variant.getPriceMax());
                // The int casts drop any fractional part of the minimum and maximum prices stored
                // as metrics 1 and 2.
                product.setCustomMetric(1, (int) variant.getPriceMin());
                product.setCustomMetric(2, (int) variant.getPriceMax());
                if (variant.getParameters() != null &&
                        variant.getParameters().getBody() != null) {
                    // The category takes the value of a "Body Type" parameter, matched without
                    // regard to case; if several match, the last one wins.
                    for (ModelParameter parameter : variant.getParameters().getBody()) {
                        if (parameter.getParamName().equalsIgnoreCase("Body Type")) {
                            product.setCategory(parameter.getParamValue());
                        }
                    }
                }

                viewBuilder.addImpression(product, "Comparison car Selection Screen");
            }
            mTracker.setScreenName("Comparison car Selection Screen");
            mTracker.send(viewBuilder.build());
        }
    }

    /**
     * Sets the toolbar title through the inherited holder and tints the progress spinner orange by
     * multiplying its drawable with the color.
     */
    protected void initData() {
        iToolbarHolder.setTitle(getString(R.string.compare_cars));
        mProgressBar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.md_orange_500), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * With 0 or 1 variants the hint text shows and the compare button hides; with 2 or more it is
     * the other way round.
     */
    final void updateDescriptionVisibility() {
        hasComparison = comparisonVariants != null && comparisonVariants.size() > 1;
        descriptionTextView.setVisibility(hasComparison ? View.GONE : View.VISIBLE);
        compareButton.setVisibility(hasComparison ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows either the slot's selection placeholder or its car container, never both, then fills
     * whichever one is shown.
     */
    private void bindCarView(View parentView, String description, VariantExtended variant) {
        parentView.findViewById(R.id.selectionWrapper).setVisibility(variant == null ? View.VISIBLE : View.GONE);
        parentView.findViewById(R.id.carContainerWrapper).setVisibility(variant != null ? View.VISIBLE : View.GONE);
        if (variant == null) {
            bindPlaceholderText(parentView, description);
            setPlaceholderImage(parentView);
        } else {
            bindVariantDetails(parentView, description, variant);
        }
    }

    /**
     * Loads the thumbnail and fills the name, rating, vote count and price range. The rating is
     * rounded half up by adding 0.5 and flooring, so 3.5 becomes 4 and 3.4 becomes 3.
     */
    private void bindVariantDetails(View parentView, String description, final VariantExtended variant) {
        if (variant != null) {
            Picasso.with(activity)
                    .load(MediaUtil.getSmallThumbImageUrl(variant.getComplectImg()))
                    .into(((ImageView) parentView.findViewById(R.id.carImage)));
            ((TextView) parentView.findViewById(R.id.car_name))
                    .setText(variant.getBrandName() + " " + variant.getComplectName() + " " + variant.getModelName());
            ((RatingBar) parentView.findViewById(R.id.rating_bar))
                    .setRating((int) Math.floor(variant.getRating() + 0.5));
            ((TextView) parentView.findViewById(R.id.votes)).setText(getString(R.string.votes, variant.getRatingCount()));
            Utils.setPriceRange(activity, variant.getPriceMin(), variant.getPriceMax(),
                    (TextView) parentView.findViewById(R.id.price_min), (TextView) parentView.findViewById(R.id.price_max));

            // Final copy so the anonymous listener below can rebind this slot.
            final View view = parentView;
            // Removes the variant from the data manager and from the local list, turns only this
            // slot back into a placeholder and re-evaluates the compare button. The other slots
            // keep their cars until the next refreshComparison reassigns every slot by list
            // position.
            parentView.findViewById(R.id.remove_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.dataManager.removeComparisonVariant(variant);
                    comparisonVariants.remove(variant);
                    bindCarView(view, description, null);
                    updateDescriptionVisibility();
                }
            });
        }
    }

    /**
     * Chooses the placeholder image by the slot container's id: the first two slots share one
     * drawable and the last two another. Any other id leaves the image unchanged.
     */
    private static void setPlaceholderImage(View parentView) {
        ImageView placeHolderView = (ImageView) parentView.findViewById(R.id.placeholder_image);
        switch (parentView.getId()) {
            case R.id.comparable_car_view:
            case R.id.first_competitor_view:
                placeHolderView.setImageResource(R.drawable.ic_placeholder_first);
                break;
            case R.id.second_competitor_view:
            case R.id.third_competitor_view:
                placeHolderView.setImageResource(R.drawable.ic_placeholder_second);
                break;
        }
    }

    /**
     * Writes the slot's label into the placeholder text and colors it by slot: deep purple for the
     * first two slots, lime for the last two.
     */
    private void bindPlaceholderText(View parentView, String description) {
        TextView placeHolderView = (TextView) parentView.findViewById(R.id.description_text_view);
        placeHolderView.setText(description);

        switch (parentView.getId()) {
            case R.id.comparable_car_view:
            case R.id.first_competitor_view:
                placeHolderView.setTextColor(getResources().getColor(R.color.md_deep_purple_700));
                break;
            case R.id.second_competitor_view:
            case R.id.third_competitor_view:
                placeHolderView.setTextColor(getResources().getColor(R.color.md_lime_500));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Maps the four select buttons to slot positions 0 to 3 and opens the comparison selector for
     * that position. The value stays -1 only for a view id outside the four.
     */
    @OnClick({R.id.select_car_button_1, R.id.select_car_button_2, R.id.select_car_button_3,
            R.id.select_car_button_4})
    void selectCarClick(View view) {
        int selectionArea = -1;
        switch (view.getId()) {
            case R.id.select_car_button_1:
                selectionArea = 0;
                break;
            case R.id.select_car_button_2:
                selectionArea = 1;
                break;
            case R.id.select_car_button_3:
                selectionArea = 2;
                break;
            case R.id.select_car_button_4:
                selectionArea = 3;
                break;
        }

        Navigator.navigateToComparisonSelector(activity, selectionArea);
    }

    /**
     * Sends a screen view with the Analytics client id as custom dimension 1. It adds the user's
     * city as dimension 2 only when a stored location has a non-empty city. It then logs an
     * AppsFlyer screen event.
     */
    @Override
    public void onResume() {
        super.onResume();

        mTracker.setScreenName("Compare Car Screen");

        String clientId = mTracker.get("&cid");
        CityModel currentCityModel = App.dataManager.getUserLocation();
        if (currentCityModel != null && !TextUtils.isEmpty(currentCityModel.getCity())) {

            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId)
                    .setCustomDimension(2, currentCityModel.getCity());
            mTracker.send(builder.build());
        } else {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, clientId);
            mTracker.send(builder.build());
        }

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", "Compare Car Screen");
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }

    /**
     * On any API error reported here, the progress view is hidden so the screen does not stay on
     * the spinner; the content shows whatever is already bound.
     */
    public void onEvent(ErrorApiEvent errorApiEvent) {
        if (isAdded()) {
            showLoading(false);
        }
    }

    @Override
    public void onStop() {
        // Ends the app-index action before disconnecting, reversing the order used in onStart.
        AppIndex.AppIndexApi.end(apiClient, getAction());
        apiClient.disconnect();
        super.onStop();
    }
}
