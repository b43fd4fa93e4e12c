/*
 * Shows a vehicle exterior as an image you can spin by dragging. The model arrives as a Parcelable
 * intent extra, and its exterior entries become colour swatches. Picking a swatch loads that
 * entry's image through Picasso into a bitmap target. The target reports a slice count, the wide
 * image is cut into equal vertical strips, and showSlices hands off to setupSliceView, which shows
 * strip 0 and turns horizontal drags into steps through the strips. The swatch callbacks, the
 * touch handler and the target share state on the activity: selectedHex, selectedExterior, slices,
 * sliceCount and currentSlice. All bitmaps are recycled in onDestroy.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.RecyclerItemClickListener;
import com.evneria.india.adapter.ColorsAdapter;
import com.evneria.india.adapter.WrappingLinearLayoutManager;
import com.evneria.india.model.CityModel;
import com.evneria.india.model.ColorModel;
import com.evneria.india.model.Exterior;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.navigation.Navigator;
import com.evneria.india.util.Logger;
import com.evneria.india.util.MediaUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.BitmapTarget;

public class ExteriorActivity extends BaseActivity {

    @BindView(R.id.gallery_activity_image_view)
    ImageView mImageView;
    @BindView(R.id.progressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.detail_activity_interior_btn)
    FrameLayout mInteriorButton;
    @BindView(R.id.model_colors_wrapper_layout)
    FrameLayout mColorsWrapper;
    @BindView(R.id.detail_activity_model_colors_view)
    RecyclerView mModelColorsView;

    public static final String MODEL_KEY = "model_key";

    ModelExtended model;

    /**
     * Strips cut from the loaded image by splitBitmap, indexed from 0 to sliceCount minus one. The
     * list is replaced on each split and its bitmaps are recycled in onDestroy.
     */
    private List<Bitmap> slices;

    /**
     * Hex of the swatch now shown. Each tap is compared against it, so tapping the same swatch
     * again does not reload the image.
     */
    String selectedHex;

    /**
     * Exterior entry whose image was last requested. If a hex matches no entry in loadExterior,
     * the earlier value is kept.
     */
    private Exterior selectedExterior;

    /**
     * Single target reused for every image load of this activity; its bitmap is released in
     * onDestroy.
     */
    private BitmapTarget imageTarget = new BitmapTarget(this, (byte) 0);

    /**
     * Number of strips, set through setSliceCount before splitting. It is the divisor in
     * splitBitmap and the wrap bound in advanceSlice.
     */
    private int sliceCount;

    // Used by the image target to set how many slices the loaded image is split into.
    public static int setSliceCount(ExteriorActivity activity, int sliceCount) {
        activity.sliceCount = sliceCount;
        return sliceCount;
    }

    // Used by the image target once the slices are ready.
    public static void showSlices(ExteriorActivity activity) {
        activity.setupSliceView();
    }

    /**
     * Builds the launch intent carrying the model as a Parcelable extra. FLAG_ACTIVITY_CLEAR_TOP
     * means that if this activity is already in the task, the activities above it are cleared
     * rather than stacking a second copy.
     */
    public static Intent getCallingIntent(Activity activity, ModelExtended model) {
        Intent callerIntent = new Intent(activity, ExteriorActivity.class);
        callerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callerIntent.putExtra(MODEL_KEY, model);
        return callerIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exterior_activity);
        // Binding must come before the progress bar tint below, because the view fields are null
        // until bound.
        ButterKnife.bind(this);

        model = getIntent().getParcelableExtra(MODEL_KEY);

        // Tints the spinner's indeterminate drawable with the app colour, multiplied over the
        // drawable's own pixels.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progress_bar_color), PorterDuff.Mode.MULTIPLY);

        // Without a model nothing else is set up: no swatches, no image load and no interior
        // button.
        if (model != null) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(model.getBrandName() + " " + model.getComplectName());
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_back);
            }

            setupColors();
            setupInteriorButton();
        }
    }

    private void setupInteriorButton() {
        // The interior button is made visible only when the model has at least one interior entry;
        // otherwise it keeps the visibility set in the layout.
        if (model.getInterior() != null && !model.getInterior().isEmpty()) {
            mInteriorButton.setVisibility(View.VISIBLE);
            mInteriorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.navigateToInterior(ExteriorActivity.this, model);
                }
            });
        }
    }

    /**
     * Builds one swatch per exterior entry, preselects the first and starts loading it. With no
     * entries the swatch row is hidden, and loadExterior(null) shows the error message.
     */
    private void setupColors() {
        final List<ColorModel> colorModels = buildColorModels();
        if (!colorModels.isEmpty()) {
            mColorsWrapper.setVisibility(View.VISIBLE);
            setupColorsLayout(colorModels);
            // Swatches are built in the same order as model.getExterior(), so a list position maps
            // directly to that entry's hex.
            selectedHex = colorModels.get(0).getHex();

            mModelColorsView.setItemAnimator(new DefaultItemAnimator());
            mModelColorsView.setAdapter(new ColorsAdapter(this, colorModels));
            mModelColorsView.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            String hex = colorModels.get(position).getHex();
                            // A tap on the swatch already selected is ignored, so only a real
                            // change restarts the download.
                            if(!selectedHex.equals(hex)) {
                                selectedHex = hex;
                                loadExterior(selectedHex);
                            }
                        }
                    }));

            loadExterior(selectedHex);
        } else {
            mColorsWrapper.setVisibility(View.GONE);
            loadExterior(null);
        }
    }

    /**
     * Chooses the layout manager by whether all swatches fit across the screen. For example, 8
     * swatches of 48 px take 384 px on a 1080 px wide display, so the wrapping manager is used. 30
     * swatches take 1440 px, which is wider than the screen, so they get a plain scrolling
     * LinearLayoutManager.
     */
    private void setupColorsLayout(List<ColorModel> colorModels) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int colorsWidth = colorModels.size() * getResources().getDimensionPixelSize(R.dimen.color_size);
        boolean isFixedSize = colorsWidth > metrics.widthPixels;

        RecyclerView.LayoutManager layoutManager = isFixedSize ? new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                : new WrappingLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mModelColorsView.setLayoutManager(layoutManager);
    }

    private List<ColorModel> buildColorModels() {
        List<ColorModel> colorModels = new ArrayList<>();
        List<Exterior> exterior = model.getExterior();
        if (exterior != null && !exterior.isEmpty()) {
            for (Exterior ext : exterior) {
                colorModels.add(new ColorModel(ext.getHex()));
            }
        }

        return colorModels;
    }

    /**
     * Picks the entry whose hex matches, or the first entry when the hex is null or empty, and
     * requests its image. When two entries share a hex, the first one wins.
     */
    private void loadExterior(String selectedHex) {
        List<Exterior> exterior = model.getExterior();
        if (exterior != null && !exterior.isEmpty()) {
            mProgressBar.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(selectedHex)) {
                for (Exterior extExt : exterior) {
                    if (extExt.getHex().equals(selectedHex)) {
                        this.selectedExterior = extExt;
                        break;
                    }
                }
            }
            else {
                selectedExterior = exterior.get(0);
            }

            // RGB_565 stores 2 bytes per pixel instead of 4, and NO_STORE keeps this large image
            // out of Picasso's memory cache. Both cut the memory used by an image that is split
            // into strips anyway.
            Picasso
                    .with(this)
                    .load(MediaUtil.getImageUrl(selectedExterior.getImage()))
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .into(imageTarget);
        }
        else {
            mProgressBar.setVisibility(View.GONE);

            // Reached when the model has no exterior entries, for example through the empty-swatch
            // path in setupColors.
            String errorMsg = "Unable to load exterior";
            showSnackbar(errorMsg);
        }
    }

    /**
     * Cuts the image into sliceCount full-height strips of equal width. Integer division drops the
     * remainder: a 1000 px wide image with 36 slices gives 27 px strips, and the last 28 px are
     * never used. sliceCount has to be set before this runs.
     */
    public void splitBitmap(Bitmap imageSource) {
        int sliceWidth = imageSource.getWidth() / sliceCount;
        int sliceHeight = imageSource.getHeight();
        slices = new LinkedList<>();
        try {
            for(int i = 0; i < sliceCount; i++) {
                slices.add(Bitmap.createBitmap(imageSource, i * sliceWidth, 0, sliceWidth, sliceHeight));
            }
        } catch( NullPointerException npe ) {
            String errorMsg = getString(R.string.slice_error);
            Logger.e(errorMsg);
            showSnackbar(errorMsg);
        }
    }

    /**
     * Shows strip 0 and installs a touch handler. The handler returns true for down, move, up and
     * cancel, so the view keeps receiving the whole gesture.
     */
    private void setupSliceView() {
        if (slices != null && !slices.isEmpty()) {
            currentSlice = 0;
            mImageView.setImageBitmap(slices.get(0));
            mImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean b = false;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            b = true;
                            downX = event.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            b = true;
                            currentX = event.getX();
                            deltaX = currentX - downX;

                            // Each move event is compared with the previous event, not with the
                            // gesture start. The image therefore turns only when a single step
                            // between events exceeds 5 px, and a slow drag never rotates it.
                            if (Math.abs(deltaX) > 5) {
                                advanceSlice();
                            }

                            // These resets come after advanceSlice because it reads deltaX from
                            // the field; reversing the order would stop rotation.
                            downX = currentX;
                            deltaX = 0;

                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            b = true;
                            break;
                    }

                    return b;
                }
            });
        }
    }

    /**
     * Touch tracking state shared between onTouch and advanceSlice: the last x seen, the x of the
     * current move event, and the difference between them.
     */
    float downX, currentX, deltaX;

    private int currentSlice;

    /**
     * Steps one strip per call. A rightward drag (positive deltaX) moves back and a leftward drag
     * moves forward, wrapping at both ends. For example, with 36 strips at strip 0, a right drag
     * gives -1, which wraps to 35; at strip 35 a left drag gives 36, which wraps to 0.
     */
    final void advanceSlice() {
        if (deltaX != 0) {
            if (deltaX > 0) {
                --currentSlice;
            } else {
                ++currentSlice;
            }

            if (currentSlice >= sliceCount) {
                currentSlice = 0;
            } else if (currentSlice < 0) {
                currentSlice = sliceCount - 1;
            }
        }

        mImageView.setImageBitmap(slices.get(currentSlice));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a screen view with custom dimension 1 set to the client id. Dimension 2 is set to
        // the user's city only when a non-empty city is known. An AppsFlyer "Screen" event is then
        // logged.
        mTracker.setScreenName("Exterior Screen");
        String cid = mTracker.get("&cid");
        CityModel cityModel = App.dataManager.getUserLocation();
        if (cityModel == null || TextUtils.isEmpty(cityModel.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, cid).build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder()
                    .setCustomDimension(1, cid)
                    .setCustomDimension(2, cityModel.getCity())
                    .build());
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", "Exterior Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the strip bitmaps and then the target's bitmap. No slice may be displayed after
        // this point.
        if (slices != null) {
            for (Bitmap bitmap : slices) {
                bitmap.recycle();
            }
        }
        imageTarget.recycleBitmap();
    }
}
