/*
 * Connects one budget row's views to a BudgetViewHolder. The constructor looks up each of the nine
 * ids in the row, stores the TextView in the holder's matching field, and attaches the numbered
 * listener that routes clicks to the matching handler. Each found view is also kept here so that
 * unbind can later detach its listener without another lookup. unbind undoes all of this once, and
 * the binding cannot be used again afterwards.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ItemBudgetFilter$BudgetViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ItemBudgetFilter$BudgetViewHolder target;

    /**
     * view1 to view9 keep the clicked views in the same order as listeners 1 to 9, so that unbind
     * can remove each listener.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    private View view6;

    private View view7;

    private View view8;

    private View view9;

    /**
     * Must run on the UI thread. findRequiredView throws IllegalStateException naming the field
     * and method if an id is absent, and castView throws if the view is not a TextView. So a
     * layout missing any of the nine ids fails here, not on a later click.
     */
    @UiThread
    public ItemBudgetFilter$BudgetViewHolder_ViewBinding(final ItemBudgetFilter$BudgetViewHolder target,
                                                         View source) {
        this.target = target;

        View view;
        // The local view is reused for all nine lookups. Each block finds the view, casts it into
        // the holder field, remembers it, then attaches the listener.
        view = Utils.findRequiredView(source, R.id.tv_upto_3, "field 'tvUptoThree' and method "
                + "'onUpto3Click'");
        target.tvUptoThree = Utils.castView(view, R.id.tv_upto_3, "field 'tvUptoThree'", TextView.class);
        view1 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.tv_3_lacs_to_5_lacs, "field 'tv3To5' and method "
                + "'on3to5Click'");
        target.tv3To5 = Utils.castView(view, R.id.tv_3_lacs_to_5_lacs, "field 'tv3To5'", TextView.class);
        view2 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$2(this, target));
        view = Utils.findRequiredView(source, R.id.tv_5_lacs_to_10_lacs, "field 'tv5to10' and method "
                + "'on5to10Click'");
        target.tv5to10 = Utils.castView(view, R.id.tv_5_lacs_to_10_lacs, "field 'tv5to10'", TextView.class);
        view3 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_10_lacs_to_20_lacs, "field 'tv10to20' and method "
                + "'on10to20Click'");
        target.tv10to20 = Utils.castView(view, R.id.tv_10_lacs_to_20_lacs, "field 'tv10to20'", TextView.class);
        view4 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_20_lacs_to_50_lacs, "field 'tv20to50' and method "
                + "'on20to50Click'");
        target.tv20to50 = Utils.castView(view, R.id.tv_20_lacs_to_50_lacs, "field 'tv20to50'", TextView.class);
        view5 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$5(this, target));
        view = Utils.findRequiredView(source, R.id.tv_above_50_lacs, "field 'tvAb50' and method "
                + "'onAb50Click'");
        target.tvAb50 = Utils.castView(view, R.id.tv_above_50_lacs, "field 'tvAb50'", TextView.class);
        view6 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$6(this, target));
        view = Utils.findRequiredView(source, R.id.tv_below_4_lacs, "field 'tvBl4' and method "
                + "'onBL4Click'");
        target.tvBl4 = Utils.castView(view, R.id.tv_below_4_lacs, "field 'tvBl4'", TextView.class);
        view7 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$7(this, target));
        view = Utils.findRequiredView(source, R.id.tv_below_6_lacs, "field 'tvBl6' and method 'onBL6Click'");
        target.tvBl6 = Utils.castView(view, R.id.tv_below_6_lacs, "field 'tvBl6'", TextView.class);
        view8 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$8(this, target));
        view = Utils.findRequiredView(source, R.id.tv_bellow_7_lacs, "field 'tvBl7' and method "
                + "'onBL7Click'");
        target.tvBl7 = Utils.castView(view, R.id.tv_bellow_7_lacs, "field 'tvBl7'", TextView.class);
        view9 = view;
        view.setOnClickListener(new ItemBudgetFilter$BudgetViewHolder_ViewBinding$9(this, target));
    }

    /**
     * Call this once only; a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        final ItemBudgetFilter$BudgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");

        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Nulling these fields drops the holder's references to the row views. If a click still
        // reached a handler after this, it would throw a NullPointerException.
        target.tvUptoThree = null;
        target.tv3To5 = null;
        target.tv5to10 = null;
        target.tv10to20 = null;
        target.tv20to50 = null;
        target.tvAb50 = null;
        target.tvBl4 = null;
        target.tvBl6 = null;
        target.tvBl7 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the holder.
        view1.setOnClickListener(null);
        view1 = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;

        view4.setOnClickListener(null);
        view4 = null;

        view5.setOnClickListener(null);
        view5 = null;

        view6.setOnClickListener(null);
        view6 = null;

        view7.setOnClickListener(null);
        view7 = null;

        view8.setOnClickListener(null);
        view8 = null;

        view9.setOnClickListener(null);
        view9 = null;
    }
}
