/*
 * Shows one article for reading and tracks how long and how carefully it is read. loadData asks
 * the view model for the user, the article and a first read record, and the observers in
 * onCreateObserver store the results and build the list. A tapped word passes through clickWord
 * and getWordDetail to the wordDetailData observer, which opens an explain dialog; closing that
 * dialog checks whether the share of tapped words calls for the over-hard prompt. A one-second
 * Timer adds reading seconds unless checkScrollRunnable has marked the reader idle. EventBus
 * answer and perception events enable the finish button, and postReadTime reports progress, either
 * as finished or as unfinished with perception -1.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.umeng.analytics.MobclickAgent
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.QuestionBean
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityArticleDetailBinding
import com.pelralia.advenglish.event.PerceptionSelectEvent
import com.pelralia.advenglish.event.QuestionOptionSelectEvent
import com.pelralia.advenglish.event.WxPaySuccessEvent
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.adapter.ArticleDetailAdapter
import com.pelralia.advenglish.ui.adapter.WordAdapter
import com.pelralia.advenglish.ui.dialog.BuyVipDialog
import com.pelralia.advenglish.ui.dialog.CapacityTipDialog
import com.pelralia.advenglish.ui.dialog.OneButtonDialog
import com.pelralia.advenglish.ui.dialog.PhraseExplainDialog
import com.pelralia.advenglish.ui.dialog.ScrollDialog
import com.pelralia.advenglish.ui.dialog.TwoButtonDialog
import com.pelralia.advenglish.ui.dialog.WordExplainDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.ArticleDetailViewModel
import com.zhongke.common.utils.singleClick

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding, ArticleDetailViewModel>() {
    /**
     * Item types that the adapter reports with each word click. clickWord uses them to turn a
     * position within one section into a position across title, content and questions.
     */
    companion object{
        const val TYPE_TITLE = 0
        const val TYPE_CONTENT = 1
        const val TYPE_QUESTION = 2
    }

    /**
     * Read from the "articleId" extra in loadData, and 0 when that extra is absent.
     */
    private var mArticleId = 0
    private var mDetailBean: ArticleItemBean? = null
    /**
     * Stays -1 until the first non-null readTimeData response arrives. After that later responses
     * never replace it, so every post and word lookup reuses the same record.
     */
    private var mReadDetailId = -1
    private var mAdapter: ArticleDetailAdapter? = null
    /**
     * Replaced on each onResume and cancelled in onStop, so time is only counted while the page is
     * in front.
     */
    private var mTimer: Timer? = null
    /**
     * Whole seconds, raised by PostReadTimeTask on the Timer thread and read on the main thread.
     */
    @Volatile private var mReadDuration: Long = 0 // 阅读时长
    private var mIsClickFinish = false // 是否点击完成

    private var mQuestionSize = 0 // 问题个数

    private var phraseDialog: PhraseExplainDialog? = null
    private var vipDialog: BuyVipDialog? = null
    /**
     * A Double because a tap on a multi-word entry adds 0.5 instead of 1.
     */
    private var mClickCount = 0.0 // 点击的词汇个数

    private var isJumpAnswer = false
    private var mAnswerCount = 0
    private var mQuestionList: List<QuestionBean>? = null
    private var mIsOverHard = false // 是否点击过生词很多
    private var overHardDialog: TwoButtonDialog? = null
    var carelessDialog: OneButtonDialog? = null
    private var mAccuracy: String? = null // 正确率
    private var mIsFinishRead = false // 答题是否全部完成
    private var mPerception = -1
    /**
     * Keys have the form "position_index", so tapping the same word again does not raise
     * mClickCount. LinkedHashSet keeps the insertion order.
     */
    private var mClickIndexSet: MutableSet<String?> = LinkedHashSet()
    /**
     * Reused as the type for words tapped inside the phrase dialog, which does not report its own
     * section.
     */
    private var lastClickType = 0
    private var mTitleWordNum: Int = 0
    private var mContentNum: Int = 0
    /**
     * Idle window in milliseconds. loadData replaces it with the user's garbageTime in seconds
     * when that is positive, so 30 becomes 30000.
     */
    private var TIME_OFFSET = 10000L

    private val handler = Handler(Looper.getMainLooper())
    private var hasScrolled = false
    @Volatile private var mIsIdle = false

    /**
     * Each run marks the reader idle if nothing scrolled since the previous run, clears the flag
     * and schedules itself again. Example: a scroll at 3 s gives a run at 10 s that is not idle;
     * with no further scroll the run at 20 s is idle. The loop keeps going until onDestroy removes
     * it.
     */
    private val checkScrollRunnable = object : Runnable { // 判断是否滚动
        override fun run() {
            mIsIdle = !hasScrolled
            hasScrolled = false
            handler.postDelayed(this, TIME_OFFSET)
        }
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so the check comes first.
     */
    private fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_article_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        registerEvent()
        initTopBar()
    }

    /**
     * Restarts counting after each return to the foreground, because onStop cancels the timer.
     */
    override fun onResume() {
        super.onResume()
        startTimeTask()
    }

    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            goBack()
        }
        findViewById<TextView>(R.id.base_tv_right).visibility = View.GONE
        findViewById<TextView>(R.id.baseTvDescription).visibility = View.VISIBLE
    }

    /**
     * Library mode always leaves at once. Otherwise the page closes only when every question is
     * answered and a perception has been chosen; in any other case the warning dialog appears.
     */
    private fun goBack() {
        if(intent.getBooleanExtra("isLibrary",false)){
            finish()
        }else{
            if (mIsFinishRead && mPerception >= 0) {
                finish()
            } else {
                showBackAlertDialog()
            }
        }
    }

    /**
     * Does not call super, so the system back action follows the same exit rules as the top bar
     * arrow.
     */
    override fun onBackPressed() {
        goBack()
    }

    private fun showBackAlertDialog() {
        val dialog = TwoButtonDialog(this)
        val sequence = "请完成阅读并答题后再退出，现在退出将会导致该文章的阅读时长不被统计！"
        //限定阅读时长为深蓝色
        val start = sequence.indexOf("阅读时长")
        // The span covers exactly the four characters of the searched phrase.
        val end = start + 4
        val msgSP = SpannableStringBuilder(sequence)
        msgSP.setSpan(
            ForegroundColorSpan(Color.parseColor("#007AFF")),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialog.setMsgSSB(msgSP)
            .setOkText("继续阅读")
            .setCancelText("仍要退出")
        dialog.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
            override fun onCloseClick() { }
            // Finishing here still triggers onStop, which posts the record as unfinished.
            override fun onCancelClick() {
                dialog.dismiss()
                finish()
            }
            override fun onOkClick() {
                dialog.dismiss()
            }
            override fun onSpeakerClick() {}
        })
        dialog.show()
    }

    override fun initListener() {
        findViewById<Button>(R.id.ivFinish).singleClick {
            MobclickAgent.onEvent(applicationContext,"Click_FinishRead")
            SPUtil.setBooleanValue(this, Constants.SP.READ_NEW_ARTICLE, true)
            // This must be set before postReadTime so that it sends the completed record, and so
            // that the readTimeData observer opens the achievement screen.
            mIsClickFinish = true
            postReadTime()
        }
        findViewById<TextView>(R.id.baseTvDescription).singleClick {
            showDescriptionDialog()
        }
    }

    private fun showDescriptionDialog() {
        ScrollDialog(this) {
        }.show()
    }

    override fun loadData() {
        showLoading()
        viewModel?.getUserInfo(applicationContext)
        mArticleId = intent.getIntExtra("articleId", 0)
        val bean = SPUtil.getUserBean(this)
        val garbageTime = bean.garbageTime
        // This has to happen before initRv first schedules the idle check. initRv runs only once
        // the detail response has arrived.
        if (garbageTime > 0) TIME_OFFSET = garbageTime * 1000L
        getDetailData()
    }

    private fun getDetailData() {
        viewModel?.getArticleDetail(applicationContext, mArticleId)
        // Sent with duration 0 and readDetailId -1. The response supplies the record id that later
        // posts and word lookups use.
        postReadTime() //获取用户未完成的阅读记录id
    }

    /**
     * The completed branch sends the chosen perception and the stored accuracy. The other branch
     * first recomputes accuracy from the current selections and sends perception -1, so the server
     * gets partial progress.
     */
    private fun postReadTime() {
        if (mIsClickFinish || mIsOverHard) {
            showLoading()
            viewModel?.postReadTime(
                applicationContext,
                mArticleId,
                mReadDetailId,
                mReadDuration,
                mPerception,
                mAccuracy,
                clickRatio
            )
        } else {
            setAccuracy()
            viewModel?.postReadTime( //退出未完成页面后再进行记录
                applicationContext,
                mArticleId,
                mReadDetailId,
                mReadDuration,
                -1,
                mAccuracy,
                clickRatio
            )
        }
    }

    /**
     * mClickCount divided by the article's wordNum, formatted to three places with Locale.US so
     * the decimal point is a dot that toFloat can parse. Example: 6 taps over 200 words gives
     * "0.030". It is empty when no detail has loaded or wordNum is below 1.
     */
    private val clickRatio:String
        get() {
            mDetailBean?.let {
                if(it.wordNum >= 1){
                    val rs = (mClickCount / (it.wordNum.toFloat()))
                    Log.d("===wpt===", "mClickCount=$mClickCount,clickRatio=$rs")
                    return String.format(Locale.US, "%.3f", rs)
                }
            }
            return ""
        }

    override fun onCreateObserver() {
        // observeForever is not tied to the lifecycle. A non-member gets the purchase dialog, and
        // closing that dialog finishes the page.
        viewModel?.userData?.observeForever { user ->
            if (null != user) {
                SPUtil.setUserBean(applicationContext, user)
                if (!user.isVip) { //非会员
                    dismissLoading()
                    showInvalidVipDialog(user)
                }
            }
        }
        viewModel?.detailData?.observeForever { data ->
            dismissLoading()
            if (null != data) {
                mDetailBean = data
                // These list sizes drive the position offsets in clickWord and the accuracy ratio
                // in setAccuracy.
                mQuestionList = mDetailBean!!.questionList1
                mQuestionSize = mQuestionList?.size?:0
                mTitleWordNum = mDetailBean!!.titleWords1?.size?:0
                mContentNum = mDetailBean!!.contentWords1?.size?:0
                findViewById<TextView>(R.id.base_tv_title).text = data.titleWords1.joinToString(" "){it.word}
                initRv()
            }
        }
        viewModel?.readTimeData?.observeForever { data ->
            if (mReadDetailId == -1 && null != data) mReadDetailId = data.readDetailId
            if (mIsClickFinish || mIsOverHard) { //点击完成按钮，或者点击生词很多弹窗
                dismissLoading()
                if (null != data) {
                    startActivity(Intent(this@ArticleDetailActivity, ReadAchievementActivity::class.java)
                        .putExtra("isJumpAnswer", isJumpAnswer)
                        .putExtra("aid", mArticleId)
                        .putExtra("readDetailId", mReadDetailId))
                    // Going home from the over-hard dialog closes the page at once. After the
                    // finish button goBack applies the usual exit rules, so it finishes directly
                    // only in library mode or when all questions are answered with a perception
                    // set. Otherwise it shows the exit alert.
                    if (mIsOverHard) finish() else goBack()
                } else {
                    CustomToast.showToast(this@ArticleDetailActivity, "提交失败,请重试~")
                }
            }
        }
        viewModel?.wordDetailData?.observeForever { data ->
            dismissLoading()
            if (null != data) {
                // An empty word or a refresh inside an open phrase dialog opens nothing new; see
                // showExplainDialog.
                showExplainDialog(data)
            }
        }
    }

    /**
     * The buy button opens the purchase screen and leaves the dialog open.
     * onMessageEvent(WxPaySuccessEvent) closes it after payment.
     */
    private fun showInvalidVipDialog(userBean: UserBean) {
        vipDialog = BuyVipDialog(this)
        vipDialog?.setIsNoVip(userBean.isUnBuyVip)
        vipDialog?.setOnClickListener(object : BuyVipDialog.BuyClickListener {
            override fun onBuyClick() {
                startActivity(Intent(this@ArticleDetailActivity, BuyVipActivity::class.java))
            }
            override fun onCloseClick() {
                vipDialog?.dismiss()
                finish()
            }
        })
        vipDialog?.show()
    }

    private fun initRv() {
        val isLibrary = intent.getBooleanExtra("isLibrary",false)
        // Library mode hides the finish button and the help link, so the answering flow is not
        // shown there.
        findViewById<Button>(R.id.ivFinish).visibility = if (isLibrary) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.baseTvDescription).visibility = if (isLibrary) View.GONE else View.VISIBLE
        setLibraryDialog(isLibrary)
        mAdapter = ArticleDetailAdapter(this, mDetailBean, isLibrary = isLibrary)
        // isJumpAnswer is passed on to the achievement screen. The adapter position is shifted by
        // 1 before the section offsets are added.
        mAdapter?.mClickListener = ArticleAdapterClickListener { adapterPosition, _, word, type ->
            isJumpAnswer = true
            clickWord(type, word, adapterPosition + 1, 0, false)
        }
        findViewById<RecyclerView>(R.id.rvArticleDetail).adapter = mAdapter
        // The text size lives in a static field on WordAdapter, so every item has to be rebound.
        binding.ivDragFontMenu.setOnClickFontSizeType {
            WordAdapter.itemTextSizeType = it.value
            mAdapter?.notifyDataSetChanged()
        }

        findViewById<RecyclerView>(R.id.rvArticleDetail).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Any movement marks the reader active at once.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) {
                    hasScrolled = true
                    mIsIdle = false
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once a scroll settles, the idle check restarts so the window counts from the
                // moment scrolling stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (hasScrolled) {
                        hasScrolled = false
                        handler.removeCallbacks(checkScrollRunnable)
                        handler.postDelayed(checkScrollRunnable,TIME_OFFSET)
                    }
                }
            }
        })
        // The first idle check is scheduled only once the list exists.
        handler.postDelayed(checkScrollRunnable,TIME_OFFSET)
    }

    /**
     * Shows the library tip when the stored flag is not set and the current time is past the
     * stored moment. It then stores the end of today (23:59:59.999), so the tip appears at most
     * once per day, and it stops once the dialog's result saves the flag as true.
     */
    private fun setLibraryDialog(isLibrary:Boolean){
        val isShowLibraryTip = SPUtil.getBooleanValue(this,Constants.SP.IS_SHOW_LIBRARY_TIP)
        val libraryTipTime = SPUtil.getLongValue(this,Constants.SP.LIBRARY_TIP_TIME)
        val currTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currTime
        calendar[Calendar.HOUR_OF_DAY] = 23 //时
        calendar[Calendar.MINUTE] = 59 //分
        calendar[Calendar.SECOND] = 59 //秒
        calendar[Calendar.MILLISECOND] = 999   //毫秒
        val currTimeEndClear = calendar.timeInMillis
        if (isLibrary && !isShowLibraryTip && currTime > libraryTipTime){
            CapacityTipDialog(this) {
                SPUtil.setBooleanValue(this, Constants.SP.IS_SHOW_LIBRARY_TIP,it)
                SPUtil.setLongValue(this, Constants.SP.LIBRARY_TIP_TIME,currTimeEndClear)
            }.show()
        }
    }

    /**
     * Each tap counts as activity and restarts the idle window. The position is made global: title
     * positions stay as they are, content positions are shifted by the title count, and question
     * positions by title plus content. Example: with 12 title words and 300 content words, a
     * question tap at 5 gives 317. Taps from the phrase dialog keep their position.
     */
    private fun clickWord(
        type: Int,
        word: String,
        position: Int,
        index: Int,
        isPhrase: Boolean
    ) {
        lastClickType = type
        handler.removeCallbacks(checkScrollRunnable)
        handler.postDelayed(checkScrollRunnable,TIME_OFFSET)
        mIsIdle = false
        var positionInContent = position
        if (!isPhrase) {
            if (type == TYPE_CONTENT) {
                positionInContent = mTitleWordNum+position
            }else if (type == TYPE_QUESTION){
                positionInContent = mTitleWordNum+position+mContentNum
            }
        }

        val positionSP = if (!isPhrase) // 非短句点击
            positionInContent else  // 短句点击
            position
        val size = mClickIndexSet.size
        mClickIndexSet.add("${positionSP}_$index")
        // The counter rises only when the key was new to the set.
        if (mClickIndexSet.size > size) {
            if (word.contains(" ")) {
                mClickCount += 0.5
            } else {
                mClickCount += 1.0
            }
        }
        // For phrase taps positionInContent still equals position, because no offset was applied.
        getWordDetail(word, positionInContent, index, isPhrase)
    }

    private fun getWordDetail(
        word: String,
        positionInContent: Int,
        index: Int,
        isPhrase: Boolean
    ) {
        viewModel?.getWordDetail(
            applicationContext,
            mArticleId,
            word,
            positionInContent,
            mReadDetailId,
            index,
            isPhrase
        )
    }

    /**
     * The dialog is never set back to null, so it appears at most once per page. "Go home" sets
     * perception 5, sets the accuracy and flags over-hard before posting; the readTimeData
     * observer then opens the achievement screen and finishes.
     */
    private fun showOverHardDialog() {
        if (null == overHardDialog) {
            overHardDialog = TwoButtonDialog(this)
            overHardDialog?.setMsg("AI识别到这篇文章存在生词较多，读起来可能会有挑战性，建议你去读首页其他文章哦~")
                ?.setOkText("去首页")
                ?.setCancelText("不难,继续阅读")
                ?.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        overHardDialog?.dismiss()
                    }

                    override fun onCancelClick() {
                        overHardDialog?.dismiss()
                    }

                    override fun onOkClick() {
                        overHardDialog?.dismiss()
                        mPerception = 5
                        mAccuracy = "0/4"
                        mIsOverHard = true
                        postReadTime()
                    }

                    override fun onSpeakerClick() {
                        overHardDialog?.dismiss()
                    }
                })
            overHardDialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The idle check reschedules itself forever, so it must be removed here.
        handler.removeCallbacks(checkScrollRunnable)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A word that belongs to a phrase already on screen refreshes that dialog instead of opening
     * another. A multi-word entry opens the phrase dialog, whose taps re-enter clickWord as phrase
     * taps. Closing either dialog runs the over-hard check.
     */
    private fun showExplainDialog(wordExplainBean: WordDetailBean) {
        val word = wordExplainBean.word
        if (TextUtils.isEmpty(word)) return
        if (wordExplainBean.isInPhrase && null != phraseDialog) {
            phraseDialog?.refreshAdapter(wordExplainBean)
            return
        }
        if (word.split(" ").size > 1) {
            phraseDialog = PhraseExplainDialog(this, wordExplainBean, mArticleId)
            phraseDialog?.setWordClickListener(object : PhraseExplainDialog.PhraseWordClickListener {
                override fun onWordClick(word: String, position: Int?, index: Int) {
                    clickWord(lastClickType, word, position ?: 0, index, true)
                }
            })
            phraseDialog?.setOnDismissListener {
                matchOverHard()
            }
            phraseDialog?.show()

        } else {
            val wordExplainDialog = WordExplainDialog(this, wordExplainBean, mArticleId)
            wordExplainDialog.setOnDismissListener {
                matchOverHard()
            }
            wordExplainDialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(selectEvent: PerceptionSelectEvent) {
        // A choice of 0 or less leaves the finish button disabled.
        mPerception = selectEvent.perception
        setFinishBtnStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(optionEvent: QuestionOptionSelectEvent) {
        mAnswerCount = optionEvent.answerCount
        // This holds answered over total until setFinishBtnStatus, once everything is answered,
        // replaces it with correct over total.
        mAccuracy = String.format("%s/%s", mAnswerCount, mQuestionSize)
        setFinishBtnStatus()
    }

    private fun setFinishBtnStatus() {
        mIsIdle = false
        // With zero questions this is already true on the first event.
        mIsFinishRead = mAnswerCount >= mQuestionSize
        if (mIsFinishRead) {
            val accuracy = setAccuracy()
            // Example: 3 taps over 200 words gives 0.015, and 1 of 4 correct gives 0.25, so the
            // careless dialog appears.
            if (clickRatio.toFloat() < 0.02 && accuracy <= 0.5) showCarelessDialog()
        }
        // Nothing here turns the button off again once it is enabled.
        if (mIsFinishRead && mPerception > 0) {
            findViewById<Button>(R.id.ivFinish).isEnabled = true
        }
    }

    /**
     * Counts questions whose select equals answer, writes "correct/total" to mAccuracy and returns
     * the ratio. Example: 3 of 4 gives "3/4" and 0.75. A null or empty list leaves mAccuracy
     * untouched and returns 0.
     */
    private fun setAccuracy(): Float {
        var correctCount = 0
        if (null != mQuestionList && mQuestionList!!.isNotEmpty()) {
            for (bean in mQuestionList!!) {
                if (bean.answer == bean.select) correctCount++
            }
            mAccuracy = String.format("%s/%s", correctCount, mQuestionSize)
            return correctCount / mQuestionSize.toFloat()
        }
        return 0f
    }

    override fun onStop() {
        super.onStop()
        mTimer?.cancel()
        Log.d("===wpt===", "isIdle=$mIsIdle,mReadDuration=$mReadDuration")
        // After finishing or going home from the over-hard dialog the record has already been
        // sent, so it is not posted again.
        if (mIsClickFinish || mIsOverHard) { //结算页，切换到后台 或者当前页面点击生词很多弹窗
        } else {
            postReadTime()
            // This keeps ticks skipped after a return until a scroll, tap or answer clears it,
            // because the idle check also sets idle while nothing scrolls.
            mIsIdle = true
        }
    }

    // 统计阅读时长
    private fun startTimeTask() {
        // Once every question is answered, reading time is no longer counted.
        if (mIsFinishRead) {
            return
        }
        mTimer?.cancel()
        mTimer = Timer()
        // Cancelling first prevents two timers from counting at once. The first tick comes after
        // one second, then one each second.
        mTimer!!.schedule(PostReadTimeTask(WeakReference(this)), 1000, 1000)
    }

    /**
     * The weak reference keeps the Timer thread from holding the page after it is gone; when it
     * has been cleared, each tick does nothing. Each tick adds one second unless the reader is
     * idle, and cancels the timer once reading is finished.
     */
    class PostReadTimeTask(
        var activity: WeakReference<ArticleDetailActivity>
    ) : TimerTask() {
        override fun run() {
            Log.d(
                "===wpt===",
                "isIdle=" + activity.get()?.mIsIdle + ",readDuration=" + activity.get()?.mReadDuration + ",mIsFinishRead=" + activity.get()?.mIsFinishRead
            )
            if (activity.get()?.mIsIdle == true) {
                return
            }
            activity.get()?.mReadDuration = activity.get()?.mReadDuration!! + 1
            if (activity.get()?.mIsFinishRead == true) {
                activity.get()?.mTimer?.cancel()
            }
        }
    }

    /**
     * Runs after each explain dialog closes. A ratio above 0.2, such as 45 taps over 200 words
     * (0.225), brings up the over-hard prompt.
     */
    private fun matchOverHard() {
        val clickRatio = clickRatio
        if (TextUtils.isEmpty(clickRatio)) {
            return
        }
        if (clickRatio.toFloat() > 0.2) {
            showOverHardDialog()
        }
    }

    private fun showCarelessDialog() {
        // Created once and never reset, so it appears at most once per page.
        if (null == carelessDialog) {
            carelessDialog = OneButtonDialog(this)
            carelessDialog?.setMsg("AI识别到这篇文章你可能还存在生词，读懂文章的答题正确的关键，遇到生词一定要点击哦~")
                ?.setOkText("我知道了")
                ?.setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        carelessDialog?.dismiss()
                    }

                    override fun onOkClick() {
                        carelessDialog?.dismiss()
                    }

                    override fun onSpeakerClick() {
                    }
                })
            carelessDialog?.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(wxPaySuccessEvent: WxPaySuccessEvent) {
        if (null != vipDialog && vipDialog!!.isShowing) {
            vipDialog?.dismiss()
        }
    }
}
