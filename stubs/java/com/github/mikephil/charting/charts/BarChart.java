// Stand-in for MPAndroidChart (not served): plain bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Scaling, double-tap zoom and the visible x range are ignored in this stub, whereas the
     * library BarChart zooms on gestures and limits how many x values show at once.
     */
    public void setScaleEnabled(boolean enabled) { }
    public void setDoubleTapToZoomEnabled(boolean enabled) { }
    public void setVisibleXRange(float minXRange, float maxXRange) { }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    @Override
    boolean hasEntries() {
        return getData() != null && getData().getEntryCount() > 0;
    }

    @Override
    void drawData(Canvas canvas) {
        // Only the first data set is drawn here, with no value text, grid lines or y axis labels,
        // unlike the library, which draws every data set and, by default, y axis labels and grid
        // lines.
        BarDataSet set = getData().getDataSetByIndex(0);
        RectF content = contentRect();
        mTextPaint.setTextSize(dp(xAxis.getTextSize()));
        mTextPaint.setColor(xAxis.getTextColor());
        float labelSpace = mTextPaint.getFontSpacing() + dp(xAxis.getYOffset());
        float bottom = content.bottom - (xAxis.isEnabled() ? labelSpace : 0f);
        float maxY = 0f;
        for (BarEntry entry : set.getValues()) {
            maxY = Math.max(maxY, entry.getY());
        }
        float xMin = orDefault(xAxis.getAxisMinimum(), -0.5f);
        float xMax = Math.max(orDefault(xAxis.getAxisMaximum(), set.getEntryCount() - 0.5f), xMin + 1f);
        float yMin = orDefault(axisLeft.getAxisMinimum(), 0f);
        float yMax = orDefault(axisLeft.getAxisMaximum(), maxY);
        yMax = yMax > yMin ? yMax : yMin + 1f;
        float unit = content.width() / (xMax - xMin);
        float halfBar = getData().getBarWidth() * unit / 2f;
        for (int i = 0; i < set.getEntryCount() && bottom > content.top; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float cx = content.left + (entry.getX() - xMin) * unit;
            float value = Math.min(Math.max(entry.getY(), yMin), yMax);
            barPaint.setColor(set.getColor(i));
            float top = bottom - (bottom - content.top) * (value - yMin) / (yMax - yMin);
            canvas.drawRect(cx - halfBar, top, cx + halfBar, bottom, barPaint);
            if (xAxis.isEnabled()) {
                IAxisValueFormatter formatter = xAxis.getValueFormatter();
                String label = formatter != null ? formatter.getFormattedValue(entry.getX(), xAxis) : "" + entry.getX();
                float baseline = bottom + dp(xAxis.getYOffset()) + mTextPaint.getTextSize();
                canvas.drawText(label == null ? "" : label, cx, baseline, mTextPaint);
            }
        }
        if (xAxis.isEnabled()) {
            barPaint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, bottom, content.right, bottom, barPaint);
        }
    }

    private static float orDefault(float value, float fallback) {
        return Float.isNaN(value) ? fallback : value;
    }
}
