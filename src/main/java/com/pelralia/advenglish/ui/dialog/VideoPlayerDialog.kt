/*
 * Plays a video inside an AlertDialog and wires its controls: a centre play/pause button that
 * hides itself after a delay, a corner start/stop button, a seek bar, a speed label, a full-screen
 * hand-off and an error-report button. Callers pass either a VideoOverviewItem or a MouthShapeItem
 * to show. Each call inflates a fresh layout, stores its views in the fields, attaches listeners
 * and starts playback. Once the player is prepared, a runnable on the main-thread handler
 * refreshes the seek bar and time once a second while playing. Dismissing the dialog cancels both
 * pending runnables and then notifies the dismiss listener.
 */
package com.pelralia.advenglish.ui.dialog

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.MouthShapeItem
import com.pelralia.advenglish.bean.VideoOverviewItem

/**
 * Keeps one dialog's views in mutable fields; each show call inflates a new layout and overwrites
 * them, so every helper acts on the most recently shown dialog.
 */
class VideoPlayerDialog(private val activity: Activity) {
    private var dialog: AlertDialog? = null
    private var videoView: VideoView? = null
    private var videoOverlay: View? = null
    private var titleText: TextView? = null
    private var playPauseButton: ImageView? = null
    private var startStopButton: ImageView? = null
    private var seekBar: SeekBar? = null
    private var currentTimeText: TextView? = null
    private var totalTimeText: TextView? = null
    private var speedText: TextView? = null
    private var fullscreenButton: ImageView? = null
    private var reportButton: ImageView? = null

    /**
     * Bound to the main looper so the progress poller and the auto-hide timer run on the UI thread
     * and may touch the views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Both runnables are kept in fields so the same instance can be passed to removeCallbacks
     * later.
     */
    private var updateProgressRunnable: Runnable? = null
    private var hidePlayButtonRunnable: Runnable? = null

    // 播放速度选项：0.5, 1.0, 1.5
    private val playbackSpeeds = floatArrayOf(0.5f, 1.0f, 1.5f)
    /**
     * Advanced modulo three by changePlaybackSpeed (1 → 2 → 0 → 1, i.e. 1.0x → 1.5x → 0.5x → 1.0x)
     * and not reset between show calls.
     */
    private var currentSpeedIndex = 1 // 默认1.0x（索引1）

    // 自动隐藏按钮的延迟时间（毫秒）
    private val BUTTON_HIDE_DELAY = 3000

    // 全屏点击回调接口
    interface OnFullscreenClickListener {
        /**
         * Called by the full-screen button when the dialog was opened from a video overview item.
         */
        fun onFullscreenClick(
            dialog: VideoPlayerDialog,
            videoView: VideoView,
            videoItem: VideoOverviewItem
        )

        /**
         * Called instead of the other overload whenever a mouth-shape item is stored, which takes
         * precedence in the button handler.
         */
        fun onFullscreenClick(
            dialog: VideoPlayerDialog,
            videoView: VideoView,
            mouthShapeItem: MouthShapeItem
        )
    }

    // Dialog关闭回调接口
    interface OnDialogDismissListener {
        fun onDialogDismiss()
    }

    private var fullscreenClickListener: OnFullscreenClickListener? = null
    private var dismissListener: OnDialogDismissListener? = null

    // 保存原始的视频项信息
    private var originalVideoItem: VideoOverviewItem? = null

    // 保存视频标题，用于报错弹窗显示
    private var currentVideoTitle: String = ""

    // 用于存储 MouthShapeItem 信息（如果是从发音口型调用）
    private var originalMouthShapeItem: MouthShapeItem? = null

    /**
     * 显示视频播放弹窗
     */
    fun show(videoItem: VideoOverviewItem) {
        originalVideoItem = videoItem
        originalMouthShapeItem = null // 清空发音口型信息
        // The title must be non-null here; the !! throws otherwise.
        currentVideoTitle = videoItem.videoTitle!! // 保存视频标题

        // Builds the dialog and assigns videoView before show, so the start call below has a view
        // to act on.
        createDialog(videoItem)
        dialog?.show()
        if (videoView != null) {
            // Called before the media is prepared; VideoView records the request and begins once
            // preparation finishes.
            videoView?.start()

            // 默认显示停止按钮（因为视频正在播放）
            startStopButton?.setImageResource(R.drawable.ic_stop)
            // The overlay button starts hidden because playback is already requested.
            hidePlayPauseButton()
        }
    }

