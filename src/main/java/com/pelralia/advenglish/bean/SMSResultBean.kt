/*
 * Holds a reply with a result string and optional SMSResultData, both nullable with defaults.
 */
package com.pelralia.advenglish.bean

data class SMSResultBean(
    val result: String? = "",
    val data: SMSResultData? = null
)
