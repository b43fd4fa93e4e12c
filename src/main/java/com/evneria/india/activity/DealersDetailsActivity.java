/*
 * Hosts the dealer details fragment, started either with a parcelled Dealer or with only a dealer
 * key string. In requestDetails, the DealersDetailsInterface entry, the activity fetches via
 * App.apiManager with itself as DealersCallback, and dealersReceived hands the first dealer to the
 * fragment. Two visibility helpers switch between progress, no-result text and content, and a
 * restored connection retries a fetch that has not yet produced a dealer. onCreate also sets the
 * share link, title and description, and onResume reports the screen to analytics.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.dealers.DealersDetailsFragment;
import com.evneria.india.interfaces.DealersCallback;
import com.evneria.india.interfaces.DealersDetailsInterface;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Dealer;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealersDetailsActivity extends BaseActivity implements DealersCallback, DealersDetailsInterface {

    /**
     * Extra keys for the two entry intents; each getCallingIntent fills one of them, so onCreate
     * finds the other null.
     */
    public static final String DEALER_KEY = "dealer_key";
    public static final String DEALER_STRING_KEY = "dealer_string_key";

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @BindView(R.id.progress_bar_wrapper)
    FrameLayout mProgressWrapper;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.no_results_view)
    TextView mNoResultTextView;

    /**
     * Kept from onCreate so dealersReceived can pass the result on.
     */
    private DealersDetailsFragment dealersDetailsFragment;

    private String dealerKey;
    /**
     * Set only by dealersReceived; onEvent retries while it is still null.
     */
    private Dealer dealer;

    public static Intent getCallingIntent(Activity activity, Dealer dealer) {
        Intent mainIntent = new Intent(activity, DealersDetailsActivity.class);
        mainIntent.putExtra(DEALER_KEY, dealer);

        return mainIntent;
    }

    public static Intent getCallingIntent(Activity activity, String dealerKey) {
        Intent mainIntent = new Intent(activity, DealersDetailsActivity.class);
        mainIntent.putExtra(DEALER_STRING_KEY, dealerKey);

        return mainIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dealers_details);

        ButterKnife.bind(this);

        // This local Dealer shadows the field, which stays null until dealersReceived.
        Dealer dealer = getIntent().getParcelableExtra(DEALER_KEY);

        dealerKey = getIntent().getStringExtra(DEALER_STRING_KEY);

        dealersDetailsFragment =
                (DealersDetailsFragment) replaceFragment(DealersDetailsFragment.newInstance(), false,
                        R.id.fragment_container);

        // The share link ends with the passed dealer's key, or with the key string when only that
        // was given; the description names the dealer only in the first case.
        mUrl = Uri.parse("https://cars.example" + "/dealers/details/" + (dealer == null ? dealerKey : dealer.getKey()));
        mTitle = getString(R.string.fb_dealers_title);
        mDescription = getString(R.string.fb_dealers_summary);

        if (dealer != null) {
            mDescription = mTitle + ". " + dealer.getName();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void requestDetails(String dealerKey) {
        // Both flags true: the fragment container and no-result text hide while the progress
        // wrapper and bar show, until dealersReceived switches them.
        setContentVisible(true);
        setNoResultVisible(true);

        App.apiManager.getDealers(dealerKey, this);
    }

    @Override
    public void dealersReceived(List<Dealer> dealers, boolean fromCache, int numFound) {
        // Only the first dealer of the list is used; the fragment is told only while it is
        // attached, though the field is kept either way.
        if (!Utils.isListEmpty(dealers) && dealers.get(0) != null) {
            dealer = dealers.get(0);

            setContentVisible(false);

            if (dealersDetailsFragment != null &&
                    dealersDetailsFragment.isAdded()) {
                dealersDetailsFragment.setReceivedDealer(dealers.get(0));
            }
        } else {
            // An empty list or a null first entry shows the no-result text in place of the
            // progress bar; the progress wrapper stays visible.
            setNoResultVisible(false);
        }
    }

    public void onEvent(ConnectionRestoredEvent event) {
        // Retries only when launched by key and nothing has arrived yet; a launch with a Dealer
        // object has no key and never refetches here.
        if (dealer == null && !TextUtils.isEmpty(dealerKey)) {
            requestDetails(dealerKey);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        mTracker.setScreenName("Dealer Details Screen");

        // Same reporting as the dashboard: client id in dimension 1, and the city in dimension 2
        // only when one is set.
        String clientId = mTracker.get("&cid");
        CityModel citySelect = App.dataManager.getUserLocation();

        if (citySelect != null && !TextUtils.isEmpty(citySelect.getCity())) {
            HitBuilders.ScreenViewBuilder hitBuilder =
                    new HitBuilders.ScreenViewBuilder()
                            .setCustomDimension(1, clientId)
                            .setCustomDimension(2, citySelect.getCity());

            mTracker.send(hitBuilder.build());
        } else {
            HitBuilders.ScreenViewBuilder hitBuilder =
                    new HitBuilders.ScreenViewBuilder()
                            .setCustomDimension(1, clientId);
            mTracker.send(hitBuilder.build());
        }
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("Open Screen", "Dealer Details Screen");
        AppsFlyerLib.trackEvent(this,"Screen",eventValue);
    }

    @Override
    protected void restartAppIfNeeded() {
        // prevent app from restart
    }

    /**
     * The flag means loading: true shows the progress wrapper and hides the content, false does
     * the reverse.
     */
    private void setContentVisible(boolean loading) {
        mFragmentContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        mProgressWrapper.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Same flag meaning for the inner pair: true shows the progress bar and hides the no-result
     * text.
     */
    private void setNoResultVisible(boolean loading) {
        mNoResultTextView.setVisibility(loading ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
