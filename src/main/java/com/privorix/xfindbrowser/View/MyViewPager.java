/*
 * ViewPager whose swipe paging can be switched off: with isCanScroll false both touch hooks return
 * false, so swipes are neither intercepted nor handled and the child views receive them.
 */
package com.privorix.xfindbrowser.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭滑动翻页的ViewPager
 */
public class MyViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, super never sees the event while scrolling is off;
        // setCurrentItem from code still changes pages.
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }
}
