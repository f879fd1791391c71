/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: entries,
 * data sets and the chart data that holds them.
 */
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter

open class Entry(var x: Float, var y: Float)

class BarEntry(x: Float, y: Float) : Entry(x, y)

open class DataSet<T : Entry>(values: List<T>, val label: String) {
    var values: List<T> = values
    var axisDependency = YAxis.AxisDependency.LEFT
    /**
     * The size is kept as given, while MPAndroidChart converts a data set's value text size from
     * dp to pixels.
     */
    var valueTextSize = 10f
    var valueTextColor = Color.BLACK
        private set
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}
    var colorList = listOf(Color.rgb(140, 234, 255))
    private var drawValues = true

    var color: Int
        get() = colorList[0]
        set(value) {
            colorList = listOf(value)
        }

    fun setColors(vararg colors: Int) {
        colorList = colors.toList()
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }

    fun isDrawValuesEnabled() = drawValues

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }
}

class LineDataSet(values: List<Entry>, label: String) : DataSet<Entry>(values, label) {
    /**
     * This defaults to 1 and is kept as given, while MPAndroidChart's line width defaults to 2.5
     * and is converted from dp.
     */
    var lineWidth = 1f
    var circleColor = Color.rgb(140, 234, 255)
        private set
    var drawCircleHole = true
        private set

    fun setCircleColor(color: Int) {
        circleColor = color
    }

    fun setDrawCircleHole(enabled: Boolean) {
        drawCircleHole = enabled
    }
}

class BarDataSet(values: List<BarEntry>, label: String) : DataSet<BarEntry>(values, label)

open class ChartData<T : DataSet<*>>(sets: List<T>) {
    val dataSets: MutableList<T> = sets.toMutableList()

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): T = dataSets[index]

    /** The stand-in charts read the sets at every draw, so nothing is cached here. */
    fun notifyDataChanged() {}

    fun setValueTextSize(size: Float) {
        dataSets.forEach { it.valueTextSize = size }
    }
}

class LineData(vararg sets: LineDataSet) : ChartData<LineDataSet>(sets.toList())

class BarData(vararg sets: BarDataSet) : ChartData<BarDataSet>(sets.toList()) {
    var barWidth = 0.85f
}

class CombinedData : ChartData<DataSet<*>>(emptyList()) {
    var lineData: LineData? = null
        private set
    var barData: BarData? = null
        private set

    fun setData(data: LineData) {
        lineData = data
        dataSets.removeAll { it is LineDataSet }
        dataSets.addAll(0, data.dataSets)
    }

    fun setData(data: BarData) {
        barData = data
        dataSets.removeAll { it is BarDataSet }
        dataSets.addAll(data.dataSets)
    }
}
