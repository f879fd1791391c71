/*
 * Plays a queue of article audio, optionally interleaved with each article's question and answer
 * clips, and scores the listener's choices in a two-column option grid. The view model's
 * unlistened list goes through filterData, which builds two queues and per-article answer records;
 * setPlayList points playList at one of them, and playback runs through the shared
 * HearingPlayUtils player. onCompletion, the page buttons and the option clicks all move three
 * cursors together: currentPlayIndex into playList, currentPlayQuestionPage into dataList and
 * answerList, and currentQuestionIndex within an article's questions. Two once-per-second handler
 * chains update the seek bar and count listening seconds, and both freeze while isPause is true;
 * reportArticleData sends each finished article's result and seconds to the view model.
 */
package com.pelralia.advenglish.ui.fragment

import android.animation.Animator
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.AnswerBean
import com.pelralia.advenglish.bean.HearBean
import com.pelralia.advenglish.bean.HearingQuestionBean
import com.pelralia.advenglish.bean.PlayData
import com.pelralia.advenglish.bean.QuestionAnswerBean
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.FragmentHearingBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.dialog.CommonDialog
import com.pelralia.advenglish.ui.dialog.OneButtonDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.HearingPlayUtils
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HearingViewModel
import com.zhongke.common.utils.gone
import com.zhongke.common.utils.invisible
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements the completion, seek bar and error listener interfaces so the fragment itself can be
 * passed to playOnline and to the player's setOnErrorListener.
 */
