// Stand-in for io.fabric.sdk.android.Fabric (Fabric): starting the kits does nothing, since no
// crash reports are sent from here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return INSTANCE;
    }
}
