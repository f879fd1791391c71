package com.pelralia.advenglish.interfaces

import com.pelralia.advenglish.bean.WordBean

/**
 * A tap on a word or phrase: startPos is the index of the word (of a phrase's first word), words the
 * word or the phrase, type which list it is in (-1 for a head word without a WordBean).
 */
fun interface ArticleAdapterClickListener {
    fun onWordClick(startPos: Int, bean: WordBean?, words: String, type: Int)
}
