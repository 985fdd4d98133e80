/*
 * Supplies three onboarding slides to a ViewPager; each slide inflates the same layout and sets
 * the picture for its position. The page count comes from texts while the images come from pic.
 * Both arrays hold three entries, so positions 0 to 2 exist in each. The text ids are never placed
 * on a page.
 */
package com.dalvarix.www.juggle_game.S_ad_p;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvarix.www.juggle_game.R;

public class Slider_adapter extends PagerAdapter {
    public int[] pic = {R.drawable.main_image1, R.drawable.main_image2, R.drawable.main_image3};

    public int[] texts = {R.string.text1, R.string.text2, R.string.text3};
    Context context;
    LayoutInflater inflater;

    public Slider_adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches a
        // page to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.first_time1_1, container, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(pic[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added, since the key is that same view.
        container.removeView((View) object);
    }
}
