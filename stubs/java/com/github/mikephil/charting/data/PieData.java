// Stand-in for MPAndroidChart (not served): a holder of one pie data set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }
    public void setValueTextSize(float size) { dataSet.setValueTextSize(size); }
    public void setValueTextColor(int color) { dataSet.setValueTextColor(color); }
    public void setDrawValues(boolean enabled) { dataSet.setDrawValues(enabled); }
    public int getEntryCount() { return dataSet == null ? 0 : dataSet.getEntryCount(); }
}
