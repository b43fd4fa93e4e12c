/*
 * Builds the new-car home screen: horizontal rows of popular and recently launched models, brand
 * cards from the base class, and car-type and price buttons that open filtered searches. Both rows
 * read their lists from App.dataManager. The onEvent handlers store fresh lists there, redraw the
 * matching row and call updateVisibility. That method keeps the content hidden behind a progress
 * bar until brands, popular cars and recent cars are all non-empty. Scroll and touch on the base
 * scroll view are forwarded to the target fragment, and resume and button taps send Google
 * Analytics and AppsFlyer hits.
 */
package com.evneria.india.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.AvailableCarsAdapter;
import com.evneria.india.adapter.WrappingLinearLayoutManager;
import com.evneria.india.event.PopularCarsEvent;
import com.evneria.india.event.RecentlyLaunchedCarsEvent;
import com.evneria.india.interfaces.ScrollViewListener;
import com.evneria.india.interfaces.TabVisibilityListener;
import com.evneria.india.model.Brand;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Model;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.ObservableScrollView;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Show information about the recently launched and popular models.
 */
public class AvailableCarsFragment extends BaseSelectorFragment {

    /**
     * Horizontal row of popular models; its layout manager and adapter are set in createRowLayout.
     */
    @BindView(R.id.rv_popular_cars)
    RecyclerView mPopularCarsView;
    @BindView(R.id.rv_recently_launched_cars)
    RecyclerView mRecentlyLaunchedCarsView;
    /**
     * Its click listener, set in createRowLayout, opens the search screen.
     */
    @BindView(R.id.see_all_popular)
    View mSeeAllPopular;

    /**
     * Progress overlay that stays visible until updateVisibility finds all three data sets loaded.
     */
    @BindView(R.id.dl_progress_wrapper)
    FrameLayout mProgressWrapper;
    @BindView(R.id.dl_progress)
    ProgressBar mProgressBar;

    private AvailableCarsAdapter popularCarsAdapter;
    private AvailableCarsAdapter recentlyLaunchedCarsAdapter;
    /**
     * Holds the target fragment as cast in onAttach. It is null when no target is set, which is
     * why the scroll and touch listeners check it.
     */
    TabVisibilityListener tabVisibilityListener;

