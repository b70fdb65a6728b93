package com.valrinix.jizhang.home.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// SKELETON: to be replaced
public class AmusementAdapter extends FragmentPagerAdapter {
    public AmusementAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public Fragment getItem(int position) {
        return new Fragment();
    }

    public int getCount() {
        return 2;
    }
}
