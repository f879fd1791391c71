/*
 * Immutable holder for one audio item with its questions: title, cover, full audio URL, and
 * reading and accuracy figures.
 */
package com.pelralia.advenglish.bean

data class HearingQuestionBean(
    val id: Int,
    val userId: Int,
    val title: String,
    val cover: String,
    val allAudioUrl: String,
    val questionList: List<Question>,
    val lexile: Int,
    val readDuration: Int,
    val clickRatio: Double,
    val accuracy: Double,
    val readTime: String,
    val goOverTime: String
)
