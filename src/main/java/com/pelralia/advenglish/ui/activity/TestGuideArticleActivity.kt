/*
 * Loads a guide article through the view model, shows it in a RecyclerView, and opens a word or
 * phrase explanation dialog when a word is tapped. Word lookups go through the view model, and
 * their results come back through the wordDetailData observer. The finish button is enabled by
 * EventBus events, once the answered-question count reaches the question count and a positive
 * perception value has arrived. Tapping it asks the view model to finish reading, and a true
 * result opens TestArticleActivity and closes this screen.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.QuestionBean
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.databinding.ActivityArticleTestGuideBinding
import com.pelralia.advenglish.event.PerceptionSelectEvent
import com.pelralia.advenglish.event.QuestionOptionSelectEvent
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.adapter.ArticleDetailAdapter
import com.pelralia.advenglish.ui.dialog.PhraseExplainDialog
import com.pelralia.advenglish.ui.dialog.WordExplainDialog
import com.pelralia.advenglish.viewmodel.TestGuideArticleViewModel
import com.zhongke.common.utils.singleClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**         引导文章
 */
class TestGuideArticleActivity : BaseActivity<ActivityArticleTestGuideBinding, TestGuideArticleViewModel>() {
    private var mDetailBean: ArticleItemBean ?= null
    private var mQuestionList: List<QuestionBean> ?= null
    private var mAdapter: ArticleDetailAdapter ?= null
    private var mArticleId = 0

    /**
     * Set from questionList1, or 0 when that list is null, so with no questions only the
     * perception condition gates the finish button.
     */
    private var mQuestionSize = 0
    private var mTitleWordNum = 0
    private var mContentNum = 0
    private var phraseDialog: PhraseExplainDialog?= null

    private var mAnswerCount = 0
    /**
     * Starts at -1 and must be above 0 for the finish button to be enabled, so the button stays
     * disabled until a positive PerceptionSelectEvent arrives.
     */
    private var mPerception = -1

    private fun registerEvent() {
        // The guard stops a second register call for the same subscriber; onDestroy unregisters
        // the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        registerEvent()

        initTopBar()
    }

    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).visibility = View.GONE

        findViewById<TextView>(R.id.base_tv_title).text = "阅读引导"
    }

    override fun initListener() {
        // Loading shown here is dismissed by the finishResult observer.
        findViewById<Button>(R.id.ivFinish).singleClick {
            showLoading()
            viewModel?.finishRead(this)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_article_test_guide
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadData() {
        showLoading()
        viewModel?.getArticleGuide(applicationContext)
    }

    override fun onCreateObserver() {
        viewModel?.detailData?.observe(this) {
            dismissLoading()
            // A null article only clears the loading state and leaves the list unbuilt.
            if (it == null) return@observe


            mArticleId = it.id
            mDetailBean = it
            mQuestionList = it.questionList1
            mQuestionSize = it.questionList1?.size?:0
            mTitleWordNum = it.titleWords1?.size?:0
            mContentNum = it.contentWords1?.size?:0

            initRv()
        }

        viewModel?.wordDetailData?.observe(this) {
            dismissLoading()
            if (it == null) return@observe

            showExplainDialog(it)
        }

        viewModel?.finishResult?.observe(this) {
            dismissLoading()
            if (it != true) return@observe

            startActivity(Intent(this, TestArticleActivity::class.java))
            finish()
        }
    }

    private fun initRv() {
        // The adapter is rebuilt each time detailData emits, using the bean just stored above.
        mAdapter = ArticleDetailAdapter(this, mDetailBean)
        // Only the tapped word is used, always with inPhrase false, so article taps never refresh
        // an open phrase dialog.
        mAdapter?.mClickListener = ArticleAdapterClickListener { _, _, word, _ ->
            getWordDetail(word, false)
        }
        findViewById<RecyclerView>(R.id.rvArticleDetail).adapter = mAdapter
    }

    /**
     * The inPhrase flag comes back as the bean's isInPhrase, which showExplainDialog uses to pick
     * its path.
     */
    private fun getWordDetail(word: String, inPhrase: Boolean) {
        showLoading()
        viewModel?.getWordDetail(applicationContext, mArticleId, word, inPhrase)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun showExplainDialog(bean: WordDetailBean) {
        if (TextUtils.isEmpty(bean.word)) return

        // A lookup made from inside a phrase refreshes the open phrase dialog; if none exists yet,
        // the word-count check below decides.
        if (bean.isInPhrase && phraseDialog != null) {
            phraseDialog?.refreshAdapter(bean)
        } else if (bean.word.split(" ").size > 1) {
            phraseDialog = PhraseExplainDialog(this@TestGuideArticleActivity, bean, mArticleId)
            phraseDialog?.setWordClickListener(object : PhraseExplainDialog.PhraseWordClickListener {
                override fun onWordClick(word: String, parentIndex: Int?, wordIndex: Int) {
                    getWordDetail(word, true)
                }
            })

            phraseDialog?.show()
        } else {
            WordExplainDialog(this@TestGuideArticleActivity, bean, mArticleId).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: PerceptionSelectEvent) {
        mPerception = messageEvent.perception

        setFinishBtnStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: QuestionOptionSelectEvent){
        // The event carries a total, which replaces the stored count rather than adding to it.
        mAnswerCount = messageEvent.answerCount

        setFinishBtnStatus()
    }

    private fun setFinishBtnStatus() {
        // With 3 questions, 3 answers and perception 2 the button is enabled; with perception -1
        // it is not. This only ever enables the button, so it stays enabled even if later events
        // report lower values.
        if (mAnswerCount >= mQuestionSize && mPerception > 0) {
            findViewById<Button>(R.id.ivFinish).isEnabled = true
        }
    }
}
