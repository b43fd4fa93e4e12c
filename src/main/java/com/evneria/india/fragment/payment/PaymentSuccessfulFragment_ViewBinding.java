/*
 * Binds the views of the success fragment's layout to its public fields, and clears them again on
 * unbind. The constructor looks up each of the twenty views by id and assigns it to the matching
 * field. All of them except the booking button are checked against their declared widget type.
 * populateDetails only uses these fields after this constructor has run. unbind sets every field
 * to null and can be called only once per binding.
 */
package com.evneria.india.fragment.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evneria.india.R;

public class PaymentSuccessfulFragment_ViewBinding implements Unbinder {
    private PaymentSuccessfulFragment target;

    @UiThread
    public PaymentSuccessfulFragment_ViewBinding(PaymentSuccessfulFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
        // given class. The quoted field name appears in that error message.
        target.mThankYouTitle = Utils.findRequiredViewAsType(source, R.id.thank_you_title, "field 'mThankYouTitle'", TextView.class);
        target.mBookingIdInfo = Utils.findRequiredViewAsType(source, R.id.booking_id_info, "field 'mBookingIdInfo'", TextView.class);
        target.mBookingDateTV = Utils.findRequiredViewAsType(source, R.id.booking_date_tv, "field 'mBookingDateTV'", TextView.class);
        target.mBookingType = Utils.findRequiredViewAsType(source, R.id.booking_type, "field 'mBookingType'", TextView.class);
        target.mBookingAmountValue = Utils.findRequiredViewAsType(source, R.id.booking_amount_value, "field 'mBookingAmountValue'", TextView.class);
        target.mBalanceAmountText = Utils.findRequiredViewAsType(source, R.id.balance_amount_text, "field 'mBalanceAmountText'", TextView.class);
        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImage'", ImageView.class);
        target.mModelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'mModelName'", TextView.class);
        target.mVariantNameTV = Utils.findRequiredViewAsType(source, R.id.variant_name_tv, "field 'mVariantNameTV'", TextView.class);
        target.mColorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'mColorName'", TextView.class);
        target.mCustometName = Utils.findRequiredViewAsType(source, R.id.custome_name, "field 'mCustometName'", TextView.class);
        target.mCustomerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'mCustomerPhone'", TextView.class);
        target.mCustomerEmail = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'mCustomerEmail'", TextView.class);
        target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
        target.mDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'mDealerName'", TextView.class);
        target.mDealerAddress = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'mDealerAddress'", TextView.class);
        target.mDealerContact = Utils.findRequiredViewAsType(source, R.id.dealer_contact, "field 'mDealerContact'", TextView.class);
        target.mDealerContactPerson = Utils.findRequiredViewAsType(source, R.id.dealer_contact_person, "field 'mDealerContactPerson'", TextView.class);
        target.mTermsConditionsAmount = Utils.findRequiredViewAsType(source, R.id.terms_conditions_amount, "field 'mTermsConditionsAmount'", TextView.class);
        // The booking button is bound as a plain View with no type check. The fragment only
        // changes its visibility and click listener.
        target.mBookingButton = Utils.findRequiredView(source, R.id.booking_button, "field 'mBookingButton'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentSuccessfulFragment target = this.target;
        // target is cleared before the fields are, so a repeated unbind throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's hold on the destroyed view tree. Any
        // later use of these fields before the next bind will throw NullPointerException.
        target.mThankYouTitle = null;
        target.mBookingIdInfo = null;
        target.mBookingDateTV = null;
        target.mBookingType = null;
        target.mBookingAmountValue = null;
        target.mBalanceAmountText = null;
        target.mCarImage = null;
        target.mModelName = null;
        target.mVariantNameTV = null;
        target.mColorName = null;
        target.mCustometName = null;
        target.mCustomerPhone = null;
        target.mCustomerEmail = null;
        target.mCityName = null;
        target.mDealerName = null;
        target.mDealerAddress = null;
        target.mDealerContact = null;
        target.mDealerContactPerson = null;
        target.mTermsConditionsAmount = null;
        target.mBookingButton = null;
    }
}
