// Stand-in for com.vansuita.pickimage.bundle.PickSetup (PickImage library): the settings of the
// image picker; the app keeps the defaults (camera and gallery both offered).
package com.vansuita.pickimage.bundle;

public class PickSetup {
    public PickSetup() {
    }
}
