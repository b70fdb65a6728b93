package com.valrinix.jizhang;

import android.content.Context;
import android.widget.LinearLayout;
import com.github.mikephil.charting.charts.PieChart;

// SKELETON: to be replaced
public class PieChartUtils {
    public static void initPieChart(Context c, LinearLayout l, PieChart p, int[] a, float[] b, String[] d) {
    }
}
