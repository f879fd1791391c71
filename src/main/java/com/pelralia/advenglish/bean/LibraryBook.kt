/*
 * Immutable description of one library book; data-class equality compares all fourteen properties.
 */
package com.pelralia.advenglish.bean

/**
 * Only isRead and stage accept null; every other property must be supplied.
 */
data class LibraryBook(
        val id: Int,
        val title: String,
        val readTime: String,
        val wordNum: Int,
        val lexile: Int,
        val typeId: Int,
        val type: String,
        val cover: String,
        val clickRatio: Double,
        val accuracy: String,
        val accuracyRatio: Double,
        val color: Int,
        val isRead: Int?,
        val stage: String?
)
