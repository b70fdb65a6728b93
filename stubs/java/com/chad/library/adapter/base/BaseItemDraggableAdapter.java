// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): swipe-to-remove adapter.
package com.chad.library.adapter.base;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private boolean itemSwipeEnabled;
    private OnItemSwipeListener mOnItemSwipeListener;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) { super(layoutResId, data); }

    public BaseItemDraggableAdapter(List<T> data) { super(data); }

    public void enableSwipeItem() { itemSwipeEnabled = true; }
    public boolean isItemSwipeEnable() { return itemSwipeEnabled; }
    public void setOnItemSwipeListener(OnItemSwipeListener listener) { mOnItemSwipeListener = listener; }

    public void onItemSwipeStart(ViewHolder viewHolder) {
        if (listening()) {
            mOnItemSwipeListener.onItemSwipeStart(viewHolder, dataPosition(viewHolder));
        }
    }

    public void onItemSwipeClear(ViewHolder viewHolder) {
        if (listening()) {
            mOnItemSwipeListener.clearView(viewHolder, dataPosition(viewHolder));
        }
    }

    public void onItemSwiped(ViewHolder viewHolder) {
        int pos = dataPosition(viewHolder);
        if (listening()) {
            mOnItemSwipeListener.onItemSwiped(viewHolder, pos);
        }
        if (pos >= 0 && pos < mData.size()) {
            mData.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    public void onItemSwiping(Canvas canvas, ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        if (listening()) {
            mOnItemSwipeListener.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
        }
    }

    private boolean listening() { return mOnItemSwipeListener != null && itemSwipeEnabled; }

    private int dataPosition(ViewHolder viewHolder) {
        // Uses the binding position as it is, whereas the library's getViewHolderPosition
        // subtracts the header count, and this stub's adapter has no headers.
        return viewHolder.getBindingAdapterPosition();
    }
}
