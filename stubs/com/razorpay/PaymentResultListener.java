// Stand-in for Razorpay Checkout (billing: plain stand-in, see Checkout): the result callbacks that the
// activity opening the checkout implements.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
