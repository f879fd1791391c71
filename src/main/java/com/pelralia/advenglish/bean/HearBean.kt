/*
 * Pairs an integer total with a list of HearingQuestionBean items.
 */
package com.pelralia.advenglish.bean

data class HearBean(
    val total: Int,
    val list: List<HearingQuestionBean>
)
