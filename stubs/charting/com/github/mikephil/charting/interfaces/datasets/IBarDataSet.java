// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.interfaces.datasets;

/** A series drawn as bars. */
public interface IBarDataSet extends IDataSet {
}
