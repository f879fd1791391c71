/*
 * Stand-in for AppUpdate (com.azhon.appupdate), which no registry serves: whether the screen is a
 * tablet's (smallest width at least 600dp, as the app's layout-sw600dp resources).
 */
@file:JvmName("PadUtil")

package com.azhon.appupdate.util

import android.content.Context

fun isPad(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
