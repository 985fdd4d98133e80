// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth): a phone number with
// the code sent to it.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String phoneNumber;
    private final String smsCode;

    PhoneAuthCredential(String phoneNumber, String smsCode) {
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
