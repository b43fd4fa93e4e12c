/*
 * Displays a model's interior image as a spherical panorama inside a PLView, using the
 * ModelExtended passed in the launching intent. onCreate binds the views and titles the toolbar.
 * loadPanorama then shows a thumbnail right away while the full image downloads into imageTarget,
 * whose callbacks either install the panorama or show an error Snackbar, and hide the progress bar
 * and thumbnail in both cases. The container built in onContentViewCreated wraps the panorama view
 * and hosts that Snackbar. An exterior button opens the exterior screen when exterior data exists,
 * and onResume reports a screen view to two analytics services.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.model.Interior;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.MediaUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.panoramagl.PLImage;
import com.panoramagl.PLSpherical2Panorama;
import com.panoramagl.PLView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.Map;

public class InteriorActivity extends PLView {
    /**
     * The full image is resized to 2048x1024, a 2:1 ratio, before it becomes the panorama texture.
     */
    public static final int TARGET_HEIGHT = 1024;

    public static final int TARGET_WIDTH = 2048;

    /**
     * Quality tag that marks the Interior entry preferred by loadPanorama.
     */
    public static final String SD_QUALITY = "ld";

    public static final String MODEL_KEY = "model_key";

    @BindView(R.id.u_thumnail_image_view)
    ImageView mThumbImageView;

    @BindView(R.id.u_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.u_exterior_button)
    FrameLayout exteriorButton;

    @BindView(R.id.action_bar)
    Toolbar mToolbar;

    /**
     * Created in loadPanorama and only given an image once imageTarget receives the bitmap.
     */
    PLSpherical2Panorama panorama;

    /**
     * Assigned in onContentViewCreated, and used as the Snackbar parent when loading fails.
     */
    ViewGroup container;

    ModelExtended model;

    // Held in a field so Picasso's weak reference to the target stays alive
    Target imageTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The zoom factor is set on the camera before the image is assigned, so the panorama
            // first appears at 0.8.
            panorama.getCamera().setZoomFactor(0.8f);
            panorama.setImage(new PLImage(bitmap, false));
            setZoomEnabled(false);
            mProgressBar.setVisibility(View.GONE);
            mThumbImageView.setVisibility(View.GONE);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            mProgressBar.setVisibility(View.GONE);
            mThumbImageView.setVisibility(View.GONE);
            // An indefinite Snackbar stays on screen until it is dismissed, because no retry is
            // started here.
            Snackbar.make(container, getString(R.string.error_occures), Snackbar.LENGTH_INDEFINITE).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    public static Intent getCallingIntent(Activity context, ModelExtended model) {
        Intent intent = new Intent(context, InteriorActivity.class);
        // CLEAR_TOP removes any activities above an existing InteriorActivity instance in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MODEL_KEY, model);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        ButterKnife.bind(this);
        // The model must be read before setupActionBar, loadPanorama and setupExteriorButton run,
        // because each of them dereferences it.
        model = (ModelExtended) getIntent().getParcelableExtra(MODEL_KEY);
        setupActionBar();
        // MULTIPLY tints the spinner's drawable with the gold colour instead of replacing its
        // pixels.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressGold), PorterDuff.Mode.MULTIPLY);
        loadPanorama();
        setupExteriorButton();
    }

    private void setupActionBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
                // Title example: brand "X" and complect "Y" give "X Y".
                ab.setTitle(model.getBrandName() + " " + model.getComplectName());
                ab.setHomeAsUpIndicator(R.drawable.u_icon_back);
            }
        }
    }

    private void loadPanorama() {
        panorama = new PLSpherical2Panorama();
        setPanorama(panorama);
        // The first entry is the fallback, so the interior list must have at least one element.
        String interiorImage = model.getInterior().get(0).getImageUri();
        String thumbImage = model.getInterior().get(0).getThumb();
        // Prefer the low-definition variant when one is available
        for (Interior i : model.getInterior()) {
            // The loop does not break, so if several entries are tagged "ld", the last one wins.
            if (i.getQuality().equals(SD_QUALITY)) {
                interiorImage = i.getImageUri();
                thumbImage = i.getThumb();
            }
        }
        Picasso.with(this).load(MediaUtil.getImageUrl(thumbImage)).into(mThumbImageView);
        // NO_STORE keeps the large bitmap out of Picasso's memory cache. Loading goes to
        // imageTarget rather than to a view, so the callbacks can hand the bitmap to the panorama.
        Picasso.with(this).load(MediaUtil.getImageUrl(interiorImage)).resize(TARGET_WIDTH, TARGET_HEIGHT).memoryPolicy(MemoryPolicy.NO_STORE).into(imageTarget);
    }

    private void setupExteriorButton() {
        // Without exterior entries, the button keeps the visibility set in the layout and gets no
        // click listener.
        if (model.getExterior() != null && !model.getExterior().isEmpty()) {
            exteriorButton.setVisibility(View.VISIBLE);
            exteriorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigateToExterior(InteriorActivity.this, model);
                }
            });
        }
    }

    @Override
    protected View onContentViewCreated(View contentView) {
        // PLView's content is placed at index 0, underneath the overlay views of the inflated
        // layout, and the wrapper is passed to super instead of the original view.
        container = (ViewGroup) getLayoutInflater().inflate(R.layout.interior_container, null);
        container.addView(contentView, 0);
        return super.onContentViewCreated(container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sends another screen hit and another
        // event.
        Tracker t = ((App) getApplication()).getDefaultTracker();
        t.setScreenName("Interior Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());

        Map<String, Object> params = new HashMap<>();
        params.put("Open Screen", "Interior Screen");

        AppsFlyerLib.trackEvent(this, "Screen", params);
    }
}
