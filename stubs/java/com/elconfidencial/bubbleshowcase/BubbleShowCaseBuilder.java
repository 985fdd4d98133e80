// Stand-in for com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder (BubbleShowCase library):
// collects what one bubble shows and where; show() puts it on the activity's screen.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class BubbleShowCaseBuilder {
    final Activity activity;
    String title, description;
    BubbleShowCase.ArrowPosition arrowPosition;
    int backgroundColor = 0xFF3F51B5, textColor = Color.WHITE, titleTextSize = 16, descriptionTextSize = 14;
    Drawable closeActionImage;
    View targetView;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder description(String description) {
        this.description = description;
        return this;
    }

    public BubbleShowCaseBuilder arrowPosition(BubbleShowCase.ArrowPosition position) {
        arrowPosition = position;
        return this;
    }

    public BubbleShowCaseBuilder backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public BubbleShowCaseBuilder textColor(int color) {
        textColor = color;
        return this;
    }

    /** In sp. */
    public BubbleShowCaseBuilder titleTextSize(int size) {
        titleTextSize = size;
        return this;
    }

    /** In sp. */
    public BubbleShowCaseBuilder descriptionTextSize(int size) {
        descriptionTextSize = size;
        return this;
    }

    /** The image of a close button on the bubble; null for none. */
    public BubbleShowCaseBuilder closeActionImage(Drawable image) {
        closeActionImage = image;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View view) {
        targetView = view;
        return this;
    }

    public BubbleShowCase show() {
        return show(null);
    }

    BubbleShowCase show(Runnable afterDismiss) {
        BubbleShowCase showCase = new BubbleShowCase(this, afterDismiss);
        showCase.show();
        return showCase;
    }
}