class HearingFragment : BaseFragment<FragmentHearingBinding, HearingViewModel>(),
    MediaPlayer.OnCompletionListener,
    SeekBar.OnSeekBarChangeListener,
    MediaPlayer.OnErrorListener {
    /**
     * Position in playList of the clip now playing; onCompletion, nextPage, previousPage,
     * correctNextQuestion and errorNextQuestion move it.
     */
    private var currentPlayIndex = 0
    /**
     * Question number 0..3 within the current article; onCompletion sets it from a question
     * entry's questionIndex, and option clicks use it to pick the question being scored.
     */
    private var currentQuestionIndex = 0
    /**
     * Index of the article now in play, shared by dataList and answerList; it is incremented when
     * a content clip starts.
     */
    private var currentPlayQuestionPage = 0 // 根据文章 + 问题进行视图联动
    /**
     * While true, onCompletion does not advance the queue, and both once-per-second runnables
     * reschedule themselves without updating anything.
     */
    private var isPause = false
    private var dataList: List<HearingQuestionBean>? = null
    /**
     * Set when the server returned no articles, so selecting this tab again requests the list
     * again.
     */
    private var isEmptyList = false
    private var tipPlayer: MediaPlayer? = null
    private var emptyTipsDialog: OneButtonDialog? = null
    private var setup: BindingAdapter? = null
    /**
     * Holds a reference to noTopicList or allPlaylist, not a copy, so clearing it in refreshData
     * also empties whichever list it points at.
     */
    private var playList: MutableList<PlayData> = mutableListOf() // 播放列表  不分是否删除问题
    /**
     * One entry per article, so with topics switched off every step in the queue moves to a new
     * article.
     */
    private val noTopicList: MutableList<PlayData> = mutableListOf() // 仅含文章音频的播放列表
    /**
     * Each article adds its content clip followed by a question clip and an answer clip per
     * question; two articles with four questions each give 18 entries.
     */
    private val allPlaylist: MutableList<PlayData> = mutableListOf() // 全部问题的播放列表
    /**
     * One record per article in dataList order; each question's answerStatus is 0 while
     * unanswered, 1 after a correct pick and 2 after a wrong one.
     */
    private val answerList: MutableList<QuestionAnswerBean> = mutableListOf()
    /**
     * The four grid options, shared by every question; answerType 0 is neutral, 1 the right pick,
     * 2 a wrong pick and 3 the revealed right answer, and all are reset to 0 before each new
     * question.
     */
    private var optionList: MutableList<AnswerBean> = mutableListOf(
        AnswerBean("A", 0),
        AnswerBean("B", 0),
        AnswerBean("C", 0),
        AnswerBean("D", 0)
    )
    /**
     * Seconds counted by timeRunnable while not paused; each report sends it and sets it back to
     * zero.
     */
    private var hearDuration = 0

    /**
     * Holds the five-second wait before an unanswered question's answer clip; an option click or a
     * reset cancels it so the answer clip is not also started.
     */
    private var job: Job? = null
    /**
     * A new handler is created on each option click and kept here so resets and onDestroy can drop
     * the pending one-second continuation.
     */
    private var correctHandler: Handler? = null
    private var wrongHandler: Handler? = null

    override fun initView() {
        // The list is requested only on the first selection of page 1; later loads come from
        // refreshData and onNavigationItemSelected.
        val pager = mActivity.findViewById<ViewPager2>(R.id.viewPager)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1 && isFirstTimeVisible) {
                    viewModel.getNotListenList(context, 1)
                    isFirstTimeVisible = false
                }
            }
        })
        // 问题列表
        setup = binding?.rvQuestion?.grid(2)?.setup {
            addType<AnswerBean>(R.layout.item_question)
            onBind {
                setQuestionRv(this)
            }
        }

        // A new list rebuilds the queue, user data updates the title, each recorded article
        // re-fetches user info for the counts, and refreshListenData decides whether to offer the
        // refresh button.
        viewModel?.notListenData?.observe(viewLifecycleOwner) {
            filterData(it)
        }
        viewModel?.userData?.observe(this) {
            setTitle(it)
        }
        viewModel?.recordHearData?.observe(viewLifecycleOwner) {
            refreshArticleCount()
        }
        viewModel?.refreshListenData?.observe(this) {
            refreshBtn(it)
        }
        binding?.seekBar?.setOnSeekBarChangeListener(this)
        binding?.ivStartBtn?.singleClick(1000) {
            pausePlay()
        }
        binding?.llInfo?.setOnClickListener {
            showInfoView(false)
        }
        binding?.ivContentPlaying?.setOnClickListener {
            showInfoView(true)
        }
        binding?.ivPrevious?.singleClick(1000) {
            previousPage()
        }
        binding?.ivNext?.singleClick(1000) {
            nextPage()
        }
        binding?.ivSwitch?.singleClick {
            // Passes the opposite of the stored no-topic flag, so isOpen is true while questions
            // are currently playing and confirming stores true, which selects noTopicList.
            switchTopic(!SPUtil.getBooleanValue(context, Constants.SP.SWITCH_NO_TOPIC))
        }
        // 遮罩层拦截点击
        binding?.viewBlock?.setOnClickListener {
            return@setOnClickListener
        }
        // 提示
        tipPlayer = MediaPlayer()
        createTipDialog()

        // 刷新tip
        binding?.ivRefresh?.setOnClickListener {
            // Asks first because refreshData discards the queue, the answers and the current
            // position.
            CommonDialog(
                mActivity,
                "加载内容会导致当前页面刷新，影响\n当前播放内容和进度，确认加载么？",
                "取消",
                "确认加载"
            ) {
                refreshData()
            }.show()
        }
        // Tapping the hint overlay only dismisses the first-time hint; the refresh button itself
        // stays.
        binding?.viewRefreshTip?.setOnClickListener {
            binding?.viewRefreshTip?.gone()
            binding?.ivRefreshTip?.gone()
            binding?.ivRefresh?.setBackgroundResource(0)
        }
    }

    /**
     * Stays true until page 1 is first selected; until then refreshBtn keeps the refresh button
     * hidden.
     */
    private var isFirstTimeVisible = true

    /**
     * On confirm the flag is stored, playList is repointed and controlSwitchUI restarts the queue
     * from its first entry.
     */
    private fun switchTopic(isOpen: Boolean) {
        CommonDialog(
            mActivity,
            "确定要${if (isOpen) "关闭" else "开启"}题目播放吗？确认${if (isOpen) "关闭" else "开启"}\n后本篇文章将刷新并从头开始播放",
            "取消",
            "确认"
        ) {
            SPUtil.setBooleanValue(
                context,
                Constants.SP.SWITCH_NO_TOPIC,
                isOpen
            )
            setPlayList()
            controlSwitchUI()
        }.show()
    }

    /**
     * Needs a non-empty playList, since it plays entry 0 directly after resetting all three
     * cursors. The seconds counter keeps running because only the progress runnable is restarted
     * here.
     */
    private fun controlSwitchUI() {
        isPause = false
        handler.removeCallbacks(runnable)
        binding?.viewBlock?.gone()
        binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
        binding?.ivAnswerStatus?.setImageResource(0)
        correctHandler?.removeCallbacksAndMessages(null)
        wrongHandler?.removeCallbacksAndMessages(null)
        currentPlayQuestionPage = 0
        currentPlayIndex = 0
        currentQuestionIndex = 0
        showControlBtn(true)
        showSeekBar(true)
        showRv(false)
        job?.cancel()
        HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
        handler.postDelayed(runnable, 1000)
        setDetailInfo()
    }

    /**
     * The button appears only after the first load, when the new id list differs from the current
     * one and READ_NEW_ARTICLE is set; List equality is order-sensitive, so current [5, 7] against
     * new [5, 7, 9] or [7, 5] both count as different.
     */
    private fun refreshBtn(it: HearBean?) {
        if (it == null) {
            binding?.ivRefresh?.gone()
            return
        }
        if (it.list.isNullOrEmpty()) {
            binding?.ivRefresh?.gone()
            return
        }
        val newIdList = it.list.map { item -> item.id }
        // With no data loaded yet this is null, which never equals the new list.
        val idList = dataList?.map { item -> item.id }
        val isIdSame = newIdList == idList
        val isRefresh =
            SPUtil.getBooleanValue(context, Constants.SP.READ_NEW_ARTICLE)
        if (!isFirstTimeVisible && !isIdSame && isRefresh) {
            binding?.ivRefresh?.visible()
            if (!SPUtil.getBooleanValue(context, Constants.SP.HEARING_REFRESH_TIP)) {
                binding?.ivRefresh?.setBackgroundResource(R.drawable.shape_hearing_wrap_refresh)
                binding?.ivRefreshTip?.visible()
                binding?.viewRefreshTip?.visible()
            }
            // Stored after the first display, so the hint overlay is shown only once.
            SPUtil.setBooleanValue(context, Constants.SP.HEARING_REFRESH_TIP, true)
        } else {
            binding?.ivRefresh?.gone()
        }
    }

    /**
     * 刷新数据
     */
    internal fun refreshData() {
        SPUtil.setBooleanValue(context, Constants.SP.READ_NEW_ARTICLE, false)
        isPause = false
        hearDuration = 0
        binding?.viewBlock?.gone()
        binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
        binding?.ivAnswerStatus?.setImageResource(0)
        playList.clear()
        noTopicList.clear()
        allPlaylist.clear()
        answerList.clear()
        handler.removeCallbacks(runnable)
        // The seconds chain has to be removed here because filterData posts it again, and two
        // chains would count each second twice.
        timeHandler.removeCallbacks(timeRunnable)
        correctHandler?.removeCallbacksAndMessages(null)
        wrongHandler?.removeCallbacksAndMessages(null)
        currentPlayQuestionPage = 0
        currentPlayIndex = 0
        currentQuestionIndex = 0
        showControlBtn(true)
        showSeekBar(true)
        showRv(false)
        job?.cancel()
        viewModel.getNotListenList(context, 1)

        // 刷新
        binding?.ivRefreshTip?.gone()
        binding?.ivRefresh?.setBackgroundResource(0)
        binding?.ivRefresh?.clearAnimation()
        val animate = binding?.ivRefresh?.animate()
        // Spins the button three full turns over 1.5 seconds; the toast and hiding come from the
        // animation's end, not from the request completing.
        animate?.rotation(360f * 3)?.setDuration(1500)?.start()
        animate?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                CustomToast.showToast(context, "加载成功")
                binding?.ivRefresh?.gone()
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    /**
     * Called after every recorded article so the title counts come from fresh user info.
     */
    private fun refreshArticleCount() {
        viewModel.getUserInfo(context)
    }

    /**
     * Built once from initView and shown by filterData when the list is empty; its button sends
     * the user to the home tab.
     */
    private fun createTipDialog() {
        emptyTipsDialog = OneButtonDialog(mActivity)
            .setOkText("前往阅读")
            .setMsg("您近期还没有阅读新的文章，赶紧前去阅读吧！")
        emptyTipsDialog?.setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
            override fun onOkClick() {
                emptyTipsDialog?.dismiss()
                (mActivity as HomeActivity?)?.setHomeItem()
            }

            override fun onCloseClick() {}
            override fun onSpeakerClick() {}
        })
    }

    /**
     * Any user whose stored valid field is not "0" gets an error dialog and nothing is loaded. The
     * lists are appended to, so they must be empty on entry, which refreshData ensures.
     */
    private fun filterData(it: HearBean?) {
        if (SPUtil.getUserBean(context).valid != "0") {
            val oneClickDialog = OneButtonDialog(mActivity)
                .setOkText("确定")
                .setMsg("您的会员状态异常，请联系客服")
            oneClickDialog?.setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                override fun onOkClick() {
                    oneClickDialog.dismiss()
                }

                override fun onCloseClick() {}
                override fun onSpeakerClick() {}
            })
            oneClickDialog.show()
            return
        }
        // Every article adds a content entry to both lists, so past this check playList[0] exists.
        if (it == null || it.list.isEmpty()) {
            emptyTipsDialog?.show()
            isEmptyList = true
            return
        }
        viewModel.getUserInfo(context)
        isEmptyList = false
        dataList = it.list
        it.list.forEach { item ->
            noTopicList.add(PlayData(item.allAudioUrl, item.id, isContent = true))
            allPlaylist.add(PlayData(item.allAudioUrl, item.id, isContent = true))
            // Entries built without questionIndex fall into onCompletion's "not a question"
            // branch, which compares questionIndex against 100.
            item.questionList.forEachIndexed { index, questionBean ->
                allPlaylist.add(
                    PlayData(
                        questionBean.questionAudio,
                        item.id,
                        questionIndex = index
                    )
                )
                allPlaylist.add(PlayData(questionBean.answerAudio, item.id, isAnswer = true))
            }
            answerList.add(QuestionAnswerBean(item.questionList))
        }
        setPlayList()
        // Turns the 1-based answer into a grid position; answer 3 becomes 2, which is option C.
        answerList.forEach {
            it.list.forEach { question ->
                question.correctAnswer = question.answer - 1
            }
        }
        setup?.models = optionList
        // On the very first visit the welcome clip plays with controls hidden, and the queue and
        // both runnables start only from its completion listener.
        if (!SPUtil.getBooleanValue(context, Constants.SP.FIRST_WELCOME)) {
            SPUtil.setBooleanValue(context, Constants.SP.FIRST_WELCOME, true)
            // 禁用按钮
            showControlBtn(false)
            showSeekBar(false)
            binding.TopicGroup.gone()
            HearingPlayUtils.getInstance()
                .playOnline(context, R.raw.listening_first_welcome, MediaPlayer.OnCompletionListener {
                    showControlBtn(true)
                    showSeekBar(true)
                    handler.postDelayed(runnable, 1000)
                    timeHandler.postDelayed(timeRunnable, 1000)
                    HearingPlayUtils.getInstance().playOnline(playList[0].url, this)
                    binding.TopicGroup.visible()
                })
        } else {
            binding.TopicGroup.visible()
            HearingPlayUtils.getInstance().playOnline(playList[0].url, this)
            handler.postDelayed(runnable, 1000)
            timeHandler.postDelayed(timeRunnable, 1000)
        }
        // Attached after playback starts so load failures on the shared player reach onError.
        HearingPlayUtils.getInstance().player.setOnErrorListener(this)
        setDetailInfo()
    }

    /**
     * The flag picks the list and also sets the switch label, colour and icon to match.
     */
    private fun setPlayList() {
        playList = if (SPUtil.getBooleanValue(context, Constants.SP.SWITCH_NO_TOPIC)) {
            binding.tvSwitchContent.text = "关"
            binding.tvSwitchContent.setTextColor(Color.parseColor("#333333"))
            binding.ivSwitch.setImageResource(R.drawable.icon_hearing_switch_close)
            noTopicList
        } else {
            binding.tvSwitchContent.text = "开"
            binding.tvSwitchContent.setTextColor(Color.parseColor("#00A8FF"))
            binding.ivSwitch.setImageResource(R.drawable.icon_hearing_switch_open)
            allPlaylist
        }
    }

    private fun setDetailInfo() {
        // getOrNull means an out-of-range page leaves the previous texts on screen.
        dataList?.getOrNull(currentPlayQuestionPage)?.let { data ->
            binding?.tvDetailsTitle?.text = data.title
            binding?.tvDetailsDate?.text = "阅读时间：${data.readTime}"
            binding?.tvDetailsDistance?.text = "距离现在：${data.goOverTime}"
            binding?.tvDetailsDifficulty?.text = "难度值：${data.lexile}"
            // A clickRatio of 0.1234 shows as "12.34%"; accuracy 0.856 shows as "86%".
            binding?.tvDetailsClickRate?.text = "点击率：${
                String.format(
                    "%.2f",
                    data.clickRatio * 100
                )
            }%"
            binding?.tvDetailsReadRate?.text = "阅读正确率：${String.format("%.0f", data.accuracy * 100)}%"
            binding?.tvDetailsReadTime?.text = "阅读时长：${formatTime(data)}"
        }
    }

    /**
     * Colours an option by its answerType. A click shows the overlay and sets isPause, so the clip
     * now playing cannot advance the queue while the pick is handled.
     */
    internal fun setQuestionRv(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<AnswerBean>()
        val title: TextView = holder.findView(R.id.tvQuestion)
        when (model.answerType) {
            0 -> {
                title.setBackgroundResource(R.drawable.shape_item_question_bg)
                title.setTextColor(Color.parseColor("#FF083558"))
            }

            1 -> {
                title.setBackgroundResource(R.drawable.bg_question_selected_yes)
                title.setTextColor(Color.parseColor("#FF13AD8A"))
            }

            2 -> {
                title.setBackgroundResource(R.drawable.bg_question_selected_no)
                title.setTextColor(Color.parseColor("#FFE02020"))
            }

            3 -> {
                title.setBackgroundResource(R.drawable.shape_item_question_answer_bg)
                title.setTextColor(Color.parseColor("#FF004F3D"))
            }
        }
        title.text = model.title
        title.singleClick {
            binding?.viewBlock?.visible()
            isPause = true
            // During the wait the play index points at the question entry, so a right pick moves
            // on via correctNextQuestion and a wrong one plays the answer clip via
            // errorNextQuestion, each after one second.
            if (answerList[currentPlayQuestionPage].list[currentQuestionIndex].correctAnswer == holder.modelPosition) {
                // 选择正确
                optionList[holder.modelPosition].answerType = 1
                binding?.ivAnswerStatus?.setImageResource(R.drawable.icon_question_correct)
                answerList[currentPlayQuestionPage].list[currentQuestionIndex].answerStatus = 1
                playTipMp3(R.raw.select_correct)
                correctHandler = Handler(Looper.getMainLooper())
                correctHandler?.postDelayed({
                    correctNextQuestion()
                }, 1000)
            } else {
                // 选择错误
                optionList[holder.modelPosition].answerType = 2
                // Marks the right option with answerType 3 so the grid shows it beside the wrong
                // pick.
                optionList[answerList[currentPlayQuestionPage].list[currentQuestionIndex].correctAnswer].answerType =
                    3
                binding?.ivAnswerStatus?.setImageResource(R.drawable.icon_question_error)
                answerList[currentPlayQuestionPage].list[currentQuestionIndex].answerStatus = 2
                playTipMp3(R.raw.select_incorrect)
                wrongHandler = Handler(Looper.getMainLooper())
                wrongHandler?.postDelayed({
                    errorNextQuestion()
                }, 1000)
            }
            // Cancels the five-second wait so it does not also start the answer clip.
            job?.cancel()
            // 记录当前滚动位置
            val currentScrollY = binding.nestedScrollView?.scrollY
            // 刷新 RecyclerView 数据
            setup?.notifyDataSetChanged()
            // 恢复滚动位置
            binding?.rvQuestion?.post {
                binding?.nestedScrollView?.scrollTo(0, currentScrollY!!)
            }
            binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
        }
    }

    /**
     * The fourth question, index 3, ends the article: it is reported and nextPage moves on.
     * Otherwise two steps skip the answer clip, for example question entry 1 to question entry 3.
     */
    private fun correctNextQuestion() {
        if (currentQuestionIndex == 3) {
            reportArticleData()
            currentQuestionIndex = 0
            nextPage()
        } else {
            currentQuestionIndex++
            currentPlayIndex += 2
            // Past the end the index steps back two and the same question clip plays again.
            if (currentPlayIndex < 0 || currentPlayIndex >= playList.size) {
                currentPlayIndex -= 2
                HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
            } else {
                HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
            }
            binding?.ivAnswerStatus?.setImageResource(0)
            binding?.tvQuestionTitle?.text = "Question${currentQuestionIndex + 1}"
            for (bean in optionList) {
                bean.answerType = 0
            }
            // 记录当前滚动位置
            val currentScrollY = binding.nestedScrollView?.scrollY
            // 刷新 RecyclerView 数据
            setup?.notifyDataSetChanged()
            // 恢复滚动位置
            binding?.rvQuestion?.post {
                binding?.nestedScrollView?.scrollTo(0, currentScrollY!!)
            }
        }
        // Clears the pause set by the click so the next clip's completion advances the queue.
        isPause = false
        showControlBtn(true)
        binding?.viewBlock?.invisible()
    }

    /**
     * One step from the question entry reaches its answer clip, which plays so the listener hears
     * the right answer after a wrong pick.
     */
    private fun errorNextQuestion() {
        currentPlayIndex++
        HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
        isPause = false
    }

    /**
     * Set while executeOnce has a retry pending; onCompletion clears it so a later error can arm a
     * new one.
     */
    var hasExecuted = false

    //文件播放完成后调用该方法
    override fun onCompletion(mp: MediaPlayer?) {
        hasExecuted = false
        // A click or the pause button set this, so the finished clip must not advance the queue.
        if (isPause) {
            return
        }
        currentPlayIndex++
        if (currentPlayIndex < playList.size) {
            val isContent = playList[currentPlayIndex].isContent
            val isAnswer = playList[currentPlayIndex].isAnswer
            val isQuestion = playList[currentPlayIndex].questionIndex != 100
            // Read before currentQuestionIndex is updated below, so for an answer entry it is the
            // status of the question just heard.
            val currentStatus =
                answerList[currentPlayQuestionPage].list[currentQuestionIndex].answerStatus
            val question = arrayOf("Question1", "Question2", "Question3", "Question4")
            val index = playList[currentPlayIndex].questionIndex
            if (index in 0..3) {
                binding?.tvQuestionTitle?.text = question[index]
                currentQuestionIndex = index
            }
            // A content clip starts a new article: the previous article is reported while the page
            // still points at it, and only then is the page incremented.
            if (isContent) {
                handler.removeCallbacks(runnable)
                HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
                reportArticleData()
                handler.postDelayed(runnable, 1000)
                binding?.ivAnswerStatus?.setImageResource(0)
                currentPlayQuestionPage++
                binding?.viewBlock?.invisible()
                setDetailInfo()
                showRv(false)
                showSeekBar(true)
                showControlBtn(true)
                resetAnswerStatus()
            } else if (isQuestion) {
                HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
                handler.removeCallbacks(runnable)
                binding?.seekBar?.progress = 0
                binding?.viewBlock?.invisible()
                showControlBtn(true)
                showRv(true)
                showSeekBar(false)
                binding?.ivAnswerStatus?.setImageResource(0)
            } else if (isAnswer && currentStatus == 0) {
                // 回答问题
                job = lifecycleScope.launch {
                    showControlBtn(false)
                    currentPlayIndex--
                    delay(5000)
                    currentPlayIndex++
                    HearingPlayUtils.getInstance()
                        .playOnline(playList[currentPlayIndex].url, this@HearingFragment)
                    binding?.ivAnswerStatus?.setImageResource(0)
                    showRv(false)
                }
            } else if (isAnswer && currentStatus != 0) {
                binding?.viewBlock?.invisible()
            }
            // Entries with questionIndex 100 are not questions, so the grid keeps its colours.
            if (playList[currentPlayIndex].questionIndex == 100) {
                // 非题目音频时只更新题号
                binding?.tvQuestionTitle?.text = "Question${currentQuestionIndex + 1}"
                return
            }
            for (bean in optionList) {
                bean.answerType = 0
            }
            // 记录当前滚动位置
            val currentScrollY = binding?.nestedScrollView?.scrollY
            // 刷新 RecyclerView 数据
            setup?.notifyDataSetChanged()
            // 恢复滚动位置
            binding?.rvQuestion?.post {
                binding?.nestedScrollView?.scrollTo(0, currentScrollY!!)
            }
        } else {
            // Past the last entry, the article that just finished is reported, then playback loops
            // to the first article and all answer statuses are cleared.
            reportArticleData()
            currentPlayIndex = 0
            currentPlayQuestionPage = 0
            handler.removeCallbacks(runnable)
            if (playList.isNotEmpty()) {
                HearingPlayUtils.getInstance().playOnline(playList[0].url, this)
            }
            handler.postDelayed(runnable, 1000)
            binding?.ivAnswerStatus?.setImageResource(0)
            binding?.viewBlock?.invisible()
            setDetailInfo()
            resetAnswerStatus()
            showSeekBar(true)
            showRv(false)
        }
    }

    /**
     * Clears the statuses of every article, not only the current one; it runs on each article
     * change and navigation.
     */
    private fun resetAnswerStatus() {
        answerList.forEach { item ->
            item.list.forEach {
                it.answerStatus = 0
            }
        }
    }

    /**
     * The fourth argument is the right count out of four, or -1 when topics are off; the fifth
     * counts questions still at status 0. Statuses [1, 2, 1, 0] send "2/4" and 1.
     */
    private fun reportArticleData() {
        var correctCount = answerList[currentPlayQuestionPage].list.count { it.answerStatus == 1 }
        val errorCount = answerList[currentPlayQuestionPage].list.count { it.answerStatus == 0 }
        if (SPUtil.getBooleanValue(context, Constants.SP.SWITCH_NO_TOPIC)) {
            correctCount = -1
        }
        val articleId = dataList?.get(currentPlayQuestionPage)?.id
        viewModel.recordHearInfo(
            context,
            articleId,
            hearDuration,
            "$correctCount/4",
            errorCount
        )
        hearDuration = 0
    }

    /**
     * Together with showSeekBar and showControlBtn this switches the screen between article mode,
     * with seek bar and controls, and question mode, with the grid.
     */
    private fun showRv(boolean: Boolean) {
        // 显示或隐藏题目列表
        if (boolean) {
            binding?.tvQuestionTitle?.visible()
            binding?.rvQuestion?.visible()
        } else {
            binding?.tvQuestionTitle?.invisible()
            binding?.rvQuestion?.invisible()
        }
    }

    private fun showSeekBar(boolean: Boolean) {
        if (boolean) {
            binding?.seekBar?.visible()
            binding?.tvCurrentPlay?.visible()
            binding?.tvTotalDuration?.visible()
        } else {
            binding?.seekBar?.invisible()
            binding?.tvCurrentPlay?.invisible()
            binding?.tvTotalDuration?.invisible()
        }
    }

    private fun showControlBtn(boolean: Boolean) {
        if (boolean) {
            binding?.ivPrevious?.visible()
            binding?.ivStartBtn?.visible()
            binding?.ivNext?.visible()
        } else {
            binding?.ivPrevious?.invisible()
            binding?.ivStartBtn?.invisible()
            binding?.ivNext?.invisible()
        }
    }

    /**
     * A no-argument Handler is bound to the thread that constructs the fragment.
     */
    val timeHandler = Handler()
    /**
     * Keeps rescheduling while paused, so counting resumes without a new post; each post has to be
     * preceded by a removal, or two chains run and count twice.
     */
    private val timeRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isPause) {
                timeHandler.postDelayed(this, 1000)
                return
            }
            hearDuration++
            timeHandler.postDelayed(this, 1000)
        }
    }
    val handler: Handler = Handler()
    /**
     * Stops itself and the shared player once the activity is finishing or destroyed. A position
     * of 125000 ms shows as "02:05"; the seek bar max is set on every tick because each clip has
     * its own duration.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                handler.removeCallbacksAndMessages(null)
                HearingPlayUtils.getInstance().stop()
                return
            }
            if (isPause) {
                handler.postDelayed(this, 1000)
                return
            }
            val nowTime = HearingPlayUtils.getInstance().player.currentPosition
            val currentTime = nowTime / 1000
            val currentMinutes = currentTime / 60
            val currentSeconds = currentTime % 60
            val playingTime = String.format("%02d:%02d", currentMinutes, currentSeconds)
            binding?.tvCurrentPlay?.text = playingTime
            binding?.seekBar?.max = HearingPlayUtils.getInstance().player.duration
            binding?.seekBar?.progress = nowTime
            val totalTime = HearingPlayUtils.getInstance().player.duration / 1000
            val minutes = totalTime / 60
            val seconds = totalTime % 60
            val totalDuration: String = String.format("%02d:%02d", minutes, seconds)
            binding?.tvTotalDuration?.text = totalDuration
            handler.postDelayed(this, 1000)
        }
    }

    private fun showInfoView(show: Boolean) {
        if (show) {
            binding?.llInfo?.visible()
            binding?.ivDetails?.invisible()
            binding?.ivContentPlaying?.invisible()
        } else {
            binding?.llInfo?.invisible()
            binding?.ivDetails?.visible()
            binding?.ivContentPlaying?.visible()
        }
    }

    // 格式化阅读时长，添加时分秒
    private fun formatTime(hearingQuestionBean: HearingQuestionBean): String {
        val seconds = hearingQuestionBean.readDuration
        val hours = seconds / 3600 // 计算小时数
        val minutes = seconds % 3600 / 60 // 计算剩余的分钟数
        val second = seconds % 60 // 计算剩余的秒数
        return if (hours > 0) {
            String.format("%02d时%02d分%02d秒", hours, minutes, second)
        } else {
            String.format("%02d分%02d秒", minutes, second)
        }
    }

    override fun initListener() {}

    /**
     * Toggles according to the player's actual state rather than isPause, and keeps isPause in
     * step with it.
     */
    private fun pausePlay() {
        if (HearingPlayUtils.getInstance().player.isPlaying) {
            HearingPlayUtils.getInstance().player.pause()
            binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_pause)
            isPause = true
        } else {
            HearingPlayUtils.getInstance().player.start()
            binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
            isPause = false
        }
    }

    /**
     * Resets the tip player and loads the raw resource through an android.resource URI built from
     * the package name and resource id; a failure is only printed.
     */
    private fun playTipMp3(res: Int) {
        if (tipPlayer == null) {
            return
        }
        if (tipPlayer?.isPlaying == true) {
            tipPlayer?.pause()
            tipPlayer?.seekTo(0)
        }
        tipPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        try {
            tipPlayer?.reset()
            // 获取指定的音频资源
            val uri = "android.resource://" + activity?.packageName + "/" + res
            tipPlayer?.setDataSource(mActivity, Uri.parse(uri))
            tipPlayer?.prepare()
            tipPlayer?.setOnPreparedListener { tipPlayer?.start() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the last entry the queue wraps to the start. Otherwise it recurses forward through
     * entries sharing the current article's id and then plays the next article's first entry; in
     * allPlaylist with nine entries per article, index 3 walks to 8 and lands on 9 with the page
     * incremented.
     */
    private fun nextPage() {
        isPause = false
        binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
        resetAnswerStatus()
        if (currentPlayIndex > playList.size - 2) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000)
            currentPlayIndex = 0
            currentPlayQuestionPage = 0
            HearingPlayUtils.getInstance().playOnline(playList[0].url, this)
            setDetailInfo()
            showRv(false)
            showSeekBar(true)
            return
        }
        val nowTopicId = playList[currentPlayIndex].id
        val nextTopicId = playList[currentPlayIndex + 1].id
        if (nowTopicId == nextTopicId) {
            currentPlayIndex++
            nextPage()
        } else {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000)
            currentPlayIndex++
            currentPlayQuestionPage++
            binding?.ivAnswerStatus?.setImageResource(0)
            HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
            setDetailInfo()
            showRv(false)
            showSeekBar(true)
        }
    }

    /**
     * When the entry before belongs to the first article, playback restarts at index 0. Otherwise
     * it recurses back while the two entries before share an id, then steps one back onto the
     * article's content clip. From index 12 in the second article this reaches 9 and keeps the
     * page; from the third article's content at 18 it reaches 9 and the page drops to 1.
     */
    private fun previousPage() {
        if (currentPlayIndex == 0) {
            CustomToast.showToast(context, "已经是第一篇文章了")
            return
        }
        isPause = false
        binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
        resetAnswerStatus()
        if (playList[currentPlayIndex - 1].id == playList[0].id) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000)
            currentPlayIndex = 0
            currentPlayQuestionPage = 0
            binding?.ivAnswerStatus?.setImageResource(0)
            HearingPlayUtils.getInstance().playOnline(playList[0].url, this)
            setDetailInfo()
            showRv(false)
            showSeekBar(true)
            return
        }
        val nowTopicId = playList[currentPlayIndex - 1].id
        val previousTopicId = playList[currentPlayIndex - 2].id
        if (nowTopicId == previousTopicId) {
            currentPlayIndex--
            previousPage()
        } else {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 1000)
            currentPlayIndex--
            // From a question the article itself starts again; only its content goes back a page.
            if (playList[currentPlayIndex].id != dataList?.getOrNull(currentPlayQuestionPage)?.id) currentPlayQuestionPage--
            HearingPlayUtils.getInstance().playOnline(playList[currentPlayIndex].url, this)
            setDetailInfo()
            showRv(false)
            showSeekBar(true)
        }
    }

    /**
     * Every user-info result also posts HomeRefreshEvent and rewrites the unlistened and today's
     * counts.
     */
    private fun setTitle(it: UserBean?) {
        EventBus.getDefault().post(HomeRefreshEvent())
        binding?.tvTitle?.text = "未听文章: ${it?.notListenNum}  今日已听: ${it?.todayListenNum}"
    }

    //当进度改变时调用
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    //当拖拽开始时调用
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    // 当拖拽结束时调用
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val mediaPlayer = HearingPlayUtils.getInstance().player
        //设置当前播放的位置
        mediaPlayer.seekTo(binding?.seekBar?.progress ?: 0)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadData() {}

    override fun onLazyLoadOnce() {}

    /**
     * The listed errors pause playback and are reported as handled; any other error returns false,
     * after which MediaPlayer calls its completion callback. Both paths arm a retry.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (what) {
            MediaPlayer.MEDIA_ERROR_TIMED_OUT,
            MediaPlayer.MEDIA_ERROR_IO,
            -38
            -> {
                binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_pause)
                if (HearingPlayUtils.getInstance().player != null && HearingPlayUtils.getInstance().player.isPlaying) {
                    HearingPlayUtils.getInstance().player.pause()
                }
                isPause = true
                executeOnce()
                return true
            }

            else -> {
                executeOnce()
                false
            }
        }
    }

    val myHandler = Handler(Looper.getMainLooper())
    /**
     * At most one three-second retry is pending at a time. If the player is still not playing when
     * it fires, the current entry is reloaded and a new retry armed, so it keeps trying every
     * three seconds; if it is playing, hasExecuted stays set until the next completion.
     */
    fun executeOnce() {
        Log.e(TAG, "executeOnce: ")
        if (!hasExecuted) {
            Log.e(TAG, "if: ")
            hasExecuted = true
            myHandler.postDelayed({
                Log.e(TAG, "postDelayed: ")
                if (!HearingPlayUtils.getInstance().player.isPlaying) {
                    Log.e(TAG, "isPlaying: ")
                    isPause = false
                    HearingPlayUtils.getInstance()
                        .playOnline(playList[currentPlayIndex].url, this@HearingFragment)
                    binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
                    hasExecuted = false
                    executeOnce()
                }
            }, 3000)
        }
    }

    /**
     * Position 1 is this tab: it resumes the player, or requests again if the last list was empty.
     * Any other tab pauses, and isPause freezes both runnables meanwhile.
     */
    fun onNavigationItemSelected(position: Int) {
        if (position == 1) {
            if (isEmptyList) {
                viewModel?.getNotListenList(context, 1)
            } else {
                if (HearingPlayUtils.getInstance().player == null) {
                    return
                }
                HearingPlayUtils.getInstance().player.start()
                binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_playing)
            }
            viewModel?.getNotListenList(context, 1, true)
        } else {
            if (HearingPlayUtils.getInstance().player == null) {
                return
            }
            HearingPlayUtils.getInstance().player.pause()
            binding?.ivStartBtn?.setImageResource(R.drawable.btn_hearing_pause)
        }
        isPause = position != 1
    }

    override fun initContentView(): Int {
        return R.layout.fragment_hearing
    }

    /**
     * Stops the shared player, ends all handler chains including a pending retry, and releases the
     * tip player.
     */
    override fun onDestroy() {
        super.onDestroy()
        HearingPlayUtils.getInstance().stop()
        handler.removeCallbacks(runnable)
        timeHandler.removeCallbacks(timeRunnable)
        myHandler.removeCallbacksAndMessages(null)
        correctHandler?.removeCallbacksAndMessages(null)
        wrongHandler?.removeCallbacksAndMessages(null)
        tipPlayer?.release()
    }

    /**
     * The screen is kept on only between onResume and onStop.
     */
    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        private const val PARAM = "param"

        @JvmStatic
        fun newInstance(param: String): HearingFragment {
            val fragment = HearingFragment()
            val args = Bundle()
            args.putString(PARAM, param)
            fragment.arguments = args
            return fragment
        }
    }
}
