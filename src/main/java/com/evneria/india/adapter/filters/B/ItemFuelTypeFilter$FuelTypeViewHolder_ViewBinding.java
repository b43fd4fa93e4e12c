/*
 * Wires a FuelTypeViewHolder to its item view. The constructor looks up the four tick ImageViews
 * by id and stores them in the holder's fields. It then attaches debounced click listeners to four
 * button views, and each listener calls the holder's matching toggle method. The button views are
 * kept in fields only so that unbind can detach their listeners, and unbind also nulls the
 * holder's view fields.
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

public class ItemFuelTypeFilter$FuelTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks the binding as already released.
   */
  private ItemFuelTypeFilter.FuelTypeViewHolder target;

  private View viewPetrolTick;

  private View viewDieselTick;

  private View viewCNGTick;

  private View viewElectricTick;

  @UiThread
  public ItemFuelTypeFilter$FuelTypeViewHolder_ViewBinding(
      final ItemFuelTypeFilter.FuelTypeViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not an ImageView, so a layout missing any of the four ticks fails when the holder is built
    // rather than at first click.
    target.ivPetrolTick = Utils.findRequiredViewAsType(source, R.id.ivPetrolTick, "field 'ivPetrolTick'", ImageView.class);
    target.ivDieselTick = Utils.findRequiredViewAsType(source, R.id.ivDieselTick, "field 'ivDieselTick'", ImageView.class);
    target.ivCNGTick = Utils.findRequiredViewAsType(source, R.id.ivCNGTick, "field 'ivCNGTick'", ImageView.class);
    target.ivElectricTick = Utils.findRequiredViewAsType(source, R.id.ivElectricTick, "field 'ivElectricTick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.petrolTickButton, "method 'onPetrolTick'");
    viewPetrolTick = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap toggles the tick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPetrolTick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dieselTickButton, "method 'onDieselTick'");
    viewDieselTick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDieselTick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cngTickButton, "method 'onCNGTick'");
    viewCNGTick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCNGTick();
      }
    });
    view = Utils.findRequiredView(source, R.id.electricTickButton, "method 'onElectricTick'");
    viewElectricTick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onElectricTick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemFuelTypeFilter.FuelTypeViewHolder target = this.target;
    // A second unbind fails here instead of dereferencing the button fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPetrolTick = null;
    target.ivDieselTick = null;
    target.ivCNGTick = null;
    target.ivElectricTick = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the
    // button views no longer keep the holder reachable.
    viewPetrolTick.setOnClickListener(null);
    viewPetrolTick = null;
    viewDieselTick.setOnClickListener(null);
    viewDieselTick = null;
    viewCNGTick.setOnClickListener(null);
    viewCNGTick = null;
    viewElectricTick.setOnClickListener(null);
    viewElectricTick = null;
  }
}
