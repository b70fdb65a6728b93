package com.valrinix.jizhang.widget;

import androidx.recyclerview.widget.RecyclerView;

// SKELETON: to be replaced
public class SpacesPersonalItemDecoration extends RecyclerView.ItemDecoration {
    public SpacesPersonalItemDecoration(int a, int b) {
    }
}
