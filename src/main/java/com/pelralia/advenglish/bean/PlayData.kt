package com.pelralia.advenglish.bean

/**
 * Mutable playback item whose url may be null, with both flags defaulting to false and
 * questionIndex defaulting to 100.
 */
class PlayData(
	var url: String?, var id: Int,
	var isAnswer: Boolean = false,
	var isContent: Boolean = false,
	/** 题目索引，默认 100 */
	var questionIndex: Int = 100
)
