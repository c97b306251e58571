// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.data;

/** One bar: its x position and its height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
