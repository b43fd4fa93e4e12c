package com.evneria.india.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityOptionsCompat;
import android.widget.Toast;

import com.evneria.india.R;
import com.evneria.india.activity.CarInsuranceActivity;
import com.evneria.india.activity.CarLoanActivity;
import com.evneria.india.activity.CarOffersActivity;
import com.evneria.india.activity.CitySelectActivity;
import com.evneria.india.activity.CityWithOfferActivity;
import com.evneria.india.activity.ContactDealerActivity;
import com.evneria.india.activity.DashboardActivity;
import com.evneria.india.activity.DealerCitySelectActivity;
import com.evneria.india.activity.DealersDetailsActivity;
import com.evneria.india.activity.ExteriorActivity;
import com.evneria.india.activity.GalleryActivity;
import com.evneria.india.activity.ImageFullScreenActivity;
import com.evneria.india.activity.InsuranceHelpActivity;
import com.evneria.india.activity.InteriorActivity;
import com.evneria.india.activity.MainActivity;
import com.evneria.india.activity.OfferDetailActivity;
import com.evneria.india.activity.OfferLeadInfoActivity;
import com.evneria.india.activity.SearchActivity;
import com.evneria.india.activity.TermsAndConditionsActivity;
import com.evneria.india.activity.UpcomingCarActivity;
import com.evneria.india.activity.booking.BookingHelpActivity;
import com.evneria.india.activity.booking.BookingListingActivity;
import com.evneria.india.activity.booking.BookingPaymentActivity;
import com.evneria.india.activity.booking.RequestCallbackActivity;
import com.evneria.india.activity.comparison.ComparisonDetailsActivity;
import com.evneria.india.activity.comparison.SelectComparisonActivity;
import com.evneria.india.activity.newmodel.ExpertReviewsActivity;
import com.evneria.india.activity.newmodel.ModelActivity;
import com.evneria.india.activity.newmodel.ModelVariantActivity;
import com.evneria.india.activity.newmodel.OnRoadPriceActivity;
import com.evneria.india.activity.newmodel.OnRoadPriceDialogActivity;
import com.evneria.india.activity.newmodel.ReviewDetailsActivity;
import com.evneria.india.activity.newmodel.ReviewListActivity;
import com.evneria.india.activity.news.NewsDetailsActivity;
import com.evneria.india.activity.news.NewsSearchActivity;
import com.evneria.india.activity.sellcar.SellCarActivity;
import com.evneria.india.activity.sellcar.SellCarTutorialActivity;
import com.evneria.india.activity.uc.city.UCSelectCityActivity;
import com.evneria.india.activity.uc.search.UCCarSearchActivity;
import com.evneria.india.activity.upcoming.UpcomingModelActivity;
import com.evneria.india.activity.upcoming.UpcomingSearchActivity;
import com.evneria.india.activity.used.UsedCarDetailsActivity;
import com.evneria.india.activity.videos.VideosDetailsActivity;
import com.evneria.india.activity.videos.VideosSearchActivity;
import com.evneria.india.activity.youtube.YouTubeActivity;
import com.evneria.india.fragment.browser.BrowserActivity;
import com.evneria.india.model.Brand;
import com.evneria.india.model.Comment;
import com.evneria.india.model.Dealer;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.News;
import com.evneria.india.model.OnRoadCityModel;
import com.evneria.india.model.SellCarModel;
import com.evneria.india.model.Variant;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.VariantExtendedMini;
import com.evneria.india.model.VariantOffer;
import com.evneria.india.model.Video;
import com.evneria.india.model.enums.CarTypeEnum;
import com.evneria.india.model.enums.PriceEnum;
import com.evneria.india.model.enums.PurchasePeriodEnum;
import com.evneria.india.model.lmsResponseModels.BookingCarDetails;
import com.evneria.india.model.lmsResponseModels.BookingCityModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class with static helpers used to navigate between the app's screens
 */

public class Navigator {

    // region Constants

