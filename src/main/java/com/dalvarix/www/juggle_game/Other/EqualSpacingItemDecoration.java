package com.dalvarix.www.juggle_game.Other;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same gap, in pixels, around every item: half of it on each side, so neighbouring items
 * end up one full gap apart.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final int spacing;

    public EqualSpacingItemDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
