// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth):
// the failure of a sign-in call.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