    public static final String GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps";
    /**
     * Incomplete on its own; a package name is appended to form a store listing URL.
     */
    public static final String LINK_TO_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    /**
     * Sent as the "z" value of the geo URI built in navigateToMap.
     */
    public static final int MAX_ZOOM_LEVEL = 21;
    public static final String MAP_GEO_PARAM = "geo:";
    public static final String MAP_ZOOM_PARAM = "?z=";
    public static final String MAP_QUERY_PARAM = "&q=";
    /**
     * Must name an activity inside GOOGLE_MAPS_PACKAGE_NAME; the two are only used together as one
     * ComponentName in navigateToMap.
     */
    public static final String GOOGLE_MAPS_ACTIVITY = "com.google.android.maps.MapsActivity";
    /**
     * Scheme for Uri.fromParts in navigateToEmail; it has no trailing colon because fromParts adds
     * it.
     */
    public static final String MAILTO = "mailto";

    // endregion

    public void Navigator() {
    }

    // region Navigation methods

    /**
     * Method used to navigate to MainActivity
     * @param activity
     * @param itemPosition position of slidemenu item position we are navigating to
     */
    public static void navigateToMainScreen(Activity activity, int itemPosition) {
        activity.startActivity(MainActivity.getCallingIntent(activity, itemPosition));
    }

