/*
 * Holds three read-only lexile integers: an old, a new and a third value.
 */
package com.pelralia.advenglish.bean

data class LexileComparisonBean(
        val oldLexile:Int,
        val newLexile:Int,
        val lexile:Int
){
}
