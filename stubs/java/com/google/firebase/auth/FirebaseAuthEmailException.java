// Stand-in for com.google.firebase.auth.FirebaseAuthEmailException (Firebase Auth):
// an email that cannot be sent (no account has that address).
package com.google.firebase.auth;

public class FirebaseAuthEmailException extends FirebaseAuthException {
    public FirebaseAuthEmailException(String message) {
        super(message);
    }
}
