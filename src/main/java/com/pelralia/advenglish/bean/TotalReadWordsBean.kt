/*
 * Holds four word counts, compared by value as a data class.
 */
package com.pelralia.advenglish.bean

data class TotalReadWordsBean(
    val totalReadWords: Int,
    val uniqueReadWords: Int,
    val recognizedWords: Int,
    val consolidateWords: Int
)
