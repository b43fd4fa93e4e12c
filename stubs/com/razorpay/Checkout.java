// Stand-in for Razorpay Checkout (billing; the real SDK takes the payment on Razorpay's servers, which cannot be
// reached here). open() takes no payment: like the SDK it opens its own checkout screen (CheckoutActivity), which
// answers the activity (a PaymentResultListener) with onPaymentError, as a checkout the user left unpaid would,
// and closes. No key, option or setting makes it pay; only a test's own call to payNextCheckoutForTest makes the
// next checkout report a successful payment.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class Checkout {

    /** Error code passed to onPaymentError when the checkout closes without a payment. */
    static final int PAYMENT_CANCELED = 0;

    private static String nextTestPaymentId;
    /** The activity waiting for the open checkout's answer. */
    private static PaymentResultListener waiting;

    /** For tests only: the next checkout reports the payment with this id as successful. */
    public static synchronized void payNextCheckoutForTest(String paymentId) {
        nextTestPaymentId = paymentId;
    }

    private static synchronized String takeTestPaymentId() {
        String id = nextTestPaymentId;
        nextTestPaymentId = null;
        return id;
    }

    public Checkout() {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            throw new IllegalArgumentException("The activity must implement PaymentResultListener");
        }
        waiting = (PaymentResultListener) activity;
        activity.startActivity(new Intent(activity, CheckoutActivity.class));
    }

    /** The checkout screen's answer as it closes, given to the activity that opened it. */
    static void answer() {
        PaymentResultListener listener = waiting;
        waiting = null;
        if (listener == null) {
            return;
        }
        String paymentId = takeTestPaymentId();
        if (paymentId != null) {
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed");
        }
    }
}
