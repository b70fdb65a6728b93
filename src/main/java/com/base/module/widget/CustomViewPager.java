/*
 * A ViewPager whose swiping can be switched off. While slide is false, both touch hooks return
 * false, so drags are neither intercepted nor used to change pages.
 */
package com.base.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * setSlide(false) 时不能左右滑动
 */
public class CustomViewPager extends ViewPager {
    private boolean slide = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so the pager's own touch handling is skipped entirely while sliding
        // is off.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
