/*
 * Connects the fragment's public view fields to the inflated layout and releases them again;
 * ButterKnife.bind in the fragment resolves to this constructor. The constructor looks up every id
 * in the source view and stores the result in the matching field, while unbind clears the target
 * reference and then nulls each of those fields.
 */
package com.evneria.india.fragment.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;
import com.evneria.india.views.DeepScrollView;
import com.rengwuxian.materialedittext.MaterialEditText;

import lib.utils.widgets.Spinner;

/**
 * Held so that unbind clears the same fragment it bound; it is null once unbind has run.
 */
public class OfferInformationInputFragment_ViewBinding implements Unbinder {
  private OfferInformationInputFragment target;

  /**
   * Must run on the main thread. Each lookup throws, with a message naming the field, when an id
   * is absent from source or its view has a different type.
   */
  @UiThread
  public OfferInformationInputFragment_ViewBinding(OfferInformationInputFragment target,
      View source) {
    this.target = target;

    // Typed lookups cast each view to the concrete widget class that its field declares.
    target.mGenderOptions = Utils.findRequiredViewAsType(source, R.id.genderOptions, "field 'mGenderOptions'", RadioGroup.class);
    target.mEducationalQualification = Utils.findRequiredViewAsType(source, R.id.educationQualifications, "field 'mEducationalQualification'", Spinner.class);
    target.mPanNumber = Utils.findRequiredViewAsType(source, R.id.panNumberET, "field 'mPanNumber'", MaterialEditText.class);
    target.mDependantCount = Utils.findRequiredViewAsType(source, R.id.numberOfDependantsET, "field 'mDependantCount'", MaterialEditText.class);
    target.mFatherName = Utils.findRequiredViewAsType(source, R.id.fatherNameET, "field 'mFatherName'", MaterialEditText.class);
    target.mResidentialAddress = Utils.findRequiredViewAsType(source, R.id.residentialAddressET, "field 'mResidentialAddress'", MaterialEditText.class);
    target.mOfficeAddress = Utils.findRequiredViewAsType(source, R.id.officeAddressET, "field 'mOfficeAddress'", MaterialEditText.class);
    target.mRegistrationAddressRG = Utils.findRequiredViewAsType(source, R.id.registrationAddressRG, "field 'mRegistrationAddressRG'", RadioGroup.class);
    target.mRegistrationAddress = Utils.findRequiredViewAsType(source, R.id.registrationAddressET, "field 'mRegistrationAddress'", MaterialEditText.class);
    target.mNameRef1 = Utils.findRequiredViewAsType(source, R.id.nameRefET1, "field 'mNameRef1'", MaterialEditText.class);
    target.mRelationRef1 = Utils.findRequiredViewAsType(source, R.id.relationshipET1, "field 'mRelationRef1'", MaterialEditText.class);
    target.mPhoneRef1 = Utils.findRequiredViewAsType(source, R.id.phoneRefET1, "field 'mPhoneRef1'", MaterialEditText.class);
    target.mAddressRef1 = Utils.findRequiredViewAsType(source, R.id.addressRefET1, "field 'mAddressRef1'", MaterialEditText.class);
    target.mNameRef2 = Utils.findRequiredViewAsType(source, R.id.nameRefET2, "field 'mNameRef2'", MaterialEditText.class);
    target.mRelationRef2 = Utils.findRequiredViewAsType(source, R.id.relationshipET2, "field 'mRelationRef2'", MaterialEditText.class);
    target.mPhoneRef2 = Utils.findRequiredViewAsType(source, R.id.phoneRefET2, "field 'mPhoneRef2'", MaterialEditText.class);
    target.mAddressRef2 = Utils.findRequiredViewAsType(source, R.id.addressRefET2, "field 'mAddressRef2'", MaterialEditText.class);
    target.mAgreementCB = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'mAgreementCB'", CheckBox.class);
    target.mInformationInputPanel = Utils.findRequiredViewAsType(source, R.id.informationsInputPanel, "field 'mInformationInputPanel'", DeepScrollView.class);
    // These four fields are declared as plain View, so an untyped lookup is enough.
    target.mSubmitButton = Utils.findRequiredView(source, R.id.submitButton, "field 'mSubmitButton'");
    target.mProgressErrorPanel = Utils.findRequiredView(source, R.id.progressErrorLayout, "field 'mProgressErrorPanel'");
    target.mPageLoader = Utils.findRequiredView(source, R.id.loadingView, "field 'mPageLoader'");
    target.mRetryInfoView = Utils.findRequiredView(source, R.id.retryInfoView, "field 'mRetryInfoView'");
  }

  /**
   * Any subclass that overrides unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfferInformationInputFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the nulling below after the field is
    // cleared.
    this.target = null;

    // Dropping these references lets a discarded view hierarchy be collected. The fragment's own
    // rootView field is not touched here.
    target.mGenderOptions = null;
    target.mEducationalQualification = null;
    target.mPanNumber = null;
    target.mDependantCount = null;
    target.mFatherName = null;
    target.mResidentialAddress = null;
    target.mOfficeAddress = null;
    target.mRegistrationAddressRG = null;
    target.mRegistrationAddress = null;
    target.mNameRef1 = null;
    target.mRelationRef1 = null;
    target.mPhoneRef1 = null;
    target.mAddressRef1 = null;
    target.mNameRef2 = null;
    target.mRelationRef2 = null;
    target.mPhoneRef2 = null;
    target.mAddressRef2 = null;
    target.mAgreementCB = null;
    target.mInformationInputPanel = null;
    target.mSubmitButton = null;
    target.mProgressErrorPanel = null;
    target.mPageLoader = null;
    target.mRetryInfoView = null;
  }
}
