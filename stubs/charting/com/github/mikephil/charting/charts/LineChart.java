// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Joins each set's entries, in the given order, with a line and marks them with circles. */
public class LineChart extends BaseChart<LineData> {
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xMargin() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        line.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            line.setColor(set.getColor());
            line.setStrokeWidth(set.getLineWidth() * density);
            circle.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX()), y = toPixelY(e.getY());
                if (i > 0) {
                    Entry p = set.getEntryForIndex(i - 1);
                    canvas.drawLine(toPixelX(p.getX()), toPixelY(p.getY()), x, y, line);
                }
            }
            // Circles are drawn solid in the circle colour, with no hole and no value text, both
            // of which MPAndroidChart draws by default.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()),
                        set.getCircleRadius() * density, circle);
            }
        }
    }
}
