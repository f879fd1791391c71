/*
 * Holds one phoneme entry. Gson reads the JSON key tone_index into toneIndex, and the other fields
 * match their JSON keys by name.
 */
package com.pelralia.advenglish.bean

import com.google.gson.annotations.SerializedName

data class Phoneme(
    val phone: String,
    val phoneme: String,
    val pronunciation: Double,
    val span: Span,
    @SerializedName("tone_index")
    val toneIndex: String
)
