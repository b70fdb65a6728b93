// Stand-in for MPAndroidChart (not served): y axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
