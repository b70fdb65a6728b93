package com.valrinix.jizhang.home.activity;

import android.app.Activity;

// SKELETON: to be replaced
public class AddBillActivity extends Activity {
}
