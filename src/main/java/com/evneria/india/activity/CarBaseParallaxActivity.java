package com.evneria.india.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evneria.india.R;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;

import java.util.List;

import unnamed.ColorPagerAdapter;

/**
 * Parallax screen about one car: the model (and optionally a variant) arrive in the intent under
 * "MODEL_EXTENDED_KEY" and "VARIANT_EXTENDED_KEY". The header shows a title and the rating; a tap
 * on the rating goes to onRatingBarClicked. Screens with colours show a pager of colour images in
 * the backdrop.
 */
public abstract class CarBaseParallaxActivity extends BaseParallaxActivity {

    @BindView(R.id.car_title_text_view)
    protected TextView mTitleTextView;

    @BindView(R.id.car_rating_bar)
    protected RatingBar mRatingBar;

    @BindView(R.id.car_rating_count_text_view)
    protected TextView mRatingCountTextView;

    /**
     * Only layouts of screens that show colours have the pager.
     */
    @Nullable
    @BindView(R.id.car_colors_pager)
    protected ViewPager mColorsPager;

    protected VariantExtended mVariantExtended;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Read before super.onCreate, so subclasses find both set when their onCreate continues.
        mModelExtended = (ModelExtended) getIntent().getParcelableExtra("MODEL_EXTENDED_KEY");
        mVariantExtended = (VariantExtended) getIntent().getParcelableExtra("VARIANT_EXTENDED_KEY");
        super.onCreate(savedInstanceState);
    }

    /**
     * The base parallax views plus the car title and rating header bound above.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.car_base_parallax_layout;
    }

    /**
     * Shows the variant's rating when a variant is set, else the model's, and makes the rating
     * open onRatingBarClicked.
     */
    protected void setRating() {
        float rating = 0;
        String ratingCount = "";
        if (mVariantExtended != null) {
            rating = mVariantExtended.getRating();
            ratingCount = mVariantExtended.getRatingCount();
        } else if (mModelExtended != null) {
            rating = mModelExtended.getRating();
            ratingCount = String.valueOf(mModelExtended.getRatingCount());
        }
        mRatingBar.setRating(rating);
        mRatingCountTextView.setText(ratingCount);
        // The bar is an indicator and takes no clicks, so the end of a touch counts as the tap.
        mRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onRatingBarClicked();
                }
                return true;
            }
        });
        mRatingCountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRatingBarClicked();
            }
        });
    }

    protected abstract void onRatingBarClicked();

    /**
     * Replaces the backdrop image with a pager of the colours' images.
     */
    public void setUpViewPager(List<ColorModel> colors) {
        if (mColorsPager == null) {
            return;
        }
        mColorsPager.setAdapter(new ColorPagerAdapter(this, colors, this));
        mColorsPager.setVisibility(View.VISIBLE);
        mBackDropImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Moves the colour pager to the given colour.
     */
    public void setColorCarPage(int position) {
        if (mColorsPager != null) {
            mColorsPager.setCurrentItem(position, true);
        }
    }
}
