package com.pelralia.advenglish.bean

/**
 * Reading totals, with the word count held as a Long and the article count as an Int.
 */
data class ReadArticleAndWordData(
    val readWordNum : Long,
    val readArticleNum : Int
)
