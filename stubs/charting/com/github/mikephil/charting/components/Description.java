// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in draws none, so the switch is only accepted. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
