package com.valrinix.jizhang.home.Fragment;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

// SKELETON: to be replaced
public class BookkeepFragment extends Fragment {
    RecyclerView rvRroperty;

    public void onViewClicked(View view) {
    }
}
