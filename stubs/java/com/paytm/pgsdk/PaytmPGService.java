// Stand-in for com.paytm.pgsdk.PaytmPGService (Paytm payment SDK), a billing stand-in. The app
// only gets the staging service and starts no transaction with it, so no payment can be made.
package com.paytm.pgsdk;

public class PaytmPGService {
    private PaytmPGService() {
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }
}
