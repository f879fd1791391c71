/*
 * Layout selector for a binding adapter that returns the same layout id for every item and
 * position.
 */
package com.pelralia.advenglish.ui.fragment

class HearingLayoutFactory(private val layout:Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int = layout
}
