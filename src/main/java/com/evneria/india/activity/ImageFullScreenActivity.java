/*
 * Shows a list of image URLs full screen, with one PhotoViewFragment per URL in a swipeable pager,
 * starting at the position passed in the intent. Each page change updates currentPosition.
 * Pressing back returns that position to the caller as the activity result. The window is made
 * immersive whenever it gains focus.
 */
package com.evneria.india.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.fragment.PhotoViewFragment;
import com.evneria.india.model.CityModel;
import com.evneria.india.views.ViewPagerFixed;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageFullScreenPagerAdapter;

public class ImageFullScreenActivity extends BaseActivity {

    @BindView(R.id.viewpager_full_screen)
    ViewPagerFixed mViewPager;

    public static final String IMAGES_KEY = "images_key";
    public static final String POSITION_KEY = "position_key";

    private List<String> imageUrls;
    /**
     * Index of the page on screen. It starts from the intent extra (default 0) and is returned as
     * the result on back.
     */
    int currentPosition;

    private View decorView;

    /**
     * Builds the launch intent with the URL list and the start index. The same POSITION_KEY
     * carries the final index back in onBackPressed.
     */
    public static Intent getCallingIntent(Activity activity, ArrayList<String> imagesUrls, int position) {
        Intent callerIntent = new Intent(activity, ImageFullScreenActivity.class);
        callerIntent.putStringArrayListExtra(IMAGES_KEY, imagesUrls);
        callerIntent.putExtra(POSITION_KEY, position);
        return callerIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_full_screen_activity);

        decorView = getWindow().getDecorView();

        imageUrls = getIntent().getStringArrayListExtra(IMAGES_KEY);
        currentPosition = getIntent().getIntExtra(POSITION_KEY, 0);

        // Binding must happen before setupPager, which uses mViewPager.
        ButterKnife.bind(this);

        setupPager();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky mode needs API 19. The flags are reapplied on every focus gain, because
        // they can be cleared while the window does not have focus.
        if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same reporting as the exterior screen: client id as dimension 1, city as dimension 2
        // only when a non-empty city is known, plus an AppsFlyer "Screen" event.
        mTracker.setScreenName("Image Full Screen");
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
        eventValue.put("Open Screen", "Image Full Screen");
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }

    private void setupPager() {
        // With a null or empty list no adapter is set and the pager stays blank.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            ImageFullScreenPagerAdapter adapter = new ImageFullScreenPagerAdapter(this, getSupportFragmentManager());
            for (String urlString : imageUrls) {
                adapter . addFragment ( PhotoViewFragment.newInstance ( urlString ) ) ;
            }

            mViewPager.setAdapter(adapter);
            // Keeps up to 3 pages alive on each side of the current one, trading memory for
            // smoother swiping.
            mViewPager.setOffscreenPageLimit(3);
            // Called after the adapter is set so the index refers to real pages; ViewPager clamps
            // an index past the end to the last page.
            mViewPager.setCurrentItem(currentPosition);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(POSITION_KEY, currentPosition);
        setResult(RESULT_OK, intent);
        finish();
    }
}
