package com.evneria.india.util.tabs;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import unnamed.SlidingTabClickListener;
import unnamed.SlidingTabPageListener;
import unnamed.TabIndicatorView;

/**
 * Horizontally scrolling row of page titles for a ViewPager, with an indicator under the current
 * title. Tapping a title moves the pager; paging moves the indicator and scrolls the row.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colour of the indicator for a tab position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    /**
     * Distance kept between the left edge and the selected title when scrolling to it, in dp.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    private static final int TAB_PADDING_DIPS = 16;

    public final TabIndicatorView mTabStrip;

    private final int titleOffset;

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        titleOffset = dpToPx(TITLE_OFFSET_DIPS);
        mTabStrip = new TabIndicatorView(context);
        addView(mTabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows one title per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        mTabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new SlidingTabPageListener(this, (byte) 0));
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        View.OnClickListener tabClickListener = new SlidingTabClickListener(this, (byte) 0);
        int padding = dpToPx(TAB_PADDING_DIPS);
        for (int i = 0; i < count; i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setAllCaps(true);
            tabView.setPadding(padding, padding, padding, padding);
            tabView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            tabView.setSelected(i == viewPager.getCurrentItem());
            mTabStrip.addView(tabView);
        }
    }

    public static ViewPager readViewPager(SlidingTabLayout layout) {
        return layout.viewPager;
    }

    public static ViewPager.OnPageChangeListener readPageChangeListener(SlidingTabLayout layout) {
        return layout.pageChangeListener;
    }

    /**
     * Scrolls the row so the given title, moved on by positionOffset pixels, sits titleOffset from
     * the left edge. The first title at offset 0 stays flush left.
     */
    public static void scrollToTab(SlidingTabLayout layout, int tabIndex, int positionOffset) {
        int tabCount = layout.mTabStrip.getChildCount();
        if (tabCount == 0 || tabIndex < 0 || tabIndex >= tabCount) {
            return;
        }
        View selectedChild = layout.mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= layout.titleOffset;
            }
            layout.scrollTo(targetScrollX, 0);
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
