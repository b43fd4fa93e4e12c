/*
 * Scroll listener that, when a RecyclerView scroll comes to rest, selects the tab whose index
 * equals the first visible item position and deselects the rest.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evneria.india.util.tabs.RecyclerSlidingTabs;

public final class TabScrollListener extends RecyclerView.OnScrollListener {
    final RecyclerSlidingTabs                         tabs;
    private LinearLayoutManager layoutManager;

    public TabScrollListener(RecyclerSlidingTabs tabs, LinearLayoutManager layoutManager, byte unused) {
        this(tabs, layoutManager);
    }

    private TabScrollListener(RecyclerSlidingTabs tabs, LinearLayoutManager layoutManager) {
        this.tabs = tabs;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState 0 is the idle state, so selection changes once per settle rather than during
        // the drag.
        if (newState == 0) {
            int selected = layoutManager.findFirstVisibleItemPosition();
            selectTab(selected);
        }
    }

    /**
     * A tab index of -1, returned when no item is visible, leaves every tab deselected.
     */
    private void selectTab(int tab) {
        for (int i = 0; i < tabs.mTabStrip.getChildCount(); i++) {
            tabs.mTabStrip.getChildAt(i).setSelected(i == tab);
        }
    }
}
