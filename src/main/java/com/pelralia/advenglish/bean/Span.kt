/*
 * Holds an end and a start; positional arguments take end first.
 */
package com.pelralia.advenglish.bean

data class Span(val end: Int, val start: Int)
