/*
 * Scored word record parsed by Gson; JSON key word_parts fills wordParts, and nullable fields such
 * as phonemes or pinyin may be absent.
 */
package com.pelralia.advenglish.bean

import com.google.gson.annotations.SerializedName

data class Word(
    val scores: Scores,
    val word: String,
    // 中文
    val phonemes: List<Phoneme>?,
    val span: Span?,
    val tone: String?,
    val pinyin: String?,
    @SerializedName("charType")
    val charType: Int,
    @SerializedName("word_parts")
    val wordParts: WordParts?,
    @SerializedName("readType")
    val readType: Int?,
)
