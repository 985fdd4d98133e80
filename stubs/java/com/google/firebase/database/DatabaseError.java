// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). The
// in-memory database of this stand-in never cancels a listener, so nothing makes one yet.
package com.google.firebase.database;

public class DatabaseError {
    private final String message, details;

    DatabaseError(String message, String details) {
        this.message = message;
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
