/*
 * Plays a video full screen in landscape from a URL passed in the starting intent, with an overlay
 * that has play/pause, a seek bar, elapsed and total time, and a speed button. onCreate must look
 * up the views before initVideo and setupListeners use them. Once the player is prepared, a
 * repeating task on the main-thread handler moves the seek bar forward each second while the video
 * plays. A second delayed task hides the overlay three seconds after the last interaction.
 * currentSpeedIndex is shared by the prepared callback, the play button and the speed button, and
 * each of them applies the speed it selects.
 */
package com.pelralia.advenglish.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import com.pelralia.advenglish.R

class VideoPlayerActivity : Activity() {
    private var videoView: VideoView? = null
    private var ivBack: ImageView? = null
    private var ivPlayPause: ImageView? = null
    private var ivExitFullscreen: ImageView? = null
    private var seekBar: SeekBar? = null
    private var tvCurrentTime: TextView? = null
    private var tvTotalTime: TextView? = null
    private var controlLayout: View? = null
    private var tvSpeed: TextView? = null  // 倍速显示TextView
    /**
     * Created while the activity is built on the main thread, so the progress and auto-hide tasks
     * both run on the UI thread and can touch views directly.
     */
    private val handler = Handler()
    private var updateProgressRunnable: Runnable? = null
    private var isControlsVisible = false
    /**
     * Milliseconds, passed to postDelayed after conversion to Long.
     */
    private val HIDE_DELAY = 3000 // 3秒后自动隐藏控制栏

