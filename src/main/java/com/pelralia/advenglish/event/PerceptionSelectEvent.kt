package com.pelralia.advenglish.event

/**
 * The difficulty the reader chose for an article, 1 to 5.
 */
class PerceptionSelectEvent(val perception: Int)
