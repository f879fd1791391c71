/*
 * Shows a dialog that explains one phrase and its words, with a paraphrase tab and a phonics tab.
 * initPhraseRv builds a horizontal list: the whole phrase first, then each word. Picking an item
 * only reports it through PhraseWordClickListener; the dialog's content changes when
 * refreshAdapter is called, which swaps selectBean and rebuilds the paraphrase list, the phonetic
 * labels and the phonics views. On the phonics tab, tapping a phonetic tile plays its audio and
 * briefly highlights it. The tap also fetches a mouth-shape video URL through Retrofit, caches it
 * in phoneticVideos and plays it in a VideoView. A main-looper handler keeps the seek bar in step,
 * guarded by the shared isVideoPlaying flag.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.pelralia.advenglish.R
import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.bean.PhoneticShapeResponse
import com.pelralia.advenglish.bean.PhraseWordBean
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.bean.WordDetailBean.PhonicsDTODTO.PhoneticPhonicsSplitDTO
import com.pelralia.advenglish.bean.WordDetailBean.PhonicsDTODTO.PhoneticSplitDTO
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.idealrecorder.utils.Log
import com.pelralia.advenglish.ui.activity.PhoneticSoundActivity
import com.pelralia.advenglish.ui.activity.ReportErrorActivity
import com.pelralia.advenglish.ui.adapter.PhraseWordAdapter
import com.pelralia.advenglish.ui.adapter.WordExplainAdapter
import com.pelralia.advenglish.util.BuriedPointUtils
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.SoundUtils
import com.zhongke.common.utils.singleClick

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @ Describe :解释短语弹窗
 */
