// Stand-in for com.smarteist.autoimageslider.SliderLayout (auto image slider library): a pager of
// SliderView pages with a row of dots; while on screen it turns to the next page every few
// seconds, back to the first after the last.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    /** How the dots move between pages; the dots here simply jump. */
    public enum Animations {
        /**
         * Only SLIDE exists here, and setIndicatorAnimation ignores its argument, while the
         * library's Animations enum offers several indicator styles (WORM, FILL, DROP, SWAP and
         * others) and animates the dots in the style chosen.
         */
        SLIDE
    }

    private final List<SliderView> pages = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout dots;
    private int scrollTimeInSec = 2;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
            schedule();
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position).makeView();
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        int pad = dp(4);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        schedule();
    }

    /** SLIDE is the only kind; the dots show the current page at once. */
    public void setIndicatorAnimation(Animations animation) {
    }

    /** Adds a page after the ones already shown. */
    public void addSliderView(SliderView page) {
        pages.add(page);
        pager.getAdapter().notifyDataSetChanged();
        showDots();
        schedule();
    }

    private void showDots() {
        while (dots.getChildCount() < pages.size()) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
        for (int i = 0; i < dots.getChildCount(); i++) {
            boolean current = i == pager.getCurrentItem();
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(current ? 0xFFFFFFFF : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(shape);
            dots.getChildAt(i).setSelected(current);
        }
    }

    private void schedule() {
        removeCallbacks(turn);
        if (isAttachedToWindow() && pages.size() > 1 && scrollTimeInSec > 0) postDelayed(turn, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
