package com.pelralia.advenglish.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date picker's "yyyy年MM月dd日" as the server's "yyyy-MM-dd"; other text comes back unchanged.
 */
fun String.safeFormatDate(): String = try {
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).parse(this)!!)
} catch (e: ParseException) {
    this
}
