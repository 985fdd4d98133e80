// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): one account held in memory
// by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    final String password;
    private boolean linkFollowed, emailVerified;

    FirebaseUser(String uid, String password) {
        this.uid = uid;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    /** As last loaded: false until reload() after a verification mail. */
    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    /** Loads the account's state again, so a followed verification link shows. */
    public synchronized Task<Void> reload() {
        emailVerified = linkFollowed;
        return Tasks.forResult(null);
    }

    /**
     * There is no mailbox here: the verification link counts as followed as soon as it is sent,
     * and the user sees it as verified after the next reload(), as with a real link.
     */
    public synchronized Task<Void> sendEmailVerification() {
        linkFollowed = true;
        return Tasks.forResult(null);
    }
}
