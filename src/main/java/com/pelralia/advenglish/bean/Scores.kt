/*
 * Holds a set of scores where overall is required and the other three may be null.
 */
package com.pelralia.advenglish.bean

data class Scores(
    val overall: Double,
    val prominence: Int?,
    val pronunciation: Double?,
    val tone: Double?
)
