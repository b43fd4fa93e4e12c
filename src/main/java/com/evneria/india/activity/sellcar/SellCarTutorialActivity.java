/*
 * Shows a four-page swipeable walkthrough, each page a TutorialFragment built from an image, a
 * title and a body resource. A cross icon closes it through the normal back handling. Each time
 * the screen resumes, it logs a screen view to Google Analytics and an event to AppsFlyer.
 */
package com.evneria.india.activity.sellcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.evneria.india.App;
import com.evneria.india.R;
import com.evneria.india.activity.BaseActivity;
import com.evneria.india.fragment.sellcar.TutorialFragment;
import com.evneria.india.model.CityModel;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

import unnamed.TutorialPagerAdapter;

public class SellCarTutorialActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.cross_iv)
    ImageView crossImageView;

    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, SellCarTutorialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_car_tutorial_layout);
        ButterKnife.bind(this);
        setupCloseButton();
        setupViewPager();
    }

    private void setupCloseButton() {
        crossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupViewPager() {
        // Pages appear in the order they are added.
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(TutorialFragment.newInstance(R.drawable.how_it_works, R.string.welcome, R.string.welcome_text));
        adapter.addFragment(TutorialFragment.newInstance(R.drawable.protective_circle, R.string.multi_step, R.string.multi_step_text));
        adapter.addFragment(TutorialFragment.newInstance(R.drawable.dashed_dream_car, R.string.dream_car, R.string.dream_car_text));
        adapter.addFragment(TutorialFragment.newInstance(R.drawable.good_knew, R.string.good_knew, R.string.good_knew_text));
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so all four pages stay alive and are not
        // rebuilt while the user swipes.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Custom dimension 1 is the tracker's "&cid" value. Dimension 2 is the user's city, sent
        // only when a stored location has a non-empty city. The AppsFlyer "Screen" event carries
        // the same screen name.
        mTracker.setScreenName("Sell Car Tutorial Screen");
        String id = mTracker.get("&cid");
        CityModel model = App.dataManager.getUserLocation();
        if (model != null && !TextUtils.isEmpty(model.getCity())) {
            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, id)
                    .setCustomDimension(2, model.getCity()).build());
        } else {
            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(1, id)
                    .build());
        }
        String screenName = "Sell Car Tutorial Screen";
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("Open Screen", screenName);
        AppsFlyerLib.trackEvent(this, "Screen", eventValue);
    }
}
