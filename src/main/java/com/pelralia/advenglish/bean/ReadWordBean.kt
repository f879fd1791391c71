package com.pelralia.advenglish.bean

/**
 * One result holding a mutable ArrayList of ReadWordListBean entries together with a pages count.
 */
data class ReadWordBean(val list : ArrayList<ReadWordListBean>, val pages : Int)
