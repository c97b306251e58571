// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.components;

/** An axis that can be hidden and given a fixed lower bound. */
public abstract class AxisBase {
    private boolean enabled = true;
    private Float axisMin;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    /** The fixed lower bound, or null to follow the data. */
    public Float getAxisMin() {
        return axisMin;
    }
}