    /**
     * 显示发音口型的视频播放弹窗（使用 MouthShapeItem）
     */
    fun show(mouthShapeItem: MouthShapeItem) {
        // Stored separately because the report dialog reads currentVideoTitle rather than the
        // temporary item.
        currentVideoTitle = "${mouthShapeItem.phoneticSymbol} 发音口型"
        // 创建一个临时的 VideoOverviewItem 用于显示
        val tempVideoItem = VideoOverviewItem(videoTitle = "${mouthShapeItem.phoneticSymbol} 发音口型").apply {
            videoUrl = mouthShapeItem.videoUrl
            // Zero makes the total time read "00:00" until the prepared listener replaces it with
            // the real duration.
            videoDuration = 0 // 发音口型视频没有时长信息
            episodeNumber = ""
            coverImage = ""
        }
        show(tempVideoItem)
        // show(VideoOverviewItem) clears the mouth-shape item, so it is kept only after that call.
        originalMouthShapeItem = mouthShapeItem
        // The report dialog checks originalVideoItem first, so it must be null here for the
        // mouth-shape id to be reported.
        originalVideoItem = null
    }

    /**
     * 创建Dialog
     */
    private fun createDialog(videoItem: VideoOverviewItem) {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        // Inflated with no parent because the AlertDialog supplies its own container through
        // setView.
        val view = inflater.inflate(R.layout.dialog_video_player, null)
        builder.setView(view)

        // 初始化视图
        titleText = view.findViewById(R.id.tv_video_title)
        playPauseButton = view.findViewById(R.id.iv_play_pause)
        startStopButton = view.findViewById(R.id.iv_start_stop)
        seekBar = view.findViewById(R.id.seekbar)
        currentTimeText = view.findViewById(R.id.tv_current_time)
        totalTimeText = view.findViewById(R.id.tv_total_time)
        speedText = view.findViewById(R.id.tv_speed)
        fullscreenButton = view.findViewById(R.id.iv_fullscreen)
        reportButton = view.findViewById(R.id.iv_report)
        videoView = view.findViewById(R.id.videoView)
        videoOverlay = view.findViewById(R.id.video_overlay)
        val videoContainer = view.findViewById<FrameLayout>(R.id.video_container)

        // 设置标题
        titleText?.text = videoItem.videoTitle

        // Created after setView so the inflated layout becomes the dialog's content.
        dialog = builder.create()

        // 设置Dialog关闭监听
        dialog?.setOnDismissListener {
            // 释放资源
            releaseResources()
            // 调用外部监听器
            dismissListener?.onDialogDismiss()
        }

        // Runs after the dismiss listener is set, attaching control listeners to the views of this
        // dialog only.
        setupViews(videoItem)
    }

