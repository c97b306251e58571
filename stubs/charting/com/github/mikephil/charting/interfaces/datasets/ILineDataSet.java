// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.interfaces.datasets;

/** A series drawn as a line with a circle at each point. */
public interface ILineDataSet extends IDataSet {
    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();
}
