package com.valrinix.jizhang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图数据及图例
 */
public class PieChartUtils {

    public static void initPieChart(Context context, LinearLayout legend, PieChart pieChart, int[] colors, float[] values, String[] names) {
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            entries.add(new PieEntry(values[i], names[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieChart.setNoDataText("没有数据哦");
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50f);
        pieChart.setCenterText("分类占比");
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // 图例：每个分类一行，色块 + 名称
        legend.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_pie_legend, legend, false);
            row.findViewById(R.id.view_color).setBackgroundColor(colors[i]);
            ((TextView) row.findViewById(R.id.tv_name)).setText(names[i]);
            legend.addView(row);
        }
    }
}
