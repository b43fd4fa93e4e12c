/*
 * Builds the three pages of a category pager: a brands grid, a set of car-type buttons and a set
 * of price-band buttons, each inflated when requested through instantiateItem and createPage. Page
 * 0 shares state with a broadcast receiver through the brandsGrid and brandsAdapter fields. The
 * receiver is registered when that page is built and unregistered, with both fields cleared, when
 * destroyItem removes it, so the grid can still be filled if brand data arrives after the page
 * exists. The button pages start search screens through Navigator with the current activity and
 * log an analytics event on each click.
 */
package com.evneria.india.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.interfaces.NestedScrollViewListener;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.Utils;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.ExpandableHeightGridView;

import java.util.HashMap;
import java.util.Map;

public class CarCategoriesPagerAdapter extends PagerAdapter {

    /**
     * Created once in the constructor and reused for every page inflation.
     */
    private LayoutInflater inflater;

    /**
     * Null until brand data exists for the live page 0; the receiver tests it to choose between
     * creating the adapter and refreshing it.
     */
    PopularBrandsGridAdapter brandsAdapter;

    /**
     * Grid of the live page 0, or null once destroyItem has removed that page; it lets the
     * receiver attach an adapter after the page was built.
     */
    private ExpandableHeightGridView brandsGrid;

    public CarCategoriesPagerAdapter() {
        inflater = LayoutInflater.from(App.getContext());
    }

    @Override
    public int getCount() {
        // Positions 0 to 2 must stay in step with the cases in createPage and getPageTitle, since
        // any other position gives a null view and a null title.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page is identified by its root view, because instantiateItem returns the same view it
        // adds to the container.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = createPage(viewGroup, position);
        // The returned view is the key that destroyItem later receives and removes.
        viewGroup.addView(view);
        return view;
    }

    private View createPage(ViewGroup viewGroup, int position) {
        View view = null;
        switch (position) {
            case 0:
                view = inflater.inflate(R.layout.item_car_category_brands, viewGroup, false);
                ExpandableHeightGridView brandsEhgv = (ExpandableHeightGridView) view.findViewById(R.id.brands_gv);
                brandsEhgv.setExpanded(true);
                final View bottomBrandsLine = view.findViewById(R.id.brandsScrollLine);
                // The receiver is registered for every brands page. The grid adapter is set up here
                // when brand data already exists, otherwise when the brands broadcast arrives.
                brandsGrid = brandsEhgv;
                IntentFilter filter = new IntentFilter("brands_updated");
                // Matched by the unregister in destroyItem for position 0, which releases the
                // receiver when this page is removed.
                App.getContext().registerReceiver(brandsReceiver, filter);
                if (App.dataManager.getBrands() != null) {
                    brandsAdapter = new PopularBrandsGridAdapter();
                    brandsEhgv.setAdapter(brandsAdapter);
                }

                CustomNestedScrollView brandsBrandsNsv = (CustomNestedScrollView) view.findViewById(R.id.brands_nsv);
                brandsBrandsNsv.setScrollViewListener(new NestedScrollViewListener() {
                    @Override
                    public void onScrollChanged(CustomNestedScrollView scrollView, int i, int i1, int i2, int i3) {
                        // Hide the bottom line once the scroll is within 30dp of the end
                        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                        // diff is how much content lies below the visible area; with child bottom
                        // 2000, height 800 and scrollY 1180, diff is 20, so the line is hidden
                        // when 30dp is at least 20 pixels, and with scrollY 1100 diff is 100 and
                        // the line stays visible on a density-1 screen.
                        int diff = view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
                        bottomBrandsLine.setVisibility((diff <= Utils.dpToPx(30)) ? View.GONE : View.VISIBLE);
                    }
                });
                break;
            case 1:
                view = inflater.inflate(R.layout.item_car_category_car_types, viewGroup, false);
                bindCarTypeClicks(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_car_category_price, viewGroup, false);
                bindPriceClicks(view);
                break;
        }
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 leave the title null.
        String title = null;
        switch (position) {
            case 0:
                title = "Brands";
                break;
            case 1:
                title = "Car Types";
                break;
            case 2:
                title = "Car By Price";
                break;
        }
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Only page 0 holds the receiver and the grid reference, so only its removal unregisters
        // and clears the fields, letting a rebuilt page 0 start with a fresh adapter.
        if (position == 0) {
            App.getContext().unregisterReceiver(brandsReceiver);
            brandsAdapter = null;
            brandsGrid = null;
        }
    }

