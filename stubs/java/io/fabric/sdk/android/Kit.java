// Stand-in for io.fabric.sdk.android.Kit (Fabric): a crash-reporting kit; here it does nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
