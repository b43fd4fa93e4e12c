/*
 * Shows a detail comparison between the first stored variant and one other variant, with a pinned
 * header that slides in and out as the list scrolls. onCreate takes the variant list from the
 * shared data manager. onViewCreated then fills the header titles and image strip, and after that
 * attaches the adapter and scroll listener. Scroll deltas add up in totalScrolledDistance, and
 * when scrolling stops that total is compared with the header height to decide whether the header
 * is animated into view. Tapping an image picks variant 1, 2 or 3 as the second side and rebuilds
 * the adapter.
 */
package com.evneria.india.fragment.comparison;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.adapter.ComparisonDetailsAdapter;
import com.evneria.india.fragment.BaseFragment;
import com.evneria.india.model.VariantExtended;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ComparisonDetailsFragment extends BaseFragment {

    @BindView(R.id.detailsRecyclerView) RecyclerView detailsRecyclerView;
    @BindView(R.id.pinnedHeaderView) RelativeLayout pinnedHeaderView;
    @BindView(R.id.comparisonBarWrapper) RelativeLayout comparisonBarWrapper;
    @BindView(R.id.titleFirstTextView) TextView titleFirstTextView;
    @BindView(R.id.titleSecondTextView) TextView titleSecondTextView;
    @BindView(R.id.firstImageView) ImageView firstImageView;
    @BindView(R.id.secondImageView) ImageView secondImageView;
    @BindView(R.id.thirdImageView) ImageView thirdImageView;

    /**
     * Read once in onCreate; index 0 is always the first side of the comparison, and indexes 1 to
     * 3 are the candidates for the second side.
     */
    private List<VariantExtended> comparisonModels;

    /**
     * With fewer than two variants there is nothing to compare, so the header and image bar are
     * hidden and no adapter is set.
     */
    public static final int MIN_COMPARISON_ITEMS = 2;
    /**
     * Header height in pixels, read in setupHeader; stateIDLEProcessing compares the scroll total
     * against it.
     */
    protected int scrolledOutViewHeight;
    /**
     * Running sum of vertical scroll deltas, reset to zero on reaching the list top and on each
     * image tap.
     */
    protected int totalScrolledDistance;

    private ComparisonDetailsAdapter adapter;

    public static ComparisonDetailsFragment getInstance() {
        return new ComparisonDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any view exists, so setupHeader and setMainRecycler can read it in
        // onViewCreated.
        comparisonModels = App.dataManager.getComparisonModels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_comparison_details, container, false);
        ButterKnife.bind(this, rootView);
        iToolbarHolder.setTitle(getString(R.string.comparison_details_title));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Header setup runs first because it also installs the layout manager used by the adapter
        // that setMainRecycler attaches.
        setupHeader();
        setMainRecycler();
    }

    private void setupHeader() {
        // Starts the header moved up by its own height, hidden until a settled scroll reveals it.
        setComparisonViewAppearance(false);
        scrolledOutViewHeight = (int) getResources().getDimension(R.dimen.comparison_pinned_header_height);

        if (comparisonModels == null || comparisonModels.size() < MIN_COMPARISON_ITEMS) {
            comparisonBarWrapper.setVisibility(View.GONE);
            pinnedHeaderView.setVisibility(View.GONE);
        } else {
            VariantExtended firstModel = comparisonModels.get(0);
            VariantExtended secondModel = comparisonModels.get(1);
            String brandModelName = firstModel.getBrandName() + " " + firstModel.getComplectName() + " " + firstModel.getModelName();
            titleFirstTextView.setText(brandModelName);
            String secondBrandModelName = secondModel.getBrandName() + " " +
                    secondModel.getComplectName() + " " + secondModel.getModelName();
            titleSecondTextView.setText(secondBrandModelName);
            // The image bar appears only with three or more variants and lists variants 1, 2 and,
            // with exactly four, 3, never variant 0; with two variants there is no alternative to
            // pick, so the bar is hidden.
            if (comparisonModels.size() > MIN_COMPARISON_ITEMS) {
                String imageUrl;
                //first image
                imageUrl = comparisonModels.get(1).getComplectImg();
                Picasso.with(activity).load(MediaUtil.getImageUrl(imageUrl)).into(firstImageView);
                // Marks variant 1 as the current pick, matching the adapter built in
                // setMainRecycler; selectItem ignores taps on an already selected image.
                firstImageView.setSelected(true);
                //second image
                imageUrl = comparisonModels.get(2).getComplectImg();
                Picasso.with(activity).load(MediaUtil.getImageUrl(imageUrl)).into(secondImageView);
                //third image
                if (comparisonModels.size() == 4) {
                    imageUrl = comparisonModels.get(3).getComplectImg();
                    Picasso.with(activity).load(MediaUtil.getImageUrl(imageUrl)).into(thirdImageView);
                    // The third image is made visible only here, so with three variants it keeps
                    // the visibility the layout gives it.
                    thirdImageView.setVisibility(View.VISIBLE);
                }
            } else {
                comparisonBarWrapper.setVisibility(View.GONE);
            }
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        detailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setMainRecycler() {
        // Builds the first adapter comparing variants 0 and 1; this is the same check as
        // MIN_COMPARISON_ITEMS, written as greater than 1.
        if (comparisonModels != null && comparisonModels.size() > 1) {
            adapter = new ComparisonDetailsAdapter(activity, comparisonModels.get(0), comparisonModels.get(1));
            detailsRecyclerView.setAdapter(adapter);

            detailsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollProcessing(dy);
                }

                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Acts only once scrolling settles, and only while the fragment is attached
                    // and its views are bound.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && getActivity() != null && detailsRecyclerView != null) {
                        // canScrollVertically(-1) is false at the very top; there the sum resets
                        // and the header hides, so any drift in the running total cannot keep it
                        // shown.
                        if (detailsRecyclerView.canScrollVertically(-1)) {
                            stateIDLEProcessing();
                        } else {
                            totalScrolledDistance = 0;
                            animateComparisonViewAppearance(false);
                        }
                    }
                }
            });
        }
    }

    //<editor-fold desc="Comparison View Logic">
    protected void setComparisonViewAppearance(boolean visible) {
        // Jumps without animation: 0 places the header in its layout position, and minus its
        // height moves it fully above.
        pinnedHeaderView.setTranslationY(visible ? 0F :
                -getResources().getDimension(R.dimen.comparison_pinned_header_height));
    }

    protected void animateComparisonViewAppearance(boolean visible) {
        // Uses the same two positions as setComparisonViewAppearance, but animated with an
        // accelerate interpolator of factor 2 that starts slowly and speeds up.
        pinnedHeaderView.animate()
                .translationY(visible ? 0 :
                        -getResources().getDimension(R.dimen.comparison_pinned_header_height))
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    protected void scrollProcessing(int dy) {
        // A negative total is clamped to zero and that call's dy is dropped; from 0, dy 30 gives
        // 30, then dy -50 gives -20, and the next event resets it to 0 instead of adding.
        if (totalScrolledDistance < 0) {
            totalScrolledDistance = 0;
        } else {
            totalScrolledDistance += dy;
        }
    }

    protected void stateIDLEProcessing() {
        // With a header height of 120 px, a total of 119 hides the header and 120 or more shows
        // it.
        if (totalScrolledDistance < scrolledOutViewHeight) {
            animateComparisonViewAppearance(false);
        } else {
            animateComparisonViewAppearance(true);
        }
    }

    @OnClick(value = {R.id.firstImageView, R.id.secondImageView, R.id.thirdImageView})
    void selectItem(View view) {
        // Each branch selects one image, clears the other two and switches the second side to that
        // image's list index; tapping the already selected image skips the branch body.
        switch (view.getId()) {
            case R.id.firstImageView:
                if (!firstImageView.isSelected()) {
                    firstImageView.setSelected(true);
                    secondImageView.setSelected(false);
                    thirdImageView.setSelected(false);
                    setComparedVariant(1);
                }
                break;
            case R.id.secondImageView:
                if (!secondImageView.isSelected()) {
                    firstImageView.setSelected(false);
                    secondImageView.setSelected(true);
                    thirdImageView.setSelected(false);
                    setComparedVariant(2);
                }
                break;
            case R.id.thirdImageView:
                if (!thirdImageView.isSelected()) {
                    firstImageView.setSelected(false);
                    secondImageView.setSelected(false);
                    thirdImageView.setSelected(true);
                    setComparedVariant(3);
                }
                break;
        }
        // Whichever branch ran, the scroll total resets and the header is animated out, since the
        // list content may have just changed.
        totalScrolledDistance = 0;
        adapter.notifyDataSetChanged();
        animateComparisonViewAppearance(false);
    }

    private void setComparedVariant(int position) {
        // Skips indexes past the list end and null entries; for example, position 3 with only
        // three variants leaves the title and adapter unchanged.
        if (comparisonModels.size() > position && comparisonModels.get(position) != null) {
            VariantExtended model = comparisonModels.get(position);
            String modelName = model.getBrandName() + " " + model.getComplectName() +
                    " " + model.getModelName();
            titleSecondTextView.setText(modelName);
            detailsRecyclerView.setAdapter(null);
            // A fresh adapter is built rather than updating the old one, and variant 0 stays on
            // the first side.
            adapter = new ComparisonDetailsAdapter(activity, comparisonModels.get(0), model);
            detailsRecyclerView.setAdapter(adapter);
        }
    }
    //</editor-fold>
}
