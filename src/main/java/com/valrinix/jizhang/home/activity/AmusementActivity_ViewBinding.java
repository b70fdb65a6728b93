/*
 * Connects AmusementActivity's annotated fields and click handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up four required views by id and casts
 * them to the field types, failing if one is absent or of another type. It then gives img_back and
 * img_back_two debouncing listeners that both call onViewClicked. unbind may run once: it clears
 * the target, the view fields and both listeners, and a second call throws.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;
import com.base.module.widget.CustomViewPager;

/**
 * Amusement的viewbinding
 */
public class AmusementActivity_ViewBinding implements Unbinder {
    private AmusementActivity target;

    /**
     * Kept so unbind can detach the listeners from img_back and img_back_two respectively.
     */
    private View view7f0900a7;
    private View view7f0900a8;

    public AmusementActivity_ViewBinding(AmusementActivity target) {
        // Uses the window's decor view as the root, so every id must be reachable from the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AmusementActivity_ViewBinding(final AmusementActivity target, View source) {
        this.target = target;

        View view;
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
        target.mTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'mTabRadioGroup'", RadioGroup.class);
        target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutBar'", RelativeLayout.class);
        target.layoutBartwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutBartwo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_two, "method 'onViewClicked'");
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AmusementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so a repeated unbind hits the null check above.
        this.target = null;

        target.pager = null;
        target.mTabRadioGroup = null;
        target.layoutBar = null;
        target.layoutBartwo = null;

        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
    }
}
