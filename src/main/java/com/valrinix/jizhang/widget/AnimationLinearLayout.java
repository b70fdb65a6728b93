/*
 * startTweenAnim builds a set of one slide and one fade that share a single interpolator, runs
 * both for 500 ms, and starts it on this layout.
 */
package com.valrinix.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * 带入场动画的 LinearLayout：UP 从下往上，DOWN 从上往下，同时淡入
 */
public class AnimationLinearLayout extends LinearLayout {
    public enum AnimType {UP, DOWN}

    public AnimationLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTweenAnim(AnimType type) {
        AnimationSet set = new AnimationSet(true);
        // UP starts 0.3 of the view's own height below its place and DOWN 0.3 above it; a 200 px
        // tall view moves 60 px.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, type == AnimType.UP ? 0.3f : -0.3f, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0, 1));
        set.setDuration(500);
        startAnimation(set);
    }
}
