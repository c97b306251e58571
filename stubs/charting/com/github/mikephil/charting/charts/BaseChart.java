// Minimal stand-in for MPAndroidChart written for this project (the real library isn't served by the registry).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A view that keeps its data and axes and scales the data's bounds to its own size. The y range
 * starts at the left axis minimum if one was set, else at 0 or the lowest value if that is
 * negative. Touch and zoom are not supported.
 */
public abstract class BaseChart<D extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private D data;
    private float extraBottomOffset;
    private float xLo, xHi, yLo, yHi, left, top, right, bottom;
    protected final float density;

    public BaseChart(Context context) {
        this(context, null);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
    }

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    /** Recomputes the data's bounds; call invalidate() to redraw. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Extra space in dp below the plot area. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Space in x units added on each side of the data, e.g. half a bar. */
    protected abstract float xMargin();

    protected abstract void drawData(Canvas canvas, D data);

    protected float toPixelX(float x) {
        return left + (x - xLo) / (xHi - xLo) * (right - left);
    }

    protected float toPixelY(float y) {
        return bottom - (y - yLo) / (yHi - yLo) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8 * density;
        left = pad;
        top = pad;
        right = getWidth() - pad;
        bottom = getHeight() - pad - extraBottomOffset * density;
        if (xAxis.isEnabled()) canvas.drawLine(left, bottom, right, bottom, axisPaint);
        if (axisLeft.isEnabled()) canvas.drawLine(left, top, left, bottom, axisPaint);
        if (axisRight.isEnabled()) canvas.drawLine(right, top, right, bottom, axisPaint);
        if (data == null || right <= left || bottom <= top) return;
        xLo = xAxis.getAxisMin() != null ? xAxis.getAxisMin() : data.getXMin() - xMargin();
        xHi = Math.max(data.getXMax() + xMargin(), xLo);
        yLo = axisLeft.getAxisMin() != null ? axisLeft.getAxisMin() : Math.min(0f, data.getYMin());
        yHi = Math.max(data.getYMax(), yLo);
        if (xHi - xLo < 1e-6f) xHi = xLo + 1f;
        if (yHi - yLo < 1e-6f) yHi = yLo + 1f;
        drawData(canvas, data);
    }
}