class PhraseExplainDialog(context: Context, val bean: WordDetailBean, val aid: Int) :
    BaseFullPaddingBottomDialog(context) {

    /**
     * Set only in the VideoView prepared listener and read by setPlaybackSpeed, so a speed change
     * before any video has been prepared only updates the label.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Read once at construction, with "" when the stored value is null; every
     * BuriedPointUtils.reportEvent call in the dialog sends this value.
     */
    val sid: String = SPUtil.getStringValue(context, Constants.SP.SID) ?: ""

    /**
     * Copied from bean.pos in initView and passed back unchanged as the second argument of every
     * onWordClick call.
     */
    var parentIndex = 0
    private var explainAdapter: WordExplainAdapter? = null
    /**
     * When false the explain adapter shows paraphraseList, when true youdaoParaphraseList;
     * refreshAdapter resets it to false so each new word starts on the first list.
     */
    private var isDictSwitch = false
    /**
     * Holds the last non-empty URL given to playSound; the ivSound button replays it, so it
     * follows whatever word refreshAdapter last played.
     */
    private var lastAudioUrl: String? = null
    private var wordClickListener: PhraseWordClickListener? = null

    fun setWordClickListener(listener: PhraseWordClickListener?) {
        wordClickListener = listener
    }
    /**
     * The word detail being shown. initView sets it to bean if unset and refreshAdapter replaces
     * it; the pronunciation buttons, report button and phonics views read it at click or build
     * time.
     */
    private var selectBean: WordDetailBean? = null
    /**
     * initView assigns bean.paraphraseList to this by reference, so the clear and addAll in
     * refreshAdapter act on that same list object.
     */
    private var explainList: MutableList<WordDetailBean.ParaphraseListBean> = mutableListOf()

    /**
     * Text colours for word parts, picked by index % 4: the fifth part (index 4) reuses the first
     * colour. Both phonics sections and highlightViews use this array.
     */
    private val naturalColors = intArrayOf(
        Color.parseColor("#219653"), Color.parseColor("#2F80ED"),
        Color.parseColor("#F2C94C"), Color.parseColor("#F2994A")
    )
    /**
     * Tile background tints, indexed the same way as naturalColors so that word part n and tile n
     * share a position in both arrays.
     */
    private val squareColors = intArrayOf(
        Color.parseColor("#CDFAE2"), Color.parseColor("#E6F1FB"),
        Color.parseColor("#FFF5DB"), Color.parseColor("#FFEEE3")
    )
    /**
     * Maps a phonetic string to its video URL. Only non-empty URLs from a successful response are
     * stored, so a phonetic with no video or a failed request is fetched again on the next tap.
     */
    private val phoneticVideos = mutableMapOf<String, String>()
    /**
     * Set true when playback starts from the prepared listener or the play button. Cleared on
     * completion, error, pause and stopVideoPlayback. It gates the progress loop, the re-pause in
     * setPlaybackSpeed and whether showPhonics re-shows the video container.
     */
    private var isVideoPlaying = false

    private val playbackSpeeds = floatArrayOf(0.5f, 1.0f, 1.5f)
    /**
     * Starts at index 1, which is 1.0x. The index is kept across videos, because each prepared
     * listener reapplies playbackSpeeds[currentSpeedIndex].
     */
    private var currentSpeedIndex = 1
    /**
     * Every post and removeCallbacks for updateProgressRunnable goes through this one instance,
     * which is what lets the progress loop be stopped.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var currentVideoUrl: String? = null

    // 检查视图是否可用
    private fun isVideoViewAvailable(): Boolean {
        // Any exception from the lookup counts as unavailable; progress updates, the play button
        // and the seek bar all check this before touching the VideoView.
        return try {
            findViewById<VideoView>(R.id.video_view) != null
        } catch (e: Exception) {
            false
        }
    }

    // 设置背景暗度
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base dialog's window setup comes first; the dim amount
        // is on the 0 to 1 scale, so 0.2 is a light dim.
        window?.setDimAmount(0.2f)
    }

    /**
     * Order matters: initView creates the adapters that initListener and showWordExplanation later
     * look up through rvPhrase, and showWordExplanation sets the paraphrase tab as the starting
     * state.
     */
    override fun init() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
        initListener()
        showWordExplanation()
    }

    override fun show() {
        super.show()
        // Plays the phrase's own pronunciation from the constructor bean, not selectBean;
        // playSound ignores an empty URL and records it as lastAudioUrl.
        playSound(bean.pronunciation)
    }

    override fun dismiss() {
        // Progress callbacks are removed before the window goes away, then the online sound and
        // the video are stopped; stopVideoPlayback removes the callbacks again, which is harmless.
        cleanupResources()
        super.dismiss()
        SoundUtils.getInstance().stop()
        stopVideoPlayback()
    }

    // 移除进度更新回调
    private fun cleanupResources() {
        handler.removeCallbacks(updateProgressRunnable)
    }

    /**
     * Calls stopPlayback only if the VideoView reports playing, so a paused video is left as it
     * is, but isVideoPlaying is cleared either way.
     */
    private fun stopVideoPlayback() {
        handler.removeCallbacks(updateProgressRunnable)
        // 安全地获取 VideoView
        if (isVideoViewAvailable()) {
            val videoView = findViewById<VideoView>(R.id.video_view)
            if (videoView.isPlaying) {
                videoView.stopPlayback()
            }
        }
        isVideoPlaying = false
    }

    private fun initView() {
        // parentIndex must be set before initPhraseRv, because its click listener reads it.
        parentIndex = bean.pos
        initPhraseRv()
        // No copy is made: the adapter is built over the bean's own list.
        explainList = bean.paraphraseList
        explainAdapter = WordExplainAdapter(context, explainList)
        findViewById<RecyclerView>(R.id.rvWordExplain).adapter = explainAdapter
        // A selectBean that is already set is kept; otherwise the dialog starts on the whole
        // phrase.
        if (selectBean == null) selectBean = bean
        val tvPhraseWord = findViewById<TextView>(R.id.tvPhraseWord)
        tvPhraseWord.text = selectBean?.word
        findViewById<TextView>(R.id.tvWordUs).singleClick {
            // Each pronunciation button reads selectBean when clicked, so after refreshAdapter it
            // plays the chosen word; the low-speed buttons pass 0.5f.
            SoundUtils.getInstance().playOnline(selectBean?.pronunciation)
        }
        findViewById<TextView>(R.id.tvWordUk).singleClick {
            SoundUtils.getInstance().playOnline(selectBean?.ukPronunciation)
        }
        findViewById<TextView>(R.id.tvLowSpeedWordUs).singleClick {
            SoundUtils.getInstance().playOnline(selectBean?.pronunciation, 0.5f)
        }
        findViewById<TextView>(R.id.tvLowSpeedWordUk).singleClick {
            SoundUtils.getInstance().playOnline(selectBean?.ukPronunciation, 0.5f)
        }
        findViewById<ImageView>(R.id.ivSwitchDict).singleClick {
            isDictSwitch = !isDictSwitch
            // Toggling passes selectBean's list straight to setData rather than refilling
            // explainList; a null list is passed through as is.
            explainAdapter?.setData(if (isDictSwitch) selectBean?.youdaoParaphraseList else selectBean?.paraphraseList)
        }
        findViewById<ImageView>(R.id.ivReportError).singleClick {
            // Reports the currently selected word, whereas ivReportError2 below always reports the
            // original phrase; both send aid.
            context.startActivity(
                Intent(
                    context,
                    ReportErrorActivity::class.java
                ).putExtra(
                    "aid",
                    aid
                ).putExtra("word", selectBean?.word)
            )
        }
        findViewById<ImageView>(R.id.ivReportError2).singleClick {
            context.startActivity(
                Intent(
                    context,
                    ReportErrorActivity::class.java
                ).putExtra(
                    "aid",
                    aid
                ).putExtra("word", bean.word)
            )
        }
        // At this point the checked item is index 0, the whole phrase, so initPhonicsViews hides
        // constraintLayout3 and returns without building anything.
        initPhonicsViews()
    }

    private fun initPhraseRv() {
        // Splits on single spaces: "look up" gives ["look", "up"], and a double space would add an
        // empty entry.
        val textExplainList = bean.word.split(" ")
        val list = mutableListOf<PhraseWordBean>()
        // Item 0 is always the whole phrase and starts checked; for "look up" the list is ["look
        // up", "look", "up"].
        list.add(PhraseWordBean().also {
            it.word = bean.word
            it.isChecked = true
        })
        textExplainList.forEach {
            list.add(PhraseWordBean().also { bean -> bean.word = it })
        }
        val phraseWordAdapter = PhraseWordAdapter(context, list)
        // The first-item flag is switched by tab: true here and in showPhonics, false in
        // showWordExplanation.
        phraseWordAdapter.setHideFirstItem(true)
        findViewById<RecyclerView>(R.id.rvPhrase).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvPhrase).adapter = phraseWordAdapter
        phraseWordAdapter.clickListener = object : PhraseWordAdapter.ItemClickListener {
            // Exactly one item is left checked. The dialog loads nothing itself; it reports the
            // word, parentIndex and pos (0 is the whole phrase) and waits for refreshAdapter.
            override fun onItemClick(pos: Int) {
                for (i in list.indices) {
                    list[i].isChecked = i == pos
                }
                phraseWordAdapter.notifyDataSetChanged()
                wordClickListener?.onWordClick(list[pos].word, parentIndex, pos)
            }
        }
    }

    /**
     * The parameter bean shadows the constructor property, so the title and sound below use the
     * new word, while bean.word elsewhere in the class still means the phrase.
     */
    fun refreshAdapter(bean: WordDetailBean) {
        selectBean = bean
        explainList.clear()
        // Resetting the switch here keeps the toggle in step with explainList, which is refilled
        // from paraphraseList.
        isDictSwitch = false
        selectBean?.paraphraseList?.let { explainList.addAll(it) }
        explainAdapter?.setData(explainList)
        // With no phonetic only the bare label is shown; otherwise the phonetic is appended in
        // brackets, so a usPhonetic of lʊk gives 美[lʊk].
        if (selectBean?.usPhonetic.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvWordUs).text = "美"
        } else {
            findViewById<TextView>(R.id.tvWordUs).text = "美[${selectBean?.usPhonetic}]"
        }
        if (selectBean?.ukPhonetic.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvWordUk).text = "英"
        } else {
            findViewById<TextView>(R.id.tvWordUk).text = "英[${selectBean?.ukPhonetic}]"
        }
        findViewById<TextView>(R.id.tvPhraseWord).text = bean.word
        playSound(bean.pronunciation)
        // Rebuilds the phonics views against the item now checked in rvPhrase; if that is the
        // whole phrase, the phonics layout is hidden.
        initPhonicsViews()

        // 隐藏播放容器
        findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.GONE
        // Stops any mouth video left from the previous word after hiding its container, so audio
        // from the old word does not keep running.
        stopVideoPlayback()
    }

    private fun playSound(audioUrl: String?) {
        // A null or empty URL is ignored and lastAudioUrl keeps its earlier value.
        if (TextUtils.isEmpty(audioUrl)) return
        lastAudioUrl = audioUrl
        SoundUtils.getInstance().playOnline(audioUrl)
    }

    /**
     * Three outcomes: hide the phonics layout when no single word is selected, build placeholder
     * parts from the word's letters when selectBean has no phonicsDTO, or build both sections from
     * the phonicsDTO.
     */
    private fun initPhonicsViews() {
        // 先获取 RecyclerView 的适配器
        val phraseRv = findViewById<RecyclerView>(R.id.rvPhrase)
        val phraseAdapter = phraseRv.adapter as? PhraseWordAdapter

        // 获取当前选中的项
        val checkedWord = phraseAdapter?.list?.find { it.isChecked == true }

        // 关键判断：① 没有选中项 或 ② 选中项是第一个元素 → 隐藏音标布局
        if (checkedWord == null || phraseAdapter?.list?.indexOf(checkedWord) == 0) {
            val constraintLayout = findViewById<ConstraintLayout>(R.id.constraintLayout3)
            constraintLayout?.visibility = View.GONE
            return
        }

        // 音标数据处理
        var phonicsDTO = selectBean?.phonicsDTO ?: run {
            // 如果单词为空，则隐藏音标布局并返回
            if (selectBean?.word.isNullOrEmpty()) {
                findViewById<ConstraintLayout>(R.id.constraintLayout3)?.visibility = View.GONE
                return
            }

            // 显示音标布局, unless the paraphrase tab shows
            if (findViewById<ConstraintLayout>(R.id.ConstraintLayout2).visibility != View.VISIBLE) findViewById<ConstraintLayout>(R.id.constraintLayout3)?.visibility = View.VISIBLE

            val dto =
                WordDetailBean.PhonicsDTODTO().apply {
                    word = selectBean?.word ?: ""
                    ukPronunciation = selectBean?.ukPronunciation ?: ""

                    // 自然拼读部分
                    wordPhonicsSplit = selectBean?.word?.chunked(1)

                    // 创建数量相同的空 PhoneticPhonicsSplitDTO 对象
                    val phoneticList = mutableListOf<PhoneticPhonicsSplitDTO>()
                    wordPhonicsSplit?.let { wordList ->
                        for (i in wordList.indices) {
                            // 创建空对象
                            val phoneticDTO = PhoneticPhonicsSplitDTO().apply {
                                this.phonetic = ""
                                this.pronunciation = ""
                            }
                            phoneticList.add(phoneticDTO)
                        }
                    }
                    phoneticPhonicsSplit = phoneticList

                    // 分片拼读部分
                    wordSplit = selectBean?.word?.chunked(1)

                    // 创建数量相同的 PhoneticSplitDTO 对象
                    val phoneticSplitList = mutableListOf<PhoneticSplitDTO>()
                    wordSplit?.let { wordList ->
                        for (i in wordList.indices) {
                            val phoneticDTO = PhoneticSplitDTO().apply {
                                this.phonetic = ""
                                this.pronunciation = ""
                            }
                            phoneticSplitList.add(phoneticDTO)
                        }
                    }
                    phoneticSplit = phoneticSplitList
                }

            // 初始化自然拼读容器
            val wordPhonicsSplit = dto.wordPhonicsSplit
            val phoneticPhonicsSplit = dto.phoneticPhonicsSplit
            val naturalWordContainer = findViewById<LinearLayout>(R.id.llNaturalWord)
            val naturalPhoneticContainer = findViewById<FlexboxLayout>(R.id.llNaturalPhonics)

            // Blank phonetics render as "//" tiles with no click listener, since
            // initPhonicsSection only attaches one when the phonetic is non-empty.
            initPhonicsSection(
                wordPhonicsSplit,
                phoneticPhonicsSplit,
                naturalWordContainer,
                naturalPhoneticContainer,
                naturalColors,
                true
            )

            // 将自然拼读和分片拼读的音标容器设为 INVISIBLE
            findViewById<FlexboxLayout>(R.id.llNaturalPhonics).visibility = View.INVISIBLE
            findViewById<FlexboxLayout>(R.id.llSplitPhonics).visibility = View.INVISIBLE

            // 初始化分片拼读容器
            val wordSplit = dto.wordSplit
            val phoneticSplit = dto.phoneticSplit
            val splitWordContainer = findViewById<LinearLayout>(R.id.llSplitWord)
            val splitPhoneticContainer = findViewById<FlexboxLayout>(R.id.llSplitPhonics)

            // 分片单词
            initPhonicsSection(
                wordSplit,
                phoneticSplit,
                splitWordContainer,
                splitPhoneticContainer,
                naturalColors,
                false
            )

            return
        }

        // 显示音标布局, unless the paraphrase tab shows
        if (findViewById<ConstraintLayout>(R.id.ConstraintLayout2).visibility != View.VISIBLE) findViewById<ConstraintLayout>(R.id.constraintLayout3)?.visibility = View.VISIBLE

        // Needed because an earlier word without phonicsDTO may have left these containers
        // INVISIBLE.
        findViewById<FlexboxLayout>(R.id.llNaturalPhonics).visibility = View.VISIBLE
        findViewById<FlexboxLayout>(R.id.llSplitPhonics).visibility = View.VISIBLE

        // 自然拼读
        val wordPhonicsSplit = phonicsDTO.wordPhonicsSplit
        val phoneticPhonicsSplit = phonicsDTO.phoneticPhonicsSplit

        // 初始化自然拼读容器
        val naturalWordContainer = findViewById<LinearLayout>(R.id.llNaturalWord)
        val naturalPhoneticContainer = findViewById<FlexboxLayout>(R.id.llNaturalPhonics)
        initPhonicsSection(
            wordPhonicsSplit,
            phoneticPhonicsSplit,
            naturalWordContainer,
            naturalPhoneticContainer,
            naturalColors,
            true // isNatural = true
        )

        // 分片拼读部分
        val wordSplit = phonicsDTO.wordSplit
        val phoneticSplit = phonicsDTO.phoneticSplit

        // 初始化分片拼读容器
        val splitWordContainer = findViewById<LinearLayout>(R.id.llSplitWord)
        val splitPhoneticContainer = findViewById<FlexboxLayout>(R.id.llSplitPhonics)
        // The split section also gets naturalColors, so both sections colour parts and highlights
        // the same way.
        initPhonicsSection(
            wordSplit,
            phoneticSplit,
            splitWordContainer,
            splitPhoneticContainer,
            naturalColors,
            false // isNatural = false
        )
    }

    // 初始化拼读区域（单词部分和音标部分），音标列表元素可为两种 DTO
    private fun initPhonicsSection(
        wordParts: List<String>?,
        phoneticParts: List<Any>?,
        wordContainer: LinearLayout,
        phoneticContainer: FlexboxLayout,
        colors: IntArray,
        isNatural: Boolean
    ) {
        // 清空容器
        wordContainer.removeAllViews()
        // Both containers are emptied on every call, so rebuilding for a new word replaces the old
        // views instead of adding to them.
        phoneticContainer.removeAllViews()

        // 如果是分片拼读且 wordParts 为空，则使用自然拼读的数据
        val actualWordParts = if (!isNatural && wordParts.isNullOrEmpty()) {
            // A split section with no word parts shows the natural parts as plain words and
            // returns, leaving its phonetic container empty.
            showNaturalWordsInSplitContainer(wordContainer, colors)
            return
        } else {
            // A natural section with null parts draws nothing; an empty list also draws nothing,
            // because the loop below runs zero times.
            wordParts ?: return
        }

        actualWordParts.forEachIndexed { index, wordPart ->
            // 创建单词部分的容器布局
            val wordPartLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // 单词部分内容
            val wordTextView = TextView(context).apply {
                text = wordPart
                textSize = 18f
                // Colour by position, cycling every four parts: for "apple" split into letters,
                // "e" at index 4 gets colors[0].
                setTextColor(colors[index % colors.size])
                setTypeface(typeface, Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 0)
                }
            }
            wordPartLayout.addView(wordTextView)

            // 在最后一个音标部分添加喇叭图标
            if (index == actualWordParts.size - 1) {
                val speakerIcon = ImageView(context).apply {
                    setImageResource(R.drawable.ic_fayin)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setMargins(dpToPx(8), 0, 0, 0)
                    }
                }
                wordPartLayout.addView(speakerIcon)

                speakerIcon.setOnClickListener {
                    // When phonicsDTO exists its ukPronunciation is used even if it is null, and a
                    // null URL is then passed as "".
                    val audioUrl = if (selectBean?.phonicsDTO != null) {
                        selectBean?.phonicsDTO?.ukPronunciation
                    } else {
                        selectBean?.ukPronunciation
                    }
                    SoundUtils.getInstance().playOnline(audioUrl ?: "")

                    val buType = 2
                    val buAct = 2
                    val word = selectBean?.phonicsDTO?.word ?: selectBean?.word ?: ""

                    // Sends 2 as the type and buAct in both action positions, with the DTO's word
                    // if present, else the selected word.
                    BuriedPointUtils.reportEvent(sid, buType, buAct, buAct, word)
                }
            }

            wordContainer.addView(wordPartLayout)

            // 音标部分
            if (phoneticParts != null && index < phoneticParts.size) {
                val phoneticObj = phoneticParts[index]
                // The list is typed as Any so it can hold either DTO class; any other element is
                // treated as an empty phonetic.
                val phonetic = when (phoneticObj) {
                    is PhoneticPhonicsSplitDTO -> phoneticObj.phonetic
                    is PhoneticSplitDTO -> phoneticObj.phonetic
                    else -> ""
                }

                val phoneticTextView = TextView(context).apply {
                    // 使用颜色设置音标文字
                    val wordColor = colors[index % colors.size]

                    // 创建带 "/" 和颜色的文本
                    val spannableBuilder = SpannableStringBuilder().apply {
                        append("/")
                        append(phonetic)
                        append("/")

                        // 为前后的 "/" 添加颜色
                        setSpan(
                            ForegroundColorSpan(wordColor),
                            0,
                            1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(wordColor),
                            length - 1,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 为中间的音标内容设置黑色
                        setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            1,
                            length - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }

                    text = spannableBuilder
                    textSize = 14f

                    // 设置背景为方形（淡色）
                    val backgroundColor = squareColors[index % squareColors.size]
                    setBackgroundResource(R.drawable.bg_phonetic_square)
                    // SRC_IN keeps the drawable's shape and replaces its colour with the tint, and
                    // squareColors uses the same index cycle as the text.
                    background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)

                    // 设置内边距和外边距
                    gravity = Gravity.CENTER
                    setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            0,
                            0,
                            dpToPx(10),
                            dpToPx(10)  // 增加底部边距
                        )
                    }

                    // 添加点击事件来播放对应的音频
                    if (phonetic.isNotEmpty()) {
                        setOnClickListener {
                            // 安全地处理 pronunciation 可能为 null 的情况
                            val pronunciation = when (phoneticObj) {
                                is PhoneticPhonicsSplitDTO -> phoneticObj.pronunciation
                                is PhoneticSplitDTO -> phoneticObj.pronunciation
                                else -> ""
                            }

                            // Only a null pronunciation stops here, before the event is reported;
                            // an empty string goes on to handlePhoneticClick, which shows a toast
                            // instead of playing but still highlights and looks up the video.
                            if (pronunciation == null) {
                                Toast.makeText(context, "音频链接为空", Toast.LENGTH_SHORT).show()
                                Log.d("WordExplainDialog", "音频链接为空，无法播放音频")
                                return@setOnClickListener
                            }

                            val buType = 2
                            val buAct = 3
                            val buAct2 = 2
                            val buWord = phonetic

                            BuriedPointUtils.reportEvent(sid, buType, buAct, buAct2, buWord)

                            // this is the tile TextView itself, because the listener is set inside
                            // its apply block; it is paired with the word part at the same index.
                            handlePhoneticClick(
                                phonetic,
                                pronunciation,
                                index,
                                wordTextView,
                                this,
                                isNatural
                            )
                        }
                    }
                }
                phoneticContainer.addView(phoneticTextView)
            }
        }
    }

    private fun handlePhoneticClick(
        phonetic: String,
        pronunciation: String?,
        index: Int,
        wordTextView: TextView,
        phoneticTextView: TextView,
        isNatural: Boolean
    ) {
        if (phonetic.isEmpty()) {
            Toast.makeText(context, "音标信息为空", Toast.LENGTH_SHORT).show()
            return
        }

        // 如果正在播放视频，先停止播放
        if (isVideoPlaying) {
            // A running mouth video is stopped and the play icon reset before the phoneme audio
            // starts, so the two do not play over each other.
            stopVideoPlayback()
            findViewById<ImageView>(R.id.btnPlayPause)?.setImageResource(R.drawable.ic_start1)
        }

        // 播放对应的音频
        if (!pronunciation.isNullOrEmpty()) {
            // The audio branch does not return early: highlighting and the video lookup below run
            // whether or not there was a URL.
            SoundUtils.getInstance().playOnline(pronunciation)
        } else {
            Toast.makeText(context, "音频链接为空", Toast.LENGTH_SHORT).show()
            Log.d("WordExplainDialog", "音频链接为空，无法播放音频")
        }

        // 高亮显示当前音标
        highlightViews(index, wordTextView, phoneticTextView, isNatural)

        // 显示对应的视频
        showPhoneticVideo(phonetic)
    }

    /**
     * Fallback for a split section with no parts: shows the natural parts, or the word's single
     * letters when there is no phonicsDTO, as plain coloured words with no phonetic tiles.
     */
    private fun showNaturalWordsInSplitContainer(
        splitWordContainer: LinearLayout,
        colors: IntArray
    ) {
        // 获取自然拼读的单词数据
        val naturalWords = if (selectBean?.phonicsDTO != null) {
            selectBean?.phonicsDTO?.wordPhonicsSplit
        } else {
            selectBean?.word?.takeIf { !it.isNullOrEmpty() }?.chunked(1)
        }

        // An empty word or empty list leaves the container empty, because the caller has already
        // cleared it.
        if (naturalWords.isNullOrEmpty()) return

        // 显示自然拼读的单词部分（没有音标，只有单词）
        naturalWords.forEachIndexed { index, wordPart ->
            // 创建单词部分的容器布局
            val wordPartLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // 单词部分内容
            val wordTextView = TextView(context).apply {
                text = wordPart
                textSize = 18f
                setTextColor(colors[index % colors.size])
                setTypeface(typeface, Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 0, 0)
                }
            }
            wordPartLayout.addView(wordTextView)

            // 在最后一个单词部分添加喇叭图标
            if (index == naturalWords.size - 1) {
                val speakerIcon = ImageView(context).apply {
                    setImageResource(R.drawable.ic_fayin)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        setMargins(dpToPx(8), 0, 0, 0)
                    }
                }
                wordPartLayout.addView(speakerIcon)

                // Chooses the audio the same way as the speaker in initPhonicsSection, but reports
                // no event.
                speakerIcon.setOnClickListener {
                    val audioUrl = if (selectBean?.phonicsDTO != null) {
                        selectBean?.phonicsDTO?.ukPronunciation
                    } else {
                        selectBean?.ukPronunciation
                    }
                    SoundUtils.getInstance().playOnline(audioUrl ?: "")
                }
            }

            splitWordContainer.addView(wordPartLayout)
        }
    }

    private fun highlightViews(index: Int, wordTextView: TextView, phoneticTextView: TextView?, isNatural: Boolean) {
        // The restore colour comes from naturalColors with the same index % 4, matching the colour
        // the callers drew with: index 5 flashes with and returns to naturalColors[1], and its
        // tile returns to squareColors[1].
        val highlightColor = naturalColors[index % naturalColors.size]

        // 高亮单词
        wordTextView.setTextColor(Color.WHITE)
        wordTextView.background = context.getDrawable(R.drawable.bg_phonetic_highlight)
        wordTextView.background?.setColorFilter(
            highlightColor,
            PorterDuff.Mode.SRC_IN
        )

        // 高亮对应的音标（如果存在）
        phoneticTextView?.let {
            it.background = context.getDrawable(R.drawable.bg_phonetic_highlight)
            it.background?.setColorFilter(
                Color.GRAY,
                PorterDuff.Mode.SRC_IN
            )
        }

        // 短暂高亮后，恢复原样
        Handler(Looper.getMainLooper()).postDelayed({
            // 恢复单词样式
            wordTextView.setTextColor(highlightColor)
            wordTextView.background = null

            // 恢复音标样式（如果存在）
            phoneticTextView?.let {
                // 恢复音标文字为黑色
                it.setTextColor(Color.BLACK)

                // 恢复音标方块背景
                val backgroundColor = squareColors[index % squareColors.size]
                it.background = context.getDrawable(R.drawable.bg_phonetic_square)
                it.background?.setColorFilter(
                    backgroundColor,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }, 100) // 100毫秒后恢复
    }

    // 显示对应音标的视频
    private fun showPhoneticVideo(phonetic: String) {
        // Callers only reach this with a non-empty phonetic; for an empty one the container is
        // hidden and no request is made.
        if (phonetic.isEmpty()) {
            // 确保隐藏播放容器
            findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.GONE
            return
        }

        // 显示播放容器
        findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.VISIBLE

        // 检查是否已经有这个音标的 URL
        val cachedUrl = phoneticVideos[phonetic]
        // A cached URL plays at once with no network call; only a missing entry falls through to
        // the request.
        if (cachedUrl != null) {
            if (cachedUrl.isNotEmpty()) {
                playVideo(cachedUrl)
            } else {
                // URL 为空，隐藏播放容器
                findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.GONE
            }
            return
        }

        // 如果没有缓存的 URL，需要从网络获取
        val retrofit = RetrofitManager.getInstance(context).getApi(ApiService::class.java)
        val call = retrofit.getPhoneticShape(phonetic)
        call.enqueue(object : Callback<PhoneticShapeResponse> {
            override fun onResponse(
                call: Call<PhoneticShapeResponse>,
                response: Response<PhoneticShapeResponse>
            ) {
                // A non-2xx response hides the container and shows the HTTP code; nothing is
                // cached, so the next tap asks again.
                if (response.isSuccessful) {
                    val videoUrl = response.body()?.data?.videoUrl
                    if (videoUrl.isNullOrEmpty()) {
                        // 视频链接为空，隐藏播放容器
                        findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.GONE
                        Toast.makeText(context, "暂无口型视频", Toast.LENGTH_SHORT).show()
                    } else {
                        // 缓存视频 URL
                        phoneticVideos[phonetic] = videoUrl
                        playVideo(videoUrl)
                    }
                } else {
                    // 请求失败，隐藏播放容器
                    findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.GONE
                    Toast.makeText(context, "获取视频失败，错误码: ${response.code()}", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // Runs for transport failures such as no network, as opposed to error status codes,
            // which onResponse handles.
            override fun onFailure(call: Call<PhoneticShapeResponse>, t: Throwable) {
                // 请求异常，隐藏播放容器
                findViewById<ConstraintLayout>(R.id.video_container)?.visibility = View.GONE
                Toast.makeText(context, "获取视频失败: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.e("PhraseExplainDialog", "获取音标视频失败", t)
            }
        })
    }

    private fun playVideo(videoUrl: String) {
        try {
            Log.d("WordExplainDialog", "尝试播放视频: $videoUrl")
            currentVideoUrl = videoUrl

            val videoView = findViewById<VideoView>(R.id.video_view)
            // Setting a new path replaces any video that was loaded, and playback only begins in
            // the prepared listener below.
            videoView.setVideoPath(videoUrl)

            // When isVideoPlaying is still false here, setPlaybackSpeed pauses right after
            // changing the speed, and mp.start() below then resumes at the chosen speed.
            videoView.setOnPreparedListener { mp ->
                Log.d("WordExplainDialog", "视频准备完成")
                mediaPlayer = mp
                val duration = mp.duration
                findViewById<TextView>(R.id.tvTotalDuration).text = formatTime(duration)
                findViewById<SeekBar>(R.id.seekBar).max = duration
                setPlaybackSpeed(playbackSpeeds[currentSpeedIndex])

                // 立即更新一次进度
                updateProgress()

                // 自动开始播放
                mp.start()
                isVideoPlaying = true
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_stop)

                // 启动连续进度更新
                startContinuousProgressUpdate()
            }

            // Stops the progress loop and flips the icon back to play so the next press restarts
            // through the play button branch.
            videoView.setOnCompletionListener {
                Log.d("WordExplainDialog", "视频播放完成")
                isVideoPlaying = false
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_start1)
                handler.removeCallbacks(updateProgressRunnable)
                updateProgress() // 播放完成时更新一次进度
            }

            // 添加错误监听
            videoView.setOnErrorListener { mp, what, extra ->
                Log.e("WordExplainDialog", "视频播放错误: what=$what, extra=$extra")
                Toast.makeText(context, "视频播放失败，请检查网络或稍后重试", Toast.LENGTH_SHORT).show()
                isVideoPlaying = false
                handler.removeCallbacks(updateProgressRunnable)
                false
            }

            // 添加信息监听
            videoView.setOnInfoListener { mp, what, extra ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        Log.d("WordExplainDialog", "视频开始渲染")
                        // 视频开始渲染后确保播放按钮可见
                        findViewById<ImageView>(R.id.btnPlayPause).visibility = View.VISIBLE
                    }

                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> Log.d(
                        "WordExplainDialog",
                        "视频开始缓冲"
                    )

                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> Log.d(
                        "WordExplainDialog",
                        "视频缓冲结束"
                    )
                }
                true
            }
        } catch (e: Exception) {
            Log.e("WordExplainDialog", "播放视频时发生异常", e)
            Toast.makeText(context, "播放视频失败: ${e.message}", Toast.LENGTH_SHORT).show()
            isVideoPlaying = false
            handler.removeCallbacks(updateProgressRunnable)
        }
    }

    private fun startContinuousProgressUpdate() {
        // Removing first means calls from the prepared listener, the play button and the seek bar
        // never stack two loops.
        handler.removeCallbacks(updateProgressRunnable)
        // 立即开始更新，然后每秒更新一次
        handler.post(updateProgressRunnable)
    }

    private fun formatTime(milliseconds: Int): String {
        // Integer division drops milliseconds: 75500 ms is 75 s, which formats as "01:15".
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun changePlaybackSpeed() {
        // Cycles through the three speeds: from 1.5x (index 2), (2 + 1) % 3 gives index 0, shown
        // as "0.5x".
        currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.size
        val newSpeed = playbackSpeeds[currentSpeedIndex]
        findViewById<TextView>(R.id.tvSpeed).text = String.format("%.1fx", newSpeed)
        setPlaybackSpeed(newSpeed)
    }

    private fun setPlaybackSpeed(speed: Float) {
        try {
            // playbackParams needs API 23 (M); below that, or before any video has been prepared,
            // only the label changes.
            if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer?.let { mp ->
                    mp.playbackParams = mp.playbackParams?.setSpeed(speed)!!
                    // A new speed starts the player; a paused one stays paused.
                    if (!isVideoPlaying) mp.pause()
                }
            }
        } catch (e: Exception) {
            // Any exception while setting the speed, including from the !!, is caught here and
            // reported as an unsupported device.
            e.printStackTrace()
            Toast.makeText(context, "当前设备不支持倍速播放", Toast.LENGTH_SHORT).show()
        }
    }

    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            // Reschedules itself every 1000 ms only while both the flag and the VideoView say
            // playing; otherwise the loop ends after this update.
            if (isVideoPlaying && isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                handler.postDelayed(this, 1000) // 每秒更新一次
            }
        }
    }

    private fun updateProgress() {
        try {
            // Updates only while the VideoView is playing and reports a positive duration, so a
            // paused or unprepared video keeps its last shown position.
            if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                val currentPosition = findViewById<VideoView>(R.id.video_view).currentPosition
                val duration = findViewById<VideoView>(R.id.video_view).duration

                if (duration > 0) {
                    // 确保进度条的最大值已设置
                    if (findViewById<SeekBar>(R.id.seekBar).max != duration) {
                        // The max is set again in case it differs from what the prepared listener
                        // set.
                        findViewById<SeekBar>(R.id.seekBar).max = duration
                    }

                    // 更新进度条和时间显示
                    findViewById<SeekBar>(R.id.seekBar).progress = currentPosition
                    findViewById<TextView>(R.id.tvCurrentPlay).text = formatTime(currentPosition)
                    findViewById<TextView>(R.id.tvTotalDuration).text = formatTime(duration)

                    // 调试信息
                    Log.d("WordExplainDialog", "更新进度: $currentPosition/$duration")
                }
            }
        } catch (e: Exception) {
            Log.e("WordExplainDialog", "更新进度时发生异常", e)
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivSound).singleClick {
            // Replays whatever playSound last accepted, which after refreshAdapter is the selected
            // word rather than the phrase.
            playSound(lastAudioUrl)
        }

        findViewById<ImageView>(R.id.ivPhonetic).singleClick {

            val buType = 3
            val buAct = 1

            // Reports type 3, action 1 before opening PhoneticSoundActivity; the paraphrase tab
            // below reports type 1, action 1, while the phonics tab reports nothing.
            BuriedPointUtils.reportEvent(sid, buType, buAct)

            context.startActivity(Intent(context, PhoneticSoundActivity::class.java))
        }

        findViewById<TextView>(R.id.tvWordParaphrase).singleClick {
            val buType = 1
            val buAct = 1

            BuriedPointUtils.reportEvent(sid, buType, buAct)
            showWordExplanation()
        }

        findViewById<ImageView>(R.id.ivPhonics).singleClick {
            showPhonics()
        }

        findViewById<ImageView>(R.id.btnPlayPause).singleClick {
            // The toggle trusts VideoView.isPlaying rather than isVideoPlaying, so the icon and
            // flag are brought back in line with the real player state.
            if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                findViewById<VideoView>(R.id.video_view).pause()
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_start1)
                isVideoPlaying = false
                handler.removeCallbacks(updateProgressRunnable)
            } else {
                if (isVideoViewAvailable()) {
                    findViewById<VideoView>(R.id.video_view).start()
                    findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_stop)
                    isVideoPlaying = true
                    startContinuousProgressUpdate()
                }
            }
        }

        findViewById<TextView>(R.id.tvSpeed).singleClick {
            changePlaybackSpeed()
        }

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user seek; progress set by updateProgress arrives with
                // fromUser false and is ignored.
                if (fromUser && isVideoViewAvailable()) {
                    findViewById<VideoView>(R.id.video_view).seekTo(progress)
                    findViewById<TextView>(R.id.tvCurrentPlay).text = formatTime(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The loop is paused while dragging so its updates do not pull the thumb back
                // under the user's finger.
                handler.removeCallbacks(updateProgressRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Restarts the loop only if the video is still playing; after a drag on a paused
                // video the bar stays where it was dropped.
                if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                    startContinuousProgressUpdate()
                }
            }
        })
    }

    private fun showWordExplanation() {
        // Hides the video container without stopping the video, so a playing video and its
        // progress loop continue; showPhonics shows the container again while isVideoPlaying is
        // true.
        findViewById<ConstraintLayout>(R.id.ConstraintLayout2).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.GONE
        // 隐藏播放容器
        findViewById<ConstraintLayout>(R.id.video_container).visibility = View.GONE
        findViewById<TextView>(R.id.tvWordParaphrase).background =
            context.getDrawable(R.drawable.bg_text)

        // Tablets and phones get different drawables for the phonics tab icon.
        if (DeviceInfoUtils.isPad(context)) {
            // 平板设备
            findViewById<ImageView>(R.id.ivPhonics).setImageResource(R.drawable.ic_phonics2_lang)
        } else {
            // 手机设备
            findViewById<ImageView>(R.id.ivPhonics).setImageResource(R.drawable.ic_phonics2)
        }

        // 更新adapter的显示状态
        val phraseRv = findViewById<RecyclerView>(R.id.rvPhrase)
        val phraseAdapter = phraseRv.adapter as? PhraseWordAdapter

        phraseAdapter?.setHideFirstItem(false)
        phraseAdapter?.notifyDataSetChanged()
    }

    private fun showPhonics() {
        // 显示音标布局，隐藏解释布局
        findViewById<ConstraintLayout>(R.id.ConstraintLayout2).visibility = View.GONE
        // Switching tabs does not rebuild the phonics views; they show whatever initPhonicsViews
        // last built, and the callback below leads to a rebuild only through refreshAdapter.
        findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.VISIBLE
        // 正在播放视频时显示播放容器
        if (isVideoPlaying) {
            findViewById<ConstraintLayout>(R.id.video_container).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvWordParaphrase).background =
            context.getDrawable(R.drawable.bg_text_gray)

        if (DeviceInfoUtils.isPad(context)) {
            // 平板设备
            findViewById<ImageView>(R.id.ivPhonics).setImageResource(R.drawable.ic_phonics_lang)
        } else {
            // 手机设备
            findViewById<ImageView>(R.id.ivPhonics).setImageResource(R.drawable.ic_phonics)
        }

        // 更新adapter的显示状态
        val phraseRv = findViewById<RecyclerView>(R.id.rvPhrase)
        val phraseAdapter = phraseRv.adapter as? PhraseWordAdapter

        phraseAdapter?.setHideFirstItem(true)

        // 获取当前数据列表
        val phraseWordList = phraseAdapter?.list

        // 获取当前选中项
        val inchecked = phraseWordList?.firstOrNull { it.isChecked }

        if (phraseWordList == null) {
            phraseAdapter?.notifyDataSetChanged()
        } else if (inchecked == null || phraseWordList.indexOf(inchecked) == 0) {
            // 没有选中项或选中的是整个短语时，改为选中第一个单词
            // 将所有项设置为未选中
            phraseWordList.forEach { it.isChecked = false }

            // The list always has at least two items, since splitting gives at least one word
            // after the phrase, so this branch normally runs.
            if (phraseWordList.size > 1) {
                phraseWordList[1].isChecked = true

                // 刷新RecyclerView和回调
                phraseAdapter?.notifyDataSetChanged()
                wordClickListener?.onWordClick(
                    phraseWordList[1].word,
                    parentIndex,
                    1
                )
            } else {
                phraseAdapter?.notifyDataSetChanged()
            }
        } else {
            // 选中的是某个单词时，刷新布局并回调该单词
            phraseAdapter?.notifyDataSetChanged()
            val position = phraseWordList.indexOf(inchecked)
            wordClickListener?.onWordClick(inchecked.word, parentIndex, position)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Converts with the screen density and truncates: 10 dp at a density of 2.75 is 27.5,
        // which becomes 27 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_phrase_explain
    }

    /**
     * wordIndex is the position in the phrase list, where 0 is the whole phrase; parentIndex is
     * declared nullable, but this class always passes its Int field.
     */
    interface PhraseWordClickListener {
        fun onWordClick(word: String, parentIndex: Int?, wordIndex: Int)
    }
}
