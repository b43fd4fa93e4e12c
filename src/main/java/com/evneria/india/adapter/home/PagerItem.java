/*
 * One page of the cars ViewPager: its layout plus hooks for view creation and destruction.
 */
package com.evneria.india.adapter.home;

import android.support.annotation.LayoutRes;
import android.view.View;

public interface PagerItem {
    @LayoutRes int getLayout();
    void onViewCreated(View view);
    void onViewDestroyed();
}
