// Stand-in for com.novoda.merlin.Merlin (Merlin connectivity library). The app only declares a
// field of this type and never builds or binds one, so nothing more is needed.
package com.novoda.merlin;

public class Merlin {
    private Merlin() {
    }
}
