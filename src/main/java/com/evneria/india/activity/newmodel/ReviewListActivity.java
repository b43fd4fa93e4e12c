/*
 * Lists the reviews for a car model or variant in a ReviewListFragment. onCreate picks the target
 * key, shows progress and installs the fragment. Fetches go through getComments, which asks
 * App.apiManager for a page of reviews. Results come back as a CommentsEvent to onEvent rather
 * than through a callback object. onEvent updates the fragment, hides progress and removes the
 * sticky event. When connectivity returns and the fragment holds no reviews, page 0 is requested
 * again.
 */
package com.evneria.india.activity.newmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.event.CommentsEvent;
import com.evneria.india.fragment.newmodels.ReviewListFragment;
import com.evneria.india.interfaces.ICommentsList;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Comment;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewListActivity extends CarBaseParallaxActivity implements ICommentsList {
    /**
     * Extra key for a parcelled Comment; ReviewDetailsActivity reads and writes the same key.
     */
    public static final String COMMENT_KEY = "comment_key";
    private ReviewListFragment listFragment;
    private String targetKey;

    /**
     * Puts the model and variant directly as intent extras, using the same key names
     * ReviewDetailsActivity uses.
     */
    public static Intent getCallingIntent(Context context, ModelExtended model, VariantExtended variant) {
        Intent i = new Intent(context, ReviewListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("MODEL_EXTENDED_KEY", model);
        i.putExtra("VARIANT_EXTENDED_KEY", variant);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets targetKey before anything can call getComments, which sends it.
        targetKey = bindComparisonViews();
        mTitleTextView.setText(Utils.buildTitle(mModelExtended, mVariantExtended));
        setParallaxImage(mModelExtended.getImage(), false);

        // Progress stays visible until onEvent handles the first CommentsEvent.
        showProgress(true);
        listFragment = new ReviewListFragment();
        listFragment = (ReviewListFragment) replaceFragment(listFragment, false, R.id.fragment_content);
        setRating();

        if (mModelExtended != null) {
            mUrl = Uri.parse("https://cars.example//" + "newcars/model_reviews/" + mModelExtended.getKey());
            mTitle = getString(R.string.reviews_title);
            mDescription = getString(R.string.reviews_title) + " " + mModelExtended.getBrandName()
                    + " " + mModelExtended.getComplectName();
        }

    }

    @Override
    protected void onRatingBarClicked() {
        // blank
    }


    public void onEvent(CommentsEvent event) {
        // A null comment list counts as a failed load and shows a snackbar instead of updating the
        // fragment. Progress is hidden in both cases.
        if (event.getComments() == null) {
            showSnackbar(getString(R.string.reviews_loading_failed));
        } else {
            listFragment.setData(event);
        }
        showProgress(false);
        // Removes the sticky event by its class, so the same result is not delivered again.
        removeStickyEvent(event.getClass());
    }

    @Override
    protected void onConnectionRestore() {
        // Reloads only when nothing is shown, so pages already loaded are kept after a reconnect.
        List<Comment> reviews = listFragment.getReviews();
        if (reviews == null || reviews.isEmpty()) {
            showNoResult(false);
            getComments(0, false);
        }
    }

    @Override
    public void getComments(int page, boolean isMore) {
        // shouldBeMobile is true exactly when no variant was given, which is also when targetKey
        // holds the model key rather than a variant key.
        boolean shouldBeMobile = mVariantExtended == null;
        App.apiManager.getReviews(shouldBeMobile, targetKey, page, isMore);
    }

    private String bindComparisonViews() {
        // Prefers the variant key, then the model key, and falls back to an empty string when
        // neither object is present.
        String key = "";
        if (mVariantExtended != null) {
            key = mVariantExtended.getKey();
        } else if (mModelExtended != null) {
            key = mModelExtended.getKey();
        }
        return key;
    }

    @Override
    protected void onResume() {
        super.onResume();

        mTracker.setScreenName("Reviews List Screen");

        // set tracker id
        String trackerId = mTracker.get("&cid");

        CityModel city = App.dataManager.getUserLocation();

        // Sends a screen view with the client id as dimension 1, and the city as dimension 2 only
        // when one is known.
        if (city != null && !TextUtils.isEmpty(city.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, trackerId)
                    .setCustomDimension(2, city.getCity())
                    .build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, trackerId)
                    .build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Reviews List Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);

    }

}
