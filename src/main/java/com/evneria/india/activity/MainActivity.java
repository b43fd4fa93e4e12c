/*
 * Routes the app's main screen. It reads deep-link URL path segments from VIEW intents, launches
 * detail activities for them, and records a drawer row under "key_position" on the stored intent.
 * The drawer fragment reports selections back through onNavigationDrawerItemSelected, whose
 * runnable either swaps the fragment in the container or starts another activity, then clears the
 * intent action so deep-link data is used only once. Location is resolved in onStart only when no
 * user city is stored: permissions are checked or requested, a Play services location client is
 * built and connected, and the last known location is handed to a city lookup task.
 */
package com.evneria.india.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.fragment.ContactUsFragment;
import com.evneria.india.fragment.DrawerFragment;
import com.evneria.india.fragment.HomeScreen;
import com.evneria.india.fragment.comparison.CompareCarsFragment;
import com.evneria.india.fragment.finance.CarInsuranceOptionsFragment;
import com.evneria.india.fragment.news.NewsPagerFragment;
import com.evneria.india.fragment.sellcar.SellCarFragment;
import com.evneria.india.fragment.uc.UCListingFragment;
import com.evneria.india.fragment.videos.VideosFragment;
import com.evneria.india.interfaces.CityDetectionCallBack;
import com.evneria.india.interfaces.INewCars;
import com.evneria.india.interfaces.ToolbarVisibilityListener;
import com.evneria.india.manager.PreBookingPrefManager;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.IBBVariant;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.AnalyticsManager;
import com.evneria.india.util.PermissionUtil;
import com.evneria.india.util.ToolBarHideAnimatorListener;
import com.evneria.india.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.LocationCityTask;

