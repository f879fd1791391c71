/*
 * Keeps an ExoPlayer inside a bound service so that pinyin analysis audio can go on playing as a
 * foreground service. The player is built in onCreate and released in onDestroy. Clients bind,
 * call getService() on the returned binder and drive exoPlayer directly. A start request promotes
 * the service to the foreground with a notification, and the channel that notification needs is
 * registered just before it is built.
 */
package com.pelralia.advenglish.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.SimpleExoPlayer
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseApplication

/**
 * 拼音解析暂停或播放
 */
class PinyinAnalysisPlayService : Service() {
    /**
     * Public so that bound clients can control playback; it is valid only between onCreate and
     * onDestroy.
     */
    lateinit var exoPlayer: SimpleExoPlayer
    private val binder = MediaPlayerBinder()

    override fun onCreate() {
        super.onCreate()
        exoPlayer = SimpleExoPlayer.Builder(BaseApplication.mInstance).build()
    }

    override fun onDestroy() {
        exoPlayer.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    inner class MediaPlayerBinder : Binder() {
        fun getService() = this@PinyinAnalysisPlayService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every start request; the notification is rebuilt each time and replaces the
        // earlier one posted under the same id.
        startForeground(200, buildDownloadFileNotification().build())
        return super.onStartCommand(intent, flags, startId)
    }


    private fun buildDownloadFileNotification(): NotificationCompat.Builder {
        // On API 26 and above a foreground notification must belong to a registered channel, so
        // the channel is created before the builder uses its id.
        createPlayNotificationChannel()
        val builder = NotificationCompat.Builder(this, PLAY_SERVICE_CHANNEL_ID)
        builder.apply {
            this.setAutoCancel(true) // 点击后自动清除通知
            this.setContentTitle("高阶英语") // 通知标题
            this.setContentText("正在播放拼音解析") // 内容
            this.setSmallIcon(R.mipmap.ic_launcher) // 小图标
            // 设置跳转到哪
            this.setContentIntent(null)
            // 时间
            this.setWhen(System.currentTimeMillis())
            // 设置当用户滑动通知栏所有通知时，用户可清除掉此通知
            this.setOngoing(false)
            // 设置默认的提示音,震动等
            this.setDefaults(Notification.DEFAULT_ALL)
            // 设置默认优先级
            this.priority = NotificationCompat.PRIORITY_DEFAULT
            // 设置只提示一次，即在通知栏收到此世界时提示音只响一次
            this.setOnlyAlertOnce(true)
        }
        return builder
    }

}

//创建播放前台服务的渠道id
const val PLAY_SERVICE_CHANNEL_ID = "play_service_channel_id"

/**
 * 创建播放前台服务的通知渠道
 */
fun Service.createPlayNotificationChannel() {
    //创建一个通知渠道
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Registering a channel whose id already exists does not add a second one, so repeated
        // calls on each start still leave a single channel.
        val channel = NotificationChannel(
            PLAY_SERVICE_CHANNEL_ID,
            "后台播放通知",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "可以在后台播放拼音解析音频"
        }
        // 将频道注册到系统中
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
