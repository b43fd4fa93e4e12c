/*
 * Click handler for RecyclerSlidingTabs: it finds the clicked view's index in the tab strip,
 * smooth-scrolls the recycler to that position and marks that tab selected.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evneria.india.util.tabs.RecyclerSlidingTabs;

public final class RecyclerTabClickListener implements View.OnClickListener {
    final RecyclerSlidingTabs                        tabs;

    private RecyclerTabClickListener(RecyclerSlidingTabs tabs) {
        this.tabs = tabs;
    }

    public RecyclerTabClickListener(RecyclerSlidingTabs tabs, byte unused) {
        this(tabs);
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < tabs.mTabStrip.getChildCount(); i++) {
            // A view not found in the strip matches no index, so the click does nothing.
            if (tabs.mTabStrip.getChildAt(i) == view) {
                RecyclerSlidingTabs.readLayoutManager(tabs).smoothScrollToPosition(RecyclerSlidingTabs.readRecyclerView(tabs), new RecyclerView.State(), i);
                tabs.mTabStrip.getChildAt(i).setSelected(true);
                break;
            }
        }
    }
}
