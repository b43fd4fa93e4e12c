/*
 * Binds a SpecialOfferFacade to a source view tree. The constructor looks up each required view by
 * id, stores it in the facade's fields, and attaches debounced click listeners to the how-to-win
 * and terms views. unbind reverses all of this. unbind works only once: it clears the target
 * reference and throws on any later call.
 */
package com.evneria.india.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class SpecialOfferFacade_ViewBinding implements Unbinder {
  private SpecialOfferFacade target;

  /**
   * Holds the how-to-win view so that unbind can remove its click listener.
   */
  private View view2131362767;

  /**
   * Holds the terms view so that unbind can remove its click listener.
   */
  private View view2131362798;

  @UiThread
  public SpecialOfferFacade_ViewBinding(SpecialOfferFacade target) {
    // The facade is itself a View, so it serves as the root that every lookup searches under.
    this(target, target);
  }

  @UiThread
  public SpecialOfferFacade_ViewBinding(final SpecialOfferFacade target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field or method in that error.
    target.mContentWrapper = Utils.findRequiredViewAsType(source, R.id.content_wrapper, "field 'mContentWrapper'", LinearLayout.class);
    target.mOffersList = Utils.findRequiredViewAsType(source, R.id.offers_list, "field 'mOffersList'", LinearLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
    target.mWhatIsNextTitle = Utils.findRequiredViewAsType(source, R.id.what_is_next_title, "field 'mWhatIsNextTitle'", TextView.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", TextView.class);
    target.tvOfferHeader = Utils.findRequiredViewAsType(source, R.id.varSpecialOfferHeader, "field 'tvOfferHeader'", TextView.class);
    target.ivOfferCard = Utils.findRequiredViewAsType(source, R.id.varSpecialOfferCard, "field 'ivOfferCard'", ImageView.class);
    // These two are stored as plain View, so no type check is made.
    target.conIvOffer = Utils.findRequiredView(source, R.id.con_ivSpecialOfferTop, "field 'conIvOffer'");
    target.tncCon = Utils.findRequiredView(source, R.id.ll_include_tnc, "field 'tncCon'");
    view = Utils.findRequiredView(source, R.id.varSpecialOfferHowtowin, "method 'onHowToWinClicked'");
    view2131362767 = view;
    // Passing the target lets a click call the facade's handler directly.
    view.setOnClickListener(new SpecialOfferFacade_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.varSpecialOfferTNC, "method 'onTNCClicked'");
    view2131362798 = view;
    view.setOnClickListener(new SpecialOfferFacade_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOfferFacade target = this.target;
    // The target is read into a local first, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWrapper = null;
    target.mOffersList = null;
    target.mButton = null;
    target.mWhatIsNextTitle = null;
    target.mFooter = null;
    target.tvOfferHeader = null;
    target.ivOfferCard = null;
    target.conIvOffer = null;
    target.tncCon = null;

    // Removing the listeners stops these views from holding listeners that still reference the
    // facade.
    view2131362767.setOnClickListener(null);
    view2131362767 = null;
    view2131362798.setOnClickListener(null);
    view2131362798 = null;
  }
}
