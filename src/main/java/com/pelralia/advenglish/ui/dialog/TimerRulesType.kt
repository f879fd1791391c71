/*
 * Kinds of timer rule, each with a fixed numeric id: TIME is 1, EPISODE is 2.
 */
package com.pelralia.advenglish.ui.dialog

enum class TimerRulesType(val id: Int) {
    TIME(1),
    EPISODE(2)
}
