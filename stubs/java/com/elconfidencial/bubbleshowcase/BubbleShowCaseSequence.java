// Stand-in for com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence (BubbleShowCase library):
// shows its bubbles one after another, each once the one before it is dismissed.
package com.elconfidencial.bubbleshowcase;

import java.util.ArrayList;
import java.util.List;

public class BubbleShowCaseSequence {
    private final List<BubbleShowCaseBuilder> showCases = new ArrayList<>();

    public BubbleShowCaseSequence addShowCase(BubbleShowCaseBuilder builder) {
        showCases.add(builder);
        return this;
    }

    public void show() {
        showFrom(0);
    }

    private void showFrom(final int index) {
        if (index >= showCases.size()) return;
        showCases.get(index).show(new Runnable() {
            @Override
            public void run() {
                showFrom(index + 1);
            }
        });
    }
}
