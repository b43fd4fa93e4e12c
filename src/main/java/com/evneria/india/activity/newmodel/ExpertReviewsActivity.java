package com.evneria.india.activity.newmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.model.ExpertReviewModel;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;

import java.util.List;

/**
 * The expert review of a model: one heading and text per section, as the model carries them.
 * The rating in the header leads on to the users' reviews.
 */
public class ExpertReviewsActivity extends CarBaseParallaxActivity {

    public static Intent getCallingIntent(Activity activity, ModelExtended model) {
        Intent intent = new Intent(activity, ExpertReviewsActivity.class);
        intent.putExtra("MODEL_EXTENDED_KEY", model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress(false);
        if (mModelExtended == null) {
            showNoResult(true);
            return;
        }
        mTitleTextView.setText(Utils.buildTitle(mModelExtended, null));
        setParallaxImage(mModelExtended.getImage(), false);
        setRating();

        mUrl = Uri.parse("https://cars.example//newcars/model/" + mModelExtended.getKey());
        mTitle = getString(R.string.expert_reviews_title);
        mDescription = getString(R.string.expert_reviews_title) + " " + mModelExtended.getBrandName()
                + " " + mModelExtended.getComplectName();

        showReviews(mModelExtended.getReviews());
    }

    /**
     * No section at all shows the nothing-found text. (ModelFragment has already dropped the blank
     * ones from the model.)
     */
    private void showReviews(List<ExpertReviewModel> reviews) {
        ViewGroup content = (ViewGroup) findViewById(R.id.fragment_content);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        if (reviews != null) {
            for (ExpertReviewModel review : reviews) {
                View row = inflater.inflate(R.layout.item_expert_review, list, false);
                ((TextView) row.findViewById(R.id.expert_review_title)).setText(review.getTitle());
                ((TextView) row.findViewById(R.id.expert_review_text)).setText(review.getDescription());
                list.addView(row);
            }
        }
        content.addView(list);
        showNoResult(list.getChildCount() == 0);
    }

    @Override
    protected void onRatingBarClicked() {
        if (mModelExtended.getRatingValue() != 0) {
            Navigator.navigateToReviewListScreen(this, mModelExtended, null);
        }
    }
}
