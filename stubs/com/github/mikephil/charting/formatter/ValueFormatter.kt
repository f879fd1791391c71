/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: turns axis
 * and data values into label text.
 */
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import java.text.DecimalFormat

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = DecimalFormat("#.#").format(value)

    open fun getAxisLabel(value: Float, axis: AxisBase): String = getFormattedValue(value)
}
