// Stand-in for com.getkeepsafe.taptargetview.TapTargetView (TapTargetView library): a view laid
// over a whole window that dims it, rings the target view with an outer and a target circle and
// writes the title and description beside it. Tapping the target (or performClick() on this
// view) calls the listener's onTargetClick; a tap elsewhere cancels the step if it is
// cancelable.
package com.getkeepsafe.taptargetview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TapTargetView extends View {
    private final TapTarget target;
    private final Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int outerColor, targetColor, dimColor;
    private float cx, cy, targetRadius;
    private boolean dismissed;
    private Bitmap targetPicture;

    /** What happens on the steps of one target; the defaults dismiss the view. */
    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }

        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
        }
    }

    TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        this.target = target;
        this.listener = listener != null ? listener : new Listener();
        outerColor = color(target.outerCircleColorRes, 0xFF3F51B5);
        targetColor = color(target.targetCircleColorRes, Color.WHITE);
        dimColor = color(target.dimColorRes, Color.BLACK);
        setup(titlePaint, target.titleTextColorRes, target.titleTextSize);
        setup(descriptionPaint, target.descriptionTextColorRes, target.descriptionTextSize);
        descriptionPaint.setAlpha(0xDD);
        setClickable(true);
        setContentDescription(target.title);
        if (target.drawShadow) setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static TapTargetView showFor(Dialog dialog, TapTarget target, Listener listener) {
        return showIn((ViewGroup) dialog.getWindow().getDecorView(), target, listener);
    }

    static TapTargetView showIn(ViewGroup parent, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(parent.getContext(), target, listener);
        // The view appears at once, with none of the library's opening animation.
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private int color(int res, int fallback) {
        return res != 0 ? ContextCompat.getColor(getContext(), res) : fallback;
    }

    private void setup(TextPaint p, int colorRes, int sp) {
        p.setColor(color(colorRes, Color.WHITE));
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        if (target.typeface != null) p.setTypeface(target.typeface);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void locateTarget() {
        int[] at = new int[2], origin = new int[2];
        int w = 0, h = 0;
        if (target.view != null) {
            target.view.getLocationInWindow(at);
            w = target.view.getWidth();
            h = target.view.getHeight();
        }
        getLocationInWindow(origin);
        cx = at[0] - origin[0] + w / 2f;
        cy = at[1] - origin[1] + h / 2f;
        // The radius is sized from the target view plus 12 dp, whereas the library takes the
        // TapTarget's own target radius, 44 dp by default.
        targetRadius = Math.max(w, h) / 2f + dp(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        locateTarget();
        canvas.drawColor((dimColor & 0x00FFFFFF) | 0x4D000000);
        // The outer circle is a fixed 140 dp beyond the target circle, whereas the library sizes
        // it to hold the target and the text.
        float outerRadius = targetRadius + dp(140);
        paint.setColor(outerColor);
        paint.setAlpha((int) (255 * target.outerCircleAlpha));
        if (target.drawShadow) paint.setShadowLayer(dp(8), 0, dp(2), 0x66000000);
        canvas.drawCircle(cx, cy, outerRadius, paint);
        paint.clearShadowLayer();
        if (!target.transparentTarget) {
            paint.setColor(targetColor);
            canvas.drawCircle(cx, cy, targetRadius, paint);
            drawTargetView(canvas);
        }
        float width = Math.min(getWidth(), outerRadius * 2) - dp(40);
        if (width <= 0) return;
        float textTop = cy + targetRadius + dp(16);
        StaticLayout title = layout(target.title, titlePaint, width);
        StaticLayout description = layout(target.description, descriptionPaint, width);
        float height = title.getHeight() + (description != null ? description.getHeight() + dp(8) : 0);
        if (textTop + height > getHeight()) textTop = cy - targetRadius - dp(16) - height;
        float left = Math.max(dp(20), Math.min(cx - width / 2, getWidth() - width - dp(20)));
        canvas.save();
        canvas.translate(left, textTop);
        title.draw(canvas);
        if (description != null) {
            canvas.translate(0, title.getHeight() + dp(8));
            description.draw(canvas);
        }
        canvas.restore();
    }

    /** The target view's picture inside the target circle, tinted if asked. */
    private void drawTargetView(Canvas canvas) {
        View v = target.view;
        if (v == null || v.getWidth() == 0 || v.getHeight() == 0) return;
        if (targetPicture == null) {
            targetPicture = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(targetPicture));
        }
        Paint picture = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (target.tintTarget) {
            picture.setColorFilter(new PorterDuffColorFilter(titlePaint.getColor(), PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(targetPicture, cx - v.getWidth() / 2f, cy - v.getHeight() / 2f, picture);
    }

    private static StaticLayout layout(String text, TextPaint paint, float width) {
        if (text == null) return null;
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, (int) width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            locateTarget();
            if (Math.hypot(event.getX() - cx, event.getY() - cy) <= targetRadius) {
                performClick();
            } else if (target.cancelable) {
                listener.onTargetCancel(this);
            }
        }
        return true;
    }

    /** Clicking this view is tapping its target. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (!dismissed) listener.onTargetClick(this);
        return true;
    }

    void dismiss(boolean tappedTarget) {
        if (dismissed) return;
        dismissed = true;
        // The view is removed at once, with no closing animation as in the library, and
        // onTargetDismissed is heard straight after.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        listener.onTargetDismissed(this, tappedTarget);
    }
}
