/*
 * Plays a list of audio items, one after another, through an ExoPlayer that belongs to a bound
 * foreground service, and shows each item's title, content and cover. Once the service connects,
 * the view model loads the list, and the list observer picks the starting index. Assigning
 * currentPlayerIndex makes its observer call playerAudio, which prepares the track and attaches a
 * listener. When the track reaches the end, that listener moves the index forward, so playback
 * continues through the list until the last item closes the page. The isPlaying LiveData drives
 * playWhenReady and the cover rotation, and an optional timer job closes the page after a set time
 * or number of tracks.
 */
package com.pelralia.advenglish.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.VideoOverviewItem
import com.pelralia.advenglish.databinding.ActivityPinyinAnalysisListenBinding
import com.pelralia.advenglish.service.PinyinAnalysisPlayService
import com.pelralia.advenglish.ui.dialog.PlayTimerBottomDialog
import com.pelralia.advenglish.ui.dialog.TimerRules
import com.pelralia.advenglish.ui.dialog.TimerRulesType
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.viewmodel.PhoneticSoundViewModel
import com.zhongke.common.utils.dp
import com.zhongke.common.utils.gone
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible

import jp.wasabeef.blurry.Blurry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *拼音解析听读页面
 */
class PinyinAnalysisListenActivity : BaseActivity<ActivityPinyinAnalysisListenBinding, PhoneticSoundViewModel>() {

    //服务代理类
    private var playerService: PinyinAnalysisPlayService? = null
    /**
     * Taken from the bound service, not created here; it stays null until onServiceConnected runs,
     * and until then playerAudio and the speed menu do nothing to playback.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    //定时器
    private var timerJob: Job? = null
    //定时计划任务弹窗
    private var timerRulesDialog: PlayTimerBottomDialog? = null
    //上一次进入的音源id
    private var videoOverviewId = -1
    //拼音解析列表
    private var playerList = listOf<VideoOverviewItem>()
    //当前播放的位置
    private val _currentPlayerIndex = MutableLiveData<Int>()
    /**
     * Reads -1 while nothing is set. Assigning a value, even the same one, goes through LiveData,
     * so its observer starts that item; this is how next, previous and auto-advance switch tracks.
     */
    var currentPlayerIndex: Int
        get() = _currentPlayerIndex.value ?: -1
        set(value) { _currentPlayerIndex.value = value }
    //是否正在播放
    private val _isPlaying = MutableLiveData<Boolean>()
    /**
     * Reads false until first set. Every assignment reaches the observer in onCreateObserver,
     * which toggles playWhenReady and the cover rotation.
     */
    var isPlaying: Boolean
        get() = _isPlaying.value ?: false
        set(value) { _isPlaying.value = value }

    //播放进度更新
    private var playProgressJob: Job? = null
    // The listener of the track playing now, removed when another track starts.
    private var playerListener: Player.EventListener? = null

    //ServiceConnection接口，该接口提供两个方法：onServiceConnected和onServiceDisconnected
    //onServiceConnected方法在绑定服务的时候调用
    //onServiceDisconnected方法在与服务的连接意外断开的时候调用
    private val serviceConnection = object: ServiceConnection {
        // The loading indicator shown here stays up until the parentVideos observer dismisses it.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            showLoading()
            viewModel.loadVideoData(0)
            playerService = (service as PinyinAnalysisPlayService.MediaPlayerBinder).getService()
            exoPlayer = playerService?.exoPlayer
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            playerService = null
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_pinyin_analysis_listen

    override fun initVariableId(): Int = BR.viewModel

    override fun initView() {
        // When the extra is missing, -1 matches no item, so the list observer falls back to index
        // 0.
        videoOverviewId = intent.getIntExtra("videoOverviewId", -1)
        viewModel.setContext(this)
        val intent = Intent(this, PinyinAnalysisPlayService::class.java)
        // Binding gives access to the player, and starting the service keeps it running as a
        // started service; onDestroy both unbinds and stops it.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        startForegroundService(intent)
        initSpeedSelectMenu(binding)
        initBindEvent(binding)
    }

    /**
     * 初始化速度
     */
    private fun initSpeedSelectMenu(binding: ActivityPinyinAnalysisListenBinding) {
        // Each entry becomes a label such as "1.5x" and a playback speed, with pitch kept at 1.0.
        val menuItems = listOf(0.5f, 1.0f, 1.5f)
        binding.menuLayout.removeAllViews()
        for (item in menuItems) {
            val menuItem = TextView(this).apply {
                text = "${item}x"
                setPadding(0,5.dp,0,5.dp)
                singleClick {
                    binding.tvSpeed.text = text
                    exoPlayer?.setPlaybackParameters(PlaybackParameters(item, 1.0f))
                    binding.cardMenu.gone()
                }
            }
            binding.menuLayout.addView(menuItem)
        }
    }

    private fun initBindEvent(binding: ActivityPinyinAnalysisListenBinding) {
        binding.ivBack.singleClick { onBackPressed() }
        //播放按钮
        binding.ivStart.singleClick {
            togglePlayback()
        }
        // 进度条
        binding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener)

        binding.ivNext.singleClick {
            // Valid indices run from 0 to size - 1. With 5 items, index 4 shows the toast instead
            // of advancing.
            if (currentPlayerIndex < playerList.size - 1) {
                currentPlayerIndex++
            } else {
                CustomToast.showToast(this, "已经是最后一篇了")
            }
        }
        binding.ivPrev.singleClick {
            if (currentPlayerIndex > 0) {
                currentPlayerIndex--
            } else {
                CustomToast.showToast(this, "已经是第一篇了")
            }
        }
        binding.tvSwitchCover.singleClick {
            switchToCover()
        }
        binding.tvSwitchWord.singleClick {
            switchToWord()
        }
        binding.tvSpeed.singleClick {
            if(binding.cardMenu.isVisible){
                binding.cardMenu.gone()
            }else{
                binding.cardMenu.visible()
            }
        }
        binding.ivTimer.singleClick {
            showTimerRulesDialog()
        }
    }

