package com.valrinix.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON: to be replaced
public class SemicircleView extends View {
    public SemicircleView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void startAnim() {
    }
}
