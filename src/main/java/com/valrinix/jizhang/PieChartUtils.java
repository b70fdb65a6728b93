/*
 * Fills a pie chart with one slice per value and builds its own legend rows, since the chart's
 * built-in legend and description are turned off.
 */
package com.valrinix.jizhang;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class PieChartUtils {

    public static void initPieChart(Context context, LinearLayout legend, PieChart pieChart, int[] colors, float[] values, String[] names) {
        List<PieEntry> entries = new ArrayList<>();
        // Slices come from values.length, while the legend below loops names.length and reads
        // colors[i]. So names needs at least values.length entries, and colors at least
        // names.length.
        for (int i = 0; i < values.length; i++) {
            entries.add(new PieEntry(values[i], names[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setCenterText("分类占比");
        pieChart.setData(new PieData(dataSet));
        // Clears any previous highlight before redrawing with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        // 图例：每个分类一行，色块 + 名称
        legend.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            TextView row = new TextView(context);
            // The colour square is sized to the row's text size: 42 px text gives a 42x42 square
            // with 21 px padding before the name.
            int size = (int) row.getTextSize();
            ColorDrawable square = new ColorDrawable(colors[i]);
            square.setBounds(0, 0, size, size);
            row.setCompoundDrawables(square, null, null, null);
            row.setCompoundDrawablePadding(size / 2);
            row.setText(names[i]);
            legend.addView(row);
        }
    }
}
