package com.pelralia.advenglish.event

/**
 * How many of an article's questions have been answered.
 */
class QuestionOptionSelectEvent(val answerCount: Int)
