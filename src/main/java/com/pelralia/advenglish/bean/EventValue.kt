/*
 * Wraps one non-null integer value in an immutable data class.
 */
package com.pelralia.advenglish.bean

data class EventValue(
    val value: Int
)
