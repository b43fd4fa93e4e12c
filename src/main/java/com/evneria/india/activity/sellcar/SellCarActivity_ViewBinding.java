/*
 * Links nine views in SellCarActivity's layout to its fields, and nulls them all again on unbind.
 * The single-argument constructor uses the window's decor view as the search root. That is why
 * SellCarActivity calls setContentView before ButterKnife.bind.
 */
package com.evneria.india.activity.sellcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.CustomNestedScrollView;
import com.evneria.india.views.FakeIndicatorView;

public class SellCarActivity_ViewBinding implements Unbinder {
  private SellCarActivity target;

  @UiThread
  public SellCarActivity_ViewBinding(SellCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCarActivity_ViewBinding(SellCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if an id is missing or its
    // view has another type, so every one of these ids must exist in the layout.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", CustomNestedScrollView.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'mHeaderImage'", ImageView.class);
    target.mControlsLayout = Utils.findRequiredViewAsType(source, R.id.controls_layout, "field 'mControlsLayout'", LinearLayout.class);
    target.mHowItWorksWrapper = Utils.findRequiredViewAsType(source, R.id.how_it_works_wrapper, "field 'mHowItWorksWrapper'", LinearLayout.class);
    target.mHelpLineWrapper = Utils.findRequiredViewAsType(source, R.id.help_line_wrapper, "field 'mHelpLineWrapper'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", FakeIndicatorView.class);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", LinearLayout.class);
    target.mMessageHeader = Utils.findRequiredViewAsType(source, R.id.message_header, "field 'mMessageHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellCarActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of running again on views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity holds no views after unbind. Any new
    // binding here needs a matching line in this list.
    target.mTitleLayout = null;
    target.mScroll = null;
    target.mHeaderImage = null;
    target.mControlsLayout = null;
    target.mHowItWorksWrapper = null;
    target.mHelpLineWrapper = null;
    target.mIndicator = null;
    target.mMessageLayout = null;
    target.mMessageHeader = null;
  }
}
