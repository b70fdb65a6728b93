/*
 * Shows a one-time dimmed overlay on the activity's content that labels three views. The
 * preference flag is written before anything is drawn, so every later call returns at once. A
 * global-layout listener repositions the labels whenever the overlay lays out, and a tap anywhere
 * removes both the listener and the overlay.
 */
package com.valrinix.jizhang.home.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrinix.jizhang.R;
import com.valrinix.jizhang.utils.SharePreferenceUtils;

/**
 * 首次启动的引导：盖一层，标出三个按钮，点击关闭
 */
public class GuideViewHelper {
    private static final String SP_GUIDE_ONE = "sp_guide_one";

    /**
     * The context must be an Activity whose layout holds all three ids, because the cast and the
     * findViewById results are used without checks.
     */
    public static void showGuideViewOne(Context context, int addId, int sayId, int calendarId) {
        if ((Boolean) SharePreferenceUtils.get(context, SP_GUIDE_ONE, false)) {
            return;
        }
        SharePreferenceUtils.put(context, SP_GUIDE_ONE, true);
        Activity activity = (Activity) context;
        FrameLayout content = activity.findViewById(android.R.id.content);
        FrameLayout guide = new FrameLayout(activity);
        guide.setBackgroundColor(0xAA000000);
        int[] ids = {addId, sayId, calendarId};
        String[] names = {"记一笔", "使用说明", "日历"};
        TextView[] labels = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            labels[i] = new TextView(activity);
            labels[i].setText(names[i]);
            labels[i].setTextColor(Color.WHITE);
            labels[i].setBackgroundColor(activity.getColor(R.color.colorAccent));
            labels[i].setPadding(20, 10, 20, 10);
            guide.addView(labels[i], new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // Each label is centred on its view, below it in the upper half, above it in the lower half.
        ViewTreeObserver.OnGlobalLayoutListener place = () -> {
            int[] origin = new int[2];
            int[] at = new int[2];
            guide.getLocationInWindow(origin);
            for (int i = 0; i < ids.length; i++) {
                View view = activity.findViewById(ids[i]);
                view.getLocationInWindow(at);
                // Both positions are measured in window coordinates and subtracted, because setX
                // and setY work in the overlay's own coordinates.
                int y = at[1] - origin[1];
                int x = at[0] - origin[0] + (view.getWidth() - labels[i].getWidth()) / 2;
                // Clamps x into the range from 0 to overlay width minus label width; with an
                // overlay of 1080, a label of 200 and a computed x of 950, the label lands at 880.
                labels[i].setX(Math.max(0, Math.min(x, guide.getWidth() - labels[i].getWidth())));
                labels[i].setY(y < guide.getHeight() / 2 ? y + view.getHeight() : y - labels[i].getHeight());
            }
        };
        guide.getViewTreeObserver().addOnGlobalLayoutListener(place);
        guide.setOnClickListener(v -> {
            guide.getViewTreeObserver().removeOnGlobalLayoutListener(place);
            content.removeView(guide);
        });
        content.addView(guide);
    }
}
