// Stand-in for com.google.firebase.auth.FirebaseAuthWeakPasswordException (Firebase Auth):
// a password shorter than six characters.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
