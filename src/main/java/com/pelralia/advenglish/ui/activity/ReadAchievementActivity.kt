/*
 * Shows the results of one finished reading session: it asks ReadAchievementViewModel for the
 * achievement data of the article and reading record passed in the Intent, then fills in the
 * speed, the change in reading capability, the unknown-word ratio, the answer accuracy, the medal
 * progress and the clicked-word lists. The data observer sets binding.data before calling setData,
 * because isJumpThrough reads binding.data to choose the continue button's icon and target.
 * Tapping a word anywhere calls getWordDetail, whose result comes back through the wordDetailData
 * observer and opens a word or phrase dialog. The continue button either opens IntrudesActivity or
 * posts HomeRefreshEvent and closes. The share button draws the whole scroll content to a bitmap
 * and hands it to ShareToWxUtils. setMedalInfo also writes the rounded reading minutes into
 * HomeFragment.afterReadDuration.
 */
package com.pelralia.advenglish.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.shiqu.chipslayoutmanager.ChipsLayoutManager
import com.umeng.analytics.MobclickAgent
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ReadAchievementData
import com.pelralia.advenglish.bean.WordBean
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.databinding.ActivityReadAchievementBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.adapter.ReadAchievementClickWordAdapter
import com.pelralia.advenglish.ui.adapter.WordAdapter
import com.pelralia.advenglish.ui.adapter.WordType
import com.pelralia.advenglish.ui.dialog.PhraseExplainDialog
import com.pelralia.advenglish.ui.dialog.ReadEncourageMentDialog
import com.pelralia.advenglish.ui.dialog.WordExplainDialog
import com.pelralia.advenglish.ui.dialog.WxShareDialog
import com.pelralia.advenglish.ui.fragment.HomeFragment
import com.pelralia.advenglish.util.ShareToWxUtils
import com.pelralia.advenglish.viewmodel.ReadAchievementViewModel
import com.zhongke.common.utils.gone
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible

import java.util.Random

import org.greenrobot.eventbus.EventBus

/**
 * The screen is driven by BaseActivity hooks: the layout id and binding variable come from the two
 * init methods, views are looked up by id with findViewById, and all data arrives through the view
 * model's LiveData.
 */
class ReadAchievementActivity : BaseActivity<ActivityReadAchievementBinding, ReadAchievementViewModel>() {

