package com.evneria.india.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evneria.india.R;
import com.evneria.india.util.AnalyticsManager;

import unnamed.BuyingPagerAdapter;

/**
 * Two tabbed pages on buying through Evneria: why (page 0) and how (page 1), each with a video and
 * the helpline. Opened by the why-buy deep link and the home why-buy card.
 */
public class BuyingThroughEvneriaActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buying_through_evneria);
        setTitle(getString(R.string.why_buy_title));
        viewPager.setAdapter(new BuyingPagerAdapter(this, (byte) 0));
        // The tabs take their titles from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        AnalyticsManager.getInstance().sendScreenName("Why To Buy Screen");
    }
}
