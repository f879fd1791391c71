package com.pelralia.advenglish.bean

/**
 * A library category: type is its name, id 0 the fixed first entry; check marks the one shown.
 */
data class LibraryLeftBean(val type: String, val id: Int, var check: Boolean = false)
