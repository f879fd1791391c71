/*
 * Pairs an integer type with a content string; both are read-only.
 */
package com.pelralia.advenglish.bean

data class LevelSelectBean(
        val type:Int,
        val content:String
){
}
