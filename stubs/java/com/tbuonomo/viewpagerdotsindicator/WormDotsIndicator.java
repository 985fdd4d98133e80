// Stand-in for com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator (dots indicator library): one
// dot per page of the pager, the current page's dot drawn long and filled (and isSelected());
// tapping a dot turns the pager to that page.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class WormDotsIndicator extends LinearLayout {
    /**
     * This stub always uses this one colour and reads no custom XML attributes (only the standard
     * ones go to super), whereas the library takes dot colour, size, spacing and stroke from
     * attributes such as dotsColor in the layout.
     */
    private static final int COLOR = 0xFF3F51B5;
    private ViewPager pager;
    private PagerAdapter adapter;
    private final DataSetObserver pagesChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildDots();
        }
    };

    public WormDotsIndicator(Context context) {
        this(context, null);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WormDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        if (adapter != null) adapter.unregisterDataSetObserver(pagesChanged);
        pager = viewPager;
        adapter = viewPager.getAdapter();
        if (adapter != null) adapter.registerDataSetObserver(pagesChanged);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pager == viewPager) showCurrent();
            }
        });
        buildDots();
    }

    private void buildDots() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            final int page = i;
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams((int) (10 * density), (int) (10 * density));
            lp.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            dot.setContentDescription("Page " + (i + 1));
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            addView(dot, lp);
        }
        showCurrent();
    }

    private void showCurrent() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean current = i == pager.getCurrentItem();
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(5 * density);
            shape.setStroke((int) Math.max(1, density), COLOR);
            shape.setColor(current ? COLOR : 0x00000000);
            dot.setBackground(shape);
            dot.setSelected(current);
            // Here the current dot switches to its wide, filled shape at once when a page is
            // selected, while the library's worm stretches and slides between dots as the pager
            // scrolls.
            dot.getLayoutParams().width = (int) ((current ? 24 : 10) * density);
            dot.requestLayout();
        }
    }
}
