/*
 * Lets the user pick a car in three levels, brand, then model, then variant, and hands the chosen
 * IBBVariant back to the caller as the activity result. Which level is active depends on which of
 * the brand, model and variant fields are still empty, so requestSearch and setSelection use the
 * same order of checks. requestSearch asks App.apiManager for the list at the current level. The
 * matching callback turns that list into display strings for the shared SelectSellCarFragment.
 * Each pick fills the next empty field, updates the header text and requests the next level, until
 * a variant pick ends the activity.
 */
package com.evneria.india.activity.sellcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.TextView;

import butterknife.BindView;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseSearchActivity;
import com.evneria.india.fragment.sellcar.SelectSellCarFragment;
import com.evneria.india.interfaces.IBBBrandsCallback;
import com.evneria.india.interfaces.IBBModelsCallback;
import com.evneria.india.interfaces.IBBVariantCallBack;
import com.evneria.india.interfaces.IBaseSearch;
import com.evneria.india.interfaces.ISellCarSelection;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.IBBBrand;
import com.evneria.india.model.IBBModel;
import com.evneria.india.model.IBBVariant;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSellCarActivity extends BaseSearchActivity implements IBBBrandsCallback, IBBModelsCallback,
        IBBVariantCallBack, IBaseSearch, ISellCarSelection {

    /**
     * Extra key under which the chosen IBBVariant goes into the result Intent; the caller must
     * read it with this same key.
     */
    public static final String IBB_VARIANT_KEY = "ibb_variant_key";

    /**
     * The fragment that shows every level's result list; all three data callbacks and setSelection
     * write to it through this field.
     */
    private SelectSellCarFragment selectionFragment;
    private String brand;
    private String model;
    private String variant;

    /**
     * The last variant list received, kept whole so that a tapped position can be mapped back to
     * its IBBVariant object.
     */
    private List<IBBVariant> variants;
    private IBBVariant selectedVariant;

    @BindView(R.id.car_tv)
    TextView carTextView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_select_sell_car_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress(true, getString(R.string.please_wait));
        // The returned fragment is stored because clearResults and setSearchResult are later
        // called through this field.
        selectionFragment = SelectSellCarFragment.newInstance();
        selectionFragment = (SelectSellCarFragment) replaceFragment(selectionFragment, false, R.id.contentPanel);
        updateProgress(true, null);
        // No field is set yet, so this first request always loads the brand list.
        requestSearch(0, false);
    }

    @Override
    protected void requestSearch(int page, boolean loading) {
        if (TextUtils.isEmpty(brand)) {
            App.apiManager.getIBBBrands(!TextUtils.isEmpty(query) ? getString(R.string.invalid_search, query) : null, this);
        } else if (TextUtils.isEmpty(model)) {
            App.apiManager.getIBBModels(!TextUtils.isEmpty(query) ? getString(R.string.invalid_search, query) : null, brand, this);
        } else {
            App.apiManager.getIBBVariants(!TextUtils.isEmpty(query) ? getString(R.string.invalid_search, query) : null, brand, model, this);
        }
    }

    @Override
    protected String getQueryHint() {
        return null;
    }

    @Override
    public void updateProgress(boolean loading, String errorMessage) {
        showProgress(loading, errorMessage);
    }

    @Override
    public void sendSearchRequest(int page, boolean loading) {
        // The IBB lists come whole, so loading more has nothing to fetch: it would only list the
        // level again without the typed query.
        if (!loading) requestSearch(page, loading);
    }

    @Override
    public void setSelection(String selection, int position) {
        selectionFragment.clearResults();
        if (TextUtils.isEmpty(brand)) {
            brand = selection;
            // The chosen parts are plain text, and the prompt for the next step sits inside a font
            // tag so it shows in another color. After picking brand "X", the header reads "X, "
            // followed by the select_model prompt.
            String t = brand + ", <font color=#7F9B9B9B>" + getString(R.string.select_model) + "</font>";
            carTextView.setText(Html.fromHtml(t));
            updateProgress(true, null);
            requestSearch(0, false);
        } else if (TextUtils.isEmpty(model)) {
            model = selection;
            String t = brand + ", " + model + ", <font color=#7F9B9B9B>" + getString(R.string.select_variant) + "</font>";
            carTextView.setText(Html.fromHtml(t));
            updateProgress(true, null);
            requestSearch(0, false);
        } else if (TextUtils.isEmpty(variant)) {
            variant = selection;
            if (variants != null && !variants.isEmpty() && variants.size() > position) {
                selectedVariant = variants.get(position);
                returnSelectedVariant();
            }
        }
    }

    private void returnSelectedVariant() {
        // RESULT_OK is set before finish() so that the caller gets the variant along with the
        // result.
        Intent result = new Intent().putExtra(IBB_VARIANT_KEY, selectedVariant);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void brandsReceived(List<IBBBrand> brands, int page) {
        // Each response, whether data or error, clears the query, so the next request sends null
        // as its first argument unless the user types again.
        query = null;
        List<String> results = new ArrayList<>();
        // Only the brand names go to the fragment; the IBBBrand objects are not kept, because
        // brand selection works on the text alone.
        for (IBBBrand brand : brands) {
            results.add(brand.getBrand());
        }
        selectionFragment.setSearchResult(results, page, false);
    }

    @Override
    public void brandsError() {
        query = null;
        showSnackbar(getString(R.string.network_error));
    }

    @Override
    public void modelsReceived(List<IBBModel> models, int page) {
        query = null;
        List<String> results = new ArrayList<>();
        for (IBBModel model : models) {
            results.add(model.getModel());
        }
        selectionFragment.setSearchResult(results, page, false);
    }

    @Override
    public void modelsError() {
        query = null;
        showSnackbar(getString(R.string.network_error));
    }

    @Override
    public void variantsReceived(List<IBBVariant> variants, int page) {
        query = null;
        // Stored before the strings are built, so setSelection can later map a tapped position to
        // the matching object here.
        this.variants = variants;
        List<String> results = new ArrayList<>();
        for (IBBVariant variant : variants) {
            results.add(variant.getVariant());
        }
        selectionFragment.setSearchResult(results, page, false);
    }

    @Override
    public void variantsError() {
        query = null;
        showSnackbar(getString(R.string.network_error));
    }

    @Override
    protected void setToolBarSearch(Menu menu) {
        super.setToolBarSearch(menu);
        // The base class sets up the search view first, and then focus is taken off it so the
        // field is not active when the screen opens.
        mSearchView.clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a screen view with custom dimension 1 set to the tracker's "&cid" value. Dimension
        // 2 is the user's city, added only when a stored location has a non-empty city. An
        // AppsFlyer "Screen" event is also logged.
        mTracker.setScreenName("Select Sell Car Screen");
        String id = mTracker.get("&cid");
        CityModel model = App.dataManager.getUserLocation();
        if (model != null && !TextUtils.isEmpty(model.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, id)
                    .setCustomDimension(2, model.getCity()).build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, id)
                    .build());
        }
        String screenName = "Select Sell Car Screen";
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", screenName);
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }
}
