/*
 * Immutable pair of a numeric code and its message text.
 */
package com.pelralia.advenglish.bean

data class Warning(
    val code: Int,
    val message: String
)
