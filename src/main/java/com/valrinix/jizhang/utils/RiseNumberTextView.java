package com.valrinix.jizhang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// SKELETON: to be replaced
public class RiseNumberTextView extends TextView {
    public RiseNumberTextView(Context c, AttributeSet a) {
        super(c, a);
    }
}
