/*
 * Looks up the loan form's views in an inflated layout and stores each one in the matching field
 * of PersonDetailLoanFragment. It also attaches listeners that forward one touch source to the
 * fragment's onTouch and seven click sources to its onClick. The constructor does all lookups and
 * wiring in one pass, and unbind reverses it by nulling the fragment's view fields and detaching
 * every listener. The views that carry listeners are also held in this binding's own fields, so
 * unbind can still reach them after the fragment's references are cleared. unbind may run only
 * once per binding.
 */
package com.evneria.india.fragment.finance;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;
import com.evneria.india.views.RadioGridLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import lib.utils.widgets.AutoSuggester;
import lib.utils.widgets.Spinner;

public class PersonDetailLoanFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. The constructor sets it and the first unbind nulls it, and that
   * null is also the check that rejects a second unbind.
   */
  private PersonDetailLoanFragment target;

  private View viewCity;

  private View viewDob;

  private View viewRetry;

  private View viewEdit;

  /**
   * The only reference to R.id.start_date_clickable, because the fragment has no field for it;
   * without this field unbind could not remove that view's click listener.
   */
  private View viewStartDateClickable;

  private View viewPersonalLabel;

  private View viewProfessionalLabel;

  private View viewStartDate;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent from source, and
   * the AsType and castView calls also throw if the view is not of the given class. The string
   * argument only names the field or method in that error. The lint suppression covers the touch
   * listener set on the city view.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public PersonDetailLoanFragment_ViewBinding(final PersonDetailLoanFragment target, View source) {
    this.target = target;

    View view;
    target.mInformationPanel = Utils.findRequiredViewAsType(source, R.id.information_panel, "field 'mInformationPanel'", DeepScrollView.class);
    target.mCarView = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarView'", AutoSuggester.class);
    // Views with a handler go through four steps: fetch once, cast for the fragment field, keep in
    // a binding field, then attach the listener. The same pattern repeats below for every view
    // that has a handler.
    view = Utils.findRequiredView(source, R.id.city_name, "field 'mCityView' and method 'onTouch'");
    target.mCityView = Utils.castView(view, R.id.city_name, "field 'mCityView'", TextView.class);
    viewCity = view;
    view.setOnTouchListener(new PersonDetailLoanFragment_ViewBinding$1(this, target));
    target.mRegistrationTypeView = Utils.findRequiredViewAsType(source, R.id.personal_finance_registration_type, "field 'mRegistrationTypeView'", Spinner.class);
    target.mBuyingStatus = Utils.findRequiredViewAsType(source, R.id.personal_finance_buying_status, "field 'mBuyingStatus'", Spinner.class);
    target.mResidenceType = Utils.findRequiredViewAsType(source, R.id.personal_finance_residence_type, "field 'mResidenceType'", RadioGroup.class);
    target.mResidingSince = Utils.findRequiredViewAsType(source, R.id.personal_finance_residing_since, "field 'mResidingSince'", RadioGroup.class);
    // The date-of-birth field is an edit text, but it is given a click listener, and its clicks go
    // to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.personal_finance_dob, "field 'mDOBView' and method 'onClick'");
    target.mDOBView = Utils.castView(view, R.id.personal_finance_dob, "field 'mDOBView'", MaterialEditText.class);
    viewDob = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$2(this, target));
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'mRetryButton' and method 'onClick'");
    target.mRetryButton = Utils.castView(view, R.id.retry_button, "field 'mRetryButton'", TextView.class);
    viewRetry = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$3(this, target));
    // Panels and labels declared as plain View are stored without a cast, so no type check is done
    // for them.
    target.mProgressRetryPanel = Utils.findRequiredView(source, R.id.progress_retry_panel, "field 'mProgressRetryPanel'");
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_button, "field 'mEditButton' and method 'onClick'");
    target.mEditButton = Utils.castView(view, R.id.edit_button, "field 'mEditButton'", ImageView.class);
    viewEdit = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$4(this, target));
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneView'", TextView.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailView'", TextView.class);
    target.mPersonInputPanel = Utils.findRequiredView(source, R.id.personal_input_panel, "field 'mPersonInputPanel'");
    target.mProfessionalInputPanel = Utils.findRequiredView(source, R.id.professional_input_panel, "field 'mProfessionalInputPanel'");
    target.mSpecialCategory = Utils.findRequiredViewAsType(source, R.id.personal_finance_special_category, "field 'mSpecialCategory'", RadioGridLayout.class);
    target.mSpecialCategoryLabel = Utils.findRequiredView(source, R.id.special_category_label, "field 'mSpecialCategoryLabel'");
    target.mEmploymentType = Utils.findRequiredViewAsType(source, R.id.personal_finance_employment_type, "field 'mEmploymentType'", RadioGroup.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.personal_finance_company_name, "field 'mCompanyName'", AutoSuggester.class);
    view = Utils.findRequiredView(source, R.id.personal_finance_start_date, "field 'mStartDate' and method 'onClick'");
    target.mStartDate = Utils.castView(view, R.id.personal_finance_start_date, "field 'mStartDate'", MaterialEditText.class);
    viewStartDate = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$5(this, target));
    target.mStartDatePanel = Utils.findRequiredView(source, R.id.personal_finance_start_date_panel, "field 'mStartDatePanel'");
    target.mProfessionType = Utils.findRequiredViewAsType(source, R.id.personal_finance_profession_type, "field 'mProfessionType'", MaterialBetterSpinner.class);
    target.mWorkExp = Utils.findRequiredViewAsType(source, R.id.personal_finance_work_exp, "field 'mWorkExp'", Spinner.class);
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.personal_finance_salary, "field 'mSalary'", MaterialEditText.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.personal_finance_profit, "field 'mProfit'", MaterialEditText.class);
    target.mLoansOptions = Utils.findRequiredViewAsType(source, R.id.personal_finance_loans_opted, "field 'mLoansOptions'", RadioGroup.class);
    target.mMonthlyEmi = Utils.findRequiredViewAsType(source, R.id.personal_finance_monthly_emi, "field 'mMonthlyEmi'", MaterialEditText.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.personal_finance_bank_account, "field 'mBankAccount'", Spinner.class);
    target.mCustomerId = Utils.findRequiredViewAsType(source, R.id.personal_finance_customer_id, "field 'mCustomerId'", MaterialEditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.personal_finance_bank_name, "field 'mBankName'", MaterialEditText.class);
    // mPersonalLabel is a plain View field, so the view that was found is assigned directly
    // without castView; the same holds for mProfessionalLabel.
    view = Utils.findRequiredView(source, R.id.personal_label, "field 'mPersonalLabel' and method 'onClick'");
    target.mPersonalLabel = view;
    viewPersonalLabel = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.professional_label, "field 'mProfessionalLabel' and method 'onClick'");
    target.mProfessionalLabel = view;
    viewProfessionalLabel = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$7(this, target));
    // This view is looked up only to attach a listener, so its description names just the method
    // and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.start_date_clickable, "method 'onClick'");
    viewStartDateClickable = view;
    view.setOnClickListener(new PersonDetailLoanFragment_ViewBinding$8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below can still
    // reach the fragment.
    PersonDetailLoanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInformationPanel = null;
    target.mCarView = null;
    target.mCityView = null;
    target.mRegistrationTypeView = null;
    target.mBuyingStatus = null;
    target.mResidenceType = null;
    target.mResidingSince = null;
    target.mDOBView = null;
    target.mProgressBar = null;
    target.mRetryButton = null;
    target.mProgressRetryPanel = null;
    target.mNameView = null;
    target.mEditButton = null;
    target.mPhoneView = null;
    target.mEmailView = null;
    target.mPersonInputPanel = null;
    target.mProfessionalInputPanel = null;
    target.mSpecialCategory = null;
    target.mSpecialCategoryLabel = null;
    target.mEmploymentType = null;
    target.mCompanyName = null;
    target.mStartDate = null;
    target.mStartDatePanel = null;
    target.mProfessionType = null;
    target.mWorkExp = null;
    target.mSalary = null;
    target.mProfit = null;
    target.mLoansOptions = null;
    target.mMonthlyEmi = null;
    target.mBankAccount = null;
    target.mCustomerId = null;
    target.mBankName = null;
    target.mPersonalLabel = null;
    target.mProfessionalLabel = null;

    // Listeners are removed through the views held in this binding rather than through the
    // fragment's fields, which are already null at this point.
    viewCity.setOnTouchListener(null);
    viewCity = null;
    viewDob.setOnClickListener(null);
    viewDob = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewPersonalLabel.setOnClickListener(null);
    viewPersonalLabel = null;
    viewProfessionalLabel.setOnClickListener(null);
    viewProfessionalLabel = null;
    viewStartDateClickable.setOnClickListener(null);
    viewStartDateClickable = null;
  }
}