    // 正常播放倍速选项
    private val playbackSpeeds = floatArrayOf(0.5f, 1.0f, 1.5f)
    /**
     * Index into playbackSpeeds; it wraps around in changePlaybackSpeed and is never reset, so it
     * survives a re-prepare of the player.
     */
    private var currentSpeedIndex = 1 // 默认为1.0x

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        // 设置为横屏模式
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The two later calls read the view fields through safe calls, so a view that was not yet
        // looked up would be skipped silently rather than fail.
        initViews()
        initVideo()
        setupListeners()
    }

    /**
     * 初始化视图
     * 获取布局中的所有控件引用
     */
    private fun initViews() {
        videoView = findViewById(R.id.videoView)
        ivBack = findViewById(R.id.iv_back)
        ivPlayPause = findViewById(R.id.iv_play_pause)
        ivExitFullscreen = findViewById(R.id.iv_exit_fullscreen)
        seekBar = findViewById(R.id.seekbar)
        tvCurrentTime = findViewById(R.id.tv_current_time)
        tvTotalTime = findViewById(R.id.tv_total_time)
        controlLayout = findViewById(R.id.control_layout)
        tvSpeed = findViewById(R.id.tv_speed)  // 初始化速度显示按钮
    }

    /**
     * 初始化视频播放
     * 设置视频源并准备播放
     * 支持续播功能，从上次播放位置继续
     */
    private fun initVideo() {
        val videoUrl = intent.getStringExtra("video_url")
        val videoTitle = intent.getStringExtra("video_title")
        val currentPosition = intent.getIntExtra("current_position", 0) // 获取当前播放位置

        // With a null or empty URL, no source or listeners are set: the screen stays blank and
        // progress updates never start.
        if (!videoUrl.isNullOrEmpty()) {
            videoView?.setVideoURI(Uri.parse(videoUrl))
            videoView?.setZOrderMediaOverlay(true)
            videoView?.setOnPreparedListener { mp ->
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                // 初始化倍速显示
                tvSpeed?.text = String.format("%.1fx", playbackSpeeds[currentSpeedIndex])

                // 设置总时间
                tvTotalTime?.text = formatTime(mp.duration / 1000)
                // The seek bar works in milliseconds because its max is the raw duration, so
                // progress can go straight to seekTo.
                seekBar?.max = mp.duration

                // 如果有保存的播放位置，则从该位置开始播放
                // A player prepared again, after the screen comes back, goes on from where the
                // seek bar stands and at the speed the label shows.
                val position = if ((seekBar?.progress ?: 0) > 0) seekBar!!.progress else currentPosition
                // Example: a fresh start with seek bar progress 0 and an extra of 45000 seeks to
                // 45000 ms, while a missing extra (0) plays from the beginning.
                if (position > 0) {
                    mp.seekTo(position)
                }

                videoView?.start()
                // PlaybackParams needs API 23, so older devices always play at normal speed even
                // though the label may show another value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        mp.playbackParams = mp.playbackParams.setSpeed(playbackSpeeds[currentSpeedIndex])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ivPlayPause?.setImageResource(R.drawable.ic_video_pause)
                startUpdatingProgress()
            }

            // Only the icon is reset here; the progress task stops on its own because isPlaying is
            // now false.
            videoView?.setOnCompletionListener {
                ivPlayPause?.setImageResource(R.drawable.ic_video_start)
            }
        }
    }

    /**
     * 处理配置变化
     * 当屏幕方向改变时调用
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏时的处理
                val params = controlLayout?.layoutParams as? LinearLayout.LayoutParams
                // setMargins takes raw pixels, so these are 16 px and not density-scaled.
                params?.setMargins(16, 16, 16, 16)
                controlLayout?.layoutParams = params
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横屏时的处理
                val params = controlLayout?.layoutParams as? LinearLayout.LayoutParams
                params?.setMargins(0, 0, 0, 0)
                controlLayout?.layoutParams = params
            }
        }
    }

    /**
     * 设置所有事件监听器
     * 包括返回、播放/暂停、全屏等按钮的点击事件
     */
    private fun setupListeners() {
        // Finishes without setResult, unlike onBackPressed, so the caller gets no returned extras
        // from this path.
        ivBack?.setOnClickListener { finish() }

        ivPlayPause?.setOnClickListener {
            videoView?.let {
                if (it.isPlaying) {
                    it.pause()
                    ivPlayPause?.setImageResource(R.drawable.ic_video_start)
                } else {
                    it.start()
                    ivPlayPause?.setImageResource(R.drawable.ic_video_pause)
                    // Restarts the one-second loop, which stopped rescheduling itself when the
                    // video was paused.
                    startUpdatingProgress()
                    // 应用当前的播放速度
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            val mediaPlayer = getMediaPlayerFromVideoView(it)
                            mediaPlayer?.let { mp ->
                                val params = mp.playbackParams
                                params.setSpeed(playbackSpeeds[currentSpeedIndex])
                                mp.playbackParams = params
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                showControls()
            }
        }

        ivExitFullscreen?.setOnClickListener { finish() }

        // 进度条拖动监听器
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; the progress task also sets progress every second,
                // and seeking on those updates would pull playback back.
                if (fromUser) {
                    videoView?.seekTo(progress)
                    tvCurrentTime?.text = formatTime(progress / 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Keeps the overlay from hiding in the middle of a drag; onStopTrackingTouch
                // restarts the three-second countdown.
                handler.removeCallbacks(hideControlsRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                hideControlsWithDelay()
            }
        })

        videoView?.setOnClickListener {
            toggleControls()
        }

        controlLayout?.setOnClickListener {
            showControls()
        }

        tvSpeed?.setOnClickListener {
            changePlaybackSpeed()
        }
    }

    /**
     * 开始更新播放进度
     * 更新进度条和当前时间显示
     */
    private fun startUpdatingProgress() {
        // The runnable is created once and reused, so removeCallbacks below can match it by
        // identity.
        if (updateProgressRunnable == null) {
            updateProgressRunnable = object : Runnable {
                override fun run() {
                    videoView?.let {
                        if (it.isPlaying) {
                            val currentPosition = it.currentPosition
                            seekBar?.progress = currentPosition
                            tvCurrentTime?.text = formatTime(currentPosition / 1000)
                            // Reschedules only while playing, so pausing or completion ends the
                            // loop until startUpdatingProgress is called again.
                            handler.postDelayed(this, 1000)
                        }
                    }
                }
            }
        }
        // Clearing any pending run first keeps a second call from starting a second parallel
        // update loop.
        handler.removeCallbacks(updateProgressRunnable!!)
        handler.post(updateProgressRunnable!!)
    }

    /**
     * 切换控制栏显示状态
     * 如果控制栏已显示则隐藏，如果已隐藏则显示
     */
    private fun toggleControls() {
        if (isControlsVisible) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * 显示控制栏
     * 同时设置自动隐藏定时器
     */
    private fun showControls() {
        controlLayout?.visibility = View.VISIBLE
        ivBack?.visibility = View.VISIBLE
        isControlsVisible = true
        // Each show restarts the countdown, so repeated taps keep the overlay up for three seconds
        // after the last one.
        hideControlsWithDelay()
    }

    /**
     * 隐藏控制栏
     * 移除自动隐藏定时器
     */
    private fun hideControls() {
        controlLayout?.visibility = View.GONE
        ivBack?.visibility = View.GONE
        isControlsVisible = false
        // Cancels a pending auto-hide so a later show starts a full fresh delay.
        handler.removeCallbacks(hideControlsRunnable)
    }

    /**
     * 延迟隐藏控制栏
     * 在指定延迟时间后自动隐藏控制栏
     */
    private fun hideControlsWithDelay() {
        handler.removeCallbacks(hideControlsRunnable)
        handler.postDelayed(hideControlsRunnable, HIDE_DELAY.toLong())
    }

    /**
     * 隐藏控制栏的Runnable
     * 用于自动隐藏控制栏的定时器任务
     */
    private val hideControlsRunnable = Runnable {
        hideControls()
    }

    /**
     * 切换播放倍速
     * 循环切换0.5x、1.0x、1.5x三个速度
     */
    private fun changePlaybackSpeed() {
        videoView ?: return
        // Example: from index 2 (1.5x), (2 + 1) % 3 gives 0, so the next speed is 0.5x.
        currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.size
        val speed = playbackSpeeds[currentSpeedIndex]
        tvSpeed?.text = String.format("%.1fx", speed)

        // A new speed would resume a paused player, so while paused it waits for the play button,
        // which applies it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && videoView!!.isPlaying) {
            try {
                val mediaPlayer = getMediaPlayerFromVideoView(videoView!!)
                mediaPlayer?.let { mp ->
                    val params = mp.playbackParams
                    params.setSpeed(speed)
                    mp.playbackParams = params
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the VideoView's private field named mMediaPlayer by reflection. Any exception is
     * printed and null is returned, and callers then leave the speed unchanged.
     */
    private fun getMediaPlayerFromVideoView(videoView: VideoView): MediaPlayer? {
        var mediaPlayer: MediaPlayer? = null
        try {
            val field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            mediaPlayer = field.get(videoView) as MediaPlayer?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mediaPlayer
    }

    /**
     * 获取当前播放倍速
     */
    fun getCurrentPlaybackSpeed(): Float {
        // Returns the selected speed shown on the label, not a value read back from the player.
        return playbackSpeeds[currentSpeedIndex]
    }

    /**
     * 格式化时间显示
     * 将秒数转换为分:秒的格式
     */
    private fun formatTime(seconds: Int): String {
        // Minutes are not capped at 60, so 3725 seconds formats as "62:05", and 125 seconds as
        // "02:05".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 销毁时清理资源
     * 移除所有定时器任务
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removes both pending tasks so neither runs against the destroyed activity's views.
        updateProgressRunnable?.let { handler.removeCallbacks(it) }
        handler.removeCallbacks(hideControlsRunnable)
    }

    /**
     * 返回键处理
     * 在退出全屏时返回上一个页面
     */
    override fun onBackPressed() {
        // 在退出全屏时返回数据
        val result = Intent()
        // Echoes back the extras this activity was started with, so the caller can tell which
        // video was shown.
        result.putExtra("video_url", intent.getStringExtra("video_url"))
        result.putExtra("video_title", intent.getStringExtra("video_title"))
        setResult(RESULT_OK, result)
        // 恢复竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // finish is called here in place of super.onBackPressed, so the result set above is the
        // one delivered.
        finish()
    }
}
