package com.pelralia.advenglish.bean

/**
 * Question entry in which only correctAnswer and answerStatus can change after construction, and
 * answerStatus starts at 0.
 */
data class Question(
    val questionAudio: String,
    val question: String,
    val answer: Int,
    val answerAudio: String,
    var correctAnswer: Int,
    var answerStatus: Int = 0
)
