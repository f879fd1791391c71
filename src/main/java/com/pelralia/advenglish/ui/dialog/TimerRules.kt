/*
 * Holds a titled timer rule whose mutable value is read according to its type.
 */
package com.pelralia.advenglish.ui.dialog

data class TimerRules(val title: String, val type: TimerRulesType, var value: Int)
