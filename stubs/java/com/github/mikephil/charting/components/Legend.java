// Stand-in for MPAndroidChart (not served): legend settings, accepted but not drawn.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) { }
}
