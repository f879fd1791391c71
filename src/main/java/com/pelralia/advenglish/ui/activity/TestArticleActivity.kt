/*
 * Runs a reading-level placement test. Each round, the server returns feedback carrying a lexile,
 * the view model loads an article at that level, and the user reads it, taps unknown words,
 * answers its questions and picks a perception rating. Finishing sends the perception, the
 * accuracy as "correct/total" and the share of distinct words tapped back through
 * getFeedbackRecord. Its result code either continues with a new article or ends with a
 * completion, too-high or too-low dialog. Tap positions are kept in shared collections that drive
 * an out-of-order warning and a "too hard" prompt, and reSetParams must run before each new round
 * so counters and thresholds start fresh.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ArticleFeedbackData
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.QuestionBean
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.databinding.ActivityArticleTestBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.event.PerceptionSelectEvent
import com.pelralia.advenglish.event.QuestionOptionSelectEvent
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.adapter.ArticleDetailAdapter
import com.pelralia.advenglish.ui.dialog.OneButtonDialog
import com.pelralia.advenglish.ui.dialog.PhraseExplainDialog
import com.pelralia.advenglish.ui.dialog.ScrollDialog
import com.pelralia.advenglish.ui.dialog.TwoButtonDialog
import com.pelralia.advenglish.ui.dialog.WordExplainDialog
import com.pelralia.advenglish.util.MarketUtil
import com.pelralia.advenglish.util.SoundUtils
import com.pelralia.advenglish.viewmodel.TestArticleViewModel
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds one test session; the fields below describe the current article and are wiped by
 * reSetParams.
 */
class TestArticleActivity : BaseActivity<ActivityArticleTestBinding, TestArticleViewModel>() {
    private lateinit var mAdapter: ArticleDetailAdapter
    /**
     * -1 means no article is loaded; loadData sends it as the article id on the first feedback
     * request.
     */
    private var mArticleId = -1
    /**
     * Number of title words, used as an offset so content positions come after the title.
     */
    private var mTitleWordNum = 0 //标题0的长度

    /**
     * Number of content words, added so question positions come after both title and content.
     */
    private var mContentNum = 0

    /**
     * Stays -1 until a PerceptionSelectEvent arrives; the finish button is enabled only when this
     * is above 0.
     */
    private var mPerception = -1 //感受的回答

    /**
     * Null until setAccuracyInfo runs; goNextArticle sends "0/0" in that case.
     */
    private var mAccuracy: String? = null //回答的正确率

    private var mQuestionSize = 0  //题的个数

    /**
     * Taken directly from QuestionOptionSelectEvent and compared with mQuestionSize.
     */
    private var mAnswerCount = 0  //答过题的个数

    private var mQuestionList: MutableList<QuestionBean>? = null

    private var mDetailBean: ArticleItemBean? = null

    /**
     * Distinct "position_subIndex" keys of every tapped word; repeated taps add nothing, and its
     * size divided by the article's wordNum gives the click ratio.
     */
    private val mClickIndexSet: MutableSet<String> = LinkedHashSet()

    /**
     * Tap keys in first-tap order without duplicates; consecutive entries are compared to detect
     * backward reading, and getLowerPosCount counts them. isUnOrderClick trims it to the latest
     * key.
     */
    private val mOverHardClickIndexList: MutableList<String> = ArrayList()

    /**
     * Incremented when a newly tapped key's position is lower than the previous new key's;
     * reaching 2 shows the order dialog, which resets it to 0.
     */
    private var unOrderCount = 0 //乱序点击

    /**
     * Once true, matchOverHard stops showing the too-hard dialog until reSetParams clears it.
     */
    private var mHasShowOverHard = false //是否已经提示过太难

    /**
     * The order, re-test and too-hard dialogs are created on first use and reused afterwards.
     */
    private var orderDialog: OneButtonDialog? = null

