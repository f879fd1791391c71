/*
 * Holds two nullable mutable string lists, named initial and latest.
 */
package com.pelralia.advenglish.bean

data class FirstAndLastAudioBean(
    val initial: MutableList<String>?,
    val latest: MutableList<String>?
)
