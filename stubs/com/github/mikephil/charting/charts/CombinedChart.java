package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

/**
 * Stand-in for MPAndroidChart's combined chart (com.github.mikephil.charting): draws bars and lines
 * in one chart.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    private boolean drawValueAboveBar = true;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getDrawValueAboveBar() {
        return drawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean above) {
        drawValueAboveBar = above;
    }
}