public class MainActivity extends BaseActivity implements DrawerFragment.NavigationDrawerCallbacks,
        CityDetectionCallBack, INewCars, ToolbarVisibilityListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Deep-link keywords compared against URI path segments: index 0 picks the section and index 1
     * the sub-screen, as in newcars/brand_search/<brand>.
     */
    public static final String DEEP_LINK_TESTDRIVES = "testdrives";
    public static final String DEEP_LINK_BRAND_SEARCH = "brand_search";
    public static final String DEEP_LINK_BODY_TYPE_SEARCH = "bodytype_search";
    public static final String DEEP_LINK_PRICE_SEARCH = "price_search";
    public static final String DEEP_LINK_UPCOMING_CARS = "upcomingcars";
    public static final String DEEP_LINK_MODEL = "model";
    public static final String DEEP_LINK_VARIANT = "variant";
    public static final String DEEP_LINK_CITY_SEARCH = "city_search";
    public static final String DEEP_LINK_REVIEWS = "model_reviews";
    public static final String DEEP_LINK_SELL_CAR = "sellcar";
    public static final String DEEP_LINK_REVIEW_DETAILS = "model_review_detail";
    public static final String DEEP_LINK_WHY_BUY = "why-buy-evneria";
    public static final String DEEP_LINK_VIDEOS = "videos";
    public static final String DEEP_LINK_COMPARE = "compare";
    public static final String DEEP_LINK_NEWS = "news";
    public static final String DEEP_LINK_DETAILS = "details";
    public static final String DEEP_LINK_DEALERS = "dealers";
    public static final String DEEP_LINK_NEW_CARS = "newcars";
    public static final String DEEP_LINK_ARTICLES = "articles";
    public static final String DEEP_LINK_OFFERS = "evneria-offers";
    /**
     * Request code matched in onRequestPermissionsResult for the combined coarse and fine location
     * request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 222;
    /**
     * Wait in milliseconds before an animated drawer selection is carried out.
     */
    public static final int DELAY_MILLIS = 250;

    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;

    /**
     * Looked up in onCreate; callers check isAdded before selecting rows so a detached drawer is
     * never driven.
     */
    DrawerFragment drawerFragment;
    ToolBarHideAnimatorListener toolbarHideListener;

    /**
     * Set to null at the start of every drawer runnable, so it stays null after rows that start
     * another activity; the menu, city and options callbacks test its type before using it.
     */
    @Nullable
    Fragment currentFragment;

    private int toolbarHeight;
    private GoogleApiClient googleApiClient;
    private int currentPage;
    /**
     * Makes the missing-location snackbar in onConnected appear at most once per activity
     * instance.
     */
    private boolean locationErrorShown;
    /**
     * Latest delivered intent, from onCreate or onNewIntent; handleDeepLink adds "key_position" to
     * it and the drawer runnable blanks its action after use.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The field is set before handleDeepLink because that method writes "key_position" through
        // this.intent, which here is the same object as its argument.
        intent = getIntent();
        if (isViewIntent(intent)) {
            handleDeepLink(intent);
        }
        // Window features must be requested before any content is added, so these calls come
        // before super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        toolbarHideListener = new ToolBarHideAnimatorListener();
        toolbarHeight = Utils.getToolbarHeight(this);
        // The navigation_drawer fragment only exists after setContentView, and it is set up with
        // the bound drawer layout and the toolbar.
        drawerFragment = (DrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);
        drawerFragment.setUp(R.id.navigation_drawer, drawerLayout, mToolbar);
        App.apiManager.checkBookingAvailable(null);
        PreBookingPrefManager.getInstance().syncData();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Replacing the field lets handleDeepLink, getCompareCarIds and createNewsFragment read
        // the new link instead of the one that started the activity.
        intent = newIntent;
        if (isViewIntent(intent)) {
            handleDeepLink(intent);
        }

        // Falls back to the home row (0) when no position extra is present, for example a VIEW
        // intent whose first segment matches no case.
        if (drawerFragment != null && drawerFragment.isAdded()) {
            drawerFragment.selectItem(intent.getIntExtra("key_position", 0), false);
        }
    }

    /**
     * Public way to switch drawer rows; it is ignored when the drawer fragment is missing or not
     * attached.
     */
    public void toDrawerPosition(int position, boolean animated) {
        if (drawerFragment != null && drawerFragment.isAdded()) {
            drawerFragment.selectItem(position, animated);
        }
    }

    /**
     * Dispatches on the first path segment. For example, the path /newcars/model/m1/v2 gives
     * [newcars, model, m1, v2], sets row 0 and opens the model screen for m1 with variant v2.
     */
    private void handleDeepLink(Intent intent) {
        intent.getParcelableExtra("notification");
        List<String> paths = MainActivity.getDeepLinkPath(intent);
        if (!Utils.isListEmpty(paths)) {
            switch (paths.get(0)) {
                case MainActivity.DEEP_LINK_NEW_CARS:
                    // The position is written on this.intent, the same object onNewIntent reads
                    // when it selects the drawer row.
                    this.intent.putExtra("key_position", 0);
                    openNewCars(paths);
                    break;
                case MainActivity.DEEP_LINK_UPCOMING_CARS:
                    this.intent.putExtra("key_position", 0);
                    openUpcomingCars(paths);
                    break;
                // Compare and sell share row 2; the drawer runnable later picks SellCarFragment or
                // CompareCarsFragment by checking whether the first segment is sellcar.
                case MainActivity.DEEP_LINK_COMPARE:
                case MainActivity.DEEP_LINK_SELL_CAR:
                    this.intent.putExtra("key_position", 2);
                    break;
                case MainActivity.DEEP_LINK_NEWS:
                case MainActivity.DEEP_LINK_ARTICLES:
                // News, articles and test drives all use the news row, and createNewsFragment
                // passes that first segment on to the pager.
                case MainActivity.DEEP_LINK_TESTDRIVES:
                    this.intent.putExtra("key_position", 3);
                    openNews(paths);
                    break;

                case MainActivity.DEEP_LINK_VIDEOS:
                    this.intent.putExtra("key_position", 4);
                    openVideos(paths);
                    break;

                case MainActivity.DEEP_LINK_DEALERS:
                    // Row 5 starts the city picker, which would open over the dealer: home is behind.
                    this.intent.putExtra("key_position", 0);
                    openDealers(paths);
                    break;
                // This case writes no position; it only starts its activity.
                case MainActivity.DEEP_LINK_WHY_BUY:
                    startActivity(new Intent(this, BuyingThroughEvneriaActivity.class));
                    break;
                case MainActivity.DEEP_LINK_OFFERS:
                    this.intent.putExtra("key_position", 0);
                    openCarOffers(paths);
                    break;
                default:
                    // Links to the static offers page (.html or .htm, in any case) open the offers
                    // list with no filters.
                    if ("evneria-offers.html".equalsIgnoreCase(paths.get(0))
                            || "evneria-offers.htm".equalsIgnoreCase(paths.get(0))) {
                        this.intent.putExtra("key_position", 0);
                        Navigator.toCarOffersActivity(this, null, null, null);
                    }
                    break;
            }
        }
    }

    /**
     * Only one or four segments are acted on. /evneria-offers opens unfiltered offers,
     * /evneria-offers/a/b/c passes a, b and c, and any other count opens nothing.
     */
    private void openCarOffers(List<String> paths) {
        if (paths.size() == 1) {
            Navigator.toCarOffersActivity(this, null, null, null);
        } else if (paths.size() == 4) {
            Navigator.toCarOffersActivity(this, paths.get(1), paths.get(2), paths.get(3));
        }
    }

    /**
     * Only dealers/details/<id> is handled; a bare dealers link, or one with another sub-path,
     * leaves just the home row.
     */
    private void openDealers(List<String> paths) {
        if (paths.size() > 2) {
            switch (paths.get(1)) {
                case MainActivity.DEEP_LINK_DETAILS:
                    Navigator.navigateToDealersDetailsScreen(this, paths.get(2));
                    break;
            }
        }
    }

    /**
     * The second segment is the video id; a bare /videos link only selects the videos row.
     */
    private void openVideos(List<String> paths) {
        if (paths.size() > 1) {
            Navigator.toVideoDetailsScreen(this, paths.get(1));
        }
    }

    /**
     * The first segment (news, articles or testdrives) is passed together with the item id taken
     * from the second segment.
     */
    private void openNews(List<String> paths) {
        if (paths.size() > 1) {
            Navigator.toNewsDetailsScreen(this, paths.get(0), paths.get(1));
        }
    }

    /**
     * Returns ids only for /compare with at least two ids: [compare, 12, 34] gives [12, 34], while
     * [compare, 12], a non-VIEW intent, or an intent whose action was already blanked gives null.
     */
    @Nullable
    final ArrayList<String> getCompareCarIds() {
        ArrayList<String> ids = null;
        if (isViewIntent(intent)) {
            List<String> paths = getDeepLinkPath(intent);
            if (!Utils.isListEmpty(paths)) {
                if (paths.get(0).equals(MainActivity.DEEP_LINK_COMPARE) && paths.size() > 2) {
                    ids = new ArrayList<String>();
                    for (int i = 1; i < paths.size(); i++) {
                        ids.add(paths.get(i));
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Sub-paths other than model, brand_search and bodytype_search are ignored, leaving only the
     * home row.
     */
    private void openUpcomingCars(List<String> paths) {
        if (paths.size() > 1) {
            switch (paths.get(1)) {
                case MainActivity.DEEP_LINK_MODEL:
                    openUpcomingModel(paths);
                    break;

                case MainActivity.DEEP_LINK_BRAND_SEARCH:
                    openUpcomingBrandSearch(paths);
                    break;

                case MainActivity.DEEP_LINK_BODY_TYPE_SEARCH:
                    openUpcomingBodyTypeSearch(paths);
                    break;
            }
        }
    }

    /**
     * The model id is the third segment, as in upcomingcars/model/m1.
     */
    private void openUpcomingModel(List<String> paths) {
        if (paths.size() > 2) {
            Navigator.navigateToUpcomingModelScreen(this, paths.get(2));
        }
    }

    /**
     * With a brand segment only the brand filter is set; without one the unfiltered upcoming
     * search opens.
     */
    private void openUpcomingBrandSearch(List<String> paths) {
        if (paths.size() > 2) {
            Navigator.navigateToUpcomingSearch(this, paths.get(2), null);
        } else {
            Navigator.navigateToUpcomingSearch(this);
        }
    }

    /**
     * Mirrors the brand case, with the body-type filter in the second argument.
     */
    private void openUpcomingBodyTypeSearch(List<String> paths) {
        if (paths.size() > 2) {
            Navigator.navigateToUpcomingSearch(this, null, paths.get(2));
        } else {
            Navigator.navigateToUpcomingSearch(this);
        }
    }

    /**
     * Unknown or missing sub-paths open nothing beyond the home row the caller selected.
     */
    private void openNewCars(List<String> paths) {
        if (paths.size() > 1) {
            switch (paths.get(1)) {
                case MainActivity.DEEP_LINK_BRAND_SEARCH:
                    openBrandSearch(paths);
                    break;

                case MainActivity.DEEP_LINK_BODY_TYPE_SEARCH:
                    openBodyTypeSearch(paths);
                    break;

                case MainActivity.DEEP_LINK_PRICE_SEARCH:
                    openPriceSearch(paths);
                    break;

                // Model and variant links share one handler; the variant id is the optional fourth
                // segment.
                case MainActivity.DEEP_LINK_MODEL:
                case MainActivity.DEEP_LINK_VARIANT:
                    openModel(paths);
                    break;

                case MainActivity.DEEP_LINK_REVIEWS:
                    openModelReviews(paths);
                    break;
                case MainActivity.DEEP_LINK_REVIEW_DETAILS:
                    openModelReviewDetail(paths);
                    break;
            }
        }
    }

    /**
     * Needs four segments, newcars/model_review_detail/<model>/<review path>; the review path is
     * handed to ModelActivity as an extra.
     */
    private void openModelReviewDetail(List<String> paths) {
        if (paths.size() > 3) {
            Intent intent = com.evneria.india.activity.newmodel.ModelActivity.getCallingIntent(this, paths.get(2), null);
            intent.putExtra("REVIEW_PATH_KEY", paths.get(3));
            startActivity(intent);
        }
    }

    /**
     * Opens the model screen with a flag extra for reviews; the model id is the third segment.
     */
    private void openModelReviews(List<String> paths) {
        if (paths.size() > 2) {
            Intent intent = com.evneria.india.activity.newmodel.ModelActivity.getCallingIntent(this, paths.get(2), null);
            intent.putExtra("REVIEWS_KEY", true);
            startActivity(intent);
        }
    }

    /**
     * [newcars, variant, m1, v2] gives model m1 and variant v2, [newcars, model, m1] gives a null
     * variant, and two segments open nothing.
     */
    private void openModel(List<String> paths) {
        if (paths.size() > 2) {
            String variantId = null;
            if (paths.size() > 3) {
                variantId = paths.get(3);
            }
            Navigator.navigateToModelScreen(this, paths.get(2), variantId);
        }
    }

    /**
     * The price tag is URL-decoded and stripped of '|' before the PriceEnum lookup; with no tag
     * the generic new-car search opens.
     */
    private void openPriceSearch(List<String> paths) {
        if (paths.size() > 2) {
            Navigator.navigateToSearchNewPriceTypes(this,
                    PriceEnum.getPriceByTag(decodeTag(paths.get(2))));
        } else {
            Navigator.navigateToSearch(this, true, "normal");
        }
    }

    /**
     * "5-10%7C" decodes to "5-10|" and becomes "5-10". Null is returned only if
     * UnsupportedEncodingException is thrown, which UTF-8, a charset every Java platform supports,
     * does not cause; a malformed escape such as "%zz" makes URLDecoder throw
     * IllegalArgumentException, which is not caught here.
     */
    @Nullable
    private static String decodeTag(String paths) {
        String value = null;
        try {
            value = URLDecoder.decode(paths, "UTF-8");
            if (value.contains("|")) {
                value = value.replaceAll("\\|", "");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Uses the same decoding as the price case, with the lookup done in CarTypeEnum.
     */
    private void openBodyTypeSearch(List<String> paths) {
        if (paths.size() > 2) {
            Navigator.navigateToSearchNewCarTypes(this,
                    CarTypeEnum.getCarTypeByTag(decodeTag(paths.get(2))));
        } else {
            Navigator.navigateToSearch(this, true, "normal");
        }
    }

    /**
     * The brand segment is passed as it is, without decodeTag.
     */
    private void openBrandSearch(List<String> paths) {
        if (paths.size() > 2) {
            Navigator.navigateToSearchNewBrands(this, paths.get(2));
        } else {
            Navigator.navigateToSearch(this, true, "normal");
        }
    }

    /**
     * True only for ACTION_VIEW intents that carry a data URI; once the drawer runnable sets the
     * action to "", this returns false.
     */
    private static boolean isViewIntent(Intent intent) {
        return !TextUtils.isEmpty(intent.getAction())
                && intent.getAction().equals(Intent.ACTION_VIEW)
                && intent.getData() != null;
    }

    /**
     * Returns an empty list rather than null, so callers can use isListEmpty or indexOf without a
     * null check.
     */
    private static List<String> getDeepLinkPath(Intent intent) {
        return isViewIntent(intent) && intent != null && intent.getData() != null ?
                intent.getData().getPathSegments() : new ArrayList<String>();
    }

    /**
     * EventBus receiver for restored connectivity; removing the sticky copy stops the same event
     * being delivered again on a later registration.
     */
    public void onEvent(ConnectionRestoredEvent event) {
        // Once the event has been received, remove it from sticky cache
        EventBus.getDefault().removeStickyEvent(event);
        fetchCitiesAndBrands();
    }

    /**
     * Requests only the lists that are still empty, so a restored connection does not refetch data
     * already cached in dataManager.
     */
    private static void fetchCitiesAndBrands() {
        if (App.dataManager.getCities().isEmpty()) {
            App.apiManager.getAllCities();
        }
        if (App.dataManager.getBrands().isEmpty()) {
            App.apiManager.getBrands();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Location work happens only while no user city is stored; once setCities saves one, later
        // starts skip all of this.
        if (App.dataManager.getUserLocation() == null) {
            if (hasLocationPermissions()) {
                // The client is built once and reused; when Play services are unavailable it stays
                // null and connect is skipped.
                if (googleApiClient == null && checkPlayServicesAvailable()) {
                    buildGoogleApiClient();
                }

                if (googleApiClient != null) {
                    googleApiClient.connect();
                }
            } else {
                // When a rationale is due, the permission request waits until the user taps the
                // action on the indefinite snackbar; otherwise coarse and fine location are
                // requested at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    showSnackbar(getString(R.string.permission_rationale),
                            getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityCompat.requestPermissions(MainActivity.this,
                                            new String[]{
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION
                                            },
                                            MY_PERMISSIONS_REQUEST_LOCATION);
                                }
                            }, Snackbar.LENGTH_INDEFINITE);
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                            },
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }
            }
        }
    }

    /**
     * Coarse and fine location must both be granted; either one alone counts as not permitted.
     */
    private boolean hasLocationPermissions() {
        boolean isCoarseAllowed = PermissionUtil.hasSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean isFineAllowed = PermissionUtil.hasSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return isCoarseAllowed && isFineAllowed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Continues the onStart path only when both results are granted; denying either leaves
            // location unresolved until a later start asks again.
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (googleApiClient == null && checkPlayServicesAvailable()) {
                        buildGoogleApiClient();
                    }

                    if (googleApiClient != null) {
                        googleApiClient.connect();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnecting here pairs with the connect in onStart, so the client is connected only
        // between start and stop.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(final int position, boolean animated) {
        if (animated) {
            new android.os.Handler().postDelayed(createDrawerItemRunnable(position, animated), DELAY_MILLIS);
        } else {
            runOnUiThread(createDrawerItemRunnable(position, animated));
        }
    }

    /**
     * Rows 1, 5 and 9 start other activities and return early, leaving the fragment, toolbar and
     * intent action untouched. Row 8 also starts an activity but continues with a null fragment,
     * and an unknown position replaces nothing.
     */
    private Runnable createDrawerItemRunnable(final int position, final boolean selectedByUser) {
        return new Runnable() {
            @Override
            public void run() {
                currentFragment = null;
                switch (position) {
                    case 0:
                        currentFragment = new HomeScreen();
                        break;
                    case 1:
                        AnalyticsManager.getInstance().sendEvent("Pre-booking", "menu", "click");
                        Navigator.navigateToBookingListingActivity(MainActivity.this);
                        return;
                    case 2:
                        // A user tap always shows selling. From a deep link, a first segment of
                        // sellcar also gives selling, and anything else builds the comparison
                        // seeded with getCompareCarIds.
                        currentFragment = selectedByUser || getDeepLinkPath(intent).indexOf(DEEP_LINK_SELL_CAR) == 0 ? new SellCarFragment()
                                : CompareCarsFragment.newInstance(getCompareCarIds());
                        break;
                    case 3:
                        currentFragment = createNewsFragment();
                        break;
                    case 4:
                        currentFragment = new VideosFragment();
                        break;
                    case 5:
                        Navigator.toCitySelectActivity(MainActivity.this);
                        return;
                    case 6:
                        currentFragment = CarInsuranceOptionsFragment.getInstance();
                        break;
                    case 7:
                        currentFragment = ContactUsFragment.newInstance();
                        break;
                    case 8:
                        Navigator.toCityWithOffersActivity(MainActivity.this);
                        break;
                    case 9:
                        Navigator.toPolicy(MainActivity.this);
                        return;
                    case 10:
                        currentFragment = new UCListingFragment();
                        break;
                }

                applyToolbarBackground();

                if (currentFragment != null) {
                    currentFragment = replaceFragment(currentFragment, false,
                            R.id.container);
                    // Re-runs onCreateOptionsMenu so the menu matches the new fragment type.
                    invalidateOptionsMenu();
                }

                // Blanking the action makes isViewIntent false, so later drawer picks no longer
                // reuse the deep link's compare ids or news section.
                if(intent != null) {
                    intent.setAction("");
                }

                if (mToolbar != null) {
                    showToolbar();
                }
            }
        };
    }

    /**
     * From a VIEW intent the first path segment becomes the pager argument, so /articles/... gives
     * "articles"; otherwise the news key is used.
     */
    final NewsPagerFragment createNewsFragment() {
        NewsPagerFragment fragment;
        if (!isViewIntent(intent)) {
            fragment = NewsPagerFragment.newInstance(DEEP_LINK_NEWS);
        } else {
            List<String> segments = getDeepLinkPath(intent);
            fragment = !Utils.isListEmpty(segments) ?
                    NewsPagerFragment.newInstance(segments.get(0)) :
                    NewsPagerFragment.newInstance(DEEP_LINK_NEWS);
        }
        return fragment;
    }

    final void applyToolbarBackground() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * CLEAR_TOP removes activities above an existing MainActivity; when the intent reaches such an
     * instance, onNewIntent reads the position extra to select the drawer row.
     */
    public static Intent getCallingIntent(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_position", position);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the home screen gets this menu; other fragments leave the action bar empty here.
        if (currentFragment != null && currentFragment instanceof HomeScreen) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result;
        // The city action goes to the used-car listing when it is showing; otherwise it opens
        // used-car city selection.
        if (id == R.id.action_city) {
            if (currentFragment instanceof UCListingFragment) {
                result = currentFragment.onOptionsItemSelected(item);
            } else {
                Navigator.toUCSelectCity(this);
                result = true;
            }
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void setToolbarTranslation(int translation) {
        toolbarHideListener.isAnimating();
    }

    @Override
    public void hideToolbar() {
    }

    public void hideToolbarWithNoAnimation() {
        mToolbar.setVisibility(View.GONE);
    }

    public void showToolbarWithNoAnimation() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolbar() {
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /**
     * Registers this activity for both connection callbacks and adds only the location API; it is
     * called while googleApiClient is still null.
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Reads the last known location only when fine permission is granted. A null location, such as
     * when there is no fix yet, shows the settings snackbar once instead of starting the city
     * lookup.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Location lastLocation = null;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }

        if (lastLocation != null) {
            // Passes this activity, which implements CityDetectionCallBack, to the lookup task
            // together with the location.
            new LocationCityTask(this, (byte) 0).execute(lastLocation);
        } else if (!locationErrorShown) {
            showSnackbar(getString(R.string.error_location), getString(R.string.settings),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.navigateToLocationSettings(MainActivity.this);
                        }
                    }, Snackbar.LENGTH_LONG);
            locationErrorShown = true;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once whenever the connection is suspended.
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        connectionResult.describeContents();
    }

    /**
     * Returns true only on SUCCESS. A user-recoverable error shows Play's resolution dialog; an
     * unrecoverable one shows a toast and finishes this activity. In both cases false is returned,
     * so no client is built.
     */
    private boolean checkPlayServicesAvailable() {
        boolean servicesAvailable;
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (errorCode == ConnectionResult.SUCCESS) {
            servicesAvailable = true;
        } else {
            if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                GooglePlayServicesUtil.getErrorDialog(errorCode, this, 1000).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.google_play_services_unsupported,
                        Toast.LENGTH_LONG).show();
                finish();
            }
            servicesAvailable = false;
        }
        return servicesAvailable;
    }

    @Override
    public void setCities(List<CityModel> cities) {
        if (!cities.isEmpty()) {
            App.dataManager.setUserLocation(cities.get(0));
            if (currentFragment instanceof HomeScreen) {
                ((HomeScreen) currentFragment).onLocationUpdated(cities.get(0).getCity());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request 111 carries the chosen variant to the sell-car screen,
        // found by its class-name tag; if that fragment is gone, the selection is dropped.
        if (requestCode == 111
                && resultCode == Activity.RESULT_OK) {
            SellCarFragment fragment =
                    (SellCarFragment) getSupportFragmentManager().findFragmentByTag(
                            SellCarFragment.class.getName());
            if (fragment != null) {
                fragment.setSelectedCar(
                        data.<IBBVariant>getParcelableExtra("ibb_variant_key"));
            }
        }
    }

    @Override
    protected void restartAppIfNeeded() {
        // Need to do nothing here
    }

    @Override
    public void onBackPressed() {
        // Back from any other drawer row returns to home (row 0); only on home does it leave the
        // activity.
        if (drawerFragment != null && drawerFragment.isAdded() &&
                drawerFragment.getCurrentSelectedPosition() != 0) {
            drawerFragment.selectItem(0, false);
        } else {
            super.onBackPressed();
        }
    }

    public void openDrawer() {
        // Relies on onCreate having already found drawerFragment.
        drawerFragment.openDrawer();
    }
}
