// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.components;

/** The horizontal axis; this stand-in always draws it along the bottom. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /** Accepted; the axis line is drawn at the bottom in any case. */
    public void setPosition(XAxisPosition position) {
    }

    /** Accepted; this stand-in draws no axis labels. */
    public void setLabelCount(int count) {
    }
}
