/*
 * Shows a set of spoken-language sentences as swipeable pages, counts reading time and reports the
 * recorded audio paths when the learner leaves or switches mode. Loading runs from initView
 * through the view model, and the sentenceDetailData observer rebuilds the fragments, the adapter
 * and the page callback each time it fires. A one-second handler loop adds to readDuration unless
 * isPause is set, which onStop and an in-flight report set and onResume and the report callbacks
 * clear. A second idle scroll on the last page either reports and exits in exercise mode or offers
 * the preview-complete dialog in preview mode.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ICanSayRecordingRecordInfo
import com.pelralia.advenglish.bean.SentenceDetailBean
import com.pelralia.advenglish.databinding.ActivitySpokenLanguageBinding
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.ui.adapter.MyFragmentStateAdapter
import com.pelralia.advenglish.ui.dialog.DoubleWeightDialog
import com.pelralia.advenglish.ui.fragment.SpokenLanguageFragment
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.HearingPlayUtils
import com.pelralia.advenglish.viewmodel.HomeViewModel
import com.zhongke.common.utils.singleClick
import java.io.File

class SpokenLanguageActivity :
    BaseActivity<ActivitySpokenLanguageBinding, HomeViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_spoken_language
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Read from the intent extras with a default of 0 and passed to both view model requests; aid
     * is also the first field of the report.
     */
    private var id = 0
    var aid = 0
    lateinit var viewPager: ViewPager2
    /**
     * Seconds counted by timeRunnable, reset to 0 on every mode switch and sent with the report.
     */
    var readDuration = 0
    lateinit var context: SpokenLanguageActivity
    private val fragments = mutableListOf<SpokenLanguageFragment>()
    /**
     * Backing LiveData so the icon observer in initEventBind follows mode changes; the getter
     * falls back to EXERCISE if the value is null.
     */
    private val _currentPageType = MutableLiveData(PageType.EXERCISE)
    var currentPageType: PageType
        get() = _currentPageType.value ?: PageType.EXERCISE
        set(value) {
            _currentPageType.value = value
        }

    /**
     * Set by the firstAndLastAudioData observer, true whenever the emitted data is non-null.
     */
    var isAllowEnableMode = false //是否有首尾音频数据
    private var isLastPageSwiped = false  //是否继续滑动
    private var isPause = false // 暂停计时
    val timeHandler: Handler = Handler()
    private val timeRunnable: Runnable = object : Runnable {
        override fun run() {
            //如果界面暂停，延迟再更新计时
            if (isPause) {
                // While paused the loop reschedules itself without counting, so it keeps running
                // and counts again once isPause is cleared.
                timeHandler.postDelayed(this, 1000)
                return
            }
            readDuration += 1
            timeHandler.postDelayed(this, 1000)
        }
    }

    private var lastPageIndex = 0
    // The pager callback of the sentences shown now, replaced when they are reloaded.
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun initView() {
        context = this
        id = intent.getIntExtra("id", 0)
        aid = intent.getIntExtra("aid", 0)
        binding.apply {
            initTopBar(this)
            initEventBind(this)
            viewPager = vp2 //初始化viewPage
            viewModel.getFirstAndLastAudioData(context, id, aid)
            loadPageInfo()
            // Starts the one-second timer loop, which is only removed in onDestroy.
            timeHandler.postDelayed(timeRunnable, 1000)
        }
    }

    override fun loadData() {
        viewModel.firstAndLastAudioData.observe(this) { data ->
            isAllowEnableMode = data != null
        }
        // Each emission replaces all fragments and the adapter, so a reload after a mode switch
        // starts from a fresh pager.
        viewModel.sentenceDetailData.observe(this) { data ->
            data?.let {
                fragments.clear()
                sentenceDetailBean = data
                binding.baseTvTitle.text = data.title
                wavFileUrlList.clear()
                data.sentenceList.forEachIndexed { index, sentence ->
                    wavFileUrlList.add("")
                    fragments.add(
                        SpokenLanguageFragment.newInstance(
                            index,
                            data.sentenceList.size,
                            sentence
                        )
                    )
                }
                binding.apply {
                    // Sets the progress maximum and swaps the page callback before the new adapter
                    // is attached.
                    initViewPage(this, fragments.size)
                    val adapter = MyFragmentStateAdapter(
                        this@SpokenLanguageActivity,
                        fragments.toMutableList<androidx.fragment.app.Fragment>()
                    )
                    // With the limit equal to the page count, no page falls outside the offscreen
                    // range and is destroyed while paging.
                    vp2.offscreenPageLimit = fragments.size
                    vp2.setAdapter(adapter)
                }
                dismissLoading()
            } ?: kotlin.run {
                dismissLoading()
                CustomToast.showToast(this, "接口异常，请重新进入")
            }
        }
    }

    var sentenceDetailBean: SentenceDetailBean? = null

    private fun initViewPage(binding: ActivitySpokenLanguageBinding, maxPageSize: Int) {
        binding.progressBar.max = maxPageSize

        //预习完成弹窗
        val doubleWeightDialog = DoubleWeightDialog(
            this,
            "你已经完成当前内容的预习，可以开启练习模式啦!",
            leftClick = { switchMode(PageType.PREVIEW) }, rightClick = { switchMode(PageType.EXERCISE) })
        // Unregistering the previous callback keeps a reload from leaving two callbacks that both
        // react on the last page.
        pageChangeCallback?.let { binding.vp2.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                lastPageIndex = position
                isLastPageSwiped = false
                // Progress is 1-based: position 0 of 8 pages shows "1/8".
                updateProgress(binding, position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                //是最后一页
                if (state == ViewPager2.SCROLL_STATE_IDLE && isLastPage()) {
                    if (isLastPageSwiped) {
                        when (currentPageType) {
                            PageType.EXERCISE -> {
                                //判断最后是否录音成功才进行上报
                                if (fragments[fragments.size - 1].isSoundRecordingFinish) {
                                    reportRecordingRecord()
                                }
                            }
                            PageType.PREVIEW -> {
                                // The check keeps repeated swipes from showing the dialog again
                                // while it is open.
                                if (!doubleWeightDialog.isShowing) {
                                    doubleWeightDialog.show()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    isLastPageSwiped = true
                }
            }
        }.also { binding.vp2.registerOnPageChangeCallback(it) }
    }

    private fun initTopBar(binding: ActivitySpokenLanguageBinding) {
        binding.baseTvTitle.text = ""
        // The top-bar back icon takes the same reporting route as the hardware back key.
        binding.baseIvBack.singleClick { onBackPressed() }
    }

    private fun initEventBind(binding: ActivitySpokenLanguageBinding) {
        _currentPageType.observe(context) {
            if (it == PageType.EXERCISE) {
                binding.ivModel.setImageResource(R.drawable.ic_practice_mode)
            } else {
                binding.ivModel.setImageResource(R.drawable.ic_prepare_mode)
            }
        }
        //切换模式 练习  <-->  预习
        binding.ivModel.singleClick {
            if (currentPageType == PageType.PREVIEW) {
                switchMode(PageType.EXERCISE)
            } else {
                switchMode(PageType.PREVIEW)
            }
        }
    }

    // 更新当前进度显示
    private fun updateProgress(binding: ActivitySpokenLanguageBinding, progress: Int) {
        binding.progressBar.progress = progress
        binding.tvProgress.text = progress.toString() + "/" + binding.progressBar.max
    }

    private fun loadPageInfo() {
        showLoading()
        viewModel.getSentenceDetail(context, id, aid)
    }

    private fun switchMode(type: PageType) {
        // Reports without exiting; the reset runs after success, failure or error alike, because
        // every callback invokes onFinish. Clearing the adapter drops the old pages before
        // loadPageInfo leads to a new sentenceDetailData emission.
        reportRecordingRecord(false) {
            //上报后重置状态并重新加载
            isLastPageSwiped = false
            binding.vp2.adapter = null
            wavFileUrlList.clear()
            currentPageType = type
            readDuration = 0
            loadPageInfo()
        }
    }

    //录音文件上报列表
    var wavFileUrlList: MutableList<String> = mutableListOf()

    fun getMp3FilePath(viewPagerIndex: Int): String {
        // Files live under filesDir/Audio; index 2 gives "2-spoken-language.mp3".
        val filePath = File(context.filesDir, "Audio")
        if (!filePath.exists()) {
            if (filePath.mkdirs()) {
                return File(filePath, "$viewPagerIndex-spoken-language.mp3").absolutePath
            } else {
                // When the Audio folder cannot be created, the path falls back to filesDir itself
                // with a different file name.
                return File(context.filesDir, "$viewPagerIndex-spoken-language.wav").absolutePath
            }
        }
        return File(filePath, "$viewPagerIndex-spoken-language.mp3").absolutePath
    }

    /**
     * 是否为最后一页
     */
    private fun isLastPage(): Boolean {
        val currentItem = binding.vp2.currentItem + 1
        val sentenceDescriptionList = sentenceDetailBean?.sentenceList
        // False when no sentences are loaded; with 3 sentences, currentItem 2 gives 3 == 3 and so
        // true.
        return !(sentenceDescriptionList == null || currentItem != sentenceDescriptionList.size)
    }


    /**
     * 录音记录上报
     * @param isExit 是否退出页面
     * @param onFinish 上报完成后的回调
     */
    fun reportRecordingRecord(isExit: Boolean = true, onFinish: () -> Unit = {}) {
        showLoading()
        // Pausing stops the timer from counting while the request is in flight.
        isPause = true
        // Only filled slots are sent, so unrecorded sentences do not appear in the path list.
        val wavFileLocalPathList = wavFileUrlList.filter {
            // 过滤未录音的空项
            it.isNotEmpty()
        }
        val bean = ICanSayRecordingRecordInfo(
            aid,
            if (isLastPage() && sentenceDetailBean?.sentenceList?.size == wavFileLocalPathList.size) {
                0
            } else {
                -1
            },
            0,
            0,
            readDuration,
            wavFileLocalPathList,
            currentPageType.id
        )
        // All three outcomes dismiss loading, resume the timer, run onFinish and finish when
        // isExit is set, so leaving never depends on the report succeeding.
        RetrofitManager.getInstance(context).getApi(ApiService::class.java)
            .iCanSayRecordingRecord(bean).enqueue(object : ResponseCallBack<String>() {
                override fun success(result: String?) {
                    dismissLoading()
                    isPause = false
                    onFinish.invoke()
                    if (isExit) {
                        finish()
                    }
                }

                override fun failure(result: String?, code: Int, msg: String?) {
                    CustomToast.showToast(context, "网络接口异常，阅读上报失败。")
                    dismissLoading()
                    isPause = false
                    onFinish.invoke()
                    if (isExit) {
                        finish()
                    }
                }

                override fun error(errorMsg: String) {
                    CustomToast.showToast(context, "网络异常，阅读上报失败。")
                    dismissLoading()
                    isPause = false
                    onFinish.invoke()
                    if (isExit) {
                        finish()
                    }
                }

            })
    }

    //覆写物理back按钮
    override fun onBackPressed() {
        // super is not called, so back never closes the activity directly; finish comes from the
        // report callbacks.
        reportRecordingRecord()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the time count when the activity returns to the foreground.
        isPause = false
    }

    override fun onStop() {
        super.onStop()
        // Pauses the time count while the activity is not visible.
        isPause = true
    }

    override fun onDestroy() {
        // Removing the runnable ends the timer loop, which would otherwise keep rescheduling
        // itself.
        timeHandler.removeCallbacks(timeRunnable)
        //关闭音频播放
        HearingPlayUtils.getInstance().stop()
        super.onDestroy()
    }

    //页面类型 正常学习、预学习
    enum class PageType(val id: Int) {
        /**
         * The id, not the ordinal, is what the report sends as its mode field.
         */
        EXERCISE(1), // 页面模式：练习引导  （id, 用于收听记录上报）
        PREVIEW(0),  // 页面模式：预习引导  （id, 用于收听记录上报）
    }
}
