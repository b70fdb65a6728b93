/*
 * Shares through the system chooser: the text and url form one plain-text send intent, and title
 * heads the chooser.
 */
package com.valrinix.jizhang.share;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：交给系统的分享面板
 */
public class ShareBottomView {
    public static void showShareBottomView(Activity activity, String title, String url, String downloadUrl, String text,
                                           String imageUrl, String imagePath, boolean onlyImage, String from) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A null text or url appears as the word null in the shared string, because string
        // concatenation prints it that way.
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void goneShareBottomView() {
        // 系统分享面板由系统关闭，这里没有自己的视图要隐藏
    }
}
