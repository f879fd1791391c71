/*
 * Pairs an optional word count with achievement page entries that may each be null.
 */
package com.pelralia.advenglish.bean

data class IntrudesAchievementBean(
    val wordNum: Int?,
    val achievementPageDTOList: MutableList<AchievementPageBean?>
)
