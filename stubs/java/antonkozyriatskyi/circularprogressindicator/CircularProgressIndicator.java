// Stand-in for antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
// (CircularProgressIndicator library): a ring filled current/max with the current value written
// in its centre (also given as the view's content description).
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class CircularProgressIndicator extends View {
    private static final int PROGRESS_COLOR = 0xFF3F51B5;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private double max = 100, current;
    private int gradientType, gradientEndColor;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored here: attrs reaches only the View superclass, colours are fixed,
     * and stroke and text size come from the view's size. The library instead reads its own
     * styling attributes from the layout, such as progress colour, stroke width and text size.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(0xFFE0E0E0);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(PROGRESS_COLOR);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.DKGRAY);
        updateText();
    }

    public void setMaxProgress(double maxProgress) {
        max = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        current = currentProgress;
        updateText();
        invalidate();
    }

    /** type: 0 none, 1 linear, 2 radial, 3 sweep, from the ring's colour to endColor. */
    public void setGradient(int type, int endColor) {
        gradientType = type;
        gradientEndColor = endColor;
        invalidate();
    }

    private String valueText() {
        if (current == Math.rint(current) && !Double.isInfinite(current)) return String.valueOf((long) current);
        return BigDecimal.valueOf(current).stripTrailingZeros().toPlainString();
    }

    private void updateText() {
        setContentDescription(valueText());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h), stroke = Math.max(2, size / 12);
        if (size <= 0) return;
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2, r = (size - stroke) / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ring.setStrokeWidth(stroke);
        arc.setStrokeWidth(stroke);
        arc.setShader(shader(cx, cy, r));
        canvas.drawOval(oval, ring);
        float sweep = max > 0 ? (float) (360 * Math.max(0, Math.min(1, current / max))) : 0;
        canvas.drawArc(oval, -90, sweep, false, arc);
        text.setTextSize(r * 0.6f);
        canvas.drawText(valueText(), cx, cy - (text.descent() + text.ascent()) / 2, text);
    }

    private Shader shader(float cx, float cy, float r) {
        switch (gradientType) {
            case 1:
                return new LinearGradient(cx - r, cy, cx + r, cy, PROGRESS_COLOR, gradientEndColor, Shader.TileMode.CLAMP);
            case 2:
                return new RadialGradient(cx, cy, r, PROGRESS_COLOR, gradientEndColor, Shader.TileMode.MIRROR);
            case 3:
                return new SweepGradient(cx, cy, PROGRESS_COLOR, gradientEndColor);
            default:
                return null;
        }
    }
}
