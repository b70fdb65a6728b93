/*
 * Usage instructions screen built on a plain Activity: it shows say_main_layout and closes when
 * the back image is tapped.
 */
package com.valrinix.jizhang.home.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrinix.jizhang.R;

/**
 * 使用说明
 */
public class SayMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.say_main_layout);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }
}
