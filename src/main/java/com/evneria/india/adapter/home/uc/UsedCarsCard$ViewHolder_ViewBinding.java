/*
 * Looks up the card holder's views in the inflated layout, assigns them to its fields and attaches
 * the footer click listener. unbind undoes all of this. The constructor is meant for the UI
 * thread, and unbind may succeed only once.
 */
package com.evneria.india.adapter.home.uc;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UsedCarsCard$ViewHolder_ViewBinding implements Unbinder {
    private UsedCarsCard$ViewHolder target;
    private View footerView;

    @UiThread
    public UsedCarsCard$ViewHolder_ViewBinding(final UsedCarsCard$ViewHolder target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
        // The footer is looked up once as a plain View. The same reference serves the field cast
        // and the listener, and footerView keeps it for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_footer, "field \'tvFooter\' and method \'onSeeAll\'");
        target.tvFooter = Utils.castView(view, R.id.tv_footer, "field \'tvFooter\'", TextView.class);
        this.footerView = view;
        view.setOnClickListener(new UsedCarsCard$ViewHolder_ViewBinding$1(this, target));
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field \'tabLayout\'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedCarsCard$ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently returning.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.viewPager = null;
            target.tvFooter = null;
            target.tabLayout = null;
            // Clearing the listener drops the listener's reference to the holder, so the footer
            // view no longer keeps the holder reachable.
            this.footerView.setOnClickListener(null);
            this.footerView = null;
        }
    }
}
