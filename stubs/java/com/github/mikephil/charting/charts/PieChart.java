// Stand-in for MPAndroidChart (not served): plain pie chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f; // first slice starts at 12 o'clock, then clockwise
    private CharSequence centerText = "";
    private int highlighted = -1;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    @Override
    boolean hasEntries() {
        return getData() != null && getData().getEntryCount() > 0;
    }

    /**
     * Slices get no entry labels or value text in this stub, unlike the library, which draws both
     * unless they are turned off.
     */
    @Override
    void drawData(Canvas canvas) {
        RectF circle = circle();
        float[] sweeps = sweeps();
        float angle = START_ANGLE;
        for (int i = 0; i < sweeps.length; i++) {
            RectF oval = new RectF(circle);
            if (i == highlighted) {
                oval.inset(-dp(6f), -dp(6f));
            }
            slicePaint.setColor(getData().getDataSet().getColor(i));
            canvas.drawArc(oval, angle, sweeps[i], true, slicePaint);
            angle += sweeps[i];
        }
        slicePaint.setColor(Color.WHITE);
        canvas.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 4f, slicePaint);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp(13f));
        canvas.drawText(centerText.toString(), circle.centerX(), circle.centerY() + dp(4f), mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch only picks a slice, on release. The library pie also turns when it is dragged,
        // which this stub never does.
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            selectAt(event.getX() - circle().centerX(), event.getY() - circle().centerY());
        }
        return true;
    }

    /**
     * A second tap on the slice that is already selected keeps it selected here, whereas the
     * library clears the selection.
     */
    private void selectAt(float dx, float dy) {
        highlighted = -1;
        if (Math.hypot(dx, dy) <= circle().width() / 2f) {
            float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720f) % 360f;
            float[] sweeps = sweeps();
            for (int i = 0; i < sweeps.length && highlighted < 0; i++) {
                angle -= sweeps[i];
                if (angle < 0) {
                    highlighted = i;
                }
            }
        }
        invalidate();
        if (mSelectionListener != null && highlighted < 0) {
            mSelectionListener.onNothingSelected();
        } else if (mSelectionListener != null) {
            PieEntry entry = getData().getDataSet().getEntryForIndex(highlighted);
            mSelectionListener.onValueSelected(entry, new Highlight(highlighted, entry.getY(), 0));
        }
    }

    private float[] sweeps() {
        int count = getData().getDataSet().getEntryCount();
        float total = 0f;
        for (int i = 0; i < count; i++) {
            total += Math.abs(getData().getDataSet().getEntryForIndex(i).getY());
        }
        float[] sweeps = new float[count];
        for (int i = 0; i < count && total > 0; i++) {
            sweeps[i] = 360f * Math.abs(getData().getDataSet().getEntryForIndex(i).getY()) / total;
        }
        return sweeps;
    }

    private RectF circle() {
        RectF content = contentRect();
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - dp(6f));
        return new RectF(content.centerX() - radius, content.centerY() - radius,
                content.centerX() + radius, content.centerY() + radius);
    }
}
