/*
 * Holds one page of ArticleItemBean entries plus its paging counters and navigation page numbers.
 */
package com.pelralia.advenglish.bean

/**
 * Only list is nullable, so readers must handle a null page even though every counter is set.
 */
data class ISpeakRecentlyListData(
    val total: Int,
    val list: List<ArticleItemBean>?,
    val pageNum: Int,
    val pageSize: Int,
    val size: Int,
    val startRow: Int,
    val endRow: Int,
    val pages: Int,
    val prePage: Int,
    val nextPage: Int,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val navigatePages: Int,
    val navigatepageNums: MutableList<Int>,
    val navigateFirstPage: Int,
    val navigateLastPage: Int,
    val firstPage: Int,
    val lastPage: Int,
)
