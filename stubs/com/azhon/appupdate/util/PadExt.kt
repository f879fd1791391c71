/*
 * Stand-in for AppUpdate (com.azhon.appupdate), which no registry serves: isPad as an extension.
 */
@file:JvmName("PadExt")

package com.azhon.appupdate.util

import android.content.Context

fun Context.isPad(): Boolean = isPad(this)
