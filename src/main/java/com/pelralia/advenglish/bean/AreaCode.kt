package com.pelralia.advenglish.bean

/**
 * A country or region and its calling code.
 */
data class AreaCode(val name: String, val countryCode: String)
