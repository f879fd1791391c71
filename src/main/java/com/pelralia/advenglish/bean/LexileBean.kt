/*
 * Holds lexile values and color strings; only levelTextColor can be reassigned after construction.
 */
package com.pelralia.advenglish.bean

import java.util.ArrayList

data class LexileBean(
        val rgba:String,
        val lexileList: ArrayList<Int>,
        val lexile:Int,
        val identity:String,
        var levelTextColor:String
){
}
