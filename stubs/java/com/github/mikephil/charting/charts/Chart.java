// Stand-in for MPAndroidChart (not served): chart View base.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<D> extends View {
    private D mData;
    private String mNoDataText = "No chart data available.";
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final RectF mOffsets = new RectF();
    OnChartValueSelectedListener mSelectionListener;
    final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(D data) {
        mData = data;
        invalidate();
    }

    public D getData() { return mData; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    /**
     * No animation runs in this stub; the call only redraws. The library animates the values
     * growing in along both axes over the given milliseconds.
     */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsets.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The description and legend are never drawn in this stub, unlike the library chart, which
        // draws both unless they are turned off.
        if (hasEntries()) {
            drawData(canvas);
        } else if (mNoDataText != null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
        }
    }

    abstract boolean hasEntries();

    abstract void drawData(Canvas canvas);

    RectF contentRect() {
        return new RectF(getPaddingLeft() + dp(mOffsets.left), getPaddingTop() + dp(mOffsets.top),
                getWidth() - getPaddingRight() - dp(mOffsets.right),
                getHeight() - getPaddingBottom() - dp(mOffsets.bottom));
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
