package com.pelralia.advenglish.bean

/**
 * Per-word entry holding a Long id and Long read and click totals for that word.
 */
data class ReadWordListBean(val id : Long, val word : String, val readTotal : Long, val clickTotal : Long)
