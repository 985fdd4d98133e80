package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.R;

/**
 * Animations_class is used to do animation to a views
 * like TextView and ImageView
 */
public class Animations_class
{
    private Context context;
    public Animations_class(Context context)
    {
        this.context = context;
    }
    public Animation Set_fade_in()
    {
        // Alpha runs from 0 to 1 over 1500 ms, so the view becomes visible as the animation plays.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(1500);
        return fadeIn;
    }
    /**
     * Do_animation is used to fade in the views like
     * textView and imageView
     */
    public void Do_animation(TextView holder, int position)
    {
        // The view starts transparent and fades in
        holder.setAlpha(0);
        // ViewCompat.animate returns the animator kept for this view, so clearing the listener
        // stops one set by an earlier animation from firing again.
        ViewCompat.animate(holder).alpha(1).setDuration(1500).setListener(null);
    }
    public void Do_animation(ImageView holder, int position)
    {
        // The view starts transparent and fades in
        holder.setAlpha(0);
        ViewCompat.animate(holder).alpha(1).setDuration(1500).setListener(null);
    }
    public LayoutAnimationController Recycler_load_animation()
    {
        // A layout animation for a list's children, built from R.anim.slide_right_in with this
        // class's context.
        return AnimationUtils.loadLayoutAnimation(context, R.anim.slide_right_in);
    }
}