    private void bindCarTypeClicks(View view) {
        // One listener serves all the car-type buttons and chooses the type from the clicked
        // view's id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent before the switch, so the event is logged for every click on a button bound
                // below.
                AnalyticsManager.getInstance().sendEvent("Action", "ViewCars_ByCarType_Pressed", null);
                switch (v.getId()) {
                    case R.id.convertibleBtn:
                        // Navigation uses the activity App reports as current rather than the
                        // clicked view's context.
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.CONVERTIBLE);
                        break;
                    case R.id.coupeBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.COUPE);
                        break;
                    case R.id.hatchbackBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.HATCHBACK);
                        break;
                    case R.id.hybridBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.HYBRID);
                        break;
                    case R.id.luxuryBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.LUXURY);
                        break;
                    case R.id.minivansBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.MINIVAN);
                        break;
                    case R.id.sedanBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.SEDAN);
                        break;
                    case R.id.suvBtn:
                        Navigator.navigateToSearchNewCarTypes(App.getCurrentActivityContext(), CarTypeEnum.SUV);
                        break;
                }
            }
        };

        view.findViewById(R.id.hatchbackBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.sedanBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.convertibleBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.coupeBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.minivansBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.suvBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.hybridBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.luxuryBtn).setOnClickListener(onClickListener);
        view.findViewById(R.id.pickupBtn).setOnClickListener(onClickListener);
    }

    private void bindPriceClicks(View view) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the chosen band with the lower bound under key 1 and the upper under key
                // 2; a click on priceThreeFive stores 300000.0 and 500000.0.
                Map<Integer, Float> range = new HashMap<Integer, Float>();
                // Fetched once per click and shared by every navigation case below.
                Activity activity = App.getCurrentActivityContext();
                switch (v.getId()) {
                    case R.id.priceDown:
                        range.put(1, 0.0f);
                        range.put(2, 300000.0f);
                        Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.UP_TO_THREE);
                        break;
                    case R.id.priceThreeFive:
                        range.put(1, 300000.0f);
                        range.put(2, 500000.0f);
                        Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.THREE_TO_FIVE);
                        break;
                    case R.id.priceFiveTen:
                        range.put(1, 500000.0f);
                        range.put(2, 1000000.0f);
                        Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.FIVE_TO_TEN);
                        break;
                    case R.id.priceTenTwenty:
                        range.put(1, 1000000.0f);
                        range.put(2, 2000000.0f);
                        Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.TEN_TO_TWENTY);
                        break;
                    case R.id.priceTwentyFifty:
                        range.put(1, 2000000.0f);
                        range.put(2, 5000000.0f);
                        Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.TWENTY_TO_FIFTY);
                        break;
                    case R.id.priceFiftyHigh:
                        range.put(1, 5000000.0f);
                        range.put(2, 10000000.0f);
                        Navigator.navigateToSearchNewPriceTypes(activity, PriceEnum.ABOVE_FIFTY);
                        break;
                }
                // Sent after the switch, so the event carries the bounds filled in above and goes
                // out after navigation is requested.
                AnalyticsManager.getInstance().sendEvent("Action", "ViewCars_ByPrice_Pressed",
                        null, null, range);
            }
        };
        view.findViewById(R.id.priceDown).setOnClickListener(onClickListener);
        view.findViewById(R.id.priceThreeFive).setOnClickListener(onClickListener);
        view.findViewById(R.id.priceFiveTen).setOnClickListener(onClickListener);
        view.findViewById(R.id.priceTenTwenty).setOnClickListener(onClickListener);
        view.findViewById(R.id.priceTwentyFifty).setOnClickListener(onClickListener);
        view.findViewById(R.id.priceFiftyHigh).setOnClickListener(onClickListener);
    }

    /**
     * Refreshes the brands grid, creating its adapter first if page 0 had no brand data yet.
     */
    private BroadcastReceiver brandsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // All three conditions are needed to create the adapter; if brand data is still null
            // and no adapter exists, the broadcast changes nothing.
            if (brandsAdapter == null && brandsGrid != null && App.dataManager.getBrands() != null) {
                brandsAdapter = new PopularBrandsGridAdapter();
                brandsGrid.setAdapter(brandsAdapter);
            } else if (brandsAdapter != null) {
                // An existing adapter is only told to redraw, keeping the grid's current adapter
                // instance.
                brandsAdapter.notifyDataSetChanged();
            }
        }
    };
}
