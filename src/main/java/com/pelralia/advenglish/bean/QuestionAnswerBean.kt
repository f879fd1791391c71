package com.pelralia.advenglish.bean

/**
 * Wraps a list of Question entries, and the list reference itself can be replaced because it is a
 * var.
 */
data class QuestionAnswerBean(var list : List<Question>)
