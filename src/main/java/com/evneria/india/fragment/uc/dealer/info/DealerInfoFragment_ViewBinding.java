/*
 * Binding for DealerInfoFragment: the constructor finds the required views by id, stores them in
 * the fragment's fields and attaches debounced click listeners to the contact-number and submit
 * views. unbind clears those fields and detaches both listeners; calling unbind a second time
 * throws.
 */
package com.evneria.india.fragment.uc.dealer.info;

import com.evneria.india.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealerInfoFragment_ViewBinding
  implements Unbinder
{
  private DealerInfoFragment target;
  /**
   * Kept so that unbind can remove the listener set on the contact-number view.
   */
  private View numberView;
  private View submitView;
  
  @UiThread
  public DealerInfoFragment_ViewBinding(final DealerInfoFragment target, View source)
  {
    this.target = target;
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'tvDealerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    // This view is both the tvNumber field and a click target, so it is found untyped first and
    // cast on the next line.
    View view = Utils.findRequiredView(source, R.id.contact_number, "field 'tvNumber' and method 'onNumberClicked'");
    target.tvNumber = Utils.castView(view, R.id.contact_number, "field 'tvNumber'", TextView.class);
    numberView = view;
    view.setOnClickListener(new DealerInfoFragment_ViewBinding$1(this, target));
    target.tvName = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Submit has no field; only its listener is bound, and the view is kept so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DealerInfoFragment_ViewBinding$2(this, target));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    DealerInfoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvDealerName = null;
    target.tvAddress = null;
    target.tvNumber = null;
    target.tvName = null;
    target.recyclerView = null;
    // Listeners are removed so the views no longer hold references to this binding and the
    // fragment.
    numberView.setOnClickListener(null);
    numberView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