    private var reTestDialog: TwoButtonDialog? = null

    private var overHardDialog: TwoButtonDialog? = null

    /**
     * Last feedback received, passed to the adapter when the article list is built.
     */
    private var mFeedbackData: ArticleFeedbackData? = null

    /**
     * Type of the last adapter tap; word taps inside a phrase dialog carry no type, so they reuse
     * this one.
     */
    private var lastClickType = 0

    /**
     * Kept so that lookups started from inside an open phrase dialog refresh it instead of opening
     * another.
     */
    private var phraseDialog: PhraseExplainDialog? = null

    /**
     * Default too-hard thresholds as (word position, tap ratio) pairs. A tier fires when the
     * tapped word lies at or before the position and the taps at or before it reach
     * position*ratio, e.g. 5*0.8 = 4. setClickRatioGroup may override them per article.
     */
    private var hardWordOrder1 = 5f //困难词序号

    private var hardClickRatio1 = 0.8f

    private var hardWordOrder2 = 10f

    private var hardClickRatio2 = 0.6f

    private var hardWordOrder3 = 30f

    private var hardClickRatio3 = 0.3f

    /**
     * The check keeps the activity from being registered with EventBus twice.
     */
    private fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Registration comes first so selection events are received; the tip dialog opens as the test
     * starts.
     */
    override fun initView() {
        registerEvent()
        initTopBar()
        showTipDialog()
    }