    /**
     * Method used to navigate to Map (Google Maps)
     * @param activity
     * @param dealer
     */
    public static void navigateToMap(Activity activity, Dealer dealer) {
        // Builds a geo URI that centres on the dealer and drops a labelled pin there. The format
        // is "geo:point_0,point_1?z=21&q=point_0,point_1(name)". For example, points 28.6 and 77.2
        // with the name "A B" give "geo:28.6,77.2?z=21&q=28.6,77.2(A%20B)". Only the name is
        // encoded, so spaces or brackets in it cannot break the query or the label.
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(MAP_GEO_PARAM + dealer.getPoint_0() + "," + dealer.getPoint_1() +
                            MAP_ZOOM_PARAM + MAX_ZOOM_LEVEL + MAP_QUERY_PARAM + dealer.getPoint_0() +
                            "," + dealer.getPoint_1() + "(" + Uri.encode(dealer.getName()) + ")"));
            // Pins the intent to the Google Maps activity instead of letting the system pick a
            // handler. If that package or activity is not installed, startActivity throws
            // ActivityNotFoundException, and the catch below handles it.
            intent.setComponent(new ComponentName(GOOGLE_MAPS_PACKAGE_NAME, GOOGLE_MAPS_ACTIVITY));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fallback when Maps cannot be launched: it opens the Maps listing on Google Play
            // through the store link plus the package name. This second start is not wrapped in
            // its own try, so a failure here reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(LINK_TO_GOOGLE_PLAY + GOOGLE_MAPS_PACKAGE_NAME)));
        }
    }

    public static void navigateToEmail(Activity activity, String emailAddress) {
        // ACTION_SENDTO with a mailto URI is matched only by apps that handle mailto. The address
        // goes in as the scheme-specific part, so fromParts encodes it.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts(MAILTO, emailAddress, null));
        // Wrapping the intent in a chooser shows the app picker, titled from R.string.choose_app,
        // every time instead of reusing a saved default.
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.choose_app)));
    }

    /**
     * Method used to navigate to location Settings activity
     * @param activity
     */
    public static void navigateToLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Method used to navigate to SearchActivity
     * @param activity
     * @param isSearchBarDisplayed boolean which describe should search bar be displayed or not
     * @param searchTypeKey String which describe search type key
     */
    public static void navigateToSearch(Activity activity, boolean isSearchBarDisplayed,
                                        String searchTypeKey) {
        // The argument order differs from the four-argument overload, and popular-first is always
        // false on this path.
        navigateToSearch(activity, searchTypeKey, false, isSearchBarDisplayed);
    }

    /**
     * Method used to navigate to SearchActivity
     * @param activity
     * @param searchTypeKey String which describe search type key
     * @param isPopularFirst boolean which describe should popular filters be first displayed or not
     * @param isSearchBarDisplayed boolean which describe should search bar be displayed or not
     */
    public static void navigateToSearch(Activity activity, String searchTypeKey, boolean isPopularFirst,
                                        boolean isSearchBarDisplayed) {

        // SearchActivity reads these exact key strings, including the differently styled
        // "search-bar-enabled". Renaming any of them on only one side silently drops that value.
        Bundle data = new Bundle();
        data.putBoolean("POPULAR_FIRST_KEY", isPopularFirst);
        data.putString("SEARCH_TYPE_KEY", searchTypeKey);
        data.putBoolean("search-bar-enabled", isSearchBarDisplayed);
        activity.startActivity(SearchActivity.getCallingIntent(activity, data));
    }

    /**
     * Method used to navigate to UpcomingSearchActivity
     * @param activity
     */
    public static void navigateToUpcomingSearch(Activity activity) {
        // Null text and type open the upcoming search with no prefilled query.
        activity.startActivity(UpcomingSearchActivity.getCallingIntent(activity, null, null));
    }

    /**
     * Method used to navigate to UpcomingSearchActivity with a search query
     * @param activity
     * @param partialText
     * @param searchType
     */
    public static void navigateToUpcomingSearch(Activity activity, String partialText, String searchType) {
        activity.startActivity(UpcomingSearchActivity.getCallingIntent(activity, partialText, searchType));
    }

    /**
     * Method used to navigate to SelectComparisonsActivity
     * @param activity
     * @param variantNumber
     */
    public static void navigateToComparisonSelector(Activity activity, int variantNumber) {
        activity.startActivity(SelectComparisonActivity.getCallingIntent(activity, variantNumber));
    }

    /**
     * Method used to navigate to SearchActivity for searching Used Cars Brands
     * @param activity
     * @param brand Brand object that we are searching
     */
    public static void navigateToSearchUsedBrands(Activity activity, Brand brand) {
        Bundle data = new Bundle();
        // The used-car search helpers pass "made_off" as the search type, while the new-car
        // helpers pass "normal".
        data.putString("SEARCH_TYPE_KEY", "made_off");
        data.putString("SEARCH_QUERY_KEY", brand.getBrandPath());
        // The query type is itself a key-name string that tells SearchActivity how to read
        // SEARCH_QUERY_KEY; here the query holds the brand path.
        data.putString("SEARCH_QUERY_TYPE", "SEARCH_BRAND_KEY");
        activity.startActivity(SearchActivity.getCallingIntent(activity, data));
    }

    /**
     * Method used to navigate to SearchActivity for searching Used Cars Cities
     * @param activity
     * @param city for searching
     */
    public static void navigateToSearchUsedCities(Activity activity, String city) {
        Bundle data = new Bundle();
        data.putString("SEARCH_TYPE_KEY", "made_off");
        data.putString("SEARCH_QUERY_KEY", city);
        // Same used-car search type as the brand search, but the query holds a city name.
        data.putString("SEARCH_QUERY_TYPE", "SEARCH_CITY_KEY");
        activity.startActivity(SearchActivity.getCallingIntent(activity, data));
    }

    /**
     * Method used to navigate to SearchActivity for searching New Cars Brands
     * @param activity
     * @param brandName Brand name we are searching
     */
    public static void navigateToSearchNewBrands(Activity activity, String brandName) {
        Bundle data = new Bundle();
        data.putString("SEARCH_TYPE_KEY", "normal");
        data.putString("SEARCH_QUERY_KEY", brandName);
        data.putString("SEARCH_QUERY_TYPE", "SEARCH_BRAND_KEY");
        activity.startActivity(SearchActivity.getCallingIntent(activity, data));
    }

    /**
     * Method used to navigate to SearchActivity for searching New Cars Types
     * @param activity
     * @param carTypeEnum Car type enum
     */
    public static void navigateToSearchNewCarTypes(Activity activity, CarTypeEnum carTypeEnum) {
        Bundle data = new Bundle();
        data.putString("SEARCH_TYPE_KEY", "normal");
        // The query holds the enum's tag path, not its name.
        data.putString("SEARCH_QUERY_KEY", carTypeEnum.getTagPath());
        data.putString("SEARCH_QUERY_TYPE", "SEARCH_CAR_TYPE_KEY");
        activity.startActivity(SearchActivity.getCallingIntent(activity, data));
    }

    /**
     * Method used to navigate to SearchActivity for searching New Cars Price Types
     * @param activity
     * @param price Car Price enum
     */
    public static void navigateToSearchNewPriceTypes(Activity activity, PriceEnum price) {
        Bundle data = new Bundle();
        data.putString("SEARCH_TYPE_KEY", "normal");
        // The query holds the price enum's tag path, under the price query type.
        data.putString("SEARCH_QUERY_KEY", price.getTagPath());
        data.putString("SEARCH_QUERY_TYPE", "SEARCH_PRICE_KEY");
        activity.startActivity(SearchActivity.getCallingIntent(activity, data));
    }

    /**
     * Method used to navigate to UsedCarDetailsScreen
     * @param activity
     * @param model {@link Model} or UsedCar for which are nav details screen
     */
    public static void navigateToUsedCarDetailsScreen(Activity activity, Model model) {
        activity.startActivity(UsedCarDetailsActivity.getCallingIntent(activity, model));
    }

    /**
     * Method used to navigate to OnRoadPriceActivity
     * @param activity
     * @param modelExtended
     * @param variantsExtendedMini Array list of Variants with mini data for which we display OnRoad Price
     * @param variant
     * @param cityModel
     * @param purchasePeriodEnum
     */
    public static void navigateToOnRoadPriceScreen(Activity activity, ModelExtended modelExtended,
                                                   ArrayList<VariantExtendedMini> variantsExtendedMini,
                                                   Variant variant, OnRoadCityModel cityModel,
                                                   PurchasePeriodEnum purchasePeriodEnum) {

        activity.startActivity(OnRoadPriceActivity.getCallingIntent(activity, modelExtended,
                variantsExtendedMini, variant, cityModel, purchasePeriodEnum));
    }

    /**
     * Method used to navigate to ModelVariantActivity
     * @param activity
     * @param modelExtended Model data
     * @param variantExtended Variant data
     */
    public static void navigateToModelVariantScreen(Activity activity, ModelExtended modelExtended,
                                                    VariantExtended variantExtended) {
        activity.startActivity(ModelVariantActivity.getCallingIntent(activity, modelExtended, variantExtended));
    }

    /**
     * Method used to navigate to ModelActivity
     * @param activity
     * @param model
     */
    public static void navigateToModelScreen(Activity activity, Model model) {
        // Started for a result with request code 0, so the caller's onActivityResult sees
        // requestCode 0. The String overload below uses plain startActivity and returns no result.
        activity.startActivityForResult(ModelActivity.getCallingIntent(activity, model), 0);
    }

    /**
     * Method used to navigate to ModelActivity
     *
     * @param activity
     * @param brand    model brand we are opening
     * @param model    model we are opening
     */
    public static void navigateToModelScreen(Activity activity, String brand, String model) {
        activity.startActivity(ModelActivity.getCallingIntent(activity, brand, model));
    }

    /**
     * Method used to navigate to Review List Activity
     * @param activity
     * @param modelExtended
     * @param variantExtended
     */
    public static void navigateToReviewListScreen(Activity activity, ModelExtended modelExtended,
                                                  VariantExtended variantExtended) {
        activity.startActivity(ReviewListActivity.getCallingIntent(activity, modelExtended, variantExtended));
    }

    /**
     * Method used to navigate to Expert Review List Activity
     *
     * @param activity
     * @param modelExtended
     */
    public static void navigateToExpertReviewsScreen(Activity activity, ModelExtended modelExtended) {
        activity.startActivity(ExpertReviewsActivity.getCallingIntent(activity, modelExtended));
    }

    /**
     * Method used to navigate to Review details activity by Comment
     *
     * @param activity
     * @param comment
     * @param modelExtended
     * @param variantExtended
     */
    public static void navigateToReviewDetailsScreen(Activity activity, Comment comment,
                                                     ModelExtended modelExtended,
                                                     VariantExtended variantExtended) {
        activity.startActivity(ReviewDetailsActivity.getCallingIntent(activity, comment, modelExtended,
                variantExtended));
    }

    /**
     * Method used to navigate to Review details activity by reviewId
     *
     * @param activity
     * @param reviewId        - review ID for review details.
     * @param modelExtended
     * @param variantExtended
     */
    public static void navigateToReviewDetailsScreen(Activity activity, String reviewId,
                                                     ModelExtended modelExtended,
                                                     VariantExtended variantExtended) {
        activity.startActivity(ReviewDetailsActivity.getCallingIntent(activity, reviewId, modelExtended,
                variantExtended));
    }

    /**
     * Method used to navigate to Upcoming Car Activity
     * @param activity
     * @param modelExtended
     */
    public static void navigateToUpcomingModelScreen(Activity activity, ModelExtended modelExtended) {
        activity.startActivity(UpcomingModelActivity.getCallingIntent(activity, modelExtended));
    }

    /**
     * Method used to navigate to Upcoming Car Activity
     * @param activity
     * @param upcomingCarPath
     */
    public static void navigateToUpcomingModelScreen(Activity activity, String upcomingCarPath) {
        activity.startActivity(UpcomingModelActivity.getCallingIntent(activity, upcomingCarPath));
    }

    /**
     * Method used to navigate to GalleryActivity
     * @param activity
     * @param startPosition
     * @param imageUrls Image Urls Array
     * @param videos object
     * @param title GalleryActivity title
     */
    public static void navigateToGallery(Activity activity, int startPosition, ArrayList<String> imageUrls,
                                         ArrayList<Video> videos, String title) {
        // GalleryActivity reads these key names. The videos list can go in a Bundle directly
        // because Video must be Parcelable for putParcelableArrayList to compile.
        Bundle extras = new Bundle();
        extras.putInt("key_position", startPosition);
        extras.putStringArrayList("key_images", imageUrls);
        extras.putParcelableArrayList("key_videos", videos);
        extras.putString("key_title", title);
        activity.startActivity(GalleryActivity.getCallingIntent(activity, extras));
    }

    /**
     * Method used to navigate to ComparisonDetailsActivity
     * @param activity
     */
    public static void navigateToComparisonDetails(Activity activity) {
        activity.startActivity(ComparisonDetailsActivity.getCallingIntent(activity));
    }

    /**
     * Method will start News Search Activity with the given search text.
     *
     * @param activity
     * @param searchText string text content we want to search for.
     */
    public static void navigateToNewsSearch(Activity activity, String searchText) {
        activity.startActivity(NewsSearchActivity.getCallingIntent(activity, searchText));
    }

    /**
     * Method will start Video Search Activity.
     *
     * @param activity
     */
    public static void navigateToVideosSearch(Activity activity) {
        activity.startActivity(VideosSearchActivity.getCallingIntent(activity));
    }

    /**
     * Method used to navigate to NewsDetailsActivity
     *
     * @param activity
     * @param news              News object for News details.
     * @param toolbartitle      - Text that we display as title
     * @param transitionOptions - activity transition between searches.
     */
    public static void toNewsDetailsScreen(Activity activity, News news, String toolbartitle,
                                           ActivityOptionsCompat transitionOptions) {
        // if we have transition options use them else run no transition
        if (transitionOptions != null) {
            // Passes the transition options only when given. A null options object takes the plain
            // start path.
            activity.startActivity(NewsDetailsActivity.getCallingIntent(activity, news, toolbartitle),
                    transitionOptions.toBundle());
        } else {
            activity.startActivity(NewsDetailsActivity.getCallingIntent(activity, news, toolbartitle));
        }
    }

    /**
     * Will start video details activity with video details.
     *
     * @param activity
     * @param video             objects we want to see in activity.
     * @param transitionOptions Activity transitions options.
     */
    public static void toVideoDetailsScreen(Activity activity, Video video, Bundle transitionOptions) {
        // The options Bundle is passed through unchanged. Android accepts null here and then runs
        // the default transition.
        activity.startActivity(VideosDetailsActivity.getCallingIntent(activity, video),
                transitionOptions);
    }

    /**
     * Will start video details activity with video details.
     *
     * @param activity
     * @param videoId  id of video that needs to be seen.
     */
    public static void toVideoDetailsScreen(Activity activity, String videoId) {
        activity.startActivity(VideosDetailsActivity.getCallingIntent(activity, videoId));
    }

    /**
     * Method used to navigate to YouTubeActivity.
     *
     * @param activity
     * @param videoUrl
     */
    public static void navigateToYouTubeActivity(Activity activity, String videoUrl) {
        activity.startActivity(YouTubeActivity.getCallingIntent(activity, videoUrl));
    }

    /**
     * Method used to start Image activity with some full screen images.
     *
     * @param activity
     * @param imageUrls    array list of image urls.
     * @param currPosition Current position of item.
     */
    public static void navigateToImageFullScreen(Activity activity, ArrayList<String> imageUrls,
                                                 int currPosition, int requestCode) {
        // The result comes back to the caller under the requestCode it passed in, so that code
        // must not clash with the caller's other request codes.
        activity.startActivityForResult(ImageFullScreenActivity.getCallingIntent(activity, imageUrls, currPosition), requestCode);
    }

    /**
     * Method used to navigate to {@link DealersDetailsActivity}
     *
     * @param activity
     * @param dealer   - object of {@link Dealer} class.
     */
    public static void navigateToDealersDetailsScreen(Activity activity, Dealer dealer) {
        activity.startActivity(DealersDetailsActivity.getCallingIntent(activity, dealer));
    }

    /**
     * Method used to navigate to {@link DealersDetailsActivity}
     *
     * @param activity
     * @param dealerId - dealer id to load and display.
     */
    public static void navigateToDealersDetailsScreen(Activity activity, String dealerId) {
        activity.startActivity(DealersDetailsActivity.getCallingIntent(activity, dealerId));
    }

    /**
     * Method used to navigate to {@link BrowserActivity}
     *
     * @param activity
     * @param url      string url that needs to be opened.
     */
    public static void navigateToBrowser(Activity activity, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Intent nextIntent = new Intent(activity, BrowserActivity.class);
        // BrowserActivity reads the address under the "url" key, the same key toPolicy uses.
        nextIntent.putExtra("url", url);
        activity.startActivity(nextIntent);
    }

    /**
     * Method used to open the dialer with the given phone number
     *
     * @param activity
     * @param phoneNumber number to call to.
     */
    @SuppressLint("WrongConstant")
    public static void navigateToCall(Activity activity, String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed. The scheme prefix comes from R.string.phone_tel_prefix, not a literal.
        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse(activity.getString(R.string.phone_tel_prefix) + phoneNumber));
        try {
            activity.startActivity(intentCall);
        } catch (ActivityNotFoundException activityException) {
            // With no dialer app installed, the user gets a toast instead of a crash.
            Toast.makeText(activity, R.string.app_error_calling_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Method used to navigate to sell a car Tutorial
     *
     * @param activity
     */
    public static void navigateToTutorial(Activity activity) {
        activity.startActivity(SellCarTutorialActivity.getCallingIntent(activity));
    }


    /**
     * Method used to navigate to Sell a Car
     *
     * @param activity     calling this method
     * @param sellCarModel data model
     */
    public static void navigateToSellCar(Activity activity, SellCarModel sellCarModel) {
        activity.startActivity(SellCarActivity.getCallingIntent(activity, sellCarModel));
    }

    /**
     * Method used to navigate to Dashboard
     *
     * @param activity - activity calling this method
     */
    public static void navigateToDashboard(Activity activity) {
        activity.startActivity(DashboardActivity.getCallingIntent(activity));
    }

    /**
     * Method used to navigate to exterior activity
     *
     * @param activity        activity which calls this method
     * @param modelExtendedId Model that we navigate to
     */
    public static void navigateToExterior(Activity activity, ModelExtended modelExtendedId) {
        activity.startActivity(ExteriorActivity.getCallingIntent(activity, modelExtendedId));
    }

    /**
     * Method used to navigate to interior activity
     *
     * @param activity        activity which calls this method
     * @param modelExtendedId Model that we navigate to
     */
    public static void navigateToInterior(Activity activity, ModelExtended modelExtendedId) {
        activity.startActivity(InteriorActivity.getCallingIntent(activity, modelExtendedId));
    }

    /**
     * Method used to navigate to Terms and conditions activity
     *
     * @param activity activity which calls this method
     */
    public static void navigateToTermsAndConditions(Activity activity) {
        activity.startActivity(TermsAndConditionsActivity.getCallingIntent(activity));
    }

    /**
     * Method used to navigate to NewsDetailsActivity
     *
     * @param activity          -
     * @param id                - news ID for news details.
     * @param toolbarSecondText - Text that we display as title
     */
    public static void toNewsDetailsScreen(Activity activity, String id, String toolbarSecondText) {
        activity.startActivity(NewsDetailsActivity.getCallingIntent(activity, id, toolbarSecondText));
    }

    /**
     * Method used to navigate to car loan screen
     *
     * @param activity     calling this method
     * @param interestRate interest rates passed to the screen
     */
    public static void navigateToCarLoanScreen(Activity activity, HashMap<String, String> interestRate) {
        activity.startActivity(CarLoanActivity.getCallingIntent(activity, interestRate));
    }

    /**
     * Method used to navigate to select city screen
     *
     * @param activity calling this method
     */
    public static void navigateToSelectCityScreen(Activity activity) {
        // Request code 1 is fixed here. The calling activity's onActivityResult must check for 1
        // to read the selected city.
        activity.startActivityForResult(CitySelectActivity.getCallingIntent(activity), 1);
    }

    /**
     * Method used to navigate to Car Insurance screen
     *
     * @param activity calling this method
     * @param sectionNumber section number to apply
     */
    public static void navigateToCarInsuranceScreen(Activity activity, int sectionNumber) {
        activity.startActivity(CarInsuranceActivity.getCallingIntent(activity, sectionNumber));
    }

    /**
     * Method used to navigate to Car Insurance Help screen
     *
     * @param activity calling this method
     * @param sectionNumber section number to apply
     */
    public static void navigateToInsuranceHelpPage(Activity activity, int sectionNumber) {
        activity.startActivity(InsuranceHelpActivity.getCallingIntent(activity, sectionNumber));
    }

    /**
     * Method used to navigate to OnRoadPriceDialogActivity
     *
     * @param activity
     * @param modelExtended
     * @param currCity
     */
    public static void navigateToOnRoadPriceDialog(Activity activity, ModelExtended modelExtended, String currCity) {
        activity.startActivity(OnRoadPriceDialogActivity.getCallingIntent(activity, modelExtended, currCity));
        // Must run right after startActivity to replace the default animation of this transition
        // with a fade. Moving it elsewhere or dropping it brings the default animation back.
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * Method used to navigate to OnRoadPriceDialogActivity
     *
     * @param activity caller activity
     * @param modelExtendedId
     */
    public static void navigateToOnRoadPriceDialog(Activity activity, ModelExtended modelExtendedId) {
        // A null city is passed through to the three-argument overload, and the fade override
        // still applies.
        navigateToOnRoadPriceDialog(activity, modelExtendedId, null);
    }

    /**
     * Method used to navigate to upcoming cars activity.
     *
     * @param context
     */
    public static void navigateToUpcomingCarActivity(Context context) {
        // Takes a Context, so it works without an Activity only if the caller's context can start
        // activities; a non-Activity context without FLAG_ACTIVITY_NEW_TASK is rejected by
        // Android.
        context.startActivity(UpcomingCarActivity.getCallingIntent(context));
    }

    /**
     * Method used to navigate to booking listing activity
     *
     * @param activity
     */
    public static void navigateToBookingListingActivity(Activity activity ) {
        activity.startActivity(BookingListingActivity.getCallingIntent(activity));
    }

    /**
     * Method used to navigate to booking activity
     *
     * @param activity
     * @param bookingCarDetails
     * @param isForAd
     * @param bookingCityModels
     * @param source
     */
    public static void navigateToBookingPaymentActivity(Activity activity, BookingCarDetails bookingCarDetails, boolean isForAd, ArrayList<BookingCityModel> bookingCityModels, String source) {
        activity.startActivity(BookingPaymentActivity.getCallingIntent(activity, bookingCarDetails, isForAd, bookingCityModels, source));
    }

    /**
     * Method used to navigate to booking activity
     *
     * @param activity
     * @param bookingCarDetails
     * @param bookingCityModels
     * @param source
     */
    public static void navigateToBookingPaymentActivity(Activity activity, BookingCarDetails bookingCarDetails, ArrayList<BookingCityModel> bookingCityModels, String source) {
        // Defaults isForAd to false; otherwise identical to the five-argument overload.
        navigateToBookingPaymentActivity(activity, bookingCarDetails, false, bookingCityModels, source);
    }

    /**
     * Method used to navigate to RequestCallbackActivity
     *
     * @param activity
     * @param bookingCarDetails
     * @param source
     */
    public static void navigateToRequestCallbackActivity(Activity activity, BookingCarDetails bookingCarDetails, String source) {
        activity.startActivity(RequestCallbackActivity.getCallingIntent(activity, bookingCarDetails, source));
    }

    /**
     * Method used to navigate to Booking help Activity
     *
     * @param activity
     * @param sectionNumber
     */
    public static void navigateToBookingHelpPage(Activity activity, int sectionNumber) {
        activity.startActivity(BookingHelpActivity.getCallingIntent(activity, sectionNumber));
    }

    /**
     * Method used to open dialer call screen with number set.
     *
     * @param activity
     * @param number
     */
    public static void navigateToDialer(Activity activity, String number) {
        // Unlike navigateToCall, this uses a literal "tel:" prefix and has no catch, so
        // ActivityNotFoundException propagates to the caller.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + number));
        activity.startActivity(dialIntent);
    }


    /**
     * Method that will take user to page with car offers.
     *
     * @param context
     * @param make
     * @param model
     * @param transitionOptions
     * @param cityName
     */
    public static void toCarOffersActivity(Context context, String make, String model, Bundle transitionOptions, String cityName) {
        // transitionOptions may be null. The context should be an Activity, because starting an
        // activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK is rejected by
        // Android.
        context.startActivity(CarOffersActivity.getCallingIntent(context, make, model, cityName),
                transitionOptions);
    }

    /**
     * Method that will take user to page with car offers.
     *
     * @param activity
     * @param make
     * @param model
     * @param cityName
     */
    public static void toCarOffersActivity(Activity activity, String make, String model, String cityName) {
        // make fills both the make slot and the fifth argument, and the sixth is null. With no
        // options Bundle, this overload runs the default transition.
        activity.startActivity(CarOffersActivity.getCallingIntent(activity, make, model, cityName, make, null));
    }

    /**
     * Method used to navigate to {@link OfferDetailActivity}.
     *
     * @param activity
     * @param offers
     */
    public static void navigateToOfferDetailActivity(Activity activity, ArrayList<VariantOffer> offers, ArrayList<String> disclaimer) {
        activity.startActivity(OfferDetailActivity.getCallingIntent(activity, offers, disclaimer));
        // Fade transition; like navigateToOnRoadPriceDialog, it must directly follow startActivity
        // to take effect.
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * Method used to navigate to {@link OfferLeadInfoActivity}
     *
     * @param activity
     * @param offers    on which we navigate.
     * @param disclaimer for this offers.
     */
    public static void navigateToOfferLeadInfoActivity(Activity activity, ArrayList<VariantOffer> offers, ArrayList<String> disclaimer) {
        activity.startActivity(OfferLeadInfoActivity.getCallingIntent(activity, offers, disclaimer));
        // Same fade override as navigateToOfferDetailActivity, and with the same ordering rule.
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /**
     * Method used to navigate to {@link CityWithOfferActivity}
     *
     * @param activity
     */
    public static void toCityWithOffersActivity(Activity activity) {
        activity.startActivity(CityWithOfferActivity.getCallingIntent(activity));
    }


    /**
     * Method used to navigate to Policy web page
     *
     * @param context context
     */
    public static void toPolicy(Context context) {
        Intent nextIntent = new Intent(context, BrowserActivity.class);
        // The address already has a scheme, so this skips the prefixing done in navigateToBrowser
        // and starts BrowserActivity directly.
        nextIntent.putExtra("url", context.getString(R.string.policy_url));
        context.startActivity(nextIntent);
    }

    public static void toFetchDealersInfo(Context context, String make, String model, String city,
                                          String variant, String budget) {
        // Same Context rule as navigateToUpcomingCarActivity: it needs an Activity context, or the
        // start is rejected.
        context.startActivity(ContactDealerActivity.getIntent(context, make, model, city, variant, budget));
    }

    public static void toUCSearch(Context context) {
        // Starts the activity directly with an explicit Intent and no extras; the same Context
        // rule applies.
        context.startActivity(new Intent(context, UCCarSearchActivity.class));
    }

    public static void toUCSelectCity(Context context) {
        // No extras are passed, and the same Context rule applies.
        context.startActivity(new Intent(context, UCSelectCityActivity.class));
    }

    public static void toCitySelectActivity(Context context) {
        // Starts DealerCitySelectActivity, not CitySelectActivity, and without a request code, so
        // no result is returned.
        context.startActivity(new Intent(context, DealerCitySelectActivity.class));
    }

    // endregion
}
