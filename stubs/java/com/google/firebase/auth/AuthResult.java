// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth): the result of a successful
// sign-in; the app only names its type.
package com.google.firebase.auth;

public interface AuthResult {
}
