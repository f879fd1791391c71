/*
 * Stand-in for the app maker's common library (com.zhongke.common.utils), which no registry serves:
 * the view and size helpers the app calls, written from their callers.
 */
@file:JvmName("ViewExt")

package com.zhongke.common.utils

import android.content.res.Resources
import android.view.View

/**
 * Runs block on a click, dropping clicks that come within time milliseconds of the last one taken.
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= time || now < last) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * dp to pixels with the display's density.
 */
val Int.dp: Int
    @JvmName("dpToPx") get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getDp(dp: Int): Int = dp.dp
