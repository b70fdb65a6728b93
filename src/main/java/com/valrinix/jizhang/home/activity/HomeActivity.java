package com.valrinix.jizhang.home.activity;

import android.app.Activity;

// SKELETON: to be replaced
public class HomeActivity extends Activity {
    public interface TwoWheelListener {
    }
}
