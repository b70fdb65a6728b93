/*
 * A TextView subclass that adds no behaviour; only the constructor used for inflation from layouts
 * is provided.
 */
package com.valrinix.jizhang.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示金额的文本
 */
public class RiseNumberTextView extends TextView {
    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
