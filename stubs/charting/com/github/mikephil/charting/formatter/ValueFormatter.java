// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.formatter;

/** Turns a chart value into label text. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
