package com.dalvarix.www.juggle_game.Other;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Depth effect for the login pager: the current page slides off to the left as usual, while the
 * page on its right waits in place behind it, growing and fading in.
 */
public class View_pager_transformations implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position)
    {
        if (position < -1 || position > 1)
        {
            // off screen
            page.setAlpha(0f);
        }
        else if (position <= 0)
        {
            // the current page, or the one sliding out to the left: default slide
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
        else
        {
            // the page on the right: held in place, scaled and faded by its distance
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
