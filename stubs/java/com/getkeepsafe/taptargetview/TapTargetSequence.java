// Stand-in for com.getkeepsafe.taptargetview.TapTargetSequence (TapTargetView library): shows its
// targets one at a time over the activity; each tap on a target goes on to the next, and after
// the last one the listener hears onSequenceFinish. Cancelling a step ends the tour.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence {
    public interface Listener {
        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

        void onSequenceCanceled(TapTarget lastTarget);
    }

    private final Activity activity;
    private final Queue<TapTarget> targets = new LinkedList<>();
    private Listener listener;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        final TapTarget target = targets.poll();
        if (target == null) {
            if (listener != null) listener.onSequenceFinish();
            return;
        }
        TapTargetView.showIn((ViewGroup) activity.getWindow().getDecorView(), target, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                if (listener != null) listener.onSequenceStep(target, true);
                showNext();
            }

            @Override
            public void onTargetCancel(TapTargetView view) {
                super.onTargetCancel(view);
                if (listener != null) listener.onSequenceCanceled(target);
            }
        });
    }
}
