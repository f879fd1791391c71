/*
 * Immutable session record: Int-coded completion, audio and caption states, plus duration and
 * sound strings.
 */
package com.pelralia.advenglish.bean

data class ICanSayRecordingRecordInfo(
    val aid: Int,
    val isComplete: Int,
    val isOpenAudio: Int,
    val isOpenCaptions: Int,
    val readDuration: Int,
    val sound: List<String>,
    val readModel: Int//1是只听，2是听读(WPM)
)
