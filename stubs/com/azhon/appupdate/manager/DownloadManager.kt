/*
 * Stand-in for AppUpdate (com.azhon.appupdate), which no registry serves: asks the user about a new
 * version and downloads its APK through the platform's DownloadManager, then opens the installer.
 */
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.azhon.appupdate.util.ApkUtil
import android.app.DownloadManager as PlatformDownloadManager

class DownloadManager private constructor(private val b: Builder) {

    fun download() {
        val activity = b.activity
        if (b.apkVersionCode <= ApkUtil.getVersionCode(activity)) {
            if (b.showNewerToast) Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle("发现新版本 v${b.apkVersionName}")
            .setMessage(b.apkDescription)
            .setCancelable(!b.forcedUpgrade)
            .setPositiveButton("升级") { _, _ -> enqueue() }
        if (!b.forcedUpgrade) dialog.setNegativeButton("以后再说", null)
        dialog.show().getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            setTextColor(b.dialogButtonTextColor)
            // A filled button in the progress colour keeps the caller's button text colour readable.
            if (b.dialogProgressBarColor != -1) setBackgroundColor(b.dialogProgressBarColor)
        }
    }

    private fun enqueue() {
        val context = b.activity.applicationContext
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as PlatformDownloadManager
        val request = PlatformDownloadManager.Request(Uri.parse(b.apkUrl))
            .setTitle(b.apkName)
            .setMimeType(APK_TYPE)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, b.apkName)
            .setNotificationVisibility(
                if (b.showNotification) PlatformDownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else PlatformDownloadManager.Request.VISIBILITY_HIDDEN
            )
        val id = manager.enqueue(request)
        if (b.enableLog) Log.d(TAG, "downloading ${b.apkUrl} as ${b.apkName}, id $id")
        if (b.showBgdToast) Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show()
        if (!b.jumpInstallPage) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                if (intent.getLongExtra(PlatformDownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                c.unregisterReceiver(this)
                val apk = manager.getUriForDownloadedFile(id) ?: return
                c.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_TYPE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }
        val filter = IntentFilter(PlatformDownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    class Builder(val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        /**
         * Stored only, since nothing in this stub reads it, whereas the AppUpdate library shows it
         * as the icon of its own download notification; here that notification comes from the
         * platform DownloadManager.
         */
        internal var smallIcon = 0
        internal var showNewerToast = false
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkVersionName = ""
        internal var apkDescription = ""
        internal var enableLog = false
        internal var jumpInstallPage = true
        internal var dialogButtonTextColor = -1
        internal var showNotification = true
        internal var showBgdToast = true
        internal var dialogProgressBarColor = -1
        internal var forcedUpgrade = false

        fun apkUrl(url: String) = apply { apkUrl = url }
        fun apkName(name: String) = apply { apkName = name }
        fun smallIcon(icon: Int) = apply { smallIcon = icon }
        fun showNewerToast(show: Boolean) = apply { showNewerToast = show }
        fun apkVersionCode(code: Int) = apply { apkVersionCode = code }
        fun apkVersionName(name: String) = apply { apkVersionName = name }
        fun apkDescription(description: String) = apply { apkDescription = description }
        fun enableLog(enable: Boolean) = apply { enableLog = enable }
        fun jumpInstallPage(jump: Boolean) = apply { jumpInstallPage = jump }
        fun dialogButtonTextColor(color: Int) = apply { dialogButtonTextColor = color }
        fun showNotification(show: Boolean) = apply { showNotification = show }
        fun showBgdToast(show: Boolean) = apply { showBgdToast = show }
        fun dialogProgressBarColor(color: Int) = apply { dialogProgressBarColor = color }
        fun forcedUpgrade(forced: Boolean) = apply { forcedUpgrade = forced }
        fun build() = DownloadManager(this)
    }

    companion object {
        private const val TAG = "AppUpdate"
        private const val APK_TYPE = "application/vnd.android.package-archive"
    }
}
