// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth): accounts kept in memory for
// the whole process. Results are real play-services Tasks, so their listeners run on the main
// thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final AuthResult SIGNED_IN = new AuthResult() {
    };

    private final Map<String, FirebaseUser> byEmail = new HashMap<>();
    private final Map<String, FirebaseUser> byPhone = new HashMap<>();
    /**
     * The accounts and the signed-in user live only as long as the process, whereas Firebase keeps
     * accounts on its servers and restores the signed-in user after a restart.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        final List<String> methods = byEmail.containsKey(key(email))
                ? Collections.singletonList("password") : Collections.<String>emptyList();
        return Tasks.<SignInMethodQueryResult>forResult(new SignInMethodQueryResult() {
            @Override
            public List<String> getSignInMethods() {
                return methods;
            }
        });
    }

    /** Makes the account and signs it in. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException(
                    "The password must be 6 characters long or more."));
        }
        if (byEmail.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), password);
        byEmail.put(key(email), user);
        currentUser = user;
        // Each task returned here is already complete, whereas Firebase completes it later, after
        // a round trip to its servers.
        return Tasks.forResult(SIGNED_IN);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = email == null ? null : byEmail.get(key(email));
        if (user == null || user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(user == null
                    ? "There is no user record corresponding to this identifier."
                    : "The password is invalid."));
        }
        currentUser = user;
        return Tasks.forResult(SIGNED_IN);
    }

    /** Signs in the account of the credential's phone number, making it on first use. */
    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // Only the credential's phone number is looked at; no verification code is checked,
        // whereas Firebase rejects a wrong code.
        FirebaseUser user = byPhone.get(credential.phoneNumber);
        if (user == null) {
            user = new FirebaseUser(newUid(), null);
            byPhone.put(credential.phoneNumber, user);
        }
        currentUser = user;
        return Tasks.forResult(SIGNED_IN);
    }

    /** Succeeds for a known address (no mail is really sent); an unknown one fails. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!isEmail(email)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The email address is badly formatted."));
        }
        if (!byEmail.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthEmailException(
                    "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean isEmail(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
