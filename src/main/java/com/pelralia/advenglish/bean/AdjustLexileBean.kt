/*
 * Carries two non-null integers: a new lexile and the old one.
 */
package com.pelralia.advenglish.bean

data class AdjustLexileBean(
    val newLexile: Int,
    val oldLexile: Int
)
