/*
 * Stand-in for AppUpdate (com.azhon.appupdate), which no registry serves: the installed version.
 */
package com.azhon.appupdate.util

import android.content.Context
import android.os.Build

class ApkUtil {
    companion object {
        fun getVersionCode(context: Context): Long {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
        }
    }
}