    /**
     * Hides the back icon, shows the description entry, and turns the right-hand text into the
     * skip-test entry.
     */
    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).visibility = View.GONE
        findViewById<TextView>(R.id.baseTvDescription).visibility = View.VISIBLE
        findViewById<TextView>(R.id.base_tv_right).visible()
        findViewById<TextView>(R.id.base_tv_right).text = "跳过测试"
        findViewById<TextView>(R.id.base_tv_right).setTextColor(
            ContextCompat.getColor(
                this, R.color.color_FF007AFF
            )
        )
    }

    /**
     * Accuracy and click ratio are captured before reSetParams clears the state they are read
     * from. With no answers yet, accuracy becomes "0/0".
     */
    private fun goNextArticle(perception: Int, aid: Int) {
        val accuracy = if (TextUtils.isEmpty(mAccuracy)) {
            "0/0"
        } else {
            mAccuracy
        }
        val point = getClickRatio()
        reSetParams()
        getFeedbackRecord(perception, aid, accuracy, point)
    }

    override fun initListener() {
        // The id and perception are copied into locals before goNextArticle resets the fields. The
        // button is enabled only through setFinishBtnStatus.
        findViewById<Button>(R.id.ivFinish).singleClick {
            val aid = mArticleId
            val perception = mPerception
            showLoading()
            goNextArticle(perception, aid)
        }
        findViewById<TextView>(R.id.tvReTest).singleClick {
            showReTestDialog()
        }
        findViewById<ImageView>(R.id.ivDifficultyFloat).singleClick {
            showOverHardDialog()
        }
        findViewById<TextView>(R.id.base_tv_right).singleClick {
            showJumpDialog()
        }
        findViewById<TextView>(R.id.baseTvDescription).singleClick {
            showDescriptionDialog()
        }
    }

    private fun showDescriptionDialog() {
        ScrollDialog(this) {}.show()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_article_test
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The first request sends perception -1, article id -1 and null accuracy and ratio, so the
     * response only supplies the starting lexile.
     */
    override fun loadData() {
        showLoading()
        getFeedbackRecord(mPerception, mArticleId, null, null)
    }

    /**
     * A success continues the test. A failure is sorted by code: 1 completes the test, -2 means
     * above the top level, -3 below the bottom level, and -1, -4 and -5 continue with the returned
     * data. Any other code, and any error, only dismisses the loading view.
     */
    private fun getFeedbackRecord(
        perception: Int,
        aid: Int,
        accuracy: String?,
        clickRatio: String?
    ) {
        viewModel?.getFeedbackRecord(
            applicationContext, perception, aid, accuracy, clickRatio,
            object : ResponseCallBack<ArticleFeedbackData>() {
                override fun success(data: ArticleFeedbackData?) {
                    continueTest(data)
                }

                override fun failure(data: ArticleFeedbackData?, code: Int, msg: String?) {
                    dismissLoading()
                    // When the code is not listed, nothing happens beyond dismissing the loading
                    // view above.
                    when (code) {
                        1 -> {
                            //完成测试
                            showCompleteTestDialog(data?.lexile)
                        }

                        -2 -> {
                            //高于全应用文章难度值上限
                            showHighLevelDialog()
                        }

                        -3 -> {
                            //低于全应用文章难度值下限
                            showLowLevelDialog()
                        }

                        -5 -> {
                            continueTest(data)
                        }

                        -4 -> {
                            continueTest(data)
                        }

                        -1 -> {
                            //继续测试
                            continueTest(data)
                        }
                    }
                }

                override fun error(msg: String?) {
                    dismissLoading()
                }
            })
    }

    /**
     * Stores the feedback and requests an article at its lexile; the loading view stays up until
     * the detailData observer dismisses it. Null data just dismisses it.
     */
    private fun continueTest(data: ArticleFeedbackData?) {
        if (data != null) {
            mFeedbackData = data
            val lexile = data.lexile
            getArticleData(lexile)
        } else {
            dismissLoading()
        }
    }

    /**
     * The article comes back through the detailData observer, not as a return value.
     */
    private fun getArticleData(lexile: Int) {
        viewModel?.getArticleTest(applicationContext,lexile)
    }

    /**
     * reTestData, filled after toReTest, is handled the same way as continueTest. detailData sets
     * up the new article, and wordDetailData opens the explanation dialog.
     */
    override fun onCreateObserver() {
        viewModel?.reTestData?.observe(this) { feedbackData ->
            if (feedbackData != null) {
                mFeedbackData = feedbackData
                val lexile = feedbackData.lexile
                getArticleData(lexile)
            } else {
                dismissLoading()
            }
        }
        viewModel?.detailData?.observe(this) { detail ->
            dismissLoading()
            if (detail == null) return@observe
            // The word counts must be set before initRv, so that clickWord offsets are correct.
            // setClickRatioGroup runs afterwards to apply the article's own thresholds.
            mArticleId = detail.id
            mDetailBean = detail
            mQuestionList = detail.questionList1
            mQuestionSize = mQuestionList?.size ?: 0
            mTitleWordNum = detail.titleWords1?.size ?: 0
            mContentNum = detail.contentWords1?.size ?: 0
            initRv()
            setClickRatioGroup()
        }
        viewModel?.wordDetailData?.observe(this) { bean ->
            dismissLoading()
            if (bean != null) {
                showExplainDialog(bean)
            }
        }
    }

    /**
     * Builds a new adapter for each article. Adapter positions start at 0, so +1 makes them
     * 1-based, and direct taps always use subIndex 0.
     */
    private fun initRv() {
        mAdapter = ArticleDetailAdapter(this, mDetailBean, mFeedbackData, true)
        mAdapter.mClickListener = ArticleAdapterClickListener { position, _, word, type ->
            clickWord(type, word, position + 1, 0, false)
        }
        findViewById<RecyclerView>(R.id.rvArticleDetail).adapter = mAdapter
    }

    /**
     * Builds the global position: title taps use pos, content taps add mTitleWordNum, and question
     * taps also add mContentNum. With 6 title words, a content tap at adapter position 2 gives pos
     * 3 and position 9. Phrase taps pass their parent index unchanged.
     */
    private fun clickWord(type: Int, word: String, pos: Int, subIndex: Int, inPhrase: Boolean) {
        lastClickType = type
        var position = 0
        //word在全局的位置
        if (!inPhrase) {
            when (type) {
                TYPE_CONTENT -> {
                    position = mTitleWordNum + pos
                }

                TYPE_QUESTION -> {
                    position = mTitleWordNum + pos + mContentNum
                }

                else -> {
                    position = pos
                }
            }
        } else {
            position = pos
        }

        // Phrase words lower their sub index by one, so parent 9 with wordIndex 2 gives 10. A
        // direct tap with subIndex 0 keeps its own position. This index is sent with the lookup.
        val index = if (inPhrase) {
            position + subIndex - 1
        } else {
            position + subIndex
        }
        // The key looks like "9_0" for a direct tap and "parentIndex_wordIndex" for a phrase word.
        val clickKey = "${if (!inPhrase) position else pos}_$subIndex"
        //记录乱序点击，乱序点击两次才提示
        mClickIndexSet.add(clickKey)
        // Only the first tap of a key enters the order list, so repeated taps neither add to
        // counts nor trigger comparisons.
        if (!mOverHardClickIndexList.contains(clickKey)) {
            mOverHardClickIndexList.add(clickKey)

            //获取当前词和上次点的词
            val size = mOverHardClickIndexList.size
            // Compares the leading position of the new key with the previous one. For example,
            // "12_0" after "20_0" counts as a backward tap.
            if (size > 1) {
                val current = mOverHardClickIndexList[size - 1]
                val last = mOverHardClickIndexList[size - 2]
                if (TextUtils.isEmpty(current)) return
                if (TextUtils.isEmpty(last)) return
                val currentSplit = current.split("_")
                val lastSplit = last.split("_")
                if (currentSplit.size < 2 || lastSplit.size < 2) return

                if (current.isNotEmpty() && lastSplit.isNotEmpty()) {
                    val currentPos = currentSplit[0].toInt()
                    val lastPos = lastSplit[0].toInt()

                    if (currentPos < lastPos) {
                        unOrderCount++
                    }
                }
            }

        }
        // The lookup runs whether or not the tap was new; the result opens a dialog through the
        // wordDetailData observer.
        getWordDetail(word, inPhrase, index)
    }

    /**
     * The loading view shown here is dismissed by the wordDetailData observer.
     */
    private fun getWordDetail(word: String?, inPhrase: Boolean, index: Int) {
        showLoading()
        viewModel?.getWordDetail(
            applicationContext,
            mArticleId, word, inPhrase, index
        )
    }

    /**
     * Distinct tapped keys divided by the article's wordNum, with two decimals: 12 taps over 150
     * words gives "0.08". Returns an empty string when no article is loaded.
     */
    private fun getClickRatio(): String {
        if (mDetailBean == null) return ""
        val ratio = mClickIndexSet.size.toFloat() / mDetailBean?.wordNum!!
        return String.format("%.2f", ratio)
    }

    /**
     * Unregisters so that EventBus stops holding the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handles three cases. A result flagged as in-phrase while a phrase dialog exists refreshes
     * that dialog. A multi-word result opens a new phrase dialog whose word taps re-enter
     * clickWord with inPhrase true. A single word opens a word dialog whose dismissal runs the
     * order check and then the too-hard check.
     */
    private fun showExplainDialog(bean: WordDetailBean) {
        if (TextUtils.isEmpty(bean.word)) return
        if (bean.isInPhrase && phraseDialog != null) { //已有弹窗按下一个词刷新
            phraseDialog?.refreshAdapter(bean)
        } else if (bean.word.split(" ").size > 1) {//短语
            phraseDialog = PhraseExplainDialog(this, bean, mArticleId)//短语
            phraseDialog?.setWordClickListener(object : PhraseExplainDialog.PhraseWordClickListener {
                override fun onWordClick(word: String, parentIndex: Int?, wordIndex: Int) {
                    clickWord(
                        lastClickType, word,
                        parentIndex ?: 0,
                        wordIndex, true
                    )
                }
            })
            phraseDialog?.show()
        } else {//词
            val dialog = WordExplainDialog(this, bean, mArticleId)//词
            dialog.setOnDismissListener {
                isUnOrderClick()
                matchOverHard(bean.pos)
            }
            dialog.show()
        }
        // Reset on every call while a phrase dialog exists, so its dismissal checks the latest
        // bean's pos.
        phraseDialog?.setOnDismissListener {
            isUnOrderClick()
            matchOverHard(bean.pos)
        }
    }

    /**
     * After two backward taps, the order list is cut down to the latest key so later comparisons
     * and counts start from it. The order dialog then resets the counter.
     */
    private fun isUnOrderClick() {
        if (unOrderCount >= 2) {
            var currentClick: String? = null
            if (mOverHardClickIndexList.size > 0) {
                currentClick = mOverHardClickIndexList[mOverHardClickIndexList.size - 1]
            }
            mOverHardClickIndexList.clear()
            if (!TextUtils.isEmpty(currentClick)) {
                mOverHardClickIndexList.add(currentClick!!)
            }
            showOrderDialog()
        }

    }

    /**
     * Both event handlers run on the main thread and may enable the finish button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PerceptionSelectEvent) {
        mPerception = event.perception
        setFinishBtnStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QuestionOptionSelectEvent) {
        mAnswerCount = event.answerCount
        setFinishBtnStatus()
    }

    /**
     * Never disables the button; only reSetParams does. For example, 3 questions, 3 answers and
     * perception 2 enable it. With zero questions, only the perception is needed.
     */
    private fun setFinishBtnStatus() {
        if (mAnswerCount >= mQuestionSize && mPerception > 0) {
            findViewById<Button>(R.id.ivFinish).isEnabled = true
            setAccuracyInfo()
        }
    }

    /**
     * Counts questions whose select equals answer, so 2 right out of 3 gives "2/3". An empty or
     * null list leaves mAccuracy unchanged.
     */
    private fun setAccuracyInfo() {
        mQuestionList?.apply {
            if (!isNullOrEmpty()) {
                var num = 0
                mQuestionList?.forEach {
                    if (it.answer == it.select) {
                        num++
                    }
                }
                mAccuracy = String.format("%s/%s", num, mQuestionSize)
            }
        }
    }

    fun playTipSound() {
        SoundUtils.getInstance().playMp3(R.raw.test_tip)
    }

    /**
     * Locates the highlighted phrase with indexOf and colors exactly its length from that index.
     */
    private fun showTipDialog() {
        playTipSound()
        val msg = "AI还未了解你的英语水平，第一篇文章可能会较难，如果难请至少阅读前20个单词，" +
                "生词一定要点击，这样AI才能精准测出阅读能力值哦～"
        val index = msg.indexOf("前20个单词", 0, false)
        val msgSSB = SpannableStringBuilder(msg).apply {
            this.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@TestArticleActivity, R.color.color_28A3FE)),
                index,
                index + "前20个单词".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val dialog = OneButtonDialog(this@TestArticleActivity).apply {
            setTip("阅读测试温馨提示")
                .setShowLoudSpeaker(true)
                .setMsgSSB(msgSSB)
                .setOkText("开始测试")
                .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        dismiss()
                        SoundUtils.getInstance().stop()
                    }

                    override fun onOkClick() {
                        dismiss()
                        SoundUtils.getInstance().stop()
                    }

                    override fun onSpeakerClick() {
                        playTipSound()
                    }
                })
        }
        dialog.show()
    }

    /**
     * The dialog is built once, but the counter is reset every time it is shown.
     */
    private fun showOrderDialog() {
        if (orderDialog == null) {
            orderDialog = OneButtonDialog(this@TestArticleActivity)
            orderDialog?.setMsg("为了精准测出你的阅读能力值，请按顺序认真阅读哦～")
                ?.setOkText("我知道了")
                ?.setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        orderDialog?.dismiss()
                    }

                    override fun onOkClick() {
                        orderDialog?.dismiss()
                    }

                    override fun onSpeakerClick() {
                    }
                })
        }
        unOrderCount = 0
        orderDialog?.show()
    }

    /**
     * The labels are swapped: the OK button reads cancel and only dismisses, while onCancelClick
     * carries out the re-test. Its result arrives through reTestData.
     */
    private fun showReTestDialog() {
        if (reTestDialog == null) {
            reTestDialog = TwoButtonDialog(this@TestArticleActivity)
            reTestDialog?.setMsg("重新测试将清空所有测试结果，确定重新开始")
                ?.setOkText("取消")
                ?.setCancelText("重测")
                ?.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        reTestDialog?.dismiss()
                    }

                    override fun onOkClick() {
                        reTestDialog?.dismiss()
                    }

                    override fun onCancelClick() {
                        reTestDialog?.dismiss()
                        reSetParams()
                        showLoading()
                        viewModel?.toReTest(applicationContext)
                    }

                    override fun onSpeakerClick() {
                    }
                })
        }
        reTestDialog?.show()
    }

    /**
     * The color span starts at the first occurrence of the lexile text minus the length of the
     * label before it and ends after the number. If the number is at index 30 and the label is 6
     * characters, the span runs from 24 to 30 plus the number's length.
     */
    private fun showCompleteTestDialog(lexile: Int? = 0) {
        val msgSSB =
            SpannableStringBuilder("你已经完成阅读能力测试，当前你的阅读能力值是$lexile，现在你可以开始阅读啦～").apply {
                this.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@TestArticleActivity,
                            R.color.color_FF7A38
                        )
                    ),
                    this.indexOf(lexile.toString(), 0, false) -
                            "阅读能力值是".length,
                    this.indexOf(lexile.toString(), 0, false) + lexile.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        // OK posts HomeRefreshEvent, opens HomeActivity and finishes this screen.
        OneButtonDialog(this@TestArticleActivity).apply {
            setTip("✨恭喜✨")
                .setTvTipTextColorId(R.color.color_FF7A38)
                .setMsgSSB(msgSSB)
                .setOkText("开始阅读")
                .setTvOkBgRes(R.drawable.corner16_ff7a38)
                .setContentBgResId(R.drawable.ic_dialog_complete_test_bg)
                .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        dismiss()
                    }

                    override fun onOkClick() {
                        dismiss()
                        EventBus.getDefault().post(HomeRefreshEvent())
                        startActivity(
                            Intent(
                                this@TestArticleActivity,
                                HomeActivity::class.java
                            )
                        )
                        finish()
                    }

                    override fun onSpeakerClick() {
                    }
                })
        }.show()
    }


    /**
     * 高于全应用文章难度值上限弹窗
     */
    private fun showHighLevelDialog() {
        // Only the opening exclamation is colored; OK goes home the same way as completion.
        val msgSSB =
            SpannableStringBuilder("你的英语水平太高啦！本次你测试能力值已经超过本app文章最高难度值了，你可以先阅读最高难度值文章，我们会迅速增补适合你阅读的文章！")
        msgSSB.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this@TestArticleActivity, R.color.color_28A3FE)),
            0,
            "你的英语水平太高啦！".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        OneButtonDialog(this@TestArticleActivity).apply {
            setMsgSSB(msgSSB)
                .setOkText("去阅读")
                .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        dismiss()
                    }

                    override fun onOkClick() {
                        dismiss()
                        EventBus.getDefault().post(HomeRefreshEvent())
                        startActivity(
                            Intent(
                                this@TestArticleActivity,
                                HomeActivity::class.java
                            )
                        )
                        finish()
                    }

                    override fun onSpeakerClick() {
                    }
                })
        }.show()
    }

    //低于全应用文章难度值下限
    private fun showLowLevelDialog() {
        // OK opens the app market page for another package and finishes this screen; closing only
        // dismisses the dialog.
        val msg =
            "本app是「适趣高阶英语」，你还需要再练习一下才能使用，推荐使用「适趣英语」app，可以快速提高英语水平！"
        OneButtonDialog(this@TestArticleActivity).apply {
            setMsg(msg)
                .setOkText("我知道了")
                .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        dismiss()
                    }

                    override fun onOkClick() {
                        MarketUtil.gotoMarket(this@TestArticleActivity, "com.shiqu.shiquyingyu")
                        this@TestArticleActivity.finish()
                    }

                    override fun onSpeakerClick() {
                    }
                })
        }.show()
    }

    /**
     * Checks the tiers in order. With the defaults, pos 4 and 4 counted taps pass tier 1 because 4
     * ≥ 5*0.8. Pos 8 and 6 taps fail tier 1 but pass tier 2 because 6 ≥ 10*0.6. The dialog appears
     * at most once per article.
     */
    private fun matchOverHard(pos: Int) {
        val lowerCount = getLowerPosCount(pos)
        var hardResult = false
        Log.d(
            "===hard===",
            "hardWordOrder1=$hardWordOrder1,hardWordOrder1=$hardClickRatio1,pos=$pos,lowerCount=$lowerCount"
        )
        if (pos <= hardWordOrder1 && lowerCount >= hardWordOrder1 * hardClickRatio1) {
            hardResult = true
        } else if (pos <= hardWordOrder2 && lowerCount >= hardWordOrder2 * hardClickRatio2) {
            hardResult = true
        } else if (pos <= hardWordOrder3 && lowerCount >= hardWordOrder3 * hardClickRatio3) {
            hardResult = true
        }
        if (hardResult && !mHasShowOverHard) {
            showOverHardDialog()
            mHasShowOverHard = true
        }
    }

    /**
     * Each key counts when its position plus its sub index, lowered by one if positive, is at most
     * pos. For example, "9_2" maps to 10 and counts when pos ≥ 10.
     */
    private fun getLowerPosCount(pos: Int): Int {
        var lowerCount = 0
        if (mOverHardClickIndexList.isEmpty()) return lowerCount
        mOverHardClickIndexList.forEach {
            if (TextUtils.isEmpty(it)) return@forEach
            val split = it.split("_")
            if (split.size < 2) return@forEach
            val currentPos = split[0].toInt()
            val currentIndex = if (split[1].toInt() > 0) {
                split[1].toInt() - 1
            } else {
                split[1].toInt()
            }
            if ((currentPos + currentIndex) <= pos) {
                lowerCount++
            }
        }
        return lowerCount
    }

    /**
     * Built fresh each time. OK continues the test, while the cancel button opens
     * JumpVideoActivity with type 2 and finishes.
     */
    private fun showJumpDialog() {
        val dialog = TwoButtonDialog(this)
        dialog.setMsg("跳过测试需要观看《如何手动选择阅读能力值》视频帮助你正确选择难度，确认跳过吗？")
            .setOkText("继续测试")
            .setCancelText("观看视频")
            .setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                override fun onCloseClick() {
                    dialog.dismiss()
                }

                override fun onOkClick() {
                    dialog.dismiss()
                }

                override fun onCancelClick() {
                    dialog.dismiss()
                    startActivity(
                        Intent(this@TestArticleActivity, JumpVideoActivity::class.java)
                            .putExtra("type", 2)
                    )
                    finish()
                }

                override fun onSpeakerClick() {
                }
            })
        dialog.show()
    }

    /**
     * OK switches articles by sending NEXT_ARTICLE as the perception. Cancel and close show the
     * floating icon, which can reopen this dialog; the speaker callback only dismisses.
     */
    private fun showOverHardDialog() {
        if (overHardDialog == null) {
            overHardDialog = TwoButtonDialog(this@TestArticleActivity)
            overHardDialog?.setMsg("抱歉，AI还没精准掌握你的英语水平，这篇文章对你来说可能有点难，如果觉得难，请告诉我，我会改进我自己～")
                ?.setOkText("太难了，换一篇")
                ?.setCancelText("不难,继续阅读")
                ?.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                    override fun onCloseClick() {
                        overHardDialog?.dismiss()
                        showDifficultyFloat()
                    }

                    override fun onOkClick() {
                        overHardDialog?.dismiss()
                        val aid = mArticleId
                        showLoading()
                        goNextArticle(NEXT_ARTICLE, aid)
                    }

                    override fun onCancelClick() {
                        overHardDialog?.dismiss()
                        showDifficultyFloat()
                    }

                    override fun onSpeakerClick() {
                        overHardDialog?.dismiss()
                    }
                })
        }
        overHardDialog?.show()
    }

    /**
     * Showing the icon is the only way to reach the too-hard dialog again after mHasShowOverHard
     * is set.
     */
    private fun showDifficultyFloat() {
        if (findViewById<ImageView>(R.id.ivDifficultyFloat).visibility == View.GONE) {
            findViewById<ImageView>(R.id.ivDifficultyFloat).visibility = View.VISIBLE
        }
    }

    private fun hideDifficultyFloat() {
        if (findViewById<ImageView>(R.id.ivDifficultyFloat).visibility == View.VISIBLE) {
            findViewById<ImageView>(R.id.ivDifficultyFloat).visibility = View.GONE
        }
    }

    /**
     * Restores every per-article field, the default thresholds, the hidden icon and the disabled
     * finish button. goNextArticle and the re-test both call it before requesting new data.
     */
    private fun reSetParams() {
        mArticleId = -1
        mTitleWordNum = 0
        mContentNum = 0
        mPerception = -1
        mAccuracy = null
        mQuestionSize = 0
        mAnswerCount = 0
        mQuestionList?.clear()
        mDetailBean = null
        mClickIndexSet.clear()
        mOverHardClickIndexList.clear()
        unOrderCount = 0
        mHasShowOverHard = false
        mFeedbackData = null
        lastClickType = 0

        hardWordOrder1 = 5f //困难词序号
        hardClickRatio1 = 0.8f
        hardWordOrder2 = 10f
        hardClickRatio2 = 0.6f
        hardWordOrder3 = 30f
        hardClickRatio3 = 0.3f
        hideDifficultyFloat()
        findViewById<Button>(R.id.ivFinish).isEnabled = false
    }

    /**
     * Applies only when the article supplies at least three groups. Each group with two or more
     * entries overrides its tier with [position, ratio], and shorter groups keep their current
     * values.
     */
    private fun setClickRatioGroup() {
        val tooHard = mDetailBean?.clickTooHard
        if (tooHard != null && tooHard.size >= 3) {
            if (tooHard[0].size > 1) {
                hardWordOrder1 =
                    tooHard[0].getOrNull(0) ?: 5f
                hardClickRatio1 =
                    tooHard[0].getOrNull(1) ?: 5f
            }
            if (tooHard[1].size > 1) {
                hardWordOrder2 =
                    tooHard[1].getOrNull(0) ?: 5f
                hardClickRatio2 =
                    tooHard[1].getOrNull(1) ?: 5f
            }
            if (tooHard[2].size > 1) {
                hardWordOrder3 =
                    tooHard[2].getOrNull(0) ?: 5f
                hardClickRatio3 =
                    tooHard[2].getOrNull(1) ?: 5f
            }
        }
    }

    /**
     * The TYPE values match the type the adapter reports in its click callback. NEXT_ARTICLE is
     * sent as the perception when the user asks for an easier article.
     */
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_CONTENT = 1
        const val TYPE_QUESTION = 2
        const val NEXT_ARTICLE = 6
    }
}
