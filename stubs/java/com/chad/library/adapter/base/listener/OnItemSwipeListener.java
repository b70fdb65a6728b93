// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the item swipe callback contract.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface OnItemSwipeListener {
    void onItemSwipeStart(ViewHolder viewHolder, int pos);

    void clearView(ViewHolder viewHolder, int pos);

    void onItemSwiped(ViewHolder viewHolder, int pos);

    void onItemSwipeMoving(Canvas canvas, ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
