// Stand-in for com.elconfidencial.bubbleshowcase.BubbleShowCase (BubbleShowCase library): a plain
// bubble (title, description, optional close image) over a dimmed screen, set beside its target
// view: below it for an arrow at the TOP, above it for BOTTOM, to its right for LEFT. A tap
// anywhere dismisses it.
package com.elconfidencial.bubbleshowcase;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BubbleShowCase {
    public enum ArrowPosition {
        LEFT, TOP, BOTTOM
    }

    private final BubbleShowCaseBuilder b;
    private final Runnable afterDismiss;
    private FrameLayout overlay;

    BubbleShowCase(BubbleShowCaseBuilder builder, Runnable afterDismiss) {
        this.b = builder;
        this.afterDismiss = afterDismiss;
    }

    private int dp(int value) {
        return (int) (value * b.activity.getResources().getDisplayMetrics().density);
    }

    void show() {
        overlay = new FrameLayout(b.activity);
        // The whole screen is dimmed, target view included, whereas the library leaves the target
        // showing clearly through the dimming.
        overlay.setBackgroundColor(0x88000000);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        overlay.setOnClickListener(dismiss);
        final LinearLayout bubble = new LinearLayout(b.activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(dp(14), dp(10), dp(14), dp(12));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(b.backgroundColor);
        shape.setCornerRadius(dp(8));
        bubble.setBackground(shape);
        bubble.setOnClickListener(dismiss);
        if (b.closeActionImage != null) {
            ImageView close = new ImageView(b.activity);
            close.setImageDrawable(b.closeActionImage);
            close.setContentDescription("Close");
            close.setOnClickListener(dismiss);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(24), dp(24));
            lp.gravity = Gravity.END;
            bubble.addView(close, lp);
        }
        bubble.addView(text(b.title, b.titleTextSize, true));
        bubble.addView(text(b.description, b.descriptionTextSize, false));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(12), 0, dp(12), 0);
        // No arrow is drawn; the bubble is only set beside its target, whereas the library's
        // bubble points an arrow at the target.
        overlay.addView(bubble, lp);
        overlay.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int btm, int ol, int ot, int or, int ob) {
                place(bubble);
            }
        });
        ((ViewGroup) b.activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView text(String value, int sizeSp, boolean bold) {
        TextView view = new TextView(b.activity);
        view.setText(value);
        view.setTextColor(b.textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    private void place(View bubble) {
        int[] target = new int[2], origin = new int[2];
        int tw = 0, th = 0;
        if (b.targetView != null) {
            b.targetView.getLocationInWindow(target);
            tw = b.targetView.getWidth();
            th = b.targetView.getHeight();
        }
        overlay.getLocationInWindow(origin);
        int left = target[0] - origin[0], top = target[1] - origin[1], gap = dp(8);
        int bw = bubble.getWidth(), bh = bubble.getHeight();
        // With no arrow position set, this falls through to the TOP placement below the target,
        // whereas the library works out a side by itself when none is given.
        int x = left + tw / 2 - bw / 2, y = top + th + gap;
        if (b.arrowPosition == ArrowPosition.BOTTOM) {
            y = top - bh - gap;
        } else if (b.arrowPosition == ArrowPosition.LEFT) {
            x = left + tw + gap;
            y = top + th / 2 - bh / 2;
        }
        bubble.setX(Math.max(0, Math.min(x, overlay.getWidth() - bw)));
        bubble.setY(Math.max(0, Math.min(y, overlay.getHeight() - bh)));
    }

    private void dismiss() {
        if (overlay == null) return;
        if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (afterDismiss != null) afterDismiss.run();
    }
}
