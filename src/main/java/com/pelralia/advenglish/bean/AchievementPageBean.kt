/*
 * Pairs a nullable word string with a nullable integer wordChallenge.
 */
package com.pelralia.advenglish.bean

data class AchievementPageBean(
    val word: String?,
    val wordChallenge: Int?
)
