/*
 * Holds a title plus a mutable check flag, which defaults to false.
 */
package com.pelralia.advenglish.bean

data class LanSiBean (
        val title:String,
        var check:Boolean = false
){
}
