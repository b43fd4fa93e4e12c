/*
 * Relays ViewPager movement to a SlidingTabLayout. During scrolling it moves the indicator and
 * scrolls the tab row by the page offset, and on selection it marks only the chosen tab as
 * selected. It also forwards each event to the layout's own page-change listener when one is set.
 * The last scroll state is kept so that selection can tell an idle pager from one that is still
 * scrolling.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evneria.india.util.tabs.SlidingTabLayout;

public final class SlidingTabPageListener implements ViewPager.OnPageChangeListener {
    private int                                      scrollState;
    final SlidingTabLayout                           layout;

    private SlidingTabPageListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    public SlidingTabPageListener(SlidingTabLayout layout, byte unused) {
        this(layout);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = this.layout.mTabStrip.getChildCount();
        // Positions outside the strip, or an empty strip, are ignored, and the forwarding below is
        // skipped too.
        if (tabCount != 0 && position >= 0 && position < tabCount) {
            this.layout.mTabStrip.onPageScrolled(position, positionOffset);
            View selectedTitle = this.layout.mTabStrip.getChildAt(position);
            // The pixel offset within the current tab: at positionOffset 0.5 with a 200 px title,
            // the row scrolls 100 px past the tab's start.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * (float) selectedTitle.getWidth()) : 0;
            SlidingTabLayout.scrollToTab(this.layout, position, extraOffset);
            if (SlidingTabLayout.readPageChangeListener(this.layout) != null)
                SlidingTabLayout.readPageChangeListener(this.layout).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (SlidingTabLayout.readPageChangeListener(this.layout) != null)
            SlidingTabLayout.readPageChangeListener(this.layout).onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageSelected(int position) {
        // Only when the pager is idle (state 0) is the indicator snapped to the page here; while
        // scrolling, onPageScrolled already moves it.
        if (this.scrollState == 0) {
            this.layout.mTabStrip.onPageScrolled(position, 0.0F);
            SlidingTabLayout.scrollToTab(this.layout, position, 0);
        }

        for (int i = 0; i < this.layout.mTabStrip.getChildCount(); ++i) this.layout.mTabStrip.getChildAt(i).setSelected(position == i);

        if (SlidingTabLayout.readPageChangeListener(this.layout) != null) SlidingTabLayout.readPageChangeListener(this.layout).onPageSelected(position);
    }
}
