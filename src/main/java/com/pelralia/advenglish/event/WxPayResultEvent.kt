package com.pelralia.advenglish.event

/**
 * The result of a WeChat payment: code 0 paid, -1 a parameter error, -2 cancelled.
 */
class WxPayResultEvent(val code: Int, val msg: String?)
