/*
 * Shows one sentence page of a pager hosted by SpokenLanguageActivity: a cover image, the Chinese
 * translation, a word list, playback of the sentence's audio and, on exercise pages, a microphone
 * for reading the sentence aloud. A microphone tap pauses playback, requests the record
 * permissions, then starts SkEgnManager with the sentence as reference text and a 60-second
 * countdown. The recorder listener uploads the recorded file, stores the returned URL in the
 * activity's wavFileUrlList at this page's index, and colours words that scored under 60. Swiping,
 * mode switching and playback on this page open once the upload succeeds, or at once when the
 * activity's isAllowEnableMode is set. All audio goes through the shared HearingPlayUtils
 * instance, so page changes, onStop and onDestroy pause or stop it.
 */
package com.pelralia.advenglish.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.shiqu.chipslayoutmanager.ChipsLayoutManager
import com.stkouyu.SkEgnManager
import com.stkouyu.listener.OnRecorderListener
import com.stkouyu.setting.RecordSetting
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.EvaluationResult
import com.pelralia.advenglish.bean.SentenceDetailBean
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.databinding.FragmentSpokenLanguageBinding
import com.pelralia.advenglish.databinding.ItemSpokenLanguageEnglishWordBinding
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.ui.activity.SpokenLanguageActivity
import com.pelralia.advenglish.ui.dialog.CommonDialog
import com.pelralia.advenglish.ui.dialog.WordExplainDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.HearingPlayUtils
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.pelralia.advenglish.util.MicCheckUtils
import com.pelralia.advenglish.util.UploadUtils
import com.pelralia.advenglish.util.onPageSelected
import com.pelralia.advenglish.viewmodel.HomeViewModel
import com.zhongke.common.utils.gone
import com.zhongke.common.utils.invisible
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class SpokenLanguageFragment : BaseFragment<FragmentSpokenLanguageBinding, HomeViewModel>() {

    /**
     * Position of this page in the pager, and also the slot in the activity's wavFileUrlList that
     * this page reads and writes.
     */
    private var pageIndex = 0 // 页面索引
    private var pageSize = 0 // 页面数量

    /**
     * Set just before the permission request. The resume that follows the system permission dialog
     * then skips resuming audio, and updatePlayerState clears the flag again.
     */
    private var isRequestPermission = false // 是否申请了录音权限

    private lateinit var currentPageType: SpokenLanguageActivity.PageType
    private lateinit var spokenLanguageActivity: SpokenLanguageActivity

    private var soundRecordingJob: Job? = null

    private var isRecording = false

    /**
     * Observed in initListener to swap the play and pause icon, so every assignment to playState
     * repaints the button. Writes go through setValue, so they must happen on the main thread.
     */
    private val _playState = MutableLiveData(false)
    private var playingSpecialAudio = false // 播放特殊音频
    /**
     * Becomes true only after this page's recording has uploaded. It unlocks mode switching,
     * playback and swiping, and tapping delete resets it.
     */
    var isSoundRecordingFinish = false
    var enabledEnglishModel = false
    /**
     * While true, the next updatePlayerState does not resume paused audio. It is set again
     * whenever the pager selects this page and cleared after that resume.
     */
    private var isFirstTimeVisible = true // 是否是第一次打开
    private lateinit var sentence: SentenceDetailBean.Sentence

    private var playState: Boolean
        get() = _playState.value ?: false
        set(value) {
            _playState.value = value
        }

    companion object {
        private const val INDEX = "index"
        private const val SIZE = "size"
        private const val SENTENCE = "sentence"

        @JvmStatic
        fun newInstance(index: Int,size: Int,sentence: SentenceDetailBean.Sentence):SpokenLanguageFragment {
            val fragment = SpokenLanguageFragment()
            val bundle = Bundle()
            bundle.putInt(INDEX,index)
            bundle.putInt(SIZE,size)
            bundle.putSerializable(SENTENCE,sentence)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(): Int = R.layout.fragment_spoken_language

    override fun initVariableId(): Int = BR.viewModel

    override fun initView() {
        // The cast assumes the host is SpokenLanguageActivity; any other host throws here.
        spokenLanguageActivity = (mActivity as SpokenLanguageActivity)
        currentPageType = spokenLanguageActivity.currentPageType

        pageIndex = arguments?.getInt(INDEX) ?: 0
        pageSize = arguments?.getInt(SIZE) ?: 0
        // A missing sentence returns before any binding, so the lateinit sentence stays unset and
        // the lists, buttons and pager callback are never wired.
        val sentence = arguments?.getSerializable(SENTENCE) as SentenceDetailBean.Sentence?
        if(sentence == null) return
        this.sentence = sentence
        loadInfo(binding)
        handleModelType(binding)
        setViewPager()
    }

    override fun loadData() {

    }

    override fun initListener() {
        _playState.observe(this) {
            if (it) {
                binding.ivPlay.setImageResource(R.drawable.ic_spoken_language_pause)
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_spoken_language_play)
            }
        }
        // A word tap requests details through the view model, and the result arrives here. A
        // non-null result pauses audio and opens the explanation dialog; null is ignored.
        viewModel.wordDetailData.observe(this) {
            if (it != null) {
                playState = false
                HearingPlayUtils.getInstance().onlyPause()
                showExplainDialog(it)
            }
        }
    }

    private fun loadInfo(binding: FragmentSpokenLanguageBinding) {
        if (sentence.imgUrl != null) {
            ImageLoaderUtil.loadImageWithRoundedCorners(
                mActivity,
                sentence.imgUrl ?: "",
                binding.ivCover,
                14
            )
        }
    }

    private fun setViewPager() {
        // Runs on every page change, not only when leaving this page. It stops the shared player
        // and resets this page's icon. When the pager lands back on this page, the next resume
        // will not auto-continue.
        spokenLanguageActivity.viewPager.onPageSelected { position ->
            HearingPlayUtils.getInstance().stopNoCheck()
            playingSpecialAudio = false
            playState = false
            if (position == pageIndex) {
                isFirstTimeVisible = true
            }
        }
    }

    private fun handleModelType(binding: FragmentSpokenLanguageBinding) {
        // EXERCISE shows the microphone and hides the words until the mode is on. PREVIEW hides
        // the recording controls and shows the words at once.
        when (currentPageType) {
            SpokenLanguageActivity.PageType.EXERCISE -> {
                binding.groupModel.visible()
                binding.ivMicrophone.visible()
                binding.rvEnglish.invisible()
                // 点击麦克风
                binding.ivMicrophone.singleClick {
                    clickMicrophone()
                }
                // 点击录音波形
                binding.viewWave.singleClick {
                    // Tapping the wave while recording ends it early, and the SDK then reports
                    // onRecordEnd and onScore as usual.
                    if (isRecording) {
                        SkEgnManager.getInstance(mActivity).stopRecord()
                    }
                }
            }
            SpokenLanguageActivity.PageType.PREVIEW -> {
                binding.ivMicrophone.gone()
                binding.groupModel.invisible()
                binding.rvEnglish.visible()
            }
            else -> {}
        }
        // 切换模式 开启/关闭 显示单词
        binding.ivEnglishModel.singleClick {
            // The toggle works only after this page's recording uploaded or when the activity
            // allows modes outright.
            if (spokenLanguageActivity.isAllowEnableMode || isSoundRecordingFinish) {
                enabledEnglishModel = !enabledEnglishModel
                updateModelShow(binding)
            } else {
                CustomToast.showToast(mActivity, "完整录音后才可以切换模式哦~")
            }
        }
        // 重新播放
        binding.ivRePlay.singleClick {
            if (!spokenLanguageActivity.isAllowEnableMode && !isSoundRecordingFinish) {
                CustomToast.showToast(mActivity, "完整录音后才可以播放哦~")
                return@singleClick
            }
            // Ignored while recording. Otherwise the reference audio restarts from the beginning
            // after 300 ms, but only if the activity is still alive by then.
            if(isRecording) return@singleClick
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    handlePlay()
                }
            }, 300)
        }
        // 播放，暂停
        binding.ivPlay.singleClick {
            if (!spokenLanguageActivity.isAllowEnableMode && !isSoundRecordingFinish) {
                CustomToast.showToast(mActivity, "完整录音后才可以播放哦~")
                return@singleClick
            }
            if(isRecording) return@singleClick
            playingSpecialAudio = false
            // Pauses when playing. Otherwise continuePlay resumes paused audio, and when it
            // returns false, meaning nothing was resumed, the sentence audio starts from the
            // beginning.
            if (playState) {
                playState = false
                HearingPlayUtils.getInstance().onlyPause()
            } else {
                playState = true
                if (!HearingPlayUtils.getInstance()
                        .continuePlay()
                ) {
                    handlePlay()
                }
            }
        }
        // 播放录音
        binding.ivPlayback.singleClick {
            // The list must already hold a slot for this page: size must be at least pageIndex +
            // 1, so pageIndex 2 needs size 3.
            if (spokenLanguageActivity.wavFileUrlList.size >= pageIndex + 1) {
                val wavFileUrl = spokenLanguageActivity.wavFileUrlList[pageIndex]
                HearingPlayUtils.getInstance().stopNoCheck()
                playingSpecialAudio = true
                HearingPlayUtils.getInstance().playOnline(wavFileUrl) {
                    playingSpecialAudio = false
                }
            }
        }
        // 删除录音
        binding.tvDelete.singleClick {
            if (spokenLanguageActivity.wavFileUrlList.size >= pageIndex + 1) {
                // Clearing the slot and the flag lets updatePageState lock swiping again until a
                // new recording uploads.
                spokenLanguageActivity.wavFileUrlList[pageIndex] = ""
                isSoundRecordingFinish = false
                updatePageState()
            }
            binding.groupPlayback.gone()
        }

        binding.tvChinese.text = sentence.chineseTranslation.toString()

        // 设置英语RV
        // 创建选词布局管理器
        val contentLayoutManager = getContentLayoutManager(mActivity)
        binding.rvEnglish.layoutManager = contentLayoutManager

        // The adapter's models are the sentence's own list, so evaluationResult can change each
        // item's check and simply notify.
        binding.rvEnglish.setup {
            addType<SentenceDetailBean.Sentence.SentenceByXF>(R.layout.item_spoken_language_english_word)
            onBind {
                val model = getModel<SentenceDetailBean.Sentence.SentenceByXF>()
                setWordView(this, model)
            }
        }.models = sentence.sentenceByXFList
    }

    private fun setWordView(
        holder: BindingAdapter.BindingViewHolder,
        model: SentenceDetailBean.Sentence.SentenceByXF
    ) {
        val binding = holder.getBinding<ItemSpokenLanguageEnglishWordBinding>()
        binding.tvWord.text = model.word
        // check is set by evaluationResult for words that scored under 60; the first colour marks
        // those words and the second is used for the rest.
        if(model.check){
            binding.tvWord.setTextColor(Color.parseColor("#FA6400"))
        }else{
            binding.tvWord.setTextColor(Color.parseColor("#1A1A1A"))
        }
        binding.root.setOnClickListener {
            // The result comes back through the wordDetailData observer set in initListener.
            viewModel.getWordDetail(mActivity,spokenLanguageActivity.aid,model.word)
        }
    }

    private fun updateModelShow(binding: FragmentSpokenLanguageBinding) {
        // 练习模式，控制单词区域显示/隐藏
        if (currentPageType == SpokenLanguageActivity.PageType.EXERCISE) {
            // On exercise pages the words follow the mode switch; on other page types they are
            // always visible.
            binding.rvEnglish.visibility = if (enabledEnglishModel) View.VISIBLE else View.GONE
        } else {
            binding.rvEnglish.visible()
        }
        if (enabledEnglishModel) {
            binding.ivEnglishModel.setImageResource(R.drawable.ic_english_model_switch_true)
        } else {
            binding.ivEnglishModel.setImageResource(R.drawable.ic_english_model_switch_false)
        }
    }

    /**
     * Stops whatever is playing and plays the sentence audio from the start; the completion
     * callback resets the icon.
     */
    private fun handlePlay() {
        HearingPlayUtils.getInstance().stopNoCheck()
        playingSpecialAudio = false
        playState = true
        HearingPlayUtils.getInstance().playOnline(sentence.audioUrl) {
            playState = false
        }
    }

    // 请求录音权限
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.entries.all { it.value == true }) {
            // 开始录音
            startRecord()
        } else {
            // 权限被拒绝
            CustomToast.showToast(mActivity, "权限被拒绝，无法录音，请在设置重新开启权限")
        }
    }

    // 录音权限与存储权限: Android 13 grants storage writes no more; the recording goes to the app's own files.
    private val recordPermissions = listOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    ).take(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) 2 else 1)

    /**
     * Playback is paused first so it does not overlap the recording. When any permission is
     * missing, an explanatory dialog is shown before the same request path runs.
     */
    private fun clickMicrophone() {
        // 暂停
        HearingPlayUtils.getInstance().onlyPause()
        playState = false

        // 检查录音权限与存储权限
        val allPermissionsGranted = recordPermissions.all { permission ->
            ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED
        }

        if (!allPermissionsGranted) {
            CommonDialog(mActivity, "适趣高阶英语申请麦克风与存储权限 \n用于录制音频与保存 ") {
                checkRecordPermission()
            }.show()
        } else {
            checkRecordPermission()
        }
    }

    // 检查录音权限
    private fun checkRecordPermission() {
        // Also acts as the stop button: a tap during recording stops it. Otherwise the launcher is
        // used even when everything is granted, and its callback starts recording.
        if (!isRecording) {
            isRequestPermission = true
            requestPermissionLauncher.launch(recordPermissions.toTypedArray())
        } else {
            SkEgnManager.getInstance(mActivity).stopRecord()
        }
    }

    // 开始录音
    private fun startRecord() {
        // Preview pages never record.
        if(currentPageType == SpokenLanguageActivity.PageType.PREVIEW) return
        if (!MicCheckUtils.validateMicAvailability()) { // 检查麦克风占用情况
            CustomToast.showToast(mActivity, "请检查麦克风是否被占用")
            return
        }
        startAudioRecorder()
    }

    // 初始化录音状态监听
    private val handler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    /**
     * Every callback that touches views or isRecording posts to the main-thread handler, so
     * isRecording is only written on the main thread.
     */
    private val mOnRecorderListener: OnRecorderListener = object : OnRecorderListener() {

        override fun onStart() {
            handler.post {
                isRecording = true
                // 2. UI操作
                showRecordingViews()
            }
        }

        override fun onStartRecordFail(errorMsg: String) {
            handler.post {
                CustomToast.showToast(mActivity, "录音发生错误${errorMsg}")
            }
        }

        override fun onRecordEnd() {
            handler.post {
                isRecording = false
                hideRecordingViews()
            }
        }

        override fun onPause() {

        }

        override fun onRecording(vadStatus: Int, soundIntensity: Int) {
            handler.post {
                binding.viewWave.setVolume(soundIntensity)
            }
        }

        override fun onTick(time: Long, progress: Double) {

        }

        // Two independent steps run here. First the last recorded file is uploaded, and success
        // sets the flag, updates swiping and turns the word mode on. Then the score JSON is
        // parsed, and only a result whose eof is 1 is applied; any other value or a parse error
        // shows the failure toast.
        override fun onScore(score: String) {
            handler.post {
                if (spokenLanguageActivity.wavFileUrlList.size >= pageIndex + 1) {
                    uploadSoundRecording(
                        mActivity,
                        SkEgnManager.getInstance(mActivity).lastRecordPath,
                        onSuccess = {
                            isSoundRecordingFinish = true
                            spokenLanguageActivity.viewPager.setUserInputEnabled(
                                checkAllowPageFlipping()
                            )
                            enabledAllMode()
                        }
                    )
                } else {
                    CustomToast.showToast(mActivity, "录音文件记录失败，请重新录制")
                }

                try {
                    val data = gson.fromJson(score, EvaluationResult::class.java)
                    if (data.eof == 1) {
                        // 显示结果
                        evaluationResult(data)
                    } else {
                        CustomToast.showToast(mActivity, "解析评测结果失败")
                    }
                } catch (e: Throwable) {
                    CustomToast.showToast(mActivity, "解析评测结果失败")
                }
            }
        }

    }

    // 开始录音实现逻辑
    private fun startAudioRecorder() {
        // The 60-second countdown restarts on every call. Its loop only counts down while the wave
        // view is shown, which is during recording.
        startSoundRecordTimePeriodicTask()
        if (!isRecording) {
            val setting = RecordSetting()
            setting.coreType = "sent.eval"
            setting.refText = sentence.sentenceByXFList.joinToString(" ") { it.word }
            // 开始录音
            SkEgnManager.getInstance(mActivity).startRecord(setting, mOnRecorderListener)
        } else {
            // 停止录音
            SkEgnManager.getInstance(mActivity).stopRecord()
        }
    }

    // 评测结果
    private fun evaluationResult(result: EvaluationResult) {
        // Walks the sentence words in order, and each one takes the first evaluated word with the
        // same text whose index is not yet used. This pairs duplicates in order: in "the cat saw
        // the dog", the second "the" matches the second "the" in the result. Comparison is exact,
        // and words with no match keep their previous check.
        val usedIndices = mutableSetOf<Int>()
        result.result.let { childResult ->
            for (item in sentence.sentenceByXFList) {
                if (item.word.isNotEmpty()) {
                    // 找出第一个相同且未被使用的单词
                    val index = childResult.words.withIndex()
                        .firstOrNull { (index, word) ->
                            word.word == item.word && !usedIndices.contains(index)
                        }?.index

                    index?.let {
                        // A word is flagged when its overall score is under 60; for example 59 is
                        // flagged and 60 is not.
                        item.check = childResult.words[it].scores.overall < 60
                        usedIndices.add(it) // 标记为已使用
                    }
                }
            }
        }
        // Rebinds every row so the new check colours show.
        binding.rvEnglish.adapter?.notifyDataSetChanged()
    }

    // 全部启用
    private fun enabledAllMode() {
        // After a successful upload the word mode is forced on, whatever the user chose before.
        enabledEnglishModel = true
        updateModelShow(binding)
    }

    // 显示录音UI
    private fun showRecordingViews() {
        // Recording state: hides the microphone, shows the animated wave and the countdown, and
        // hides the playback controls until recording ends.
        binding.ivMicrophone.invisible()
        binding.viewWave.visible()
        binding.viewWave.startAnim()
        binding.tvSoundRecordTime.visible()
        binding.groupPlayback.gone()
    }

    // 隐藏录音UI
    private fun hideRecordingViews() {
        binding.ivMicrophone.visible()
        binding.viewWave.invisible()
        binding.viewWave.stopAnim()
        binding.tvSoundRecordTime.invisible()
        binding.groupPlayback.visible()
    }

    /**
     * Seconds left in the current recording. The countdown coroutine decrements it off the main
     * thread.
     */
    private var soundRecordRemainTime = 60

    // 开始录音时间
    private fun startSoundRecordTimePeriodicTask() {
        // 录音60秒
        soundRecordRemainTime = 60
        soundRecordingJob?.cancel()
        // The loop runs on the IO dispatcher and posts the text to Main. While the wave is shown
        // it ticks once a second: from 60, after 60 ticks it reaches 0, calls stopRecord and
        // exits. lifecycleScope also cancels it when the fragment is destroyed.
        soundRecordingJob = lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                if (binding.viewWave.isShown) {
                    launch(Dispatchers.Main) {
                        binding.tvSoundRecordTime.text = "倒计时:${soundRecordRemainTime}s"
                    }
                    delay(1000)
                    soundRecordRemainTime--
                    if (soundRecordRemainTime <= 0) {
                        SkEgnManager.getInstance(mActivity).stopRecord()
                        break
                    }
                }
            }
        }
    }

    // 上传录音文件
    private fun uploadSoundRecording(context: Context, filePath: String, onSuccess: () -> Unit) {
        showLoading()
        val file = File(filePath)
        // Builds a multipart "file" part typed from the file name, plus a plain-text part holding
        // the text after the last dot: "a/b.wav" gives "wav", and a path with no dot gives the
        // whole path.
        val requestFile = RequestBody.create(UploadUtils.getMimeType(file.name).toMediaTypeOrNull(), file)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // 获取后缀
        val suffix = filePath.split(".").last()
        val filePathBody = RequestBody.create("text/plain".toMediaTypeOrNull(), suffix)

        RetrofitManager.getInstance(context).getApi(ApiService::class.java)
            .uploadSoundRecording(filePart, filePathBody).enqueue(object : ResponseCallBack<String?>() {

                override fun success(msg: String?) {
                    // A null body counts as failure: the recording flag stays false and the user
                    // is asked to record again.
                    if (msg == null) {
                        CustomToast.showToast(mActivity, "网络接口异常，请重新录制。")
                        dismissLoading()
                        return
                    }
                    dismissLoading()
                    // The returned string is stored as this page's recording URL; onScore has
                    // already checked that the slot exists.
                    spokenLanguageActivity.wavFileUrlList[pageIndex] = msg // 设置录音数组
                    onSuccess.invoke()
                }

                override fun failure(msg: String?, code: Int, message: String?) {
                    CustomToast.showToast(mActivity, "录音上传失败，请重新录制：${message}")
                    dismissLoading()
                }

                override fun error(errMsg: String?) {
                    CustomToast.showToast(mActivity, "录音上传失败，网络异常：${errMsg}")
                    dismissLoading()
                }
            })
    }

    // 选词布局
    private fun getContentLayoutManager(context: Context): ChipsLayoutManager {
        // Words flow into rows of at most 15. A word ending in a newline triggers a row break
        // through the row breaker.
        return ChipsLayoutManager.newBuilder(context)
            .setChildGravity(Gravity.CENTER_VERTICAL)
            .setScrollingEnabled(true)
            .setMaxViewsInRow(15)
            .setRowBreaker { position ->
                sentence.sentenceByXFList?.get(position)?.word?.endsWith("\n") == true
            }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .withLastRow(true)
            .build()
    }

    // 检查是否能翻页
    private fun checkAllowPageFlipping(): Boolean =
        currentPageType == SpokenLanguageActivity.PageType.PREVIEW || isSoundRecordingFinish

    /**
     * Applied on each resume: preview pages can always be swiped, while exercise pages are locked
     * until their recording uploads.
     */
    private fun updatePageState() {
        spokenLanguageActivity.viewPager.setUserInputEnabled(checkAllowPageFlipping())
        updateModelShow(binding)
    }

    /**
     * Waits 100 ms after resume, then resumes paused audio only when the resume did not follow the
     * permission dialog and this is not the first showing. Both flags are then cleared, so each
     * applies to one resume only.
     */
    private fun updatePlayerState() {
        // 显示播放界面时开始播放
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (!isRequestPermission) {
                if (!isFirstTimeVisible) {
                    playState = HearingPlayUtils.getInstance().continuePlay()
                }
            }
            if (isRequestPermission) {
                isRequestPermission = false
            }
            isFirstTimeVisible = false
        }, 100)
    }

    private fun showExplainDialog(data: WordDetailBean) {
        val dialog = WordExplainDialog(mActivity, data, spokenLanguageActivity.aid)
        dialog.setOnDismissListener { }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        updatePageState()
        updatePlayerState()
    }

    override fun onStop() {
        // The icon is reset and the shared player is paused whenever the page is no longer
        // visible.
        playState = false
        HearingPlayUtils.getInstance().onlyPause()
        super.onStop()
    }

    /**
     * Cancels the countdown, so it cannot call stopRecord after the fragment is gone, and stops a
     * recording still running.
     */
    override fun onDestroy() {
        soundRecordingJob?.cancel()
        soundRecordingJob = null
        if (isRecording) SkEgnManager.getInstance(mActivity).stopRecord()
        // The shared player is stopped as well, so no audio outlives this page.
        HearingPlayUtils.getInstance().stopNoCheck()
        super.onDestroy()
    }

}
