// Stand-in for Razorpay's checkout screen (billing: plain stand-in, see Checkout). It shows a plain page, answers
// the activity that opened the checkout (unpaid, unless a test's own call set the next checkout paid) and closes,
// so that activity comes back to the front as it does after the SDK's checkout.
package com.razorpay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class CheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText("Checkout\n\nNo payment can be taken here: the payment is not completed.");
        page.setPadding(48, 48, 48, 48);
        setContentView(page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Checkout.answer();
                finish();
            }
        });
    }
}
