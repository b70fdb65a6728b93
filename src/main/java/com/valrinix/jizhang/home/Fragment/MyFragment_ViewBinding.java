/*
 * Connects MyFragment to its inflated layout. The constructor looks up each annotated view in the
 * source view, stores it in the fragment's field, and gives every clickable tile a debouncing
 * listener that forwards to onViewClicked. References to the clickable views are kept here so that
 * unbind can remove those listeners later. unbind then clears the fragment's view fields and its
 * own references, and a second call throws, so it must run exactly once after construction.
 */
package com.valrinix.jizhang.home.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.widget.AnimationLinearLayout;
import com.valrinix.jizhang.widget.SemicircleView;
import com.base.module.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * One reference per clickable tile, held only so unbind can detach its listener.
   */
  private View layoutTenView;
  private View layoutOneView;
  private View layoutTwoView;
  private View layoutTirView;
  private View layoutForView;
  private View layoutFiveView;
  private View layoutSixView;
  private View layoutSevenView;
  private View layoutEightView;
  private View layoutNineView;
  private View layoutEleView;

  /**
   * Call only after the layout is inflated, since every lookup is required: a missing id or wrong
   * view type fails here with an error that quotes the field or method description string.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", AnimationLinearLayout.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", AnimationLinearLayout.class);
    target.semicircleView = Utils.findRequiredViewAsType(source, R.id.sv_top, "field 'semicircleView'", SemicircleView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'circleImageView'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // layout_ten is both a field and a click target, so the view is looked up once, cast to
    // LinearLayout for the field, then given the listener; the other tiles are only click targets
    // and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_ten, "field 'layout_ten' and method 'onViewClicked'");
    target.layout_ten = Utils.castView(view, R.id.layout_ten, "field 'layout_ten'", LinearLayout.class);
    layoutTenView = view;
    // DebouncingOnClickListener drops taps that come in before the previous one has been handled,
    // so a quick double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_one, "method 'onViewClicked'");
    layoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_two, "method 'onViewClicked'");
    layoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tir, "method 'onViewClicked'");
    layoutTirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_for, "method 'onViewClicked'");
    layoutForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_five, "method 'onViewClicked'");
    layoutFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_six, "method 'onViewClicked'");
    layoutSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_seven, "method 'onViewClicked'");
    layoutSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_eight, "method 'onViewClicked'");
    layoutEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nine, "method 'onViewClicked'");
    layoutNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ele, "method 'onViewClicked'");
    layoutEleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Reads and clears target first, so a repeat call finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object stays alive.
    target.llBottomContainer = null;
    target.llTopContainer = null;
    target.semicircleView = null;
    target.circleImageView = null;
    target.tv_name = null;
    target.tv_id = null;
    target.layout_ten = null;

    // Listeners are removed before the references are dropped: each listener captures the
    // fragment, so leaving them attached would keep the fragment reachable from the old views.
    layoutTenView.setOnClickListener(null);
    layoutTenView = null;
    layoutOneView.setOnClickListener(null);
    layoutOneView = null;
    layoutTwoView.setOnClickListener(null);
    layoutTwoView = null;
    layoutTirView.setOnClickListener(null);
    layoutTirView = null;
    layoutForView.setOnClickListener(null);
    layoutForView = null;
    layoutFiveView.setOnClickListener(null);
    layoutFiveView = null;
    layoutSixView.setOnClickListener(null);
    layoutSixView = null;
    layoutSevenView.setOnClickListener(null);
    layoutSevenView = null;
    layoutEightView.setOnClickListener(null);
    layoutEightView = null;
    layoutNineView.setOnClickListener(null);
    layoutNineView = null;
    layoutEleView.setOnClickListener(null);
    layoutEleView = null;
  }
}
