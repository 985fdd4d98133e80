// Stand-in for com.goodiebag.pinview.Pinview (Pinview library): a row of six one-digit boxes.
// Typing a digit moves on to the next box; several digits typed or pasted into one box spread
// over the boxes after it. getValue() gives the digits typed so far.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class Pinview extends LinearLayout {
    private static final int PIN_LENGTH = 6;
    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private boolean spreading;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Pinview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setGravity(Gravity.CENTER);
            box.setContentDescription("Digit " + (i + 1));
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!spreading) typed(index, s.toString());
                }
            });
            boxes[i] = box;
            addView(box, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
        }
    }

    private void typed(int index, String text) {
        if (text.isEmpty()) return;
        spreading = true;
        int i = index;
        for (int c = 0; c < text.length() && i < PIN_LENGTH; c++, i++) boxes[i].setText(text.substring(c, c + 1));
        spreading = false;
        if (i < PIN_LENGTH) boxes[i].requestFocus();
    }

    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) value.append(box.getText());
        return value.toString();
    }

    /** Puts the digits in the boxes from the first on; "" empties them all. */
    public void setValue(String value) {
        spreading = true;
        for (EditText box : boxes) box.setText("");
        spreading = false;
        typed(0, value == null ? "" : value);
    }
}
