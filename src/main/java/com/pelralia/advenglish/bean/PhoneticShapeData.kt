package com.pelralia.advenglish.bean

/**
 * Immutable record that pairs a phonetic symbol string with a video URL and an id.
 */
data class PhoneticShapeData(
    val id: Int,
    val phoneticSymbol: String,
    val videoUrl: String
)
