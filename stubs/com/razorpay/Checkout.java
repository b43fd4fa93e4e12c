// Stand-in for Razorpay Checkout (billing; the real SDK takes the payment on Razorpay's servers, which cannot be
// reached here). open() takes no payment: it answers the activity (a PaymentResultListener) on the main thread
// with onPaymentError, as a checkout the user left unpaid would. No key, option or setting makes it pay; only a
// test's own call to payNextCheckoutForTest makes the next open() report a successful payment.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    /** Error code passed to onPaymentError when the checkout closes without a payment. */
    static final int PAYMENT_CANCELED = 0;

    private static String nextTestPaymentId;

    /** For tests only: the next open() reports the payment with this id as successful. */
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
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paymentId = takeTestPaymentId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed");
                }
            }
        });
    }
}
