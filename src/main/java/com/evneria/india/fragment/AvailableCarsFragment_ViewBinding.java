/*
 * Connects an AvailableCarsFragment to its inflated layout with Butter Knife helpers. The
 * constructor first lets the base selector binding do its part, then looks up five views and
 * stores them in the fragment's fields. After that it finds fifteen option views and gives each
 * its own debouncing listener: nine forward taps to carTypeClick and six forward taps to
 * carPriceClick. unbind undoes all of this in reverse and must be called at most once per binding.
 */
package com.evneria.india.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evneria.india.R;

import butterknife.internal.Utils;

public class AvailableCarsFragment_ViewBinding extends BaseSelectorFragment_ViewBinding {
  private AvailableCarsFragment target;

  /**
   * The binding keeps each clickable option view so that unbind can detach its listener. The
   * fragment has no fields for these views.
   */
  private View carType0To4LakhView;

  private View carType11To15LakhView;

  private View carType1To4LakhView;

  private View carType4To6LakhView;

  private View carType10To11LakhView;

  private View carType15To20LakhView;

  private View carType6To8LakhView;

  private View carType7To10LakhView;

  private View carType8To10LakhView;

  /**
   * The six price-range views. Their listeners ($2 to $7) call carPriceClick, while the nine
   * type-range views above use $1 and $8 to $15, which call carTypeClick.
   */
  private View carPrice0To5LakhView;

  private View carPrice10To15LakhView;

  private View carPrice20To25LakhView;

  private View carPrice15To20LakhView;

  private View carPrice5To10LakhView;

  private View carPrice25LakhPlusView;

  /**
   * Expects source to be the root of the fragment's inflated layout. Any required id that is
   * missing makes the Butter Knife lookup throw IllegalStateException, and the quoted field or
   * method name in the lookup call appears in that message.
   */
  @UiThread
  public AvailableCarsFragment_ViewBinding(final AvailableCarsFragment target, View source) {
    // The base binding must run first, so the fields shared with BaseSelectorFragment are filled
    // before the subclass views are bound.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view to the given class, so a layout that uses a
    // different widget type for this id fails right here, not later in the fragment.
    target.mProgressWrapper = Utils.findRequiredViewAsType(source, R.id.progress_wrapper, "field 'mProgressWrapper'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRecentlyLaunchedCarsView = Utils.findRequiredViewAsType(source, R.id.recently_launched_cars, "field 'mRecentlyLaunchedCarsView'", RecyclerView.class);
    // This lookup has no type argument, so the field gets a plain View and the layout may use any
    // widget type for the see-all control.
    target.mSeeAllPopular = Utils.findRequiredView(source, R.id.see_all_popular, "field 'mSeeAllPopular'");
    target.mPopularCarsView = Utils.findRequiredViewAsType(source, R.id.popular_cars, "field 'mPopularCarsView'", RecyclerView.class);
    // The single local variable is reused for every option view: find the view, keep it in a field
    // for unbind, then attach that view's listener.
    view = Utils.findRequiredView(source, R.id.car_type_0_4_lakh, "method 'carTypeClick'");
    carType0To4LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_11_15_lakh, "method 'carTypeClick'");
    carType11To15LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$8(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_1_4_lakh, "method 'carTypeClick'");
    carType1To4LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$9(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_4_6_lakh, "method 'carTypeClick'");
    carType4To6LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$10(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_10_11_lakh, "method 'carTypeClick'");
    carType10To11LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$11(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_15_20_lakh, "method 'carTypeClick'");
    carType15To20LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$12(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_6_8_lakh, "method 'carTypeClick'");
    carType6To8LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$13(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_7_10_lakh, "method 'carTypeClick'");
    carType7To10LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$14(this, target));
    view = Utils.findRequiredView(source, R.id.car_type_8_10_lakh, "method 'carTypeClick'");
    carType8To10LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$15(this, target));
    // From here on, the price views get their listeners. For example, a tap on car_price_5_10_lakh
    // goes through listener $6 to target.carPriceClick with that view.
    view = Utils.findRequiredView(source, R.id.car_price_0_5_lakh, "method 'carPriceClick'");
    carPrice0To5LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.car_price_10_15_lakh, "method 'carPriceClick'");
    carPrice10To15LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.car_price_20_25_lakh, "method 'carPriceClick'");
    carPrice20To25LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.car_price_15_20_lakh, "method 'carPriceClick'");
    carPrice15To20LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$5(this, target));
    view = Utils.findRequiredView(source, R.id.car_price_5_10_lakh, "method 'carPriceClick'");
    carPrice5To10LakhView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.car_price_25_lakh_plus, "method 'carPriceClick'");
    carPrice25LakhPlusView = view;
    view.setOnClickListener(new AvailableCarsFragment_ViewBinding$7(this, target));
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reference, so its fields can still be cleared after the
    // binding's own target field has been set to null.
    AvailableCarsFragment target = this.target;
    // A null target means unbind has already run. A second call fails here, before any field would
    // be touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, the binding is
    // still marked as released.
    this.target = null;

    // The fragment's fields are set to null so it does not hold views of a destroyed layout.
    target.mProgressWrapper = null;
    target.mProgressBar = null;
    target.mRecentlyLaunchedCarsView = null;
    target.mSeeAllPopular = null;
    target.mPopularCarsView = null;

    // Each option view loses its listener before the stored reference is dropped, which breaks the
    // view-to-listener-to-fragment chain.
    carType0To4LakhView.setOnClickListener(null);
    carType0To4LakhView = null;
    carType11To15LakhView.setOnClickListener(null);
    carType11To15LakhView = null;
    carType1To4LakhView.setOnClickListener(null);
    carType1To4LakhView = null;
    carType4To6LakhView.setOnClickListener(null);
    carType4To6LakhView = null;
    carType10To11LakhView.setOnClickListener(null);
    carType10To11LakhView = null;
    carType15To20LakhView.setOnClickListener(null);
    carType15To20LakhView = null;
    carType6To8LakhView.setOnClickListener(null);
    carType6To8LakhView = null;
    carType7To10LakhView.setOnClickListener(null);
    carType7To10LakhView = null;
    carType8To10LakhView.setOnClickListener(null);
    carType8To10LakhView = null;
    carPrice0To5LakhView.setOnClickListener(null);
    carPrice0To5LakhView = null;
    carPrice10To15LakhView.setOnClickListener(null);
    carPrice10To15LakhView = null;
    carPrice20To25LakhView.setOnClickListener(null);
    carPrice20To25LakhView = null;
    carPrice15To20LakhView.setOnClickListener(null);
    carPrice15To20LakhView = null;
    carPrice5To10LakhView.setOnClickListener(null);
    carPrice5To10LakhView = null;
    carPrice25LakhPlusView.setOnClickListener(null);
    carPrice25LakhPlusView = null;

    // The base binding is released last, after everything this subclass bound, which mirrors the
    // order used in the constructor.
    super.unbind();
  }
}
