/*
 * Tab click handler for SlidingTabLayout that finds the clicked view's index in the tab strip and
 * moves the ViewPager to that page.
 */
package unnamed;

import android.view.View;

import com.evneria.india.util.tabs.SlidingTabLayout;

public final class SlidingTabClickListener implements View.OnClickListener {
    final SlidingTabLayout                           layout;

    private SlidingTabClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    public SlidingTabClickListener(SlidingTabLayout layout, byte unused) {
        this(layout);
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < this.layout.mTabStrip.getChildCount(); ++i) {
            // Views not found in the strip are ignored.
            if (v == this.layout.mTabStrip.getChildAt(i)) {
                SlidingTabLayout.readViewPager(this.layout).setCurrentItem(i);
                break;
            }
        }

    }
}
