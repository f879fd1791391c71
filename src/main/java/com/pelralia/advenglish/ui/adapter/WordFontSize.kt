package com.pelralia.advenglish.ui.adapter

/**
 * @param size 普通手机下的字体大小
 * @param isPadSize pad下的字体大小
 */
data class WordFontSize(val size: Int, var isPadSize: Int)
