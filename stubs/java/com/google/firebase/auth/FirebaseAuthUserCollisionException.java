// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase Auth):
// an email that another account already uses.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
