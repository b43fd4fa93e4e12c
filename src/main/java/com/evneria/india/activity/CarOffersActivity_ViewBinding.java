/*
 * Looks up the offers screen's views by id, stores them in the activity's fields and attaches the
 * numbered listener classes that route touches and clicks back to activity methods. The
 * constructor does all lookups at once, and any missing id or wrong view type makes it throw
 * instead of leaving a null field. Views that carry a listener are also kept in this object, so
 * unbind can detach every listener and clear every activity field. Unbind is allowed once; the
 * binding is unusable afterwards.
 */
package com.evneria.india.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import lib.utils.widgets.Spinner;

public class CarOffersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CarOffersActivity target;

  /**
   * Each view field below holds a view that got a listener, so unbind can remove it even when the
   * activity keeps no field for that view.
   */
  private View tvOfferInCityView;

  private View getOffersButtonView;

  private View howToWinView;

  private View tncView;

  private View termsAndConditionsView;

  private View twitterView;

  private View instaView;

  private View fbView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's inflated layout.
   */
  @UiThread
  public CarOffersActivity_ViewBinding(CarOffersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the touch listener set on tvOfferInCity further down.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CarOffersActivity_ViewBinding(final CarOffersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException, with the quoted
    // description naming the field in the message.
    target.mVouchersPager = Utils.findRequiredViewAsType(source, R.id.vouchers_pager, "field 'mVouchersPager'", ViewPager.class);
    // Looked up once as a plain View because it serves both as a typed field and as the touch
    // listener's host.
    view = Utils.findRequiredView(source, R.id.tvOfferInCity, "field 'tvOfferInCity' and method 'onTouch'");
    target.tvOfferInCity = Utils.castView(view, R.id.tvOfferInCity, "field 'tvOfferInCity'", TextView.class);
    tvOfferInCityView = view;
    view.setOnTouchListener(new CarOffersActivity_ViewBinding$1(this, target));
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mBrandSpinnerMain = Utils.findRequiredViewAsType(source, R.id.brand_spinner_main, "field 'mBrandSpinnerMain'", Spinner.class);
    target.mModelSpinnerMain = Utils.findRequiredViewAsType(source, R.id.model_spinner_main, "field 'mModelSpinnerMain'", Spinner.class);
    target.mBrandSpinnerSecondary = Utils.findRequiredViewAsType(source, R.id.brand_spinner_secondary, "field 'mBrandSpinnerSecondary'", Spinner.class);
    target.mModelSpinnerSecondary = Utils.findRequiredViewAsType(source, R.id.model_spinner_secondary, "field 'mModelSpinnerSecondary'", Spinner.class);
    target.mLoader = Utils.findRequiredView(source, R.id.loader_layout, "field 'mLoader'");
    target.mOffersList = Utils.findRequiredViewAsType(source, R.id.vouchers_list, "field 'mOffersList'", RecyclerView.class);
    target.mOffersPanel = Utils.findRequiredView(source, R.id.offers_panel, "field 'mOffersPanel'");
    target.mVouchersPanel = Utils.findRequiredView(source, R.id.vouchers_panel, "field 'mVouchersPanel'");
    view = Utils.findRequiredView(source, R.id.get_offers_button, "field 'mGetOffersButton' and method 'onClick'");
    target.mGetOffersButton = Utils.castView(view, R.id.get_offers_button, "field 'mGetOffersButton'", TextView.class);
    getOffersButtonView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$2(this, target));
    target.mBenefitAmountGeneral = Utils.findRequiredViewAsType(source, R.id.benefitAmountGeneral, "field 'mBenefitAmountGeneral'", TextView.class);
    target.mCityLabelText = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityLabelText'", TextView.class);
    target.mNoVariantOffersLabel = Utils.findRequiredViewAsType(source, R.id.no_offers_label, "field 'mNoVariantOffersLabel'", TextView.class);
    target.mVariantOffersLoader = Utils.findRequiredView(source, R.id.variant_offers_loading_layout, "field 'mVariantOffersLoader'");
    target.pbSpinnerBrand = Utils.findRequiredView(source, R.id.pb_spinner_brand, "field 'pbSpinnerBrand'");
    target.pbSpinnerModel = Utils.findRequiredView(source, R.id.pb_spinner_model, "field 'pbSpinnerModel'");
    target.ivOffer = Utils.findRequiredViewAsType(source, R.id.imgOffer, "field 'ivOffer'", ImageView.class);
    target.conIvOffer = Utils.findRequiredView(source, R.id.conIvOffer, "field 'conIvOffer'");
    // Bound only for its click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tvHowWinner, "method 'onHowToWinClick'");
    howToWinView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.tvtnc, "method 'onTNCClick'");
    tncView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$4(this, target));
    // This view and the three social icons below all call the same onClick with the tapped view,
    // so that method must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "method 'onClick'");
    termsAndConditionsView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$5(this, target));
    view = Utils.findRequiredView(source, R.id.ivTwitter, "method 'onClick'");
    twitterView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.ivInsta, "method 'onClick'");
    instaView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$7(this, target));
    view = Utils.findRequiredView(source, R.id.ivFB, "method 'onClick'");
    fbView = view;
    view.setOnClickListener(new CarOffersActivity_ViewBinding$8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOffersActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the old view tree after
    // unbinding.
    target.mVouchersPager = null;
    target.tvOfferInCity = null;
    target.mSlidingLayout = null;
    target.mBrandSpinnerMain = null;
    target.mModelSpinnerMain = null;
    target.mBrandSpinnerSecondary = null;
    target.mModelSpinnerSecondary = null;
    target.mLoader = null;
    target.mOffersList = null;
    target.mOffersPanel = null;
    target.mVouchersPanel = null;
    target.mGetOffersButton = null;
    target.mBenefitAmountGeneral = null;
    target.mCityLabelText = null;
    target.mNoVariantOffersLabel = null;
    target.mVariantOffersLoader = null;
    target.pbSpinnerBrand = null;
    target.pbSpinnerModel = null;
    target.ivOffer = null;
    target.conIvOffer = null;

    // Listeners hold the activity, so detaching them stops the views from keeping it reachable;
    // each view field is then dropped.
    tvOfferInCityView.setOnTouchListener(null);
    tvOfferInCityView = null;
    getOffersButtonView.setOnClickListener(null);
    getOffersButtonView = null;
    howToWinView.setOnClickListener(null);
    howToWinView = null;
    tncView.setOnClickListener(null);
    tncView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    fbView.setOnClickListener(null);
    fbView = null;
  }
}
