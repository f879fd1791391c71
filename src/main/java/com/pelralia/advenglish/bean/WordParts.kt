/*
 * Gson-parsed segment of a word: the part text, its charType, and its begin and end indices.
 */
package com.pelralia.advenglish.bean

import com.google.gson.annotations.SerializedName

data class WordParts(
    val part: String,
    @SerializedName("charType")
    val charType: Int,
    @SerializedName("beginIndex")
    val beginIndex: Int,
    @SerializedName("endIndex")
    val endIndex: Int
)
