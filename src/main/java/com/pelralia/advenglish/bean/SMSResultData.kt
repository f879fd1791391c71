/*
 * Carries one nullable vcid string, which is empty by default.
 */
package com.pelralia.advenglish.bean

data class SMSResultData(
    val vcid: String? = ""
)
