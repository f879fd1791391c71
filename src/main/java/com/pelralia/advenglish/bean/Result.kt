/*
 * Holds a parsed JSON scoring result with per-word entries, several Double scores and version
 * strings.
 */
package com.pelralia.advenglish.bean

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys to camelCase properties, and warning is the only
 * property typed as nullable.
 */
data class Result(
    val words: List<Word>,
    @SerializedName("kernel_version")
    val kernelVersion: String,
    val pronunciation: Double,
    val overall: Double,
    @SerializedName("resource_version")
    val resourceVersion: String,
    val fluency: Double,
    val duration: String,
    @SerializedName("rear_tone")
    val rearTone: String,
    val speed: Int,
    val integrity: Double,
    val rhythm: Double,
    val tone: Double,
    val warning: List<Warning>?
)
