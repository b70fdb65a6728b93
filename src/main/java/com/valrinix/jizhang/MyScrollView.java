package com.valrinix.jizhang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

// SKELETON: to be replaced
public class MyScrollView extends ScrollView {
    public MyScrollView(Context c, AttributeSet a) {
        super(c, a);
    }
}
