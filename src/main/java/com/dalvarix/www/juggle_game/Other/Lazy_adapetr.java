/*
 * ViewPager that drops its adapter on detach and, on reattach, restores the one given to
 * storeAdapter. setAdapter does not record the adapter, so only a stored one comes back.
 */
package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class Lazy_adapetr extends ViewPager
{
    PagerAdapter pagerAdapter;

    /**
     * Drops any reference to the internal adapter instance
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Clears the pager's adapter while it is off the window; the stored one stays in
        // pagerAdapter.
        super.setAdapter(null);
    }

    /**
     * Restores the internal adapter instance
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Without a prior storeAdapter call the pager comes back with no adapter.
        if (pagerAdapter != null)
        {
            super.setAdapter(pagerAdapter);
        }
    }

    public Lazy_adapetr(@NonNull Context context)
    {
        super(context);
    }

    public Lazy_adapetr(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter)
    {
        super.setAdapter(adapter);
    }


    public void storeAdapter(PagerAdapter adapter)
    {
        pagerAdapter = adapter;
    }
}