    /**
     * Both ids start at -1 and are overwritten in loadData with the Intent extras (default 0).
     * They are reused for the word-detail requests, the dialogs and the extras sent to
     * IntrudesActivity.
     */
    private var mArticleId: Int = -1
    private var readDetailId: Int = -1
    private var shareDialog: WxShareDialog? = null
    /**
     * Holds the encouragement dialog that setData creates only when the reading capability went
     * up.
     */
    private var dialog: ReadEncourageMentDialog? = null
    /**
     * Set from the "isJumpAnswer" extra in initTitleBar. It is one of the two conditions
     * isJumpThrough checks.
     */
    private var isJumpAnswer = false

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_read_achievement
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTitleBar()
    }

    /**
     * The phrase dialog is kept so that a later word-detail result flagged isInPhrase can refresh
     * it in place instead of opening a new dialog.
     */
    private var phraseDialog: PhraseExplainDialog? = null

    /**
     * 初始化标题
     */
    private fun initTitleBar() {
        findViewById<TextView>(R.id.base_tv_title).text = "阅读成就"
        // isJumpThrough depends on this flag, so it has to be read from the Intent before setData
        // runs.
        isJumpAnswer = intent.getBooleanExtra("isJumpAnswer", false)
        findViewById<ImageView>(R.id.base_iv_back).singleClick(block = {
            finish()
        })
    }

    // 需要跳转答题且存在基础生词时，进入答题页
    private fun isJumpThrough(): Boolean {
        // Reads the bound data, so this is false until the data observer has set binding.data. A
        // null baseClickWord list counts as empty.
        return isJumpAnswer && !binding.data?.baseClickWord.isNullOrEmpty()
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {

        // The target of this button is decided at click time, so it matches the icon setData
        // picked from the same condition.
        findViewById<ImageView>(R.id.ivContinueRead).singleClick(block = {
            if (isJumpThrough()) {
                // Forwards the same article id and reading record id this screen loaded with, then
                // closes so the results page is not left on the back stack.
                startActivity(Intent(this, IntrudesActivity::class.java)
                    .putExtra("readDetailId", readDetailId)
                    .putExtra("aid", mArticleId)
                )
                this.finish()
            } else {
                // Without the jump, the event is posted before finishing so the home screen can
                // refresh.
                EventBus.getDefault().post(HomeRefreshEvent())
                this.finish()
            }
        })

        findViewById<ImageView>(R.id.ivShare).singleClick(block = {
            MobclickAgent.onEvent(applicationContext, "Click_AchieveShareWeChat")
            showShareDialog()
        })


    }

    override fun loadData() {
        // The loading indicator is dismissed in the data observer, not here.
        showLoading()
        // Missing extras default to 0, which then goes into the request as is.
        mArticleId = intent.getIntExtra("aid", 0)
        readDetailId = intent.getIntExtra("readDetailId", 0)
        viewModel?.getReadAchievementData(this, mArticleId, readDetailId)
    }

    override fun onCreateObserver() {
        // binding.data is assigned before setData on purpose: setData calls isJumpThrough, which
        // reads binding.data, so the opposite order would choose the button icon from the previous
        // (or null) data.
        viewModel?.data?.observe(this) {
            dismissLoading()
            binding.data = it
            setData(it)
        }
        // Each getWordDetail call shows loading, and this observer dismisses it. A null result
        // closes the spinner without opening a dialog.
        viewModel?.wordDetailData?.observe(this) {
            dismissLoading()
            if (it != null) {
                showExplainDialog(it)
            }
        }

    }


    @SuppressLint("SetTextI18n")
    private fun setData(bean: ReadAchievementData?) {
        // A null bean leaves every view as the layout defines it.
        bean?.let {
            if (isJumpThrough()) {
                findViewById<ImageView>(R.id.ivContinueRead).setImageResource(R.drawable.ic_read_achievement_intrudes_btn)
            } else {
                findViewById<ImageView>(R.id.ivContinueRead).setImageResource(R.drawable.ic_read_achievement_continue_btn)
            }
            setArticleTitleRv(bean)
            // For example, a readSpeed of 120 gives "120词/分钟". Here indexOf("词") is 3, so the unit
            // from index 3 to the end is drawn at 44% size while the number stays full size.
            var speed = "${it.readSpeed}词/分钟"
            var sb = SpannableStringBuilder(speed)
            val startIndex = speed.indexOf("词")
            val endIndex = speed.length
            sb.setSpan(RelativeSizeSpan(0.44f), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tvSpeed).text = sb


            findViewById<TextView>(R.id.tvAbility).text =
                "${it.beforeReadingCapability} - ${it.readingCapability}"
            // A higher capability shows the up icon and opens the animated encouragement dialog
            // straight away. A lower one shows the down icon. An equal one maps to resource 0,
            // which leaves the ImageView with no image.
            val abilityImg = when {
                it.readingCapability > it.beforeReadingCapability -> {
                    dialog = ReadEncourageMentDialog(
                        this,
                        "reading_capability_improve.json",
                        "reading_capbility_improve_img",
                        R.raw.capbility_improve
                    )
                    dialog?.show()
                    R.drawable.icon_ability_up
                }
                it.readingCapability < it.beforeReadingCapability -> R.drawable.icon_ability_down
                else -> 0
            }
            findViewById<ImageView>(R.id.ivAbility).setImageResource(abilityImg)

            // The ratio is scaled to a whole percent and truncated. `when` takes the first
            // matching range, so the shared boundaries 1, 2, 7 and 12 fall into the earlier
            // bucket. For example, 0.035 becomes 3, which gives "很合适". Negative values and
            // anything from 13 up fall into else. The same bucketing is repeated in tvTbTip2 and
            // getClickRatioTextColor, so all three have to change together.
            val clickRatioLevel = when ((it.clickRatio * 100).toInt()) {
                in 0..1 -> "效率低"
                in 1..2 -> "还挺好"
                in 2..7 -> "很合适"
                in 7..12 -> "有点难"
                else -> "不合适"
            }
            // The label keeps one decimal while the bucket uses the truncated value. For example,
            // 0.035 gives "3.5%(很合适)", and the span below shrinks everything from "(" onward.
            speed = "${String.format("%.1f", it.clickRatio * 100)}%(${clickRatioLevel})"
            // 创建拥有str的SpannableStringBuilder
            sb = SpannableStringBuilder(speed)
            val clickRatioIndex = speed.indexOf("(")
            sb.setSpan(RelativeSizeSpan(0.44f), clickRatioIndex, speed.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tvUnKnowWordRatio).text = sb
            findViewById<TextView>(R.id.tvUnKnowWordRatio).setTextColor(getClickRatioTextColor(it.clickRatio))

            // %s takes the truncated int and %% is a literal percent sign. For example, accuracy
            // 0.8 gives "答题正确率：80%".
            findViewById<TextView>(R.id.tvCorrectRatio).text =
                String.format("答题正确率：%s%%", (it.accuracy * 100).toInt())

            // The value is passed already scaled to percent, because setLooperTextView compares it
            // against 100 and 75..99.
            setLooperTextView(it.accuracy * 100)
            // Only an exact 100 after truncation counts as excellent. 75 to 99 is good, and
            // everything else (including values above 100) is bad. For example, 0.8 gives 80,
            // which gives the good image.
            val achievementImg = when ((it.accuracy * 100).toInt()) {
                100 -> R.drawable.ic_read_achievement_excellent
                in 75..99 -> R.drawable.ic_read_achievement_good
                else -> R.drawable.ic_read_achievement_bad
            }
            findViewById<ImageView>(R.id.ivAchievement).setImageResource(achievementImg)


            // Same first-match percent buckets as clickRatioLevel above, here choosing a tip
            // sentence instead of a short label.
            findViewById<TextView>(R.id.tvTbTip2).text = when ((it.clickRatio * 100).toInt()) {
                in 0..1 -> "哎呀，这个推荐的文章是不是太容易了？"
                in 1..2 -> "这个推荐的文章挺合适，略有些容易。"
                in 2..7 -> "这个推荐文章的难度挺合适。"
                in 7..12 -> "抱歉，这个文章有些难了，没推荐好。"
                else -> "啊，这个文章是不是太难了？推荐的不好！"
            }
            // Medal info and the word lists are filled last. Both only read the bean, so their
            // order does not matter for the views above.
            setMedalInfo(bean)
            setClickWordRv(bean)
        }
    }

    private fun setArticleTitleRv(bean: ReadAchievementData?) {
        bean?.let {
            // The adapter is built with fixed flags from this screen and has its click background
            // turned off. A tap on any title word requests that word's detail, with an empty
            // string used when the word is null.
            val adapter = WordAdapter(
                this, R.layout.item_article_title_word,
                it.titleWords, -1, false, WordType.TemplateType.Content, false
            )
            adapter.showClickBackGround = false
            adapter.clickListener = ArticleAdapterClickListener { _, _, word, _ ->
                this.getWordDetail(word ?: "", false)
            }
            findViewById<RecyclerView>(R.id.rvArticleTitle).layoutManager =
                getContentLayoutManager(this, it.titleWords)
            findViewById<RecyclerView>(R.id.rvArticleTitle).adapter = adapter
        }
    }

    /**
     * Lays the title words out like chips, at most 15 per row. Any word whose text ends in "\n\n"
     * is treated as a row break, so paragraph breaks in the title data force a new line.
     */
    private fun getContentLayoutManager(context: Context, list: List<WordBean>): ChipsLayoutManager {
        return ChipsLayoutManager.newBuilder(context)
            .setChildGravity(Gravity.CENTER_VERTICAL)
            .setScrollingEnabled(true)
            .setMaxViewsInRow(15) // 一行显示的最多数
            .setRowBreaker { position ->
                list[position].word?.endsWith("\n\n") == true
            }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .withLastRow(true)
            .build()
    }

    private fun getClickRatioTextColor(clickRatio: Double): Int {
        // Uses the same first-match percent buckets as the ratio label, so a ratio's text colour
        // always matches its label. For example, 0.035 gives 3, which gives color_click_ratio_3.
        val colorId = when ((clickRatio * 100).toInt()) {
            in 0..1 -> R.color.color_click_ratio_1
            in 1..2 -> R.color.color_click_ratio_2
            in 2..7 -> R.color.color_click_ratio_3
            in 7..12 -> R.color.color_click_ratio_4
            else -> R.color.color_click_ratio_5
        }
        return ContextCompat.getColor(this, colorId)
    }

    private fun setLooperTextView(accuracy: Double) {
        // The argument is already a percentage, and toInt truncates it. For example, 99.9 picks
        // the 75..99 list, not the 100 list.
        val list = when (accuracy.toInt()) {
            100 ->
                mutableListOf(
                    "你能读懂这么难的文章，你的英文水平真是出类拔萃!",
                    "能做到100%答题正确率，说明你是个非常认真的人!",
                    "能认真阅读，严谨做题的人，我非常佩服!",
                    "英语学习很简单，只要经常阅读，认真答题，就能飞速进步!"
                )
            in 75..99 ->
                mutableListOf(
                    "这个正确率还不错，不过如果做到100%正确率，那就非常优秀了!",
                    "阅读时理解文章每个细节非常重要，有不认识的或不确定的单词一定要点击，确保100%正确率，才是最优秀的，加油!"
                )
            else ->
                mutableListOf(
                    "答题正确率太低了，这可不匹配优秀的你的形象。你是不是点偏了？阅读时理解文章每个细节非常重要，有不认识的或不确定的单词一定要点击，确保100%正确率，才是最优秀的，加油!"
                )
        }
        // Every branch builds a non-empty list, so nextInt(list.size) always returns a valid
        // index. A one-element list always shows that message.
        val random = Random()
        // 通过nextInt获取随机下标，显示对应的提示语
        findViewById<TextView>(R.id.tvTbTip1).text = list[random.nextInt(list.size)]
    }

    @SuppressLint("SetTextI18n")
    private fun setMedalInfo(bean: ReadAchievementData) {
        // Every `when` branch sets one tip text plus ten medal images and four progress-bar
        // images. The null-checked lets after the `when` then apply them. Medals up to the reached
        // tier get their enable and bottom images, and the rest get disable images with the
        // small-star bottom.
        val sb = SpannableStringBuilder()
        var readerImg: Int? = null
        var readerBottomImg: Int? = null
        var readStarImg: Int? = null
        var readStarBottomImg: Int? = null
        var readKingImg: Int? = null
        var readKingBottomImg: Int? = null
        var readGodImg: Int? = null
        var readGodBottomImg: Int? = null
        var readPeakImg: Int? = null
        var readPeakBottomImg: Int? = null
        var process1Img: Int? = null
        var process2Img: Int? = null
        var process3Img: Int? = null
        var process4Img: Int? = null
        // For every tier below 90 minutes, the tip marks the next medal between 「 and 」 in the
        // accent colour.
        var medalTip = ""
        val enableImgColor = R.color.color_007AFF
        var titleDrawable: Drawable? = null
        var bottomDrawable: Drawable? = null

        // HomeFragment reads this shared static elsewhere, so it must hold the same rounded
        // minutes that pick the medal tier here.
        val readMinute = getReadTimeMinute(bean.readDuration)
        HomeFragment.afterReadDuration = readMinute
        // The thresholds are 15, 30, 50, 75 and 90 minutes, and the ranges together cover every
        // Long value. The progress bars turn to gradients one tier later than the medals: at 15 to
        // 29 the first medal is lit but all four bars are still grey, and bar n lights from the
        // tier after medal n.
        when (readMinute) {
            in Long.MIN_VALUE until 15L -> {
                // For example, 8 minutes gives "已读8分钟，再读7分钟即可打卡「阅读者」勋章".
                medalTip = "已读${readMinute}分钟，再读${15 - readMinute}分钟即可打卡「阅读者」勋章"
                sb.append(medalTip)
                val startIndex = medalTip.indexOf("「")
                // setSpan's end index is exclusive, so +1 makes the closing 」 part of the coloured
                // text along with the medal name.
                val endIndex = medalTip.indexOf("」") + 1
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, enableImgColor)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                bottomDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_medal)
                readerImg = R.drawable.ic_grow_achieve_read_disable
                readerBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readStarImg = R.drawable.ic_grow_achieve_read_star_disable
                readStarBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readKingImg = R.drawable.ic_grow_achieve_read_king_disable
                readKingBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readGodImg = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readPeakImg = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                process1Img = R.drawable.shape_corner2_e7edf2
                process2Img = R.drawable.shape_corner2_e7edf2
                process3Img = R.drawable.shape_corner2_e7edf2
                process4Img = R.drawable.shape_corner2_e7edf2
            }
            in 15L until 30L -> {
                // For example, 20 minutes gives "再读10分钟" towards 「阅读之星」, with only the reader
                // medal lit.
                medalTip = "已读${readMinute}分钟，再读${30 - readMinute}分钟即可打卡「阅读之星」勋章"
                sb.append(medalTip)
                val startIndex = medalTip.indexOf("「")
                val endIndex = medalTip.indexOf("」") + 1
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, enableImgColor)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bottomDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_medal)
                readerImg = R.drawable.ic_grow_achieve_read_enable
                readerBottomImg = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarImg = R.drawable.ic_grow_achieve_read_star_disable
                readStarBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readKingImg = R.drawable.ic_grow_achieve_read_king_disable
                readKingBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readGodImg = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readPeakImg = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                process1Img = R.drawable.shape_corner2_e7edf2
                process2Img = R.drawable.shape_corner2_e7edf2
                process3Img = R.drawable.shape_corner2_e7edf2
                process4Img = R.drawable.shape_corner2_e7edf2
            }
            in 30L until 50L -> {
                medalTip = "已读${readMinute}分钟，再读${50 - readMinute}分钟即可打卡「阅读之王」勋章"
                sb.append(medalTip)
                val startIndex = medalTip.indexOf("「")
                val endIndex = medalTip.indexOf("」") + 1
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, enableImgColor)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bottomDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_medal)
                readerImg = R.drawable.ic_grow_achieve_read_enable
                readerBottomImg = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarImg = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomImg = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingImg = R.drawable.ic_grow_achieve_read_king_disable
                readKingBottomImg = R.drawable.ic_grow_achieve_small_star_disable
                readGodImg = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomImg = R.drawable.ic_grow_achieve_small_star_disable

                readPeakImg = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomImg = R.drawable.ic_grow_achieve_small_star_disable

                // From 30 minutes the first progress bar switches from the grey shape to a
                // gradient.
                process1Img = R.drawable.gradient_ffb104_to_ffbd99
                process2Img = R.drawable.shape_corner2_e7edf2
                process3Img = R.drawable.shape_corner2_e7edf2
                process4Img = R.drawable.shape_corner2_e7edf2
            }
            in 50L until 75L -> {
                medalTip = "已读${readMinute}分钟，再读${75 - readMinute}分钟即可打卡「阅读之神」勋章"
                sb.append(medalTip)
                val startIndex = medalTip.indexOf("「")
                val endIndex = medalTip.indexOf("」") + 1
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, enableImgColor)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bottomDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_medal)
                readerImg = R.drawable.ic_grow_achieve_read_enable
                readerBottomImg = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarImg = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomImg = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingImg = R.drawable.ic_grow_achieve_read_king_enable
                readKingBottomImg = R.drawable.ic_grow_achieve_read_king_bottom_enable
                readGodImg = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomImg = R.drawable.ic_grow_achieve_small_star_disable

                readPeakImg = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomImg = R.drawable.ic_grow_achieve_small_star_disable

                process1Img = R.drawable.gradient_ffb104_to_ffbd99
                process2Img = R.drawable.gradient_ff5545_to_ffb20b
                process3Img = R.drawable.shape_corner2_e7edf2
                process4Img = R.drawable.shape_corner2_e7edf2
            }
            in 75L until 90L -> {
                medalTip = "已读${readMinute}分钟，再读${90 - readMinute}分钟即可打卡「阅读巅峰」勋章"
                sb.append(medalTip)
                val startIndex = medalTip.indexOf("「")
                val endIndex = medalTip.indexOf("」") + 1
                sb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(applicationContext, enableImgColor)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bottomDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_medal)
                readerImg = R.drawable.ic_grow_achieve_read_enable
                readerBottomImg = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarImg = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomImg = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingImg = R.drawable.ic_grow_achieve_read_king_enable
                readKingBottomImg = R.drawable.ic_grow_achieve_read_king_bottom_enable
                readGodImg = R.drawable.ic_grow_achieve_read_god_enable
                readGodBottomImg = R.drawable.ic_grow_achieve_read_god_bottom_enable

                readPeakImg = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomImg = R.drawable.ic_grow_achieve_small_star_disable

                process1Img = R.drawable.gradient_ffb104_to_ffbd99
                process2Img = R.drawable.gradient_ff5545_to_ffb20b
                process3Img = R.drawable.gradient_ff653b_to_fb82b2
                process4Img = R.drawable.shape_corner2_e7edf2
            }
            in 90L..Long.MAX_VALUE -> {
                // At 90 minutes or more no medal is left to chase, so there is no span, and a
                // title drawable is used instead of the bottom drawable.
                sb.append("已读${readMinute}分钟，更多的阅读会让你更强大~")
                titleDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_king)
                readerImg = R.drawable.ic_grow_achieve_read_enable
                readerBottomImg = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarImg = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomImg = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingImg = R.drawable.ic_grow_achieve_read_king_enable
                readKingBottomImg = R.drawable.ic_grow_achieve_read_king_bottom_enable
                readGodImg = R.drawable.ic_grow_achieve_read_god_enable
                readGodBottomImg = R.drawable.ic_grow_achieve_read_god_bottom_enable
                readPeakImg = R.drawable.ic_grow_achieve_read_peak_enable
                readPeakBottomImg = R.drawable.ic_grow_achieve_read_peak_bottom_enable
                process1Img = R.drawable.gradient_ffb104_to_ffbd99
                process2Img = R.drawable.gradient_ff5545_to_ffb20b
                process3Img = R.drawable.gradient_ff653b_to_fb82b2
                process4Img = R.drawable.gradient_fc84b4_to_ff3d5d
            }
            else -> {}
        }

        readerImg?.let { findViewById<ImageView>(R.id.ivReader).setImageResource(it) }
        readerBottomImg?.let { findViewById<ImageView>(R.id.ivReaderBottom).setImageResource(it) }
        readStarImg?.let { findViewById<ImageView>(R.id.ivReadStar).setImageResource(it) }
        readStarBottomImg?.let { findViewById<ImageView>(R.id.ivReadStarBottom).setImageResource(it) }
        readKingImg?.let { findViewById<ImageView>(R.id.ivReadKing).setImageResource(it) }
        readKingBottomImg?.let { findViewById<ImageView>(R.id.ivReadKingBottom).setImageResource(it) }
        readGodImg?.let { findViewById<ImageView>(R.id.ivReadGod).setImageResource(it) }
        readGodBottomImg?.let { findViewById<ImageView>(R.id.ivReadGodBottom).setImageResource(it) }
        readPeakImg?.let { findViewById<ImageView>(R.id.ivReadPeak).setImageResource(it) }
        readPeakBottomImg?.let { findViewById<ImageView>(R.id.ivReadPeakBottom).setImageResource(it) }

        process1Img?.let { findViewById<ImageView>(R.id.vProcess1).setImageResource(it) }
        process2Img?.let { findViewById<ImageView>(R.id.vProcess2).setImageResource(it) }
        process3Img?.let { findViewById<ImageView>(R.id.vProcess3).setImageResource(it) }
        process4Img?.let { findViewById<ImageView>(R.id.vProcess4).setImageResource(it) }

        // setCompoundDrawables draws a drawable inside its own bounds, so the bounds are set to
        // the intrinsic size first. Without them the icon would have zero size. Only the 90+
        // branch sets this left-hand king icon.
        titleDrawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            findViewById<TextView>(R.id.tvBottomText).setCompoundDrawables(it, null, null, null)
        }

        // Every branch below 90 minutes sets this medal icon on the right. Since each call
        // replaces all four compound drawables, at most one of the two icons is shown.
        bottomDrawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            findViewById<TextView>(R.id.tvBottomText).setCompoundDrawables(null, null, it, null)
        }

        findViewById<TextView>(R.id.tvBottomText).text = sb

    }

    /**
     * Treats readTime as seconds and rounds up to whole minutes: 61 gives 2, 120 gives 2, and 0
     * gives 0.
     */
    private fun getReadTimeMinute(readTime: Long): Long {
        return when (readTime % 60) {
            0L -> readTime / 60
            else -> readTime / 60 + 1
        }
    }

    private fun setClickWordRv(bean: ReadAchievementData?) {
        bean?.let {
            // Whether the whole unknown-word section is shown depends on clickWordList, but the
            // two lists shown inside it are baseClickWord and improveClickWord.
            if (bean.clickWordList.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.clUnKnowSummarize).visibility = View.GONE
                return
            } else {
                findViewById<ConstraintLayout>(R.id.clUnKnowSummarize).visibility = View.VISIBLE
            }
            // Tapping a word in either list requests its detail with inPhrase false, so the result
            // opens a fresh dialog.
            val adapter = ReadAchievementClickWordAdapter(applicationContext, bean.baseClickWord)
            findViewById<RecyclerView>(R.id.rvUnKnow).adapter = adapter
            adapter.mClickListener = ArticleAdapterClickListener { _, _, word, _ ->
                this.getWordDetail(word, false)
            }

            // The fold header is hidden when there are no improvable words. Its adapter is still
            // attached, but to a list that is null or empty.
            findViewById<LinearLayout>(R.id.llFold).visibility =
                if (bean.improveClickWord.isNullOrEmpty()) View.GONE else View.VISIBLE

            val foldWordAdapter =
                ReadAchievementClickWordAdapter(applicationContext, bean.improveClickWord)
            findViewById<RecyclerView>(R.id.rvFold).adapter = foldWordAdapter
            foldWordAdapter.mClickListener = ArticleAdapterClickListener { _, _, word, _ ->
                this.getWordDetail(word, false)
            }

            // 今日可提升生词
            findViewById<LinearLayout>(R.id.llFold).setOnClickListener {
                // The RecyclerView's current visibility is the only fold state. Each tap flips it
                // and sets the background, label and arrow to match, so these four updates must
                // stay in step.
                if (findViewById<RecyclerView>(R.id.rvFold).visibility == View.GONE) {// 显示
                    findViewById<RecyclerView>(R.id.rvFold).visible()
                    findViewById<LinearLayout>(R.id.llFold).setBackgroundColor(Color.parseColor("#fbeae0"))
                    findViewById<TextView>(R.id.tvFold).text = "展开生词"
                    findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.icon_zhankai_png_down)
                } else {// 折叠
                    findViewById<RecyclerView>(R.id.rvFold).gone()
                    findViewById<LinearLayout>(R.id.llFold).setBackgroundResource(R.drawable.shape_read_achievement_bg)
                    findViewById<TextView>(R.id.tvFold).text = "折叠生词"
                    findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.icon_zhankai_png)
                }
            }
        }
    }

    private fun getWordDetail(word: String, inPhrase: Boolean) {
        // The spinner is dismissed by the wordDetailData observer, which then calls
        // showExplainDialog with the result.
        showLoading()
        viewModel?.getWordDetail(applicationContext, mArticleId, word, inPhrase)
    }

    /**
     * 弹出单个单词释义Dialog
     */
    private fun showExplainDialog(wordDetailBean: WordDetailBean) {
        // An empty word opens nothing. The loading indicator has already been dismissed by the
        // observer.
        if (TextUtils.isEmpty(wordDetailBean.word)) return
        // A result flagged as coming from inside a phrase updates the phrase dialog that is
        // already open, instead of stacking a new one.
        if (wordDetailBean.isInPhrase && phraseDialog != null) {
            phraseDialog!!.refreshAdapter(wordDetailBean)
        } else {
            // Splitting on a single space tells phrases from single words. For example, "look up"
            // splits into 2 parts and opens PhraseExplainDialog, while "look" opens
            // WordExplainDialog.
            if (wordDetailBean.word.split(" ").size > 1) {
                phraseDialog = PhraseExplainDialog(this, wordDetailBean, mArticleId)
                phraseDialog!!.setWordClickListener(object :
                    PhraseExplainDialog.PhraseWordClickListener {
                    // Word taps inside the phrase dialog request details with inPhrase true, so
                    // the answer can refresh this same dialog.
                    override fun onWordClick(word: String, parentIndex: Int?, wordIndex: Int) {
                        getWordDetail(word, true)
                    }
                })
                phraseDialog!!.show()
            } else {
                WordExplainDialog(this, wordDetailBean, mArticleId).show()
            }
        }
    }

    private fun showShareDialog() {
        // The dialog and its listeners are created once and reused on later shares.
        if (shareDialog == null) {
            shareDialog = WxShareDialog(this)
            shareDialog?.clickListener = object : WxShareDialog.ClickListener {
                override fun onMomentClick() {
                    // shareWxImg runs before dismiss, so the bitmap is captured while the bottom
                    // buttons are still hidden. They only come back from the dismiss listener.
                    shareWxImg(true)
                    shareDialog?.dismiss()
                }

                override fun onFriendClick() {
                    shareWxImg(false)
                    shareDialog?.dismiss()
                }
            }
            shareDialog?.setOnDismissListener {
                // Closing the dialog by any route restores the buttons hidden in showShareDialog.
                showOrHideBottomBtn(true)
            }
        }
        shareDialog?.show()
        // The buttons are hidden right after show and restored only when the dialog is dismissed.
        showOrHideBottomBtn(false)
    }

    private fun showOrHideBottomBtn(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the space of the three buttons, so the layout does not
        // shift while they are hidden.
        findViewById<ImageView>(R.id.ivContinueRead).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.ivShare).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.base_iv_back).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }


    /**
     * 分享图片
     */
    private fun shareWxImg(isCircleOfFriends: Boolean) {
        val bitmap: Bitmap = getShareBitmap()
        // Passes 1 when isCircleOfFriends is true and 0 otherwise. The bitmap is built at click
        // time, so it reflects the current screen.
        ShareToWxUtils.shareImageToWx(this, bitmap, if (isCircleOfFriends) 1 else 0)
    }

    private fun getShareBitmap(): Bitmap {
        val scrollView = findViewById<NestedScrollView>(R.id.scrollViewRoot)
        //获取scrollview实际高度
        var h = 0
        // Adding up the children's heights gives the full scrollable content height rather than
        // the visible viewport height, so the bitmap holds the whole page.
        for (m in 0 until scrollView.childCount) {
            h += scrollView.getChildAt(m).height
        }
        // createBitmap throws if the width or the summed height is 0, for example before the view
        // has been laid out.
        val bitmap = Bitmap.createBitmap(scrollView.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val bgDrawable = scrollView.background
        // RGB_565 has no alpha channel and a new bitmap starts out black. A plain colour
        // background is painted first so that transparent areas take the page colour. Any other
        // kind of background is left to scrollView.draw.
        if (bgDrawable is ColorDrawable) {
            val bgColor = bgDrawable.color
            canvas.drawColor(bgColor)
        }
        // View.draw renders the scroll view and all of its children onto the bitmap's canvas.
        scrollView.draw(canvas)
        return bitmap
    }
}
