// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.components;

/** A vertical axis, drawn on the left or right edge of the chart. */
public class YAxis extends AxisBase {
}
