package com.dalvarix.www.juggle_game.Other;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Stop_shimmers starts and stops the loading placeholders and shows or hides the views that
 * replace them.
 */
public class Stop_shimmers
{
    private Context context;

    public Stop_shimmers(Context context)
    {
        this.context = context;
    }

    /** Stops the shimmer and removes the placeholder from the layout. */
    public void Stop_shimmers_animate(ShimmerFrameLayout shimmerFrameLayout)
    {
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    /** Shows the placeholder again and starts its shimmer. */
    public void Visible_shimmers(ShimmerFrameLayout shimmerFrameLayout)
    {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
    }

    public void Visible_Button(Button button)
    {
        button.setVisibility(View.VISIBLE);
    }

    public void Hide_Button(Button button)
    {
        button.setVisibility(View.GONE);
    }

    public void Visible_constarin_layout(ConstraintLayout constraintLayout)
    {
        constraintLayout.setVisibility(View.VISIBLE);
    }

    public void Visible_image(ImageView imageView)
    {
        imageView.setVisibility(View.VISIBLE);
    }

    public void Visible_layout_view(LinearLayout linearLayout)
    {
        linearLayout.setVisibility(View.VISIBLE);
    }
}
