/*
 * Carries one update record; as a plain class, equality is by reference and there is no generated
 * copy.
 */
package com.pelralia.advenglish.bean

class UpdateInfo(
    val id: Int,
    val appVersion: String,
    val platform: String,
    val brand: String,
    val minSystemVersion: String,
    val maxSystemVersion: String,
    val updateInfo: String,
    val alertUpdate: Int,
    val redPointUpdate: Int,
    val forceUpdate: Int,
    val minAppVersion: Int,
    val updateAppUrl: String,
    val versionCode: Int
)
