/*
 * Connects an InsuranceInfoInputFragment to the views of its inflated layout. The constructor
 * looks up each view by id under source and writes it into the fragment's fields. For five
 * clickable views it also keeps its own reference and installs one of the numbered listener
 * classes. unbind undoes this: it nulls each fragment field, removes the five listeners and drops
 * its own references. The constructor runs after the layout is inflated, and unbind may run only
 * once for each binding.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.AutoSuggester;
import lib.utils.widgets.Spinner;

/**
 * Binds the insurance form's panels, inputs and display fields, and sends clicks on next, the two
 * edit views, the expiry date and the variant field to target.onClick.
 */
public class InsuranceInfoInputFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private InsuranceInfoInputFragment target;

  /**
   * The five clickable views are held here as well as in the fragment because unbind still needs
   * them to clear their listeners after the fragment fields are nulled. The edit button and edit
   * car details views have no fragment field at all, so these are their only references.
   */
  private View viewNextButton;

  private View viewEditButton;

  private View viewEditCarDetails;

  private View viewExpDate;

  private View viewVariantName;

  /**
   * Every lookup goes through ButterKnife's Utils, which throws IllegalStateException naming the
   * quoted field when the id is not under source. findRequiredViewAsType and castView also throw
   * when the view is not of the stated class. A layout that lacks any of these ids therefore fails
   * here, at bind time, rather than later with a null field.
   */
  @UiThread
  public InsuranceInfoInputFragment_ViewBinding(final InsuranceInfoInputFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same View can be stored in the fragment field, kept by
    // the binding and given its listener.
    View view;
    target.mMainScrollPanel = Utils.findRequiredViewAsType(source, R.id.main_scroll_panel, "field 'mMainScrollPanel'", DeepScrollView.class);
    target.mPageLoader = Utils.findRequiredView(source, R.id.page_loader, "field 'mPageLoader'");
    target.mExpirationDateInputPanel = Utils.findRequiredView(source, R.id.expiration_date_input_panel, "field 'mExpirationDateInputPanel'");
    target.mCarDetailsInputPanel = Utils.findRequiredView(source, R.id.car_details_input_panel, "field 'mCarDetailsInputPanel'");
    target.mCarDetailsDisplayPanel = Utils.findRequiredView(source, R.id.car_details_display_panel, "field 'mCarDetailsDisplayPanel'");
    // For clickable views, lookup and cast are separate steps: the uncast View is kept for unbind,
    // and the typed reference goes to the fragment.
    view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onClick'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", TextView.class);
    viewNextButton = view;
    // The $3, $4 and $5 listeners each pass the clicked view to target.onClick, so the fragment
    // tells the clicks apart by view id.
    view.setOnClickListener(new InsuranceInfoInputFragment_ViewBinding$1(this, target));
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", MaterialEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", MaterialEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", MaterialEditText.class);
    target.mModelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'mModelName'", AutoSuggester.class);
    target.mFuelType = Utils.findRequiredViewAsType(source, R.id.fuel_type, "field 'mFuelType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.variant_name, "field 'mVariantName' and method 'onClick'");
    target.mVariantName = Utils.castView(view, R.id.variant_name, "field 'mVariantName'", Spinner.class);
    viewVariantName = view;
    view.setOnClickListener(new InsuranceInfoInputFragment_ViewBinding$5(this, target));
    target.mRTO = Utils.findRequiredViewAsType(source, R.id.rto, "field 'mRTO'", Spinner.class);
    target.mRegYear = Utils.findRequiredViewAsType(source, R.id.reg_year, "field 'mRegYear'", Spinner.class);
    target.mPrevInsurer = Utils.findRequiredViewAsType(source, R.id.prev_insurer, "field 'mPrevInsurer'", MaterialEditText.class);
    target.mPersonalDetailsInputPanel = Utils.findRequiredView(source, R.id.personal_details_input_panel, "field 'mPersonalDetailsInputPanel'");
    view = Utils.findRequiredView(source, R.id.exp_date, "field 'mExpDate' and method 'onClick'");
    target.mExpDate = Utils.castView(view, R.id.exp_date, "field 'mExpDate'", MaterialEditText.class);
    viewExpDate = view;
    view.setOnClickListener(new InsuranceInfoInputFragment_ViewBinding$4(this, target));
    target.mModelNameDisplay = Utils.findRequiredViewAsType(source, R.id.model_name_display, "field 'mModelNameDisplay'", TextView.class);
    target.mFuelTypeDisplay = Utils.findRequiredViewAsType(source, R.id.fuel_type_display, "field 'mFuelTypeDisplay'", TextView.class);
    target.mVariantNameDisplay = Utils.findRequiredViewAsType(source, R.id.variant_name_display, "field 'mVariantNameDisplay'", TextView.class);
    target.mRTODisplay = Utils.findRequiredViewAsType(source, R.id.rto_display, "field 'mRTODisplay'", TextView.class);
    target.mRegYearDisplay = Utils.findRequiredViewAsType(source, R.id.registration_year_display, "field 'mRegYearDisplay'", TextView.class);
    target.mPrevInsurerDisplay = Utils.findRequiredViewAsType(source, R.id.prev_insurer_display, "field 'mPrevInsurerDisplay'", TextView.class);
    target.mExpDateDisplay = Utils.findRequiredViewAsType(source, R.id.exp_date_display, "field 'mExpDateDisplay'", TextView.class);
    target.mVariantDisplayPanel = Utils.findRequiredView(source, R.id.variant_display_panel, "field 'mVariantDisplayPanel'");
    target.mRegYearDisplayPanel = Utils.findRequiredView(source, R.id.registration_year_display_panel, "field 'mRegYearDisplayPanel'");
    target.mPrevInsurerDisplayPanel = Utils.findRequiredView(source, R.id.previous_insurer_display_panel, "field 'mPrevInsurerDisplayPanel'");
    target.mExpirationDateInputDisplayPanel = Utils.findRequiredView(source, R.id.expiration_date_display_panel, "field 'mExpirationDateInputDisplayPanel'");
    // These two views are looked up only to attach click listeners; the quoted description names
    // just the method, so nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.edit_button, "method 'onClick'");
    viewEditButton = view;
    view.setOnClickListener(new InsuranceInfoInputFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.edit_car_details, "method 'onClick'");
    viewEditCarDetails = view;
    view.setOnClickListener(new InsuranceInfoInputFragment_ViewBinding$3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target before any other work makes a second call throw
    // IllegalStateException instead of nulling the fields again.
    InsuranceInfoInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads any of these fields gets null. Touching the views
    // before a new binding is made would throw NullPointerException.
    target.mMainScrollPanel = null;
    target.mPageLoader = null;
    target.mExpirationDateInputPanel = null;
    target.mCarDetailsInputPanel = null;
    target.mCarDetailsDisplayPanel = null;
    target.mNextButton = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mModelName = null;
    target.mFuelType = null;
    target.mVariantName = null;
    target.mRTO = null;
    target.mRegYear = null;
    target.mPrevInsurer = null;
    target.mPersonalDetailsInputPanel = null;
    target.mExpDate = null;
    target.mModelNameDisplay = null;
    target.mFuelTypeDisplay = null;
    target.mVariantNameDisplay = null;
    target.mRTODisplay = null;
    target.mRegYearDisplay = null;
    target.mPrevInsurerDisplay = null;
    target.mExpDateDisplay = null;
    target.mVariantDisplayPanel = null;
    target.mRegYearDisplayPanel = null;
    target.mPrevInsurerDisplayPanel = null;
    target.mExpirationDateInputDisplayPanel = null;

    // Clearing the listeners drops the views' references to the listener objects, and each
    // listener in turn holds this binding and the fragment.
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewEditButton.setOnClickListener(null);
    viewEditButton = null;
    viewEditCarDetails.setOnClickListener(null);
    viewEditCarDetails = null;
    viewExpDate.setOnClickListener(null);
    viewExpDate = null;
    viewVariantName.setOnClickListener(null);
    viewVariantName = null;
  }
}
