/*
 * Groups one word's id, text, untyped answer, four paraphrase option lists, and phonetic and
 * pronunciation strings.
 */
package com.pelralia.advenglish.bean

import java.io.Serializable

/**
 * Because it is Serializable, its field values must serialize too; every field is nullable.
 */
data class IntrudesListBean(
    val clickWordId: Int?,
    val word: String?,
    val answer:Any?,
    val paraphraseList1: MutableList<Paraphrase>?,
    val paraphraseList2: MutableList<Paraphrase>?,
    val paraphraseList3: MutableList<Paraphrase>?,
    val paraphraseList4: MutableList<Paraphrase>?,
    val ukPhonetic: String?,
    val usPhonetic: String?,
    val pronunciation: String?,
    val ukPronunciation: String?,
):Serializable
