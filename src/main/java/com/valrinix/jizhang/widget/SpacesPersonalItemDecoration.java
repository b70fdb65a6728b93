/*
 * Gives every item the same offsets: space on the left, vertical above and below, and none on the
 * right, so neighbouring items sit 2 × vertical apart.
 */
package com.valrinix.jizhang.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距：左边 space，上下各 vertical（像素）
 */
public class SpacesPersonalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space, vertical;

    public SpacesPersonalItemDecoration(int space, int vertical) {
        this.space = space;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, vertical, 0, vertical);
    }
}
