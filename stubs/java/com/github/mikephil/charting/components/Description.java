// Stand-in for MPAndroidChart (not served): description settings, accepted but not drawn.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) { }
    public void setText(String text) { }
}