    private fun showTimerRulesDialog() {
        initTimerDialog()
        timerRulesDialog?.show()
    }

    /**
     * 初始化播放计时弹窗
     */
    private fun initTimerDialog() {
        // The dialog is built once and reused; its callback gets null to cancel the running timer,
        // or a rule to start a new one.
        if (timerRulesDialog == null) {
            timerRulesDialog = PlayTimerBottomDialog(this).apply {
                onSelectTimerRules = {
                    if (it == null) {
                        // 停止任务
                        timerJob?.cancel()
                        timerJob = null
                    } else {
                        startTimerTask(it)
                    }
                }
            }
        }
    }

    /**
     * 开始定时任务
     * @param rules 选中的定时规则
     */
    private fun startTimerTask(rules: TimerRules) {
        // Counts elapsed seconds, one per loop pass, so minute rules compare currentTime / 60.
        var currentTime = 0L
        // Baseline index for the episode rule, so only tracks finished after the timer starts are
        // counted.
        val oldPlayIndex = currentPlayerIndex
        // Stays -1 until the time limit is reached with finish-before-close set; after that it
        // holds the index of the track that must end first.
        var timeRulesOldPlayIndex = -1

        // Only one timer runs at a time; picking a new rule replaces the old job.
        timerJob?.cancel()
        timerJob = lifecycleScope.launch(Dispatchers.IO) {
            // Each pass checks the stop condition, may record the track to wait for, then sleeps
            // one second and ticks. The stop check on the next pass therefore sees the index
            // recorded on this one.
            while (isActive) {
                // 检查是否需要停止计时器
                if (shouldStopTimer(rules, currentTime, oldPlayIndex, timeRulesOldPlayIndex)) {
                    withContext(Dispatchers.Main) {
                        onBackPressed()
                    }
                    break
                }

                // 当时间达到规则值时记录需要等待播放完成的音频位置
                if (rules.type == TimerRulesType.TIME && currentTime / 60 >= rules.value && timerRulesDialog?.finishBeforeClose == true) {
                    timeRulesOldPlayIndex = handleFinishBeforeClose(timeRulesOldPlayIndex)
                }

                delay(1000)
                currentTime++
            }
        }
    }

    /**
     * 判断是否应该停止计时器
     */
    private fun shouldStopTimer(
        rules: TimerRules,
        currentTime: Long,
        oldPlayIndex: Int,
        timeRulesOldPlayIndex: Int
    ): Boolean {
        // The TIME rule compares whole elapsed minutes with rules.value. With finish-before-close
        // set, it also waits until the recorded track is no longer the current one. The EPISODE
        // rule counts forward index moves from the baseline.
        return when (rules.type) {
            TimerRulesType.TIME -> {
                if (currentTime / 60 < rules.value) {
                    false
                } else if (timerRulesDialog?.finishBeforeClose == true) {
                    // 如果设置了播放完再关闭，等待播放完成
                    timeRulesOldPlayIndex != -1 && timeRulesOldPlayIndex != currentPlayerIndex
                } else {
                    true
                }
            }
            TimerRulesType.EPISODE -> {
                // Example: the timer starts at index 2 with a value of 3, so the page closes when
                // the index reaches 5.
                val playedEpisodes = currentPlayerIndex - oldPlayIndex
                playedEpisodes >= rules.value
            }
        }
    }

