/*
 * Hosts ComparisonDetailsFragment in a screen whose toolbar home button closes it, and reports
 * analytics each time it resumes. onResume first sends a screen view tagged with the client id
 * and, when known, the user's city. If comparison models are stored, it then sends a second screen
 * view with one product impression per model. It ends with an AppsFlyer screen event.
 */
package com.evneria.india.activity.comparison;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.comparison.ComparisonDetailsFragment;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.VariantExtended;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComparisonDetailsActivity extends BaseActivity {

    private ComparisonDetailsFragment detailsFragment;
    @BindView(R.id.base_wrapper) LinearLayout baseWrapper;
    @BindView(R.id.fragment_container) FrameLayout fragmentContainer;
    @BindView(R.id.noResult) TextView noResultTextView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.progress_wrapper) FrameLayout progressWrapper;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ComparisonDetailsActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparison_details);
        ButterKnife.bind(this);

        // The indeterminate spinner's drawable is tinted with the primary colour using multiply
        // blending.
        progressBar.getIndeterminateDrawable()
                   .setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        // The field is reassigned from replaceFragment's return value rather than kept as the
        // freshly created instance.
        detailsFragment = ComparisonDetailsFragment.getInstance();
        detailsFragment =
            (ComparisonDetailsFragment) replaceFragment(detailsFragment, false, R.id.fragment_container);
    }

    /**
     * Only defers to the base class; no menu items are added here.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home closes the screen; every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override protected void onResume() {
        super.onResume();

        mTracker.setScreenName("Comparison Details Screen");

        // The analytics client id goes into custom dimension 1 and the city into dimension 2; the
        // city is left out when the location is null or its city is empty.
        String cid = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        if (cityModel != null && !TextUtils.isEmpty(cityModel.getCity())) {
          mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, cid)
                                               .setCustomDimension(2, cityModel.getCity())
                                               .build());
        } else {
          mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, cid).build());
        }

        /*GA*/
        List<VariantExtended> products = App.dataManager.getComparisonModels();

        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();

        // A null or empty list sends no impression hit, but the AppsFlyer event below is still
        // sent.
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                VariantExtended car = products.get(i);
                // Each product carries its key as id and as dimension 4, the brand as dimension 6
                // and the car state as dimension 2. The price is the maximum, and the min and max
                // prices also go in as metrics 1 and 2, truncated by the int casts.
                Product product = new Product()
                        .setBrand(car.getBrandName())
                        .setId(car.getKey())
                        .setCustomDimension(4, car.getKey())
                        .setCustomDimension(6, car.getBrandName())
                        .setName(car.getBrandName() + " " + car.getComplectName())
                        .setQuantity(1)
                        .setPrice(car.getPriceMax())
                        .setCustomMetric(1, (int) car.getPriceMin())
                        .setCustomMetric(2, (int) car.getPriceMax())
                        .setCustomDimension(2, car.getCarState());

                // The category comes from the second body parameter and is set only when the list
                // has at least two entries and that value is non-null; otherwise the product has
                // no category.
                if (car.getParameters() != null && car.getParameters().getBody() != null && car.getParameters().getBody().size() > 1 && car.getParameters().getBody().get(1).getParamValue() != null) {
                    product.setCategory(car.getParameters().getBody().get(1).getParamValue());
                }

                // All impressions are added to one builder under the same list name, so they go
                // out together in a single hit.
                screenViewBuilder.addImpression(product, "Comparison Details Screen");
            }

            mTracker.setScreenName("Comparison Details Screen");
            mTracker.send(screenViewBuilder.build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Comparison Details Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }
}
