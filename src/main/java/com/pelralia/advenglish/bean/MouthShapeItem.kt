package com.pelralia.advenglish.bean

/**
 * A phonetic symbol with its mouth-shape video. type 1 to 8: long vowel, short vowel, diphthong,
 * voiceless, voiced, nasal, semivowel, lateral.
 */
data class MouthShapeItem(val id: Int, val phoneticSymbol: String?, val videoUrl: String?, val type: Int)
