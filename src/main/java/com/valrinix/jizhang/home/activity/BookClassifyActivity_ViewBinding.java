/*
 * Connects BookClassifyActivity's list and title fields and its back-button handler to views found
 * under a root view, and undoes that on unbind. Both fields come from required lookups that fail
 * if the id is absent or the type differs. img_back gets a debouncing listener that calls
 * onViewClicked. unbind may run only once, clearing the fields and the listener, and a second call
 * throws.
 */
package com.valrinix.jizhang.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrinix.jizhang.R;

public class BookClassifyActivity_ViewBinding implements Unbinder {
    private BookClassifyActivity target;

    private View view7f0900a7;

    public BookClassifyActivity_ViewBinding(BookClassifyActivity target) {
        // Defaults the root to the window's decor view, so the ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BookClassifyActivity_ViewBinding(final BookClassifyActivity target, View source) {
        this.target = target;

        View view;
        target.rvRroperty = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'rvRroperty'", RecyclerView.class);
        target.txtTimeTab = Utils.findRequiredViewAsType(source, R.id.txt_time_tab, "field 'txtTimeTab'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view7f0900a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BookClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRroperty = null;
        target.txtTimeTab = null;

        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
    }
}
