package com.pelralia.advenglish.bean

import java.io.Serializable

/**
 * One part of speech of a word with its meanings.
 */
data class Paraphrase(val part: String?, val means: List<String>?) : Serializable
