/*
 * A CoordinatorLayout behavior that hides a BottomNavigationView while nested content scrolls
 * forward and brings it back when the scroll reverses. It reacts only to vertical nested scrolls
 * and declares a layout dependency on any FrameLayout sibling.
 */
package com.dalvarix.www.juggle_game.Fragments.Login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {
    public BottomNavigationBehavior() {
        super();
    }

    /**
     * This two-argument constructor lets CoordinatorLayout create the behavior when a layout XML
     * attribute names it.
     */
    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        return dependency instanceof FrameLayout;

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  BottomNavigationView child, View target, int dx, int dy, int[] consumed) {
        // A negative dy animates the bar back to translation 0, and a positive dy slides it down
        // by its own height, off screen. A zero dy leaves it where it is. Nothing is written to
        // consumed, so the scrolling view still receives the full distance.
        if (dy < 0) {
            showBottomNavigationView(child);
        } else if (dy > 0) {
            hideBottomNavigationView(child);
        }
    }


    private void hideBottomNavigationView(BottomNavigationView view) {
        view.animate().translationY(view.getHeight());
    }

    private void showBottomNavigationView(BottomNavigationView view) {
        view.animate().translationY(0);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull BottomNavigationView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Returns true only when the axes value equals the vertical flag, so no other nested
        // scroll reaches onNestedPreScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
