/*
 * Dot row for a ViewPager: setViewPager builds one dot per adapter page and keeps the selected
 * state in step with the current page through a page-change listener.
 */
package com.privorix.xfindbrowser.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.privorix.xfindbrowser.R;

/**
 * 页面指示器：每页一个圆点，当前页的圆点为选中状态
 */
public class CirclePageIndicator extends LinearLayout {

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // Earlier dots are cleared, so a second call rebuilds the row; the pager's adapter must
        // already be set, and the dot count is fixed at this call.
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.indicator_dot);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.indicator_dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half-size margins on both sides leave one dot width between neighbours; for example,
            // 8px dots sit 8px apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the current page at once, because onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