    /**
     * 处理完成后关闭
     */
    private fun handleFinishBeforeClose(timeRulesOldPlayIndex: Int): Int {
        // Records the current index when nothing is recorded yet, or keeps the recorded one. Once
        // the index has moved off it, shouldStopTimer has already ended the loop.
        return if (timeRulesOldPlayIndex == -1 || timeRulesOldPlayIndex == currentPlayerIndex) {
            currentPlayerIndex
        } else {
            timeRulesOldPlayIndex
        }
    }

    //切换播放/暂停
    private fun togglePlayback() {
        isPlaying = !isPlaying
    }

    private fun switchToCover(){
        with(binding){
            // The selected tab gets white text and the highlighted background, the other gets grey
            // text and no background; switchToWord mirrors this.
            tvSwitchCover.setTextColor(Color.parseColor("#FFFFFF"))
            tvSwitchCover.setBackgroundResource(R.drawable.bg_switch_btn_4afff)
            tvSwitchWord.setTextColor(Color.parseColor("#96AAAC"))
            tvSwitchWord.background = null
            circleImageView.visible()
            clWord.gone()
        }
    }

    private fun switchToWord(){
        with(binding){
            tvSwitchCover.setTextColor(Color.parseColor("#96AAAC"))
            tvSwitchCover.background = null
            tvSwitchWord.setBackgroundResource(R.drawable.bg_switch_btn_4afff)
            tvSwitchWord.setTextColor(Color.parseColor("#FFFFFF"))
            circleImageView.gone()
            clWord.visible()
        }
    }

    override fun loadData() {}

    override fun onCreateObserver() {
        // A null or empty list closes the page, because there is nothing to play.
        viewModel.parentVideos.observe(this){
            dismissLoading()
            if(it.isNullOrEmpty()){
                CustomToast.showToast(this, "暂无拼音解析内容数据")
                onBackPressed()
                return@observe
            }
            playerList = it
            //判断传进来的内容在列表中的索引
            val index = playerList.indexOfFirst { item -> item.id == videoOverviewId }
            // Setting the index here starts the first track through the index observer.
            currentPlayerIndex = if(index < 0) 0 else index
        }
        //播放状态切换
        _isPlaying.observe(this){
            // Every assignment of isPlaying lands here, including the one made right after each
            // prepare, so this observer is what actually starts and pauses the player.
            if(it){
                binding.ivStart.setImageResource(R.drawable.btn_analysis_playing)
                exoPlayer?.playWhenReady = true
                binding.circleImageView.resumeRotation()
            }else{
                binding.ivStart.setImageResource(R.drawable.btn_analysis_pause)
                binding.circleImageView.pauseRotation()
                exoPlayer?.playWhenReady = false
            }
        }
        //当前播放的音频
        _currentPlayerIndex.observe(this){
            // Guards against -1 and against indices set before the list arrives.
            if(it in playerList.indices){
                playerAudio(playerList[it])
            }
        }
    }

