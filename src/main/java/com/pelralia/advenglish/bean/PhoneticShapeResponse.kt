package com.pelralia.advenglish.bean

/**
 * Response wrapper with a status code and message, whose data may be null, so callers must check
 * it before use.
 */
data class PhoneticShapeResponse(
    val code: Int,
    val msg: String,
    val data: PhoneticShapeData?
)
