/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the chart
 * components the app configures; the stand-in charts draw with them.
 */
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    /**
     * Sizes are stored as given, while MPAndroidChart clamps a component's text size to between 6
     * and 24 and converts it from dp to pixels.
     */
    var textSize = 10f
    var textColor = Color.BLACK
    var typeface: Typeface? = null
}

class Description : ComponentBase()

class Legend : ComponentBase() {
    enum class LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    var form = LegendForm.SQUARE
    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var orientation = LegendOrientation.HORIZONTAL
}

open class AxisBase : ComponentBase() {
    private var gridLines = true
    private var axisLine = true
    var labelCount = 6
    var forceLabels = false
    var gridDashed = false
    var granularity = 1f
        set(value) {
            field = value
            isGranularityEnabled = true
        }
    var isGranularityEnabled = false
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}

    /** NaN while the data decides the bound. */
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN

    fun setDrawGridLines(enabled: Boolean) {
        gridLines = enabled
    }

    fun isDrawGridLinesEnabled() = gridLines

    fun setDrawAxisLine(enabled: Boolean) {
        axisLine = enabled
    }

    /**
     * The count is kept as given, while MPAndroidChart clamps the label count to between 2 and 25.
     */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        forceLabels = force
    }

    /**
     * This only records that dashes are on and ignores the lengths and phase, while MPAndroidChart
     * builds a DashPathEffect from them.
     */
    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashed = true
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
    var labelRotationAngle = 0f
}

class YAxis(val dependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    fun setStartAtZero(startAtZero: Boolean) {
        // Passing false leaves the minimum as it is, while MPAndroidChart resets it so the data
        // decides the bound again.
        if (startAtZero) axisMinimum = 0f
    }

    /** The stand-in draws no separate zero line. */
    fun setDrawZeroLine(enabled: Boolean) {}
}

/**
 * A view from a layout that the chart draws next to the entry the user touched.
 */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    var chartView: Chart<*>? = null

    init {
        addView(LayoutInflater.from(context).inflate(layoutResource, this, false))
    }

    /** Called with the touched entry before the marker is drawn. */
    open fun refreshContent(e: Entry) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Draws the marker above the point, kept inside the chart. */
    open fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val chartWidth = chartView?.width ?: Int.MAX_VALUE
        // The marker is centred on posX and sits above posY, while MarkerView's default zero
        // offset puts its top-left corner at the point and then keeps it inside the chart.
        val x = (posX - width / 2f).coerceIn(0f, (chartWidth - width).coerceAtLeast(0).toFloat())
        val y = (posY - height).coerceAtLeast(0f)
        canvas.save()
        canvas.translate(x, y)
        draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (visibility == View.GONE) setMeasuredDimension(0, 0)
    }
}
