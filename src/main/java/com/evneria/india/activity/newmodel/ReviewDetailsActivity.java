/*
 * Shows one car-model review inside a parallax-header screen that hosts a ReviewDetailsFragment.
 * Callers build the launch intent with either a whole Comment or only its path string, plus the
 * model and variant, and onCreate reduces both forms to a comment path for the share URL.
 * requestReviewDetails fetches the review through App.apiManager with this activity as callback.
 * The success and error callbacks pass the first returned comment to the fragment and switch the
 * progress and no-result views. onResume reports a screen view with custom dimensions and sends a
 * "Screen" event to AppsFlyer.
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
import com.evneria.india.fragment.newmodels.ReviewDetailsFragment;
import com.evneria.india.interfaces.IReviewsDetails;
import com.evneria.india.interfaces.ReviewsDetailsCallback;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.Comment;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDetailsActivity extends CarBaseParallaxActivity implements IReviewsDetails, ReviewsDetailsCallback {
    /**
     * Extra key for the comment path string, read only when no Comment extra is present.
     */
    public static final String COMMENT_PATH_KEY = "comment_path_key";
    private ReviewDetailsFragment reviewFragment;

    /**
     * Carries the full Comment under ReviewListActivity.COMMENT_KEY, which onCreate checks first.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this activity to the top of the task
     * and finishes the activities above it.
     */
    public static Intent getCallingIntent(Context context, Comment comment, ModelExtended model, VariantExtended variant) {
        Intent i = new Intent(context, ReviewDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle args = new Bundle();
        args.putParcelable("MODEL_EXTENDED_KEY", model);
        args.putParcelable("VARIANT_EXTENDED_KEY", variant);
        args.putParcelable(ReviewListActivity.COMMENT_KEY, comment);
        i.putExtras(args);
        return i;
    }

    /**
     * Same as the other builder, but carries only the comment path, stored under COMMENT_PATH_KEY.
     */
    public static Intent getCallingIntent(Context context, String commentPath, ModelExtended model, VariantExtended variant) {
        Intent i = new Intent(context, ReviewDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle args = new Bundle();
        args.putParcelable("MODEL_EXTENDED_KEY", model);
        args.putParcelable("VARIANT_EXTENDED_KEY", variant);
        args.putString(COMMENT_PATH_KEY, commentPath);
        i.putExtras(args);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleTextView.setText(Utils.buildTitle(mModelExtended, mVariantExtended));
        // The model is dereferenced here without a check, so the launch must supply one.
        setParallaxImage(mModelExtended.getImage(), false);

        reviewFragment = new ReviewDetailsFragment();
        // Keeps the instance replaceFragment returns, because the callbacks below talk to that
        // reference.
        reviewFragment = (ReviewDetailsFragment) replaceFragment(reviewFragment, false, R.id.fragment_content);
        setRating();
        String commentPath;
        // A parcelled Comment takes priority; its key is used as the path. Otherwise the plain
        // path extra is read.
        if (getIntent().hasExtra(ReviewListActivity.COMMENT_KEY)) {
            Comment comment = getIntent().getParcelableExtra(ReviewListActivity.COMMENT_KEY);
            commentPath = comment.getKey();
        } else {
            commentPath = getIntent().getStringExtra(COMMENT_PATH_KEY);
        }

        // Share data is filled only when a model is present. The URL joins the model key and the
        // comment path, and the description joins the title with the brand and complect names.
        if (mModelExtended != null) {
            mUrl = Uri.parse("https://cars.example//" + "newcars/model_review_detail/" + mModelExtended.getKey()
                    + "/" + commentPath);
            mTitle = getString(R.string.review_details_title);
            mDescription = getString(R.string.review_details_title) + " " + mModelExtended.getBrandName()
                    + " " + mModelExtended.getComplectName();
        }

    }

    @Override
    protected void onRatingBarClicked() {
        // The review list opens only when the model's rating value is non-zero; a zero rating
        // makes the tap do nothing.
        if (mModelExtended.getRatingValue() != 0) {
            Navigator.navigateToReviewListScreen(this, mModelExtended, mVariantExtended);
        }
    }

    @Override
    public void requestReviewDetails(String commentKey) {
        // Shows progress and hides the no-result view before the fetch; the callbacks below reset
        // both.
        showProgress(true);
        showNoResult(false);
        // Passes this as the ReviewsDetailsCallback, so the outcome arrives in
        // onReviewsDetailsReceived or onReviewsDetailsError.
        App.apiManager.getReviewsDetails(commentKey, this);
    }

    @Override
    public void onReviewsDetailsReceived(List<Comment> comments) {
        // Only the first comment is shown. An empty result or a detached fragment leaves the
        // fragment untouched, but progress and no-result are still cleared.
        if (!Utils.isListEmpty(comments)) {
            if (reviewFragment != null && reviewFragment.isAdded()) {
                reviewFragment.setReview(comments.get(0));
            }
        }
        showNoResult(false);
        showProgress(false);
    }

    @Override
    public void onReviewsDetailsError() {
        showProgress(false);
        showNoResult(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mTracker.setScreenName("Review Details Screen");

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

        // set tracker id
        String trackerId = mTracker.get("&cid");

        // set user city
        final CityModel city = App.dataManager.getUserLocation();

        // Dimension 1 is the tracker's client id ("&cid"). Dimension 2 is the user's city,
        // dimension 4 the model key and dimension 5 the brand name, each added only when present.
        builder.setCustomDimension(1, trackerId);
        if (city != null && !TextUtils.isEmpty(city.getCity())) {
            builder.setCustomDimension(2, city.getCity()).build();
        }

        if (mModelExtended != null && mModelExtended.getKey() != null) {
            builder.setCustomDimension(4, mModelExtended.getKey());
        }

        if (mModelExtended != null && mModelExtended.getBrandName() != null) {
            builder.setCustomDimension(5, mModelExtended.getBrandName());
        }

        // Sends one hit carrying whichever dimensions were added above.
        mTracker.send(builder.build());

        //send appsflyer
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Review Details Screen");

        AppsFlyerLib.trackEvent(this, "Screen", eventValue);

    }


}
