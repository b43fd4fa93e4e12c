package com.evneria.india.util.tabs;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.RecyclerTabClickListener;
import unnamed.TabScrollListener;

/**
 * Row of section titles over a RecyclerView: tapping a title scrolls the list to that position,
 * and when the list stops the title of its first visible item is selected.
 */
public class RecyclerSlidingTabs extends HorizontalScrollView {

    private static final int TAB_PADDING_DIPS = 16;

    public final LinearLayout mTabStrip;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    public RecyclerSlidingTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows one title per list position; the list must use a LinearLayoutManager.
     */
    public void setRecyclerView(RecyclerView recyclerView, List<String> titles) {
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mTabStrip.removeAllViews();
        View.OnClickListener tabClickListener = new RecyclerTabClickListener(this, (byte) 0);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_PADDING_DIPS,
                getResources().getDisplayMetrics());
        for (String title : titles) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padding, padding, padding, padding);
            tabView.setText(title);
            tabView.setOnClickListener(tabClickListener);
            mTabStrip.addView(tabView);
        }
        recyclerView.addOnScrollListener(new TabScrollListener(this, layoutManager, (byte) 0));
    }

    public static RecyclerView.LayoutManager readLayoutManager(RecyclerSlidingTabs tabs) {
        return tabs.layoutManager;
    }

    public static RecyclerView readRecyclerView(RecyclerSlidingTabs tabs) {
        return tabs.recyclerView;
    }
}
