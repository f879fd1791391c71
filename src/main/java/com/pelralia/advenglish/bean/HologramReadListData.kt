/*
 * Reading totals, with words as Long and articles as Int, plus a per-date list of daily article,
 * intensive-read and scanned-word counts.
 */
package com.pelralia.advenglish.bean

data class HologramReadListData(
    val readWordNum: Long, //总词汇量
    val readArticleNum: Int, //阅读文章数
    val hologramReadDTOList: List<HologramReadChartData>
) {
    data class HologramReadChartData(
        val date: String,
        val readArticleNums: Int, //每日阅读文章数
        val qualityArticleNums: Int, //精读文章数
        val cognitionWordNums: Int //每日所扫词汇量
    )
}
