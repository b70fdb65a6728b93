package com.valrinix.jizhang.home.deposit.activity;

import android.app.Activity;

// SKELETON: to be replaced
public class DepositActivity extends Activity {
}
