// Stand-in for com.razorpay.PaymentResultListener (Razorpay checkout SDK).
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