    /**
     * 设置视图
     */
    private fun setupViews(videoItem: VideoOverviewItem) {
        // With a null or empty URL no source is set and the seek bar, start/stop and full-screen
        // buttons get no listeners; the overlay, speed and report handlers below are still wired.
        videoItem.videoUrl?.let { videoUrl ->
            if (videoUrl.isNotEmpty()) {
                videoView?.setVideoURI(Uri.parse(videoUrl))

                // 初始化UI
                currentTimeText?.text = "00:00"
                // formatTime takes seconds, e.g. 125 becomes "02:05".
                totalTimeText?.text = formatTime(videoItem.videoDuration)
                speedText?.text = "倍速"

                // 设置播放/暂停按钮（点击画面时显示）
                setupPlayPauseButton()

                // 设置开始/停止播放按钮（右下角）
                startStopButton?.setOnClickListener {
                    togglePlayback()
                    updateStartStopButtonIcon()
                }

                // Runs before playback begins, so it normally shows the start icon until the
                // prepared listener's posted update.
                updateStartStopButtonIcon()

                // 设置视频准备监听
                videoView?.setOnPreparedListener { mediaPlayer ->
                    // 更新总时长
                    totalTimeText?.text = formatTime(mediaPlayer.duration / 1000)
                    // The seek bar is scaled in milliseconds so its progress can be passed to
                    // seekTo unchanged.
                    seekBar?.max = mediaPlayer.duration

                    // 更新初始速度显示
                    speedText?.text = String.format("%.1fx", playbackSpeeds[currentSpeedIndex])

                    // 开始更新进度
                    startUpdatingProgress()

                    // 初始化开始/停止按钮图标, once the view has started the player after this listener
                    handler.post { updateStartStopButtonIcon() }
                }

                // 设置播放完成监听
                videoView?.setOnCompletionListener {
                    playPauseButton?.setImageResource(R.drawable.ic_video_start)
                    // 播放完成后更新按钮图标
                    startStopButton?.setImageResource(R.drawable.ic_start1)
                    // Stops the poll chain at the end; it would also stop on its own once
                    // isPlaying turns false.
                    updateProgressRunnable?.let { handler.removeCallbacks(it) }
                }

                // 设置进度条拖动监听
                seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Only user drags seek; progress set by the poller also fires this
                        // callback and must not seek back into the player.
                        if (fromUser) {
                            videoView?.seekTo(progress)
                            currentTimeText?.text = formatTime(progress / 1000)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        // Polling pauses during a drag so the poller does not move the thumb out
                        // from under the finger.
                        updateProgressRunnable?.let { handler.removeCallbacks(it) }
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // Restarts polling, which only continues if the video is playing.
                        startUpdatingProgress()
                    }
                })

                // 设置全屏按钮点击事件
                fullscreenButton?.setOnClickListener {
                    // 触发全屏回调，让调用方处理视频迁移到全屏页面
                    fullscreenClickListener?.let { listener ->
                        originalMouthShapeItem?.let { mouthShapeItem ->
                            // 如果是从发音口型调用的，传递 MouthShapeItem
                            listener.onFullscreenClick(this, videoView!!, mouthShapeItem)
                        } ?: run {
                            // 否则传递 VideoOverviewItem
                            originalVideoItem?.let { originalItem ->
                                listener.onFullscreenClick(this, videoView!!, originalItem)
                            }
                        }
                    }
                }
            }
        }

        // 设置点击视频遮罩显示/隐藏播放按钮
        videoOverlay?.setOnClickListener {
            // Tapping the video toggles the centre button, which then hides itself again after the
            // delay.
            togglePlayPauseButton()
        }

        // 设置速度按钮点击事件
        speedText?.setOnClickListener {
            changePlaybackSpeed()
        }

        // 设置报错按钮点击事件
        reportButton?.setOnClickListener {
            showReportErrorDialog()
        }
    }

    /**
     * 设置全屏点击监听
     */
    fun setFullscreenClickListener(listener: OnFullscreenClickListener) {
        this.fullscreenClickListener = listener
    }

    /**
     * 设置Dialog关闭监听
     */
    fun setOnDialogDismissListener(listener: OnDialogDismissListener) {
        this.dismissListener = listener
    }

    /**
     * 开始更新进度
     */
    fun startUpdatingProgress() {
        // Clears any pending run first so two repost chains never run at once and double the
        // update rate.
        updateProgressRunnable?.let { handler.removeCallbacks(it) }

        // The runnable is reused across calls; releaseResources sets it to null so the next call
        // builds a new one.
        if (updateProgressRunnable == null) {
            updateProgressRunnable = object : Runnable {
                override fun run() {
                    videoView?.let { view ->
                        if (view.isPlaying && seekBar != null) {
                            // The chain reposts itself only while playing; once paused or finished
                            // it stops and needs another startUpdatingProgress call.
                            val currentPosition = view.currentPosition
                            seekBar!!.progress = currentPosition
                            currentTimeText?.text = formatTime(currentPosition / 1000)
                            handler.postDelayed(this, 1000)
                        }
                    }
                }
            }
        }

        // Posting without delay updates the bar at once instead of one second later.
        handler.post(updateProgressRunnable!!)
    }

    /**
     * 获取当前播放位置
     */
    fun getCurrentPosition(): Int {
        // Returns 0 while no video view exists.
        return videoView?.currentPosition ?: 0
    }

    /**
     * 暂停视频
     */
    fun pause() {
        // Does nothing when already paused, so repeated calls are harmless.
        if (videoView?.isPlaying == true) {
            videoView?.pause()
            playPauseButton?.setImageResource(R.drawable.ic_video_start)
            // 暂停时更新开始/停止按钮
            updateStartStopButtonIcon()
        }
    }

    /**
     * 恢复播放
     */
    fun resume() {
        // Besides starting, this shows the centre button with the pause icon, which hides again
        // after BUTTON_HIDE_DELAY.
        if (videoView?.isPlaying != true) {
            videoView?.start()
            playPauseButton?.setImageResource(R.drawable.ic_video_pause)
            startUpdatingProgress()
            showPlayPauseButton()
            // 恢复播放时更新开始/停止按钮
            updateStartStopButtonIcon()
        }
    }

    /**
     * 跳转到指定位置
     */
    fun seekTo(position: Int) {
        videoView?.seekTo(position)
    }

    /**
     * 关闭弹窗
     */
    fun dismiss() {
        // Dismissing fires the dialog's dismiss listener, which releases the runnables and calls
        // the external listener.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * 是否正在显示
     */
    val isShowing: Boolean get() = dialog?.isShowing == true

    /**
     * 切换播放速度
     */
    private fun changePlaybackSpeed() {
        // No video view means nothing to change, so the index and label are left untouched.
        if (videoView == null) return

        // 切换到下一个速度
        currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.size
        // From index 2 (1.5x) the next index is 0, giving 0.5x.
        val newSpeed = playbackSpeeds[currentSpeedIndex]

        // 更新文本显示
        speedText?.text = String.format("%.1fx", newSpeed)

        // 对于Android M (API 23)及以上版本，使用反射获取MediaPlayer并设置速度
        // 注意：VideoView的内部MediaPlayer无法直接访问，需要通过反射
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val mediaPlayer = getMediaPlayerFromVideoView(videoView!!)
                if (mediaPlayer != null) {
                    // A failure here is only printed; the label already shows the new speed. A new
                    // speed starts the player, so a paused one is paused again.
                    val paused = !videoView!!.isPlaying
                    mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(newSpeed)
                    if (paused) mediaPlayer.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Android M以下版本不支持倍速播放
            Toast.makeText(activity, "当前系统版本不支持倍速播放", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 通过反射从VideoView获取内部的MediaPlayer
     */
    private fun getMediaPlayerFromVideoView(videoView: VideoView): android.media.MediaPlayer? {
        return try {
            // Reads VideoView's private player field; any failure, such as the field not existing,
            // yields null and the caller leaves the speed unapplied.
            val field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            field.isAccessible = true
            field.get(videoView) as android.media.MediaPlayer?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取当前播放速度
     */
    fun getCurrentPlaybackSpeed(): Float {
        // Reports the stored index, not a value read back from the player.
        return playbackSpeeds[currentSpeedIndex]
    }

    /**
     * 设置播放速度
     */
    fun setPlaybackSpeed(speed: Float) {
        // 找到对应的速度索引
        for (i in playbackSpeeds.indices) {
            // Matches within 0.01 to allow for float rounding; an unlisted speed such as 2.0
            // leaves the index as it was.
            if (kotlin.math.abs(playbackSpeeds[i] - speed) < 0.01f) {
                currentSpeedIndex = i
                break
            }
        }

        // 更新文本显示
        speedText?.text = String.format("%.1fx", speed)
    }

    /**
     * 释放资源
     */
    private fun releaseResources() {
        // Called from the dismiss listener; removing the callbacks stops any polling or hide timer
        // queued for a dialog that is gone.
        updateProgressRunnable?.let { handler.removeCallbacks(it) }
        // Setting it to null makes the next startUpdatingProgress build a fresh runnable.
        updateProgressRunnable = null

        hidePlayButtonRunnable?.let { handler.removeCallbacks(it) }
        hidePlayButtonRunnable = null
    }

    /**
     * 格式化时间
     */
    private fun formatTime(seconds: Int): String {
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
        val mins = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", mins, secs)
    }

    /**
     * 切换播放/暂停按钮可见性
     */
    private fun togglePlayPauseButton() {
        if (playPauseButton == null) return

        // Visibility is the only state that decides the toggle; GONE and INVISIBLE both lead to
        // showing.
        if (playPauseButton?.visibility == View.VISIBLE) {
            hidePlayPauseButton()
        } else {
            showPlayPauseButton()
        }
    }

    /**
     * 显示播放/暂停按钮
     */
    private fun showPlayPauseButton() {
        if (playPauseButton == null) return

        // Cancels the previous countdown so each show gives the button a full three seconds.
        hidePlayButtonRunnable?.let { handler.removeCallbacks(it) }

        // 根据当前播放状态更新图标
        videoView?.let { view ->
            if (view.isPlaying) {
                // The icon shows the action a tap will take: pause while playing, start while
                // paused.
                playPauseButton?.setImageResource(R.drawable.ic_video_pause)
            } else {
                playPauseButton?.setImageResource(R.drawable.ic_video_start)
            }
        }

        playPauseButton?.visibility = View.VISIBLE

        // A new runnable replaces the old one in the field, which is the one hidePlayPauseButton
        // later removes.
        hidePlayButtonRunnable = Runnable {
            hidePlayPauseButton()
        }

        handler.postDelayed(hidePlayButtonRunnable!!, BUTTON_HIDE_DELAY.toLong())
    }

    /**
     * 隐藏播放/暂停按钮
     */
    private fun hidePlayPauseButton() {
        playPauseButton?.visibility = View.GONE

        // Also clears the pending timer so a hide already done manually is not repeated.
        hidePlayButtonRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * 设置播放/暂停按钮点击事件
     */
    private fun setupPlayPauseButton() {
        playPauseButton?.setOnClickListener {
            togglePlayback()
            // The centre button disappears right after a tap, even though resume has just shown
            // it.
            hidePlayPauseButton()
            // 播放/暂停状态改变时更新停止按钮图标
            updateStartStopButtonIcon()
        }
    }

    /**
     * 切换播放/暂停状态
     */
    private fun togglePlayback() {
        // Without a view there is no playback state to toggle.
        if (videoView == null) return

        if (videoView?.isPlaying == true) {
            // Pause and resume each update both button icons and the polling themselves.
            pause()
        } else {
            resume()
        }
    }

    /**
     * 更新开始/停止按钮图标
     */
    private fun updateStartStopButtonIcon() {
        // Assumes videoView is set whenever startStopButton is, since both come from the same
        // layout; the !! throws otherwise.
        if (startStopButton != null) {
            // 正在播放时显示停止图标，否则显示开始图标
            if (videoView!!.isPlaying) {
                startStopButton?.setImageResource(R.drawable.ic_stop)
            } else {
                startStopButton?.setImageResource(R.drawable.ic_start1)
            }
        }
    }

    /**
     * 显示报错弹窗
     */
    private fun showReportErrorDialog() {
        val reportDialog = when {
            // A video item wins over a mouth-shape item when both are set; the show methods keep
            // only one of them.
            originalVideoItem != null -> {
                VideoReportErrorDialog(activity, originalVideoItem!!.id.toString())
            }
            originalMouthShapeItem != null -> {
                VideoReportErrorDialog(activity, originalMouthShapeItem!!.id.toString())
            }
            else -> {
                // Neither item is stored, so there is no id to report and the method returns
                // without a dialog.
                Toast.makeText(activity, "无法获取视频ID", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Passes the title saved in show, which for mouth shapes includes the phonetic symbol.
        reportDialog.setVideoTitle(currentVideoTitle)

        // 设置提交监听
        reportDialog.setOnReportSubmitListener(object :
            VideoReportErrorDialog.OnReportSubmitListener {
            override fun onReportSubmit(feedbackType: Int, description: String) {
                // Only a confirmation toast is shown here; the feedback type and description are
                // not used.
                Toast.makeText(activity, "报错信息已提交", Toast.LENGTH_SHORT).show()
            }
        })

        // 显示报错弹窗
        reportDialog.show()
    }
}
