/*
 * Binds SaveMoneyAddActivity's background image, title, message text and list to views found under
 * the given root, which defaults to the window's decor view. Taps on the floating button and on
 * img_draw both go to the same onViewClicked, each through its own debouncing listener, with the
 * tapped view passed along. unbind clears the four fields and both listeners and must be called
 * only once.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class SaveMoneyAddActivity_ViewBinding implements Unbinder {
  private SaveMoneyAddActivity target;

  private View viewFloatButton;

  private View viewImgDraw;

  public SaveMoneyAddActivity_ViewBinding(SaveMoneyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveMoneyAddActivity_ViewBinding(final SaveMoneyAddActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsgOne = Utils.findRequiredViewAsType(source, R.id.tv_msg_one, "field 'tvMsgOne'", TextView.class);
    // The list view, id list_recycle_view, goes into the field named rvRroperty.
    target.rvRroperty = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'rvRroperty'", RecyclerView.class);
    // Required lookup: a layout without float_button fails here with an exception naming
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.float_button, "method 'onViewClicked'");
    viewFloatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_draw, "method 'onViewClicked'");
    // Kept in a field only so that unbind can detach its listener.
    viewImgDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveMoneyAddActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.tvTitle = null;
    target.tvMsgOne = null;
    target.rvRroperty = null;

    viewFloatButton.setOnClickListener(null);
    viewFloatButton = null;
    viewImgDraw.setOnClickListener(null);
    viewImgDraw = null;
  }
}
