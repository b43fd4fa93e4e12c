/*
 * Wires CompareCarsFragment to its inflated layout. The constructor looks up each required view
 * under source and assigns it to the fragment's fields. It also attaches click listeners to the
 * four select-car buttons that forward to selectCarClick. It keeps those buttons so unbind can
 * detach the listeners again. unbind nulls every bound field and throws if it is called a second
 * time.
 */
package com.evneria.india.fragment.comparison;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class CompareCarsFragment_ViewBinding implements Unbinder {
  private CompareCarsFragment target;

  /**
   * Each select button is kept only so unbind can remove the listener set on it.
   */
  private View selectCarButton1;

  private View selectCarButton2;

  private View selectCarButton3;

  private View selectCarButton4;

  @UiThread
  public CompareCarsFragment_ViewBinding(final CompareCarsFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when an id is missing under source or has the wrong
    // type, naming the field or method in the message.
    target.comparableCarView = Utils.findRequiredView(source, R.id.comparable_car_view, "field 'comparableCarView'");
    target.firstCompetitorView = Utils.findRequiredView(source, R.id.first_competitor_view, "field 'firstCompetitorView'");
    target.secondCompetitorView = Utils.findRequiredView(source, R.id.second_competitor_view, "field 'secondCompetitorView'");
    target.thirdCompetitorView = Utils.findRequiredView(source, R.id.third_competitor_view, "field 'thirdCompetitorView'");
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.compareButton = Utils.findRequiredViewAsType(source, R.id.compare_button, "field 'compareButton'", Button.class);
    target.progressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'progressWrapper'", FrameLayout.class);
    target.contentWrapper = Utils.findRequiredViewAsType(source, R.id.relative_wrapper, "field 'contentWrapper'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.select_car_button_1, "method 'selectCarClick'");
    selectCarButton1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so fast repeated taps reach selectCarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so selectCarClick can tell the buttons apart by id.
        target.selectCarClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_button_2, "method 'selectCarClick'");
    selectCarButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectCarClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_button_3, "method 'selectCarClick'");
    selectCarButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectCarClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_car_button_4, "method 'selectCarClick'");
    selectCarButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectCarClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled first, so a repeated unbind hits the null check and throws
    // instead of clearing twice.
    CompareCarsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comparableCarView = null;
    target.firstCompetitorView = null;
    target.secondCompetitorView = null;
    target.thirdCompetitorView = null;
    target.descriptionTextView = null;
    target.compareButton = null;
    target.progressWrapper = null;
    target.contentWrapper = null;
    target.mProgressBar = null;

    // Each listener captures the fragment, so clearing them stops the buttons from keeping it
    // reachable.
    selectCarButton1.setOnClickListener(null);
    selectCarButton1 = null;
    selectCarButton2.setOnClickListener(null);
    selectCarButton2 = null;
    selectCarButton3.setOnClickListener(null);
    selectCarButton3 = null;
    selectCarButton4.setOnClickListener(null);
    selectCarButton4 = null;
  }
}
