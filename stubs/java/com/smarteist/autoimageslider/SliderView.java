// Stand-in for com.smarteist.autoimageslider.SliderView (auto image slider library): one page of a
// SliderLayout, an image (from a URL through Glide, or from a drawable) with an optional caption.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class SliderView {
    private final Context context;
    private int imageRes;
    private String imageUrl, description;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public SliderView(Context context) {
        this.context = context;
    }

    public void setImageDrawable(int imageDrawableRes) {
        imageRes = imageDrawableRes;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public void setImageScaleType(ImageView.ScaleType type) {
        scaleType = type;
    }

    public void setDescription(String text) {
        description = text;
    }

    /** The page's view: the image filling it, the caption (if any) along its bottom. */
    View makeView() {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(scaleType);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (imageUrl != null) {
            Glide.with(image).load(imageUrl).into(image);
        } else if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        if (description != null && !description.isEmpty()) {
            TextView caption = new TextView(context);
            caption.setText(description);
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x88000000);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            caption.setPadding(pad, pad, pad, pad * 3);
            page.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return page;
    }
}
