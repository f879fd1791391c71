/*
 * Holds a title string and an integer answerType, both reassignable after construction.
 */
package com.pelralia.advenglish.bean

data class AnswerBean(
    var title: String,
    var answerType: Int
)
