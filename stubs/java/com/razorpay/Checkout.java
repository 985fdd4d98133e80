// Stand-in for com.razorpay.Checkout (Razorpay checkout SDK), a billing stand-in: no payment is
// ever taken. open() answers the calling activity (when it is a PaymentResultListener), on the
// main thread, with onPaymentError(PAYMENT_CANCELED, ...).
// ONLY TEST CODE may set paidForTests; no app or stub code sets it. While it is true, open()
// answers onPaymentSuccess with a made-up payment id instead.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class Checkout {
    /** Test-only switch; false (unpaid) unless a test sets it. */
    public static boolean paidForTests = false;

    private static final int PAYMENT_CANCELED = 0;

    public void open(final Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) return;
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final boolean paid = paidForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onPaymentSuccess("pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14));
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
                }
            }
        });
    }
}
