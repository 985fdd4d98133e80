// Stand-in for com.google.firebase.database.ServerValue (Firebase Realtime Database): the
// placeholder that a write replaces with the current time in milliseconds (a Long).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
