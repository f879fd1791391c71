/*
 * Bundles a version string, a Result, an integer eof and tokenId.
 */
package com.pelralia.advenglish.bean

data class EvaluationResult(
    val version: String,
    val result: Result,
    val eof: Int,
    val tokenId: String
)
