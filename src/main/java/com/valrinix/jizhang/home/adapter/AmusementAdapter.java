/*
 * Supplies a two-page pager whose pages are fragments showing one text each. getCount follows the
 * TEXTS array. getItem builds a PageFragment and hands it its text through arguments, and the
 * fragment renders that text in a centred TextView.
 */
package com.valrinix.jizhang.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 趣味页面的两页：今日、记录
 */
public class AmusementAdapter extends FragmentPagerAdapter {
    private static final String[] TEXTS = {"今日\n今天推荐的内容", "记录\n看过的内容"};

    public AmusementAdapter(FragmentManager fm, Context context) {
        // With this behaviour only the visible page's fragment reaches the resumed state; the
        // other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PageFragment();
        Bundle args = new Bundle();
        // Passing the text as an argument rather than a field lets the fragment rebuild its view
        // after the system recreates it. requireArguments throws if a PageFragment is made without
        // arguments.
        args.putString("text", TEXTS[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return TEXTS.length;
    }

    /**
     * 内容 SDK 的页面：这里只显示一段文字
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(requireArguments().getString("text"));
            return textView;
        }
    }
}
