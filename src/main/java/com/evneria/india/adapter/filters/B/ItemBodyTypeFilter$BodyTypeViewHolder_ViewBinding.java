/*
 * Connects a BodyTypeViewHolder to its row view. The constructor fills the holder's nine tick
 * ImageView fields from the view and wires nine container views so that a click calls the matching
 * on...Click method on the holder. The container views are kept in fields so that unbind can later
 * remove their listeners. unbind reverses the binding: it clears the holder's tick fields and the
 * listeners, and it may run only once per binding.
 */
package com.evneria.india.adapter.filters.B;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class ItemBodyTypeFilter$BodyTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private ItemBodyTypeFilter.BodyTypeViewHolder target;

  /**
   * Each of these nine fields holds a container view found by id. It is kept only so unbind can
   * detach its click listener without looking the view up again.
   */
  private View hatchBackView;

  private View sedanView;

  private View convertibleView;

  private View hybridView;

  private View cngView;

  private View suvView;

  private View electricView;

  private View dieselView;

  private View luxuryView;

  /**
   * Must run on the main thread. Each lookup throws if its id is missing from source, so the
   * layout must contain all nine tick ids and all nine container ids. The description string
   * appears only in that error message.
   */
  @UiThread
  public ItemBodyTypeFilter$BodyTypeViewHolder_ViewBinding(final ItemBodyTypeFilter.BodyTypeViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.hatchBackTick = Utils.findRequiredViewAsType(source, R.id.hatchBackTick, "field 'hatchBackTick'", ImageView.class);
    target.ivSedanTick = Utils.findRequiredViewAsType(source, R.id.ivSedanTick, "field 'ivSedanTick'", ImageView.class);
    target.ivConvertibleTick = Utils.findRequiredViewAsType(source, R.id.ivConvertibleTick, "field 'ivConvertibleTick'", ImageView.class);
    target.ivHybridTick = Utils.findRequiredViewAsType(source, R.id.ivHybridTick, "field 'ivHybridTick'", ImageView.class);
    target.ivCNGTick = Utils.findRequiredViewAsType(source, R.id.ivCNGTick, "field 'ivCNGTick'", ImageView.class);
    target.ivSUVTick = Utils.findRequiredViewAsType(source, R.id.ivSUVTick, "field 'ivSUVTick'", ImageView.class);
    target.ivElectricTick = Utils.findRequiredViewAsType(source, R.id.ivElectricTick, "field 'ivElectricTick'", ImageView.class);
    target.ivDieselTick = Utils.findRequiredViewAsType(source, R.id.ivDieselTick, "field 'ivDieselTick'", ImageView.class);
    target.ivLuxuryTick = Utils.findRequiredViewAsType(source, R.id.ivLuxuryTick, "field 'ivLuxuryTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vtHatchBack, "method 'onHatchBackClick'");
    hatchBackView = view;
    // ButterKnife's debouncing listener ignores any click that arrives before its posted re-enable
    // has run on the main thread, so a fast double tap reaches the handler once and toggles the
    // tick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field. The listener therefore
        // keeps calling this holder even after unbind nulls the field, and removing the listener
        // in unbind is what stops it.
        target.onHatchBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtSedan, "method 'onSedanClick'");
    sedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSedanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtConvertible, "method 'onConvertibleClick'");
    convertibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConvertibleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtHybrid, "method 'onHybridClick'");
    hybridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHybridClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtCNG, "method 'onCNGClick'");
    cngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCNGClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtSUV, "method 'onSUVClick'");
    suvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSUVClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtElectric, "method 'onElectricClick'");
    electricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElectricClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtDiesel, "method 'onDieselClick'");
    dieselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDieselClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vtLuxury, "method 'onLuxuryClick'");
    luxuryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLuxuryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the holder's fields can still be cleared after the
    // field is nulled. A second call finds null and throws.
    ItemBodyTypeFilter.BodyTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hatchBackTick = null;
    target.ivSedanTick = null;
    target.ivConvertibleTick = null;
    target.ivHybridTick = null;
    target.ivCNGTick = null;
    target.ivSUVTick = null;
    target.ivElectricTick = null;
    target.ivDieselTick = null;
    target.ivLuxuryTick = null;

    // Each listener is detached before its reference is dropped, because once the field is null
    // the view can no longer be reached to detach it.
    hatchBackView.setOnClickListener(null);
    hatchBackView = null;
    sedanView.setOnClickListener(null);
    sedanView = null;
    convertibleView.setOnClickListener(null);
    convertibleView = null;
    hybridView.setOnClickListener(null);
    hybridView = null;
    cngView.setOnClickListener(null);
    cngView = null;
    suvView.setOnClickListener(null);
    suvView = null;
    electricView.setOnClickListener(null);
    electricView = null;
    dieselView.setOnClickListener(null);
    dieselView = null;
    luxuryView.setOnClickListener(null);
    luxuryView = null;
  }
}
