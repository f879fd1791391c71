package com.pelralia.advenglish.bean

/**
 * One page of library articles.
 */
data class LibraryBookListData(val total: Int, val list: List<LibraryBook>)
