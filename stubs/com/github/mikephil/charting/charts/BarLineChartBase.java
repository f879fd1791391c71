/*
 * Draws the whole chart itself. drawChart first fixes the x span and each y axis range from the
 * entries or the axes' set limits, then lays out the plot frame. It maps values to pixels through
 * px and py for the grid, labels, bars, lines and legend. entryAt and positionOf reuse the frame
 * from the last draw to place the tap marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar-and-line chart base (com.github.mikephil.charting), which no
 * registry serves: draws its data sets as plain bars and lines against a left and a right y axis,
 * with the x labels, grid and legend its components describe.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true;
    private float left, right, top, bottom, xMin, xMax;
    private final float[] leftRange = new float[2], rightRange = new float[2];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * Borders, scaling, grid background and pinch zoom are ignored here, and dragEnabled is only
     * stored, while MPAndroidChart acts on each of them.
     */
    public void setDrawBorders(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @SuppressWarnings("unchecked")
    private List<DataSet<?>> sets() {
        return (List<DataSet<?>>) (List<?>) mData.getDataSets();
    }

    private float barWidth() {
        if (mData instanceof BarData) return ((BarData) mData).getBarWidth();
        if (mData instanceof CombinedData && ((CombinedData) mData).getBarData() != null) {
            return ((CombinedData) mData).getBarData().getBarWidth();
        }
        return 0f;
    }

    private void range(YAxis axis, float[] out) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (DataSet<?> set : sets()) {
            if (set.getAxisDependency() != axis.getDependency()) continue;
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        // Auto ranges end exactly at the smallest and largest y, without the 10 percent top and
        // bottom space that MPAndroidChart's YAxis adds by default.
        if (!Float.isNaN(axis.getAxisMinimum())) min = axis.getAxisMinimum();
        if (!Float.isNaN(axis.getAxisMaximum())) max = axis.getAxisMaximum();
        if (max <= min) max = min + 1f;
        out[0] = min;
        out[1] = max;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y, YAxis.AxisDependency dependency) {
        float[] r = dependency == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
        return bottom - (y - r[0]) / (r[1] - r[0]) * (bottom - top);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        XAxis xAxis = getXAxis();
        Legend legend = getLegend();
        float bw = barWidth();
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (DataSet<?> set : sets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX() - bw / 2);
                xMax = Math.max(xMax, e.getX() + bw / 2);
            }
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;
        range(axisLeft, leftRange);
        range(axisRight, rightRange);

        float labelSize = axisLeft.getTextSize() * d;
        paint.setTextSize(labelSize);
        left = extraLeftOffset * d + (axisLeft.isEnabled() ? paint.measureText("00000") : 0);
        right = getWidth() - extraRightOffset * d - (axisRight.isEnabled() ? paint.measureText("00000") : 0);
        top = 8 * d;
        bottom = getHeight() - xAxis.getTextSize() * d * 3 - (legend.isEnabled() ? legend.getTextSize() * d * 2.5f : 0);

        // grid and y labels
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        // Both axes use the left axis's label count and split the range evenly, so 0 to 7 with six
        // labels gives 0, 1.4, 2.8 and so on. MPAndroidChart rounds to tidy intervals and uses
        // each axis's own count.
        int count = Math.max(2, axisLeft.getLabelCount());
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float[] r = axis == axisLeft ? leftRange : rightRange;
            paint.setTypeface(axis.getTypeface());
            for (int i = 0; i < count; i++) {
                float value = r[0] + (r[1] - r[0]) * i / (count - 1);
                float y = py(value, axis.getDependency());
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.LTGRAY);
                    paint.setPathEffect(axis.getGridDashed() ? new DashPathEffect(new float[]{10 * d, 10 * d}, 0) : null);
                    canvas.drawLine(left, y, right, y, paint);
                    paint.setPathEffect(null);
                }
                if (axis.isEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(axis.getTextColor());
                    paint.setTextSize(axis.getTextSize() * d);
                    paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis),
                            axis == axisLeft ? left - 4 * d : right + 4 * d, y + labelSize / 3, paint);
                }
            }
        }

        // x labels, at most labelCount of them
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(xAxis.getTextSize() * d);
        paint.setColor(xAxis.getTextColor());
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(xAxis.getLabelRotationAngle() < 0 ? Paint.Align.RIGHT : Paint.Align.CENTER);
        int first = (int) Math.ceil(xMin), last = (int) Math.floor(xMax);
        int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, xAxis.getLabelCount())));
        for (int x = first; xAxis.isEnabled() && x <= last; x += step) {
            float cx = px(x), cy = bottom + xAxis.getTextSize() * d * 1.5f;
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), cx, cy);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), cx, cy, paint);
            canvas.restore();
        }

        boolean valueAbove = !(this instanceof CombinedChart) || ((CombinedChart) this).getDrawValueAboveBar();
        for (DataSet<?> set : sets()) {
            if (!(set instanceof BarDataSet)) continue;
            List<? extends Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float base = py(Math.max(0f, set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange[0] : rightRange[0]),
                        set.getAxisDependency());
                float y = py(e.getY(), set.getAxisDependency());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColorList().get(i % set.getColorList().size()));
                canvas.drawRect(px(e.getX() - bw / 2), Math.min(y, base), px(e.getX() + bw / 2), Math.max(y, base), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * d);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float ty = valueAbove ? y - 3 * d : y + set.getValueTextSize() * d * 1.2f;
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px(e.getX()), ty, paint);
                }
            }
        }
        for (DataSet<?> set : sets()) {
            // Lines are straight segments with no cubic smoothing or filled area, though
            // MPAndroidChart's LineDataSet can be set to draw either.
            if (!(set instanceof LineDataSet)) continue;
            LineDataSet line = (LineDataSet) set;
            Path path = new Path();
            List<Entry> values = line.getValues();
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX()), y = py(values.get(i).getY(), line.getAxisDependency());
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineWidth() * d);
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
            for (Entry e : values) {
                float x = px(e.getX()), y = py(e.getY(), line.getAxisDependency());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getCircleColor());
                canvas.drawCircle(x, y, 4 * d, paint);
                if (line.getDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, 2 * d, paint);
                }
            }
        }

        if (legend.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(legend.getTextSize() * d);
            paint.setTextAlign(Paint.Align.LEFT);
            float width = 0;
            for (DataSet<?> set : sets()) width += 16 * d + paint.measureText(set.getLabel()) + 12 * d;
            float x = (getWidth() - width) / 2, y = getHeight() - legend.getTextSize() * d;
            for (DataSet<?> set : sets()) {
                paint.setColor(set.getColor());
                // Every form but CIRCLE is drawn as a square, while MPAndroidChart draws a line or
                // nothing for some of its other forms.
                if (legend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + 5 * d, y - 4 * d, 5 * d, paint);
                else canvas.drawRect(x, y - 9 * d, x + 10 * d, y + d, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x + 16 * d, y, paint);
                x += 16 * d + paint.measureText(set.getLabel()) + 12 * d;
            }
        }
    }

    @Override
    protected Entry entryAt(float touchX) {
        if (mData == null || right <= left) return null;
        float x = xMin + (touchX - left) / (right - left) * (xMax - xMin);
        Entry best = null;
        for (DataSet<?> set : sets()) {
            for (Entry e : set.getValues()) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
            }
        }
        return best;
    }

    @Override
    protected float[] positionOf(Entry entry) {
        YAxis.AxisDependency dependency = YAxis.AxisDependency.LEFT;
        for (DataSet<?> set : sets()) {
            if (set.getValues().contains(entry)) dependency = set.getAxisDependency();
        }
        return new float[]{px(entry.getX()), py(entry.getY(), dependency)};
    }
}
