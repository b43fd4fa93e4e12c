/*
 * Injects the tab layout and view pager of the finance layout into FinanceFragment's fields.
 * unbind nulls both fields, and it may run only once.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class FinanceFragment_ViewBinding implements Unbinder {
    private FinanceFragment fragment;

    @UiThread
    public FinanceFragment_ViewBinding(FinanceFragment target, View source) {
        this.fragment = target;
        // A missing id or a wrong view type throws, and the quoted text names the field in that
        // error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceFragment target = fragment;
        // A second unbind throws, because the fragment reference was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
