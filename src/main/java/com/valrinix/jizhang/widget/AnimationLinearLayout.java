package com.valrinix.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// SKELETON: to be replaced
public class AnimationLinearLayout extends LinearLayout {
    public enum AnimType {UP, DOWN}

    public AnimationLinearLayout(Context c, AttributeSet a) {
        super(c, a);
    }

    public void startTweenAnim(AnimType t) {
    }
}
