/*
 * Binds seven clickable views of the insurance options layout to the fragment's single onClick
 * handler. Each listener passes the clicked view through, so onClick can tell the buttons apart by
 * id. No fragment fields are injected; each view is kept in its own field only so that unbind can
 * detach its listener, and unbind may run only once.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class CarInsuranceOptionsFragment_ViewBinding implements Unbinder {
    private CarInsuranceOptionsFragment fragment;
    /**
     * View fields exist only so unbind can find each view again to remove its listener.
     */
    private View carInsurance1View;
    private View carInsurance2View;
    private View carInsurance3View;
    private View contactView;
    private View help2View;
    private View help3View;
    private View help1View;

    /**
     * Binding order follows the annotation's id list; it does not change behaviour, because all
     * seven listeners call the same method.
     */
    @UiThread
    public CarInsuranceOptionsFragment_ViewBinding(final CarInsuranceOptionsFragment target, View source) {
        this.fragment = target;
        View view;
        // findRequiredView throws if the layout lacks the id; the quoted text names the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.car_insurance1, "method 'onClick'");
        carInsurance1View = view;
        // Debouncing drops clicks that arrive together, and p0 is the clicked view that onClick
        // switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second quote button uses the same pattern, with its own field for unbinding.
        view = Utils.findRequiredView(source, R.id.car_insurance2, "method 'onClick'");
        carInsurance2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The third quote button is bound the same way.
        view = Utils.findRequiredView(source, R.id.car_insurance3, "method 'onClick'");
        carInsurance3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The contact button has the same handler; onClick's contact case builds the insert
        // intent.
        view = Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Help buttons are bound in the order 2, 3, 1, matching the annotation list.
        view = Utils.findRequiredView(source, R.id.help2, "method 'onClick'");
        help2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help3, "method 'onClick'");
        help3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help1, "method 'onClick'");
        help1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarInsuranceOptionsFragment target = fragment;
        // A repeated unbind throws, because the fragment reference is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind fail fast.
        fragment = null;
        // Removing each listener also drops the reference to the fragment that each anonymous
        // listener holds.
        carInsurance1View.setOnClickListener(null);
        carInsurance1View = null;
        carInsurance2View.setOnClickListener(null);
        carInsurance2View = null;
        carInsurance3View.setOnClickListener(null);
        carInsurance3View = null;
        contactView.setOnClickListener(null);
        contactView = null;
        help2View.setOnClickListener(null);
        help2View = null;
        help3View.setOnClickListener(null);
        help3View = null;
        help1View.setOnClickListener(null);
        help1View = null;
    }
}
