package com.evneria.india.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evneria.india.R;
import com.evneria.india.event.ConnectionRestoredEvent;
import com.evneria.india.event.ErrorApiEvent;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.util.MediaUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.greenrobot.event.EventBus;

import unnamed.BackdropTarget;

/**
 * Base class for activities with a parallax backdrop
 *
 */

public abstract class BaseParallaxActivity extends BaseActivity {
    /**
     * Every binding except mFragmentContainer is required, so a layout returned by getLayoutRes
     * must contain all these ids.
     */
    @BindView(R.id.coordinator_layout)
    protected CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.parallax_view_group)
    protected RelativeLayout mBackDropWrapper;

    @BindView(R.id.backdrop)
    public ImageView mBackDropImageView;

    @Nullable
    @BindView(R.id.container)
    FrameLayout mFragmentContainer;

    @BindView(R.id.progress_wrapper)
    FrameLayout mProgressWrapper;

    @BindView(R.id.progress_img)
    protected ProgressBar mProgressBar;

    @BindView(R.id.nothing_found)
    protected TextView mNoResultTextView;

    @BindView(R.id.shadow_imageview)
    protected ImageView mShadowImageView;

    @BindView(R.id.app_bar)
    protected View appBar;

    /**
     * Backdrop height as a fraction of screen width: a 1080 px wide screen gives an 810 px tall
     * backdrop.
     */
    public static final float DEFAULT_CAR_IMAGE_SCALE = 0.75F;

    public ModelExtended mModelExtended;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BaseActivity.setContentView has already bound the toolbar and views; the second bind
        // repeats the same lookups.
        setContentView(getLayoutRes());
        ButterKnife.bind(this);

        // size the backdrop with the default scale
        setDefaultBackdropSize();
        // Backdrop sizing above needs the bound views, so it must stay after binding.
        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.TransParentExpandedToolBarTextStyle);

        // MULTIPLY tints the indeterminate spinner with colorPrimary.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY);
    }

    protected int getLayoutRes() {
        return R.layout.base_parallax_layout;
    }

    private void setDefaultBackdropSize() {
            resizeBackdrop(DEFAULT_CAR_IMAGE_SCALE);
    }

    /**
     * Resizes the backdrop to the screen width, with its height scaled by the given factor
     *
     * @param scale the scale to be made
     */
    private void resizeBackdrop(final float scale) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        // The cast truncates: 1081 * 0.75 = 810.75 becomes 810. The wrapper and the image get the
        // same height, and only the image gets an explicit width.
        mBackDropWrapper.getLayoutParams().height = (int) (width * scale);
        mBackDropImageView.getLayoutParams().width = width;
        mBackDropImageView.getLayoutParams().height = (int) (width * scale);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isItemSelected = false;
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            isItemSelected = true;
        } else {
            isItemSelected = super.onOptionsItemSelected(item);
        }

        return isItemSelected;
    }

    protected void showProgress(final boolean show) {
        if (mFragmentContainer != null) {
            // INVISIBLE keeps the container's space in the layout, while the progress wrapper uses
            // GONE when hidden.
            mFragmentContainer.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
        mProgressWrapper.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showNoResult(final boolean show) {
        // The text and the spinner are mutually exclusive; showNoResult(false) brings the spinner
        // back but does not hide the progress wrapper.
        mNoResultTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * EventBus method for notifying the activities of events posted on the event bus
     *
     * @param event is the {@link ErrorApiEvent} that is being posted
     */
    @SuppressWarnings("unused")
    public void onEvent(final ErrorApiEvent event) {
        // Removed as sticky from EventBus.getDefault(), so a later sticky registration there does
        // not receive it again.
        EventBus.getDefault().removeStickyEvent(event);
        showNoResult(true);
        Snackbar.make(mCoordinatorLayout, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show();
    }

    /**
     * EventBus method for notifying the activities of events posted on the event bus.
     *
     * @param event posted when Internet connectivity is restored
     */
    @SuppressWarnings("unused")
    public void onEvent(final ConnectionRestoredEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        onConnectionRestore();
    }

    /**
     * Method to be called when Internet connectivity is restored
     */
    protected void onConnectionRestore() {

    }

    /**
     * Method for loading the image of the parallax backdrop
     * @param imageUrl to be loaded in the {@link android.widget.ImageView}
     * @param shouldShowPlaceholder selects the target that first falls back to the model's image
     */
    public void setParallaxImage(final String imageUrl, final boolean shouldShowPlaceholder) {
        // imageUrl is shared by the whole fallback chain, and each failing target overwrites it
        // before the next load.
        this.imageUrl = MediaUtil.getImageUrl(imageUrl);
        // The chain runs imageTarget (model image), then photoTarget (first photo), then
        // defaultTarget, which adds no further fallback. Passing false skips the model image step.
        loadParallaxImage(shouldShowPlaceholder ? imageTarget: photoTarget);
    }

    String imageUrl;

    /**
     * Target holding for Parallax image. If loading fails, it tries the model's default image and then the
     * first image in the list of photos.
     */
    private Target imageTarget = new BackdropTarget(this) {
        // Requires mModelExtended to be set before any load can fail; it is dereferenced without a
        // check.
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // fall back to the model's default image
            imageUrl = MediaUtil.getImageUrl(mModelExtended.getImage());
            loadParallaxImage(photoTarget);
        }
    };

    /**
     * Targets are kept in fields because Picasso holds a Target only weakly; a target created
     * inline could be collected before the load finishes.
     */
    Target photoTarget = new BackdropTarget(this) {
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // A null or empty photo list ends the chain with no further load.
            if (mModelExtended.getPhotos() != null && !mModelExtended.getPhotos().isEmpty()) {
                // Load the first image from carShots now
                imageUrl = MediaUtil.getImageUrl(mModelExtended.getPhotos().get(0));
                loadParallaxImage(defaultTarget);

            }
        }
    };

    Target defaultTarget = new BackdropTarget(this);

    private void loadParallaxImage(final Target target) {
        // Every attempt resizes to the parallax dimensions, centers the image inside them and
        // shows the car placeholder while loading.
        Picasso.with(BaseParallaxActivity.this).load(imageUrl).resizeDimen(R.dimen.car_details_parallax_imageview_width,
                R.dimen.car_details_parallax_imageview_height)
                .placeholder(R.drawable.car_placeholder_icon)
                .centerInside().
                into(target);
    }

    /**
     * Static entry point to the private resizeBackdrop for callers outside this class.
     */
    public static void scaleBackdrop(BaseParallaxActivity obj, float scale) {
            obj.resizeBackdrop(scale);

    }
}