    //播放音频
    private fun playerAudio(videoInfo: VideoOverviewItem){
        // A track with no audio URL closes the whole page rather than skipping to the next item.
        if(videoInfo.audioUrl.isNullOrEmpty()){
            CustomToast.showToast(this, "${videoInfo.id}-暂无音频资源，无法播放")
            finish()
            return
        }
        // Nothing below runs while the service player is still null, including the background and
        // title update.
        exoPlayer?.let { player ->
            setPageBackgroundImage(videoInfo)
            showLoading()
            // Builds a progressive (non-streaming-manifest) source for the single URL; prepare
            // replaces whatever the player held before.
            val dataSource = DefaultDataSourceFactory(this, Util.getUserAgent(this, "SQMath"))
            val mediaSource = ProgressiveMediaSource.Factory(dataSource)
                .createMediaSource(Uri.parse(videoInfo.audioUrl))
            player.prepare(mediaSource)
            isPlaying = true

            // The listener removes itself at STATE_ENDED, and the previous track's listener is
            // removed here, so each finished track advances the index once.
            playerListener?.let { player.removeListener(it) }
            playerListener = object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        // STATE_READY can fire again after seeks or buffering, and each time with
                        // playWhenReady set it resets the seek bar range and restarts the progress
                        // job.
                        Player.STATE_READY -> {
                            // 播放就绪，媒体文件已足够加载，可立即播放
                            if(playWhenReady) handlePrepared(player)
                            dismissLoading()
                        }

                        Player.STATE_ENDED -> {
                            // 播放完成，移除监听
                            player.removeListener(this)
                            dismissLoading()
                            handlePlayCompletion()
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    dismissLoading()
                    handlePlayError(error)
                }
            }.also { player.addListener(it) }
        }
    }

    // 设置底部背景和中间封面图
    private fun setPageBackgroundImage(videoInfo: VideoOverviewItem) {
        runCatching {
            binding.tvContent.text = videoInfo.content ?: ""
            binding.tvTitle.text = videoInfo.videoTitle ?: ""
            Glide.with(this)
                .load(videoInfo.coverImage)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        if (!(isFinishing && isDestroyed)) {
                            binding.ivBg.setImageDrawable(resource)
                            binding.circleImageView.setImageDrawable(resource)
                            // Draws a blurred copy (radius 60, downsampled by 2) over consLayout,
                            // while the sharp image goes to the rotating cover.
                            Blurry.with(this@PinyinAnalysisListenActivity)
                                .radius(60)
                                .sampling(2)
                                .async()
                                .animate(0)
                                .onto(binding.consLayout)
                            binding.circleImageView.startRotation()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    //处理准备状况
    private fun handlePrepared(player: SimpleExoPlayer) {
        // The duration is in milliseconds and becomes the seek bar maximum, so bar progress and
        // player position share one unit.
        val duration = player.duration
        // 在主线程更新 SeekBar，避免崩溃
        Handler(Looper.getMainLooper()).post {
            binding.seekBar.max = duration.toInt()
            binding.tvTotalDuration.text = formatTime(duration)
        }
        startProgressUpdater()
    }
    //进度条
    private fun startProgressUpdater() {
        // Cancelling first keeps a single poller alive across repeated READY events.
        playProgressJob?.cancel()
        playProgressJob = lifecycleScope.launch(Dispatchers.IO) {
            while (this.isActive) {
                withContext(Dispatchers.Main) {
                    // The player may only be read on its own (main) thread.
                    val currentPosition = exoPlayer?.currentPosition ?: 0L
                    binding.seekBar.progress = currentPosition.toInt()
                    binding.tvCurrentPlay.text = formatTime(currentPosition)
                }
                // Refreshes the position display twice a second.
                delay(500)
            }
        }
    }

    // 播放错误处理
    private fun handlePlayError(error: ExoPlaybackException): Boolean {
        CustomToast.showToast(this, "播放错误，请退出后重试")
        // Clears isPlaying, which through its observer also sets playWhenReady to false.
        isPlaying = false
        binding.circleImageView.pauseRotation()
        return true
    }
    //处理播放完成
    private fun handlePlayCompletion() {
        isPlaying = false
        // Moving to the next index plays it through the observer. On the last item the page closes
        // instead.
        if (currentPlayerIndex < playerList.size - 1) {
            currentPlayerIndex++
        } else {
            onBackPressed()
        }
    }
    // 格式化时间为 mm:ss
    fun formatTime(milliseconds: Long): String {
        // Example: 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05".
        // Minutes are not capped at 59.
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    //拖动进度条的时候
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress is in milliseconds because the bar maximum is the track duration. Skipping
            // programmatic updates keeps the poller from seeking the player.
            if (fromUser) {
                // 仅用户手动更改时更新播放器位置
                exoPlayer?.seekTo(progress.toLong())
                binding.tvCurrentPlay.text = formatTime(progress.toLong())
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }


    override fun onDestroy() {
        runCatching {
            exoPlayer?.apply {
                // Inside apply, isPlaying resolves to the player's own property, not the
                // activity's LiveData-backed one.
                if (isPlaying) {
                    stop()
                    release()
                    exoPlayer = null
                }
            }
            // Unbinding and stopping the service end playback ownership, then both coroutine jobs
            // are cancelled. The whole block is wrapped, so a failure in one step skips the rest
            // without crashing.
            unbindService(serviceConnection)
            stopService(Intent(this, PinyinAnalysisPlayService::class.java))
            playProgressJob?.cancel()
            timerJob?.cancel()
        }
        super.onDestroy()
    }

}