    /**
     * @param activity Activity the Fragment is attached to
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null target casts without error and leaves the listener null; only a target of another
        // type fails, and that failure is rethrown with a message naming the interface.
        try {
            tabVisibilityListener = (TabVisibilityListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("class should implement" +
                    TabVisibilityListener.class.getSimpleName());
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_available_cars;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The content stays hidden until updateVisibility reveals it once brands, popular cars and
        // recent cars are all loaded.
        baseWrapper.setVisibility(View.GONE);

        // Tints the indeterminate spinner with the auto_orange colour using MULTIPLY blending.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor
                (R.color.auto_orange), PorterDuff.Mode.MULTIPLY);

        // Both adapters must exist before the onEvent handlers call notifyDataSetChanged on them.
        // updateVisibility runs last, so content is revealed at once if App.dataManager already
        // holds all three lists.
        createRowLayout();
        setupRecentlyLaunchedCars();
        updateVisibility();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the state is saved and drops the target link; the listener reference taken in
        // onAttach stays as it was.
        setTargetFragment(null, 0);
    }

    @Override
    protected void onBrandClick(Brand brand) {
        // Reports the same press to Google Analytics and AppsFlyer, then opens a search filtered
        // by the brand's path.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("ViewCars_ByBrand_Pressed")
                .build());
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Button", "ViewCars_ByBrand_Pressed");
        AppsFlyerLib.trackEvent(activity, "Click", eventValue);
        Navigator.navigateToSearchNewBrands(activity, brand.getBrandPath());
    }

    @Override
    protected void setBrandsCards() {
        // Re-checks visibility after the base class fills the brand cards, because brands are one
        // of the three data sets allDataLoaded requires.
        super.setBrandsCards();
        updateVisibility();
    }

    @Override
    protected void initData() {
        super.initData();
        // Forwards only the vertical scroll delta. Moving from y 120 to y 150 reports +30, and
        // moving back reports -30; the horizontal positions are ignored.
        baseWrapper.setScrollViewListener(new ScrollViewListener() {
            @Override
            public final void onScrollChanged(final ObservableScrollView v,
                                              final int l,
                                              final int newScrollY,
                                              final int ol,
                                              final int oldScrollY) {
                if (tabVisibilityListener != null) {
                    tabVisibilityListener.onScroll(newScrollY - oldScrollY);
                }
            }
        });

        baseWrapper.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View v, MotionEvent event) {
                        // When the finger lifts, the listener is told that scrolling is idle.
                        // Returning false leaves the touch unconsumed, so the scroll view still
                        // handles it.
                        if (event.getAction() == MotionEvent.ACTION_UP && tabVisibilityListener != null) {
                            tabVisibilityListener.onStateIDLE();
                        }
                        return false;
                    }
                }
        );
    }

    /**
     * Create row layout
     */
    private void createRowLayout() {
        // A HORIZONTAL WrappingLinearLayoutManager lays the cards out in one side-scrolling row.
        mPopularCarsView.setLayoutManager(new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mPopularCarsView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built on the list App.dataManager returns at this moment; onEvent later
        // stores new data there and asks this adapter to redraw.
        popularCarsAdapter = new AvailableCarsAdapter(activity, App.dataManager.getPopularCars(), true);
        mPopularCarsView.setAdapter(popularCarsAdapter);
        // Not appropriately for used in ScrollingView
        mPopularCarsView.setNestedScrollingEnabled(false);

        mSeeAllPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Navigator.navigateToSearch(activity, "normal", true, false);
            }
        });
    }

    /**
     * Same setup as the popular row, but bound to the recently launched list from App.dataManager.
     */
    private void setupRecentlyLaunchedCars() {
        mRecentlyLaunchedCarsView.setLayoutManager(new WrappingLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRecentlyLaunchedCarsView.setItemAnimator(new DefaultItemAnimator());
        recentlyLaunchedCarsAdapter = new AvailableCarsAdapter(activity, App.dataManager.getRecentlyLaunchedCars(), true);
        mRecentlyLaunchedCarsView.setAdapter(recentlyLaunchedCarsAdapter);
        // Not appropriately for used in ScrollingView
        mRecentlyLaunchedCarsView.setNestedScrollingEnabled(false);
    }

    /**
     * Scrolls the wrapper instead of padding it. When active, it scrolls down by the toolbar
     * height, so a 56 px toolbar gives scrollTo(0, 56); otherwise it returns to the top.
     */
    public void setLayoutPadding(boolean active) {
        baseWrapper.scrollTo(0, active ? Utils.getToolbarHeight(activity) : 0);
    }

    /**
     * Method on click event for all carType buttons
     *
     * @param view CarType button
     */
    @OnClick({R.id.sedan,
            R.id.suv,
            R.id.hatchback,
            R.id.convertible,
            R.id.coupe,
            R.id.minivan,
            R.id.hybrid,
            R.id.luxury,
            R.id.carType})
    void carTypeClick(View view) {
        // Both tracking hits are sent before the switch for any bound id. The switch then maps
        // each id to its CarTypeEnum search.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("ViewCars_ByCarType_Pressed")
                .build());
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Button", "ViewCars_ByCarType_Pressed");
        AppsFlyerLib.trackEvent(activity, "Click", eventValue);
        switch (view.getId()) {
            case R.id.sedan:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.SEDAN);
                break;
            case R.id.suv:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.SUV);
                break;
            case R.id.hatchback:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.HATCHBACK);
                break;
            case R.id.convertible:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.CONVERTIBLE);
                break;
            case R.id.coupe:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.COUPE);
                break;
            case R.id.minivan:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.MINIVAN);
                break;
            case R.id.hybrid:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.HYBRID);
                break;
            case R.id.luxury:
                Navigator.navigateToSearchNewCarTypes(activity, CarTypeEnum.LUXURY);
                break;
        }
    }

    /**
     * Method on click event for all carPrices buttons
     *
     * @param view CarPrice button
     */
    @OnClick({R.id.upTo3,
            R.id.three5,
            R.id.five10,
            R.id.ten20,
            R.id.twenty50,
            R.id.carPrice})
    void carPriceClick(View view) {
        // The Analytics hit is built first and sent after the switch, so the range metrics set in
        // each case go out with it. The AppsFlyer event is sent at once.
        HitBuilders.EventBuilder carPriceBuilder = new HitBuilders.EventBuilder();
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Button", "ViewCars_ByPrice_Pressed");
        AppsFlyerLib.trackEvent(activity, "Click", eventValue);
        // Each case opens its PriceEnum search and records the range bounds as custom metric 1
        // (lower) and metric 2 (upper). For example, ten20 gives 1000000 and 2000000. The bands
        // chain end to end from 0 to 10000000.
        switch (view.getId()) {
            case R.id.upTo3:
                Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.UP_TO_THREE);
                carPriceBuilder.setCustomMetric(1, Float.valueOf(0));
                carPriceBuilder.setCustomMetric(2, Float.valueOf(300000));
                break;
            case R.id.three5:
                Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.THREE_TO_FIVE);
                carPriceBuilder.setCustomMetric(1, Float.valueOf(300000));
                carPriceBuilder.setCustomMetric(2, Float.valueOf(500000));
                break;
            case R.id.five10:
                Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.FIVE_TO_TEN);
                carPriceBuilder.setCustomMetric(1, Float.valueOf(500000));
                carPriceBuilder.setCustomMetric(2, Float.valueOf(1000000));
                break;
            case R.id.ten20:
                Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.TEN_TO_TWENTY);
                carPriceBuilder.setCustomMetric(1, Float.valueOf(1000000));
                carPriceBuilder.setCustomMetric(2, Float.valueOf(2000000));
                break;
            case R.id.twenty50:
                Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.TWENTY_TO_FIFTY);
                carPriceBuilder.setCustomMetric(1, Float.valueOf(2000000));
                carPriceBuilder.setCustomMetric(2, Float.valueOf(5000000));
                break;
            // The carPrice button maps to the top band, ABOVE_FIFTY, with bounds 5000000 and
            // 10000000.
            case R.id.carPrice:
                Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.ABOVE_FIFTY);
                carPriceBuilder.setCustomMetric(1, Float.valueOf(5000000));
                carPriceBuilder.setCustomMetric(2, Float.valueOf(10000000));
                break;
        }
        mTracker.send(carPriceBuilder
                .setCategory("Action")
                .setAction("ViewCars_ByPrice_Pressed").build());
    }

    @Override
    public void onResume() {
        super.onResume();

        mTracker.setScreenName("New Car Screen");
        /**
         * Impression support, popularcars/recentlylaunched.
         */
        String cId = mTracker.get("&cid");
        // Impression position counter. It is reset to 0 before the recent list, so each list
        // numbers its cars from 0.
        int location = 0;

        // Custom dimension 1 carries the tracker's &cid value. Dimension 2, the user's city, is
        // added only when a stored location has a non-empty city.
        CityModel model = App.dataManager.getUserLocation();
        if (model != null && !TextUtils.isEmpty(model.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cId)
                    .setCustomDimension(2, model.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cId)
                    .build());
        }
        // Adds one impression per popular model in list order, at positions 0, 1, 2 and so on; a
        // null or empty list sends no impression hit.
        HitBuilders.ScreenViewBuilder productImpressionBuilder = new HitBuilders.ScreenViewBuilder();
        List<Model> models = App.dataManager.getPopularCars();
        if (models != null && models.size() > 0) {
            for (Model model1 : models) {
                Product productr1 = new Product();
                productr1.setBrand(model1.getBrandName());
                productr1.setCategory(model1.getComplectAdd());
                productr1.setId(model1.getKey());
                productr1.setCustomDimension(4, model1.getKey());
                productr1.setName(model1.getBrandName() + " " + model1.getComplectName());
                productr1.setPosition(location);
                productr1.setPrice(model1.getPriceMax());
                // Metrics 1 and 2 carry the price range, and the (int) cast drops any fractional
                // part.
                productr1.setCustomMetric(1, (int) model1.getPriceMin());
                productr1.setCustomMetric(2, (int) model1.getPriceMax());
                productr1.setVariant(model1.getYear());
                productImpressionBuilder.addImpression(productr1, "RecentlyOrPopular");
                location++;
            }

            // The screen name is set just before the impression hit, so the hit is recorded under
            // this name.
            mTracker.setScreenName("New car screen");
            mTracker.send(productImpressionBuilder.build());
        }
        HitBuilders.ScreenViewBuilder productImpressionBuilder1 = new HitBuilders.ScreenViewBuilder();
        // Builds the same impressions for the recent list under the same list name,
        // RecentlyOrPopular, so the list name alone does not tell the two rows apart.
        List<Model> recentlyLaunchedCars = App.dataManager.getRecentlyLaunchedCars();
        if (recentlyLaunchedCars != null && recentlyLaunchedCars.size() > 0) {
            location = 0;
            for (Model model1 : recentlyLaunchedCars) {
                Product productr1 = new Product();
                productr1.setBrand(model1.getBrandName());
                productr1.setCategory(model1.getComplectAdd());
                productr1.setId(model1.getKey());
                productr1.setCustomDimension(4, model1.getKey());
                productr1.setName(model1.getBrandName() + " " + model1.getComplectName());
                productr1.setPosition(location);
                productr1.setPrice(model1.getPriceMax());
                productr1.setCustomMetric(1, (int) model1.getPriceMin());
                productr1.setCustomMetric(2, (int) model1.getPriceMax());
                productr1.setVariant(model1.getYear());
                productImpressionBuilder1.addImpression(productr1, "RecentlyOrPopular");
                location++;
            }

            mTracker.setScreenName("New car screen");
            mTracker.send(productImpressionBuilder1.build());
        }

        // The screen opening is reported to AppsFlyer on every resume.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "New Car Screen");
        AppsFlyerLib.trackEvent(activity, "Screen", eventValue);
    }

    /**
     * Receives the popular cars from the event bus and shows them
     *
     * @param event Gets the data for popular cars
     */
    public void onEvent(PopularCarsEvent event) {
        // Removes the sticky event first, so it is not delivered again even when the checks below
        // drop it.
        removeStickyEvent(event.getClass());
        // If the fragment is detached or the list is null or empty, the stored data and the row
        // are left unchanged.
        if (!isAdded() || event.getModels() == null
                || event.getModels().isEmpty()) {
            return;
        }
        // Stores the list and the total found in App.dataManager, then redraws the row and checks
        // whether all content can now be shown.
        App.dataManager.setPopularCars(event.getModels());
        App.dataManager.setPopularCarsCount(event.getNumFound());
        popularCarsAdapter.notifyDataSetChanged();
        updateVisibility();
    }

    /**
     * Receives the recently launched cars from the event bus and shows them
     *
     * @param event Gets the data for recently launched cars
     */
    public void onEvent(RecentlyLaunchedCarsEvent event) {
        removeStickyEvent(event.getClass());
        if (!isAdded() || event.getModels() == null
                || event.getModels().isEmpty()) {
            return;
        }
        // Unlike the popular handler, this handler stores no count for the list.
        App.dataManager.setRecentlyLaunchedCars(event.getModels());
        recentlyLaunchedCarsAdapter.notifyDataSetChanged();
        updateVisibility();
    }

    /**
     * Update visibility of progress
     */
    private void updateVisibility() {
        // Only ever reveals the content and hides the overlay; nothing here hides the content
        // again.
        if (allDataLoaded()) {
            baseWrapper.setVisibility(View.VISIBLE);
            mProgressWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Verify if all data is loaded
     *
     * @return true if it is loaded
     */
    private static boolean allDataLoaded() {
        // Each getter must return a non-null list, because isEmpty is called on it directly. For
        // example, with brands loaded but recent cars empty, this returns false and the progress
        // overlay stays.
        return !App.dataManager.getBrands().isEmpty()
                && !App.dataManager.getPopularCars().isEmpty()
                && !App.dataManager.getRecentlyLaunchedCars().isEmpty();
    }
}
