// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each entry as a bar 0.8 x units wide, in its set's colour, up from y = 0. */
public class BarChart extends BaseChart<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xMargin() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float base = toPixelY(0f), top = toPixelY(e.getY());
                canvas.drawRect(toPixelX(e.getX() - 0.4f), Math.min(base, top),
                        toPixelX(e.getX() + 0.4f), Math.max(base, top), paint);
            }
        }
    }
}
