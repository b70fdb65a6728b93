/*
 * Draws a filled oval in the primary colour, centred on the view's top edge, so that only its
 * lower half is visible. startAnim grows that half from zero to full height over 600 ms.
 */
package com.valrinix.jizhang.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valrinix.jizhang.R;

/**
 * 顶部的半圆背景，startAnim() 时从上往下长出来
 */
public class SemicircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1 so the shape is drawn in full if startAnim is never called.
     */
    private float progress = 1;

    public SemicircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.colorPrimary));
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(600);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() * progress;
        // The oval spans -w/4 to 5w/4 across and -h to h down. For a 400 by 200 view at progress
        // 0.5 that is -100..500 by -100..100, leaving an arc 100 px deep.
        canvas.drawOval(-w / 4, -h, w * 5 / 4, h, paint);
    }
}
