package com.pelralia.advenglish.bean

/**
 * 首页需要展示的信息
 */
data class HomeConfigBean(
    val clickTips: String? = "", //每日打卡描述
    val continuousCheckIn: Int = 0, //连续打卡天数
    val historyCheckIn: Int = 0, //累计打卡天数
    val stopCheckIn: Long = 0L,
    val readDuration: Long = 0L, //累计阅读时长
    val vipDisplay: Int = -1, //控制开关， 0 没权限 1 有权限 -1 无网状态
    val aboutToPause: String? = "",
)
