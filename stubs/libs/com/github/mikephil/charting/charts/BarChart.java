// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is served by no registry the project
// reaches): a View that draws the bars of its BarData over the x range of its XAxis, from zero up
// to the highest bar, with the x axis' labels under them. Only the members the app calls.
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
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private BarData data;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private boolean fitBars;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /**
     * This stub never draws the right axis, whether it is enabled or not.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /** The x value at the left edge and the right edge of the plot. */
    float[] xRange() {
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        return new float[]{xAxis.getAxisMinimum(data.getXMin() - half), xAxis.getAxisMaximum(data.getXMax() + half)};
    }

    /**
     * Unlike MPAndroidChart, this stub draws no legend, description, y axis or grid lines. It
     * places the x labels under the bars whatever the axis position, and it shows nothing instead
     * of the no-data text when data is missing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        float left = getPaddingLeft() + (8 + extraLeft) * density;
        float top = getPaddingTop() + (8 + extraTop) * density;
        float right = getWidth() - getPaddingRight() - (8 + extraRight) * density;
        float bottom = getHeight() - getPaddingBottom() - (16 + extraBottom) * density;
        if (right <= left || bottom <= top) return;
        float[] range = xRange();
        float xScale = (right - left) / Math.max(range[1] - range[0], 1e-6f);
        float yScale = (bottom - top) / Math.max(data.getYMax(), 1e-6f);
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            BarDataSet s = (BarDataSet) set;
            paint.setColor(s.getColor());
            for (int i = 0; i < s.getEntryCount(); i++) {
                BarEntry e = s.getEntryForIndex(i);
                // Negative values are drawn with zero height here, whereas MPAndroidChart draws
                // such bars below the zero line.
                canvas.drawRect(left + (e.getX() - half - range[0]) * xScale, bottom - Math.max(e.getY(), 0) * yScale,
                        left + (e.getX() + half - range[0]) * xScale, bottom, paint);
            }
        }
        canvas.restore();
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (xAxis.getValueFormatter() != null && xAxis.getLabelCount() > 0) {
            float interval = (range[1] - range[0]) / xAxis.getLabelCount();
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float value = range[0] + i * interval;
                float at = xAxis.isCenterAxisLabelsEnabled() ? value + interval / 2f : value;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), left + (at - range[0]) * xScale,
                        bottom + 12 * density, paint);
            }
        }
    }
}
