// Stand-in for com.google.firebase.auth.SignInMethodQueryResult (Firebase Auth).
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    /** Empty when no account uses the email, else the ways to sign in to it ("password"). */
    List<String> getSignInMethods();
}
