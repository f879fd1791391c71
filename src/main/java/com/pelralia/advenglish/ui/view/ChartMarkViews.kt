/*
 * TextMarkView takes the TextView of the platform's simple list item. For each highlighted entry
 * it fills that view with describe(x), where x is the entry's x value cut to an Int. Each subclass
 * turns that index into lines: one from the read dates and every data set of the chart, the other
 * from one day's reading figures.
 */
package com.pelralia.advenglish.ui.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pelralia.advenglish.bean.HologramReadListData

/**
 * A chart marker that shows a few lines of text on a white card.
 */
abstract class TextMarkView(context: Context) : MarkerView(context, android.R.layout.simple_list_item_1) {
    private val text: TextView = findViewById(android.R.id.text1)

    init {
        setBackgroundColor(Color.WHITE)
        text.setTextColor(Color.BLACK)
    }

    abstract fun describe(index: Int): String

    override fun refreshContent(e: Entry) {
        text.text = describe(e.x.toInt())
        // Runs after the text is set, so the marker measures itself around the new lines.
        super.refreshContent(e)
    }
}

/**
 * The growth chart's marker: the day, and each line's value on it.
 */
class LineChartMarkView(context: Context, private val formatter: ValueFormatter, private val readDates: List<String>) :
    TextMarkView(context) {
    override fun describe(index: Int): String {
        // The date falls back to the formatter's label when readDates has no entry at the index.
        val lines = mutableListOf(readDates.getOrNull(index) ?: formatter.getAxisLabel(index.toFloat(), XAxis()))
        chartView?.data?.dataSets?.forEach { set ->
            set.values.firstOrNull { it.x.toInt() == index }?.let { lines.add("${set.label}: ${it.y.toInt()}") }
        }
        return lines.joinToString("\n")
    }
}

/**
 * The hologram chart's marker: the day's articles, quality articles and words.
 */
class HologramChartMarkView(
    context: Context, private val formatter: ValueFormatter,
    private val data: List<HologramReadListData.HologramReadChartData>
) : TextMarkView(context) {
    override fun describe(index: Int): String {
        // An index past the end of the data gives an empty marker.
        val day = data.getOrNull(index) ?: return ""
        return "${formatter.getAxisLabel(index.toFloat(), XAxis())}\n阅读篇数: ${day.readArticleNums}\n" +
            "高质量篇数: ${day.qualityArticleNums}\n阅读速度: ${day.cognitionWordNums}"
    }
}
