// Stand-in for com.getkeepsafe.taptargetview.TapTarget (TapTargetView library): what one step of a
// tap-target tour highlights and says, and how it looks. Colours are given as colour resources.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

public class TapTarget {
    final View view;
    final String title, description;
    int outerCircleColorRes, targetCircleColorRes, titleTextColorRes, descriptionTextColorRes, dimColorRes;
    float outerCircleAlpha = 0.96f;
    int titleTextSize = 20, descriptionTextSize = 18;
    Typeface typeface;
    boolean drawShadow, cancelable = true, tintTarget = true, transparentTarget;

    private TapTarget(View view, String title, String description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, String title) {
        return new TapTarget(view, title, null);
    }

    public static TapTarget forView(View view, String title, String description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        outerCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetCircleColor(int colorRes) {
        targetCircleColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextColor(int colorRes) {
        titleTextColorRes = colorRes;
        return this;
    }

    public TapTarget descriptionTextColor(int colorRes) {
        descriptionTextColorRes = colorRes;
        return this;
    }

    /** Both title and description. */
    public TapTarget textColor(int colorRes) {
        titleTextColorRes = colorRes;
        descriptionTextColorRes = colorRes;
        return this;
    }

    public TapTarget dimColor(int colorRes) {
        dimColorRes = colorRes;
        return this;
    }

    /** In sp. */
    public TapTarget titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    /** In sp. */
    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    /** Whether a tap away from the target dismisses the step. */
    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Whether the target is drawn in the title's colour inside its circle. */
    public TapTarget tintTarget(boolean tint) {
        tintTarget = tint;
        return this;
    }

    /** Whether the target circle is left clear, showing the view under it. */
    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }
}
