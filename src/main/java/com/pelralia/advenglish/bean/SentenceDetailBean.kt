/*
 * Models one text and its sentences as nested classes mapped from JSON through Gson names, with
 * each sentence carrying audio, an optional image, a translation and its word entries.
 */
package com.pelralia.advenglish.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SentenceDetailBean(
    @SerializedName("aid") val aid: Int,
    @SerializedName("content") val content: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("id") val id: Int,
    @SerializedName("lexile") val lexile: Int,
    @SerializedName("sentenceList") val sentenceList: List<Sentence>,
    @SerializedName("stage") val stage: String,
    @SerializedName("title") val title: String,
    @SerializedName("typeId") val typeId: Int,
    @SerializedName("typeName") val typeName: String,
    @SerializedName("userId") val userId: Any,
    @SerializedName("wordNum") val wordNum: Int,
    val titleAudio: String
) : Serializable {
    /**
     * Each nested class is also Serializable, because serializing the outer bean walks both lists
     * and fails on any element that is not.
     */
    data class Sentence(
        @SerializedName("audioUrl") val audioUrl: String,
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("sentence") val sentence: String,
        @SerializedName("sentenceByXFList") val sentenceByXFList: List<SentenceByXF>,
        val chineseTranslation: String
    ) : Serializable {

        /**
         * check is the only mutable field here, so a word's flag can change in place.
         */
        data class SentenceByXF(
            @SerializedName("wb") val wb: Int,
            @SerializedName("we") val we: Int,
            @SerializedName("word") val word: String,
            var check: Boolean = false
        ) : Serializable
    }
}
