/*
 * Shows one car variant from a model and a variant that are already loaded, so nothing is fetched
 * here. onCreate fills the title, rating and share data, then gives both objects to a
 * VariantDetailsAdapter, which also receives this activity as two of its arguments. The base
 * class's colour pager and the colour list in the list's first row are kept in step both ways: a
 * pager swipe moves the header's list, and setPagerPosition moves the pager. The comparison bar is
 * created in onCreate and refreshed on each onStart.
 */
package com.evneria.india.activity.newmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import com.evneria.india.R;
import com.evneria.india.activity.CarBaseParallaxActivity;
import com.evneria.india.adapter.VariantDetailsAdapter;
import com.evneria.india.interfaces.IComparison;
import com.evneria.india.interfaces.VariantHeaderListener;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.model.viewholder.VariantHeaderViewHolder;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Utils;

/**
 * One variant of a model: its header (price, EMI, colours, gallery, quick facts, the other
 * variants) and its specifications in groups that open on a tap. Both model and variant come in
 * the intent.
 */
public class ModelVariantActivity extends CarBaseParallaxActivity implements IComparison, VariantHeaderListener {

    @BindView(R.id.variant_details_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.comparison_view)
    View mComparisonBarView;

    private ComparisonBar comparisonBar;

    public static Intent getCallingIntent(Activity activity, ModelExtended model, VariantExtended variant) {
        Intent intent = new Intent(activity, ModelVariantActivity.class);
        intent.putExtra("MODEL_EXTENDED_KEY", model);
        intent.putExtra("VARIANT_EXTENDED_KEY", variant);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_model_variant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the null check, so onStart's comparisonBar.update() still has a bar when
        // the screen only shows no result.
        comparisonBar = new ComparisonBar(this, mComparisonBarView);
        showProgress(false);
        // Both objects are needed by everything below, so with either missing the no-result view
        // is shown and the list never gets an adapter.
        if (mModelExtended == null || mVariantExtended == null) {
            showNoResult(true);
            return;
        }
        mTitleTextView.setText(Utils.buildTitle(mModelExtended, mVariantExtended));
        setRating();

        // The link is the model key followed by the variant key, e.g. keys a and b give
        // .../newcars/variant/a/b.
        mUrl = Uri.parse("https://cars.example//newcars/variant/" + mModelExtended.getKey() + "/" + mVariantExtended.getKey());
        mTitle = getString(R.string.model_share_title);
        mDescription = getString(R.string.model_share_title) + " " + mModelExtended.getBrandName() + " "
                + Utils.buildTitle(mModelExtended, mVariantExtended);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list lives inside the scrolling parallax page, so it does not run its own nested
        // scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(new VariantDetailsAdapter(this, mVariantExtended, mModelExtended, this, this));

        // The pager may be absent from the layout, hence the check.
        if (mColorsPager != null) {
            mColorsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Only the first adapter row can be the header, and it is found only while
                    // laid out; when it is off screen the result is null and the instanceof test
                    // skips it.
                    RecyclerView.ViewHolder header = mRecyclerView.findViewHolderForAdapterPosition(0);
                    if (header instanceof VariantHeaderViewHolder) {
                        ((VariantHeaderViewHolder) header).setColorListPosition(position);
                    }
                }
            });
        }
    }

    @Override
    protected void onRatingBarClicked() {
        // Only a rated variant opens the reviews; with a rating of 0 the tap does nothing.
        if (mVariantExtended != null && mVariantExtended.getRatingValue() != 0) {
            Navigator.navigateToReviewListScreen(this, mModelExtended, mVariantExtended);
        }
    }

    @Override
    public void setPagerPosition(int colorPosition) {
        // This is the header-to-pager direction; the page listener in onCreate covers the other
        // direction.
        setColorCarPage(colorPosition);
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Colours are wide when their circles do not all fit across the screen.
     */
    @Override
    public boolean areColorsWide(int colorsCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // E.g. circles 48 px wide and a 360 px screen: 8 colours need 384 px, so the colours are
        // wide; 7 need 336 px, so they are not.
        return getResources().getDimensionPixelSize(R.dimen.circle_color_width) * colorsCount > displayMetrics.widthPixels;
    }

    @Override
    public void showOnRoadPriceDialog() {
        Navigator.navigateToOnRoadPriceDialog(this, mModelExtended, mVariantExtended.getKey());
    }

    @Override
    public void showComparisonBar() {
        comparisonBar.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate, so the bar exists here; this refreshes it each time the screen
        // becomes visible.
        comparisonBar.update();
    }
}
