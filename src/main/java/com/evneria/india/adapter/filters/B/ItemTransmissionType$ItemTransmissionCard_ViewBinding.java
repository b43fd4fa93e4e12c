/*
 * Binds the transmission view holder to its layout. The constructor finds tv_manual and
 * tv_automatic, casts them to TextView into the holder's fields, and attaches debouncing listeners
 * that call onManualClick and onAutomaticClick. The raw views are kept so unbind can remove those
 * listeners. unbind nulls the target, so a second call throws IllegalStateException.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.evneria.india.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemTransmissionType$ItemTransmissionCard_ViewBinding implements Unbinder {
    private ItemTransmissionType.ItemTransmissionCard target;
    private View viewManual;
    private View viewAutomatic;

    @UiThread
    public ItemTransmissionType$ItemTransmissionCard_ViewBinding(final ItemTransmissionType.ItemTransmissionCard target, View source) {
        this.target = target;
        // Throws if source lacks tv_manual, and the error names both the field and the click
        // method that needed it.
        View view = Utils.findRequiredView(source, R.id.tv_manual, "field 'tvManual' and method 'onManualClick'");
        target.tvManual = Utils.castView(view, R.id.tv_manual, "field 'tvManual'", TextView.class);
        this.viewManual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_automatic, "field 'tvAutomatic' and method 'onAutomaticClick'");
        target.tvAutomatic = Utils.castView(view, R.id.tv_automatic, "field 'tvAutomatic'", TextView.class);
        this.viewAutomatic = view;
        // Each tap on tv_automatic goes through the debounce before onAutomaticClick toggles that
        // option.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAutomaticClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemTransmissionType.ItemTransmissionCard target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so the null check above rejects any later call.
        this.target = null;
        target.tvManual = null;
        target.tvAutomatic = null;
        this.viewManual.setOnClickListener(null);
        this.viewManual = null;
        this.viewAutomatic.setOnClickListener(null);
        this.viewAutomatic = null;
    }
}
