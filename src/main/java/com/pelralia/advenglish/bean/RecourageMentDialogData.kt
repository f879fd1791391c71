package com.pelralia.advenglish.bean

/**
 * Names a JSON file and an image file by string, along with an Int audio resource id.
 */
data class RecourageMentDialogData(
    val jsonFileName: String,
    val imageFileName: String,
    val audioResId: Int
)
