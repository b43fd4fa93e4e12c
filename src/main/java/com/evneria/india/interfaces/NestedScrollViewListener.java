/*
 * Listener that receives a CustomNestedScrollView with its new and previous horizontal and
 * vertical scroll values.
 */
package com.evneria.india.interfaces;

import com.evneria.india.views.CustomNestedScrollView;

public interface NestedScrollViewListener {
    void onScrollChanged(CustomNestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
