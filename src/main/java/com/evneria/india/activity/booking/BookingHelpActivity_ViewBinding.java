/*
 * Wires BookingHelpActivity's scroll-container field and its back-button click handler. Views are
 * looked up from a root view, the window's decor view by default. unbind releases both and can
 * succeed only once.
 */
package com.evneria.india.activity.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class BookingHelpActivity_ViewBinding implements Unbinder {
  private BookingHelpActivity target;

  private View actionBackView;

  @UiThread
  public BookingHelpActivity_ViewBinding(BookingHelpActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingHelpActivity_ViewBinding(final BookingHelpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the layout has no view with this
    // id.
    target.mMainScrollContainer = Utils.findRequiredViewAsType(source, R.id.main_scroll_container, "field 'mMainScrollContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'onClick'");
    actionBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingHelpActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainScrollContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
