/*
 * Implements Razorpay's payment callbacks with empty bodies, so success and error results cause no
 * action.
 */
package com.dalvarix.www.juggle_game.Other;

import com.razorpay.PaymentResultListener;

public class Razor_pay_Join_event implements PaymentResultListener
{
    @Override
    public void onPaymentSuccess(String s)
    {

    }

    @Override
    public void onPaymentError(int i, String s)
    {

    }
}
