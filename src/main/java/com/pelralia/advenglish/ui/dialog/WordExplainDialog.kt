/*
 * Shows a dialog that explains one word from a WordDetailBean: its spelling, US and UK phonetics
 * with playable audio, a list of meanings that can be switched between two sources, and two
 * phonics breakdowns of the word into colored parts with matching phonetic boxes. The session id
 * is read when the object is built, init builds the views and then wires the listeners, and show
 * plays the US pronunciation once the dialog is up. Tapping a phonetic box plays its audio,
 * briefly highlights the pair, and looks up a mouth-shape video URL for that phonetic, either from
 * phoneticVideos or from the API, before playVideo prepares the VideoView. Playback state is
 * shared through isVideoPlaying, mediaPlayer and currentSpeedIndex. While the video plays, a
 * main-thread Handler refreshes the seek bar and the time labels once a second, and dismiss
 * cancels that timer and stops the audio and video.
 */
package com.pelralia.advenglish.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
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
import android.text.style.ForegroundColorSpan
import android.util.Log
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
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.http.retrofit.RetrofitManager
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
 * Dialog for a single word. mContext must be an Activity for show and dismiss to do anything. bean
 * supplies every displayed text, audio URL and phonics split. aid is only forwarded as an extra
 * when ReportErrorActivity is opened.
 */
class WordExplainDialog(val mContext: Context, val bean: WordDetailBean, val aid: Int):BaseFullPaddingBottomDialog(mContext) {
    /**
     * Meaning list adapter created in initView. ivSwitchDict later swaps its data between the two
     * paraphrase lists, so it is null only before initView has run.
     */
    private var adapter: WordExplainAdapter?=null
    /**
     * Player handed over by the VideoView's prepared callback and used only by setPlaybackSpeed. A
     * speed chosen before any video is prepared is kept in currentSpeedIndex and is applied at the
     * next prepare instead.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var currentVideoUrl: String? = null

    // 自然拼读颜色（用于音素分解）
    private val naturalColors = intArrayOf(
        Color.parseColor("#219653"),  // 第一个音素颜色
        Color.parseColor("#2F80ED"),  // 第二个音素颜色
        Color.parseColor("#F2C94C"),  // 第三个音素颜色
        Color.parseColor("#F2994A")
    )

    /**
     * Light background tints for the phonetic boxes, paired with naturalColors by position. Both
     * arrays have four entries and are indexed with index % size, so a box and its word part
     * always get matching entries.
     */
    private val squareColors = intArrayOf(
        Color.parseColor("#CDFAE2"),  // 第一个音素颜色
        Color.parseColor("#E6F1FB"),  // 第二个音素颜色
        Color.parseColor("#FFF5DB"),  // 第三个音素颜色
        Color.parseColor("#FFEEE3")
    )
    //为了方便请求口型视频，会存储或获取已加载的视频URL
    private val phoneticVideos = mutableMapOf<String, String>()

    /**
     * Speeds that the tvSpeed button cycles through. currentSpeedIndex starts at 1, so playback
     * begins at 1.0x, the first tap moves to 1.5x and the next wraps to 0.5x.
     */
    private val playbackSpeeds = floatArrayOf(0.5f, 1.0f, 1.5f)
    private var currentSpeedIndex = 1
    /**
     * Set to true when a prepared video starts or the play button resumes it. Set to false after a
     * pause, completion, error, stopVideoPlayback or an exception in playVideo. It keeps the
     * progress runnable rescheduling and decides whether the phonics tab shows the video container
     * again.
     */
    private var isVideoPlaying = false

    // 使用Handler进行定期UI更新
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling progress tick. It refreshes once, then queues itself again 1000 ms later
     * only while the flag, the view lookup and VideoView.isPlaying all agree, so any pause or stop
     * ends the loop without an explicit cancel.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            updateProgress()

            // 如果视频仍在播放，继续更新
            if (isVideoPlaying && isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                handler.postDelayed(this, 1000) // 每秒更新一次
            }
        }
    }

    // 检查VideoView是否可用
    private fun isVideoViewAvailable(): Boolean {
        // The lookup is wrapped so that a throwing findViewById makes callers see false instead of
        // propagating the exception into click handlers or the timer.
        return try {
            findViewById<VideoView?>(R.id.video_view) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Session id read from shared preferences once, when the dialog object is constructed. A
     * missing value becomes an empty string, and each BuriedPointUtils call in this class passes
     * it through unchanged.
     */
    val sid: String = SPUtil.getStringValue(context, Constants.SP.SID) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置背景dim（阴影）程度，范围0.0~1.0
        // Dims the content behind the dialog to 20% (range 0.0 to 1.0).
        window?.setDimAmount(0.2f)
        println("Creating WordExplainDialog with bean: $bean")
        println("Bean phonicsDTO: ${bean.phonicsDTO}")
        if (bean.phonicsDTO != null) {
            println("PhonicsDTO word: ${bean.phonicsDTO.word}")
            println("PhonicsDTO wordPhonicsSplit: ${bean.phonicsDTO.wordPhonicsSplit}")
            println("PhonicsDTO phoneticPhonicsSplit: ${bean.phonicsDTO.phoneticPhonicsSplit}")
        }
    }
    /**
     * initView runs before initListener because the dictionary switch listener uses the adapter
     * that initView creates, and both work on the views from layoutId.
     */
    override fun init() {
        // 设置对话框始终可以响应点击外部关闭
        setCanceledOnTouchOutside(true)
        // 取消任何可能的阻塞行为
        setCancelable(true)
        Log.d("WordExplainDialog", "init called, bean = $bean")
        Log.d("WordExplainDialog", "bean.phonicsDTO = ${bean.phonicsDTO}")
        initView()
        initListener()
    }

    override fun show() {
        // Nothing happens for a non-Activity or finishing context. Otherwise the US pronunciation
        // plays right after the window appears, so each successful show plays it once.
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
            // 播放单词读音
               playSound()
        }

    }

    /**
     * Dismiss is ignored unless the context is an Activity not yet destroyed. The order is: cancel
     * the progress timer, close the dialog, stop the word audio, then stop the video and clear
     * isVideoPlaying.
     */
    override fun dismiss() {
        if (mContext is Activity&&!mContext.isDestroyed){
            cleanupResources()
            super.dismiss()
            SoundUtils.getInstance().stop()
            stopVideoPlayback()
        }

    }

    override fun layoutId(): Int = R.layout.dialog_word_explain

    /**
     * Only cancels the progress runnable queued on the shared handler. The restore steps posted by
     * highlightViews use their own Handler and are not removed here.
     */
    private fun cleanupResources() {
        // 停止所有定时器和异步操作
        handler.removeCallbacks(updateProgressRunnable)
    }

    /**
     * Stops the video only if it is actually playing, but always cancels the timer and clears the
     * flag, so calling it on a paused video still resets the state before the next playVideo.
     */
    private fun stopVideoPlayback() {
        handler.removeCallbacks(updateProgressRunnable)
        if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
            findViewById<VideoView>(R.id.video_view).stopPlayback()
        }
        isVideoPlaying = false
    }

    /**
     * Which paraphrase source the adapter currently shows. The initial false matches the
     * paraphraseList that initView loads, and each ivSwitchDict tap flips it.
     */
    private var isYoudaoMode = false

    /**
     * Fills the static parts of the dialog from bean, then builds the phrase row and both phonics
     * sections. The US and UK labels fall back to the bare 美 or 英 prefix when the phonetic is null
     * or empty; for example, a usPhonetic of kæt gives 美[kæt].
     */
    private fun initView(){
        // 增加调试日志
        Log.d("WordExplainDialog", "initView called")
        Log.d("WordExplainDialog", "bean.word = ${bean.word}")
        Log.d("WordExplainDialog", "bean.phonicsDTO = ${bean.phonicsDTO}")

        if (bean.phonicsDTO != null) {
            Log.d("WordExplainDialog", "phonicsDTO.word = ${bean.phonicsDTO.word}")
            Log.d("WordExplainDialog", "phonicsDTO.wordSplit = ${bean.phonicsDTO.wordSplit}")
            Log.d("WordExplainDialog", "phonicsDTO.wordPhonicsSplit = ${bean.phonicsDTO.wordPhonicsSplit}")

        } else {
            Log.d("WordExplainDialog", "WARNING: phonicsDTO is NULL!")
        }
        // 设置单词
        findViewById<TextView>(R.id.tvWord).text = bean.word
        // 设置音标

        if (bean.usPhonetic.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvWordUs).text = "美"
        }else{
            findViewById<TextView>(R.id.tvWordUs).text = "美[${bean.usPhonetic}]"
        }
        if (bean.ukPhonetic.isNullOrEmpty()){
            findViewById<TextView>(R.id.tvWordUk).text = "英"
        }else{
            findViewById<TextView>(R.id.tvWordUk).text = "英[${bean.ukPhonetic}]"
        }
        // The adapter is kept in a field so that the dictionary switch can later replace its list
        // without rebuilding the RecyclerView.
        adapter= WordExplainAdapter(mContext, bean.paraphraseList)
        findViewById<RecyclerView>(R.id.rvWordExplain).adapter = adapter
        initPhraseRv()
        // 初始化音素视图
        initPhonicsViews()
        // 美音播放按钮
        findViewById<TextView>(R.id.tvWordUs).setOnClickListener {
            SoundUtils.getInstance().playOnline(bean.pronunciation)
        }

        // 英音播放按钮
        findViewById<TextView>(R.id.tvWordUk).setOnClickListener {
            SoundUtils.getInstance().playOnline(bean.ukPronunciation)
        }
    }

    /**
     * Builds a horizontal list with one item, the current word, already checked. The local
     * PhraseWordBean named bean shadows the dialog's bean, which is why the word is read through
     * this.bean.
     */
    private fun initPhraseRv(){
        val phraseList= mutableListOf<PhraseWordBean>()
        val bean=PhraseWordBean()
        bean.word=this.bean.word
        bean.isChecked=true
        phraseList.add(bean)
        // 固定显示单词
        val adapter = PhraseWordAdapter(mContext, phraseList)
        findViewById<RecyclerView>(R.id.rvPhrase).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvPhrase).adapter = adapter
        // Single-selection rule: the clicked position becomes the only checked item. The whole
        // list is redrawn because the previously checked row changes too.
        adapter.clickListener = object : PhraseWordAdapter.ItemClickListener {
            override fun onItemClick(pos: Int) {
                // 仅选中被点击的项
                phraseList.forEachIndexed { index, phraseWordBean ->
                    phraseWordBean.isChecked = (index == pos)
                }
                adapter.notifyDataSetChanged() // 刷新所有项
            }
        }
    }
    /**
     * 播放单词发音
     */
    private fun playSound() {
        // Plays the US pronunciation URL at normal speed. show calls it once each time the dialog
        // is shown.
        SoundUtils.getInstance().playOnline(bean.pronunciation)
    }

    /**
     * 初始化音素视图
     */
    private fun initPhonicsViews() {
        // 如果phonicsDTO为空，但单词不为空，则创建基本的音素分解
        val phonicsDTO = bean.phonicsDTO ?: run {
            // Without a phonicsDTO, the word is split into one letter per part; for example, "cat"
            // becomes c, a, t, each paired with a phonetic entry whose text and audio URL are
            // empty. With no word at all, nothing is built and the method returns.
            if (!bean.word.isNullOrEmpty()) {
                // 创建一个基本的音素分解对象
                val fallbackDTO = WordDetailBean.PhonicsDTODTO().apply {
                    word = bean.word
                    ukPronunciation = bean.ukPronunciation ?: ""
                    // 简单按字母分解
                    wordPhonicsSplit = bean.word.chunked(1)
                    phoneticPhonicsSplit = bean.word.chunked(1).map {
                        WordDetailBean.PhonicsDTODTO.PhoneticPhonicsSplitDTO().apply {
                            phonetic = ""
                            pronunciation = ""
                        }
                    }
                    wordSplit = bean.word.chunked(1)
                    phoneticSplit = bean.word.chunked(1).map {
                        WordDetailBean.PhonicsDTODTO.PhoneticSplitDTO().apply {
                            phonetic = ""
                            pronunciation = ""
                        }
                    }
                }
                // Because the phonetic text is empty, each box shows only "//" and gets no click
                // listener, so the natural section is display-only in this fallback.
                initPhonicsSection(
                    wordParts = fallbackDTO.wordPhonicsSplit,
                    phoneticParts = fallbackDTO.phoneticPhonicsSplit,
                    wordContainer = findViewById(R.id.llNaturalWord),
                    phoneticContainer = findViewById(R.id.llNaturalPhonics),
                    colors = naturalColors,
                    isNatural = true
                )
                // 没有真实音标数据时隐藏音标容器
                findViewById<FlexboxLayout>(R.id.llNaturalPhonics).visibility = View.INVISIBLE
                // Both phonetic rows are made INVISIBLE rather than GONE, so they keep their
                // layout space while hiding the empty boxes. The path for a real phonicsDTO sets
                // them VISIBLE.
                findViewById<FlexboxLayout>(R.id.llSplitPhonics).visibility = View.INVISIBLE
                // wordSplit is non-empty whenever the word is, so in this fallback the split
                // section also shows letters rather than going through
                // showNaturalWordsInSplitContainer.
                initPhonicsSection(
                    wordParts = fallbackDTO.wordSplit,
                    phoneticParts = fallbackDTO.phoneticSplit,
                    wordContainer = findViewById(R.id.llSplitWord),
                    phoneticContainer = findViewById(R.id.llSplitPhonics),
                    colors = naturalColors,
                    isNatural = false
                )
            }
            // This return exits initPhonicsViews itself, not just the run block, so the real-data
            // path below is skipped.
            return
        }
        // 显示拼读容器
        findViewById<FlexboxLayout>(R.id.llNaturalPhonics).visibility = View.VISIBLE
        findViewById<FlexboxLayout>(R.id.llSplitPhonics).visibility = View.VISIBLE
        // 打印调试信息
        Log.d("initPhonicsViews", "dto.wordPhonicsSplit：${phonicsDTO.wordPhonicsSplit}, dto.phoneticPhonicsSplit:${phonicsDTO.phoneticPhonicsSplit}\ndto.wordSplit: ${phonicsDTO.wordSplit},dto.phoneticSplit: ${phonicsDTO.phoneticSplit}")
        // 自然拼读部分（数据源1）
        initPhonicsSection(
            wordParts = phonicsDTO.wordPhonicsSplit,
            phoneticParts = phonicsDTO.phoneticPhonicsSplit,
            wordContainer = findViewById(R.id.llNaturalWord),
            phoneticContainer = findViewById(R.id.llNaturalPhonics),
            colors = naturalColors,
            isNatural = true
        )
        // 分解拼读部分（数据源2）
        initPhonicsSection(
            wordParts = phonicsDTO.wordSplit,
            phoneticParts = phonicsDTO.phoneticSplit,
            wordContainer = findViewById(R.id.llSplitWord),
            phoneticContainer = findViewById(R.id.llSplitPhonics),
            colors = naturalColors,
            isNatural = false
        )
    }
    /**
     * 初始化音素部分的通用方法
     */
    private fun initPhonicsSection(
        wordParts: List<String>?,
        phoneticParts: List<Any>?,
        wordContainer: LinearLayout,
        phoneticContainer: FlexboxLayout,
        colors: IntArray,
        isNatural:Boolean
    ) {
        // 清除之前的视图
        wordContainer.removeAllViews()
        phoneticContainer.removeAllViews()
        // Only the split section has a fallback. When its word parts are null or empty, it shows
        // the natural split instead, with no phonetic boxes, because the phonetic container was
        // just cleared and stays empty.
        if (!isNatural){
            if (wordParts.isNullOrEmpty()){
                showNaturalWordsInSplitContainer(wordContainer, colors)
                return
            }
        }
        // A null natural split leaves both containers empty.
        if (wordParts == null) return

        // 创建单词部分的 View - 使用水平LinearLayout来包裹音标字母和发音图标
        wordParts.forEachIndexed { index, text ->
            // 创建一个水平LinearLayout，用于包裹音标字母和发音图标
            val horizontalLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // 创建单词部分的文本视图
            val textView = TextView(context).apply {
                this.text = text
                textSize = 18f
                // Part colors cycle by index; for example, the fifth part (index 4) reuses the
                // first color because 4 % 4 is 0.
                setTextColor(colors[index % colors.size])
                setTypeface(typeface, Typeface.BOLD)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 不设置右边距，因为我们使用专门的图标视图来控制间距
                params.setMargins(0, 0, 0, 0)
                layoutParams = params
            }

            // 为最后一个字符添加发音图标
            if (index == wordParts.size - 1) {
                // Only the last part carries the speaker icon, so the icon sits right after the
                // final letters. A word with a single part gets the icon on that part.
                val iconView = ImageView(context).apply {
                    setImageResource(R.drawable.ic_fayin)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER_VERTICAL
                    // 添加左边距，增加图标与文本的间距
                    params.setMargins(dpToPx(8), 0, 0, 0)
                    layoutParams = params
                }

                // 添加点击事件
                iconView.setOnClickListener {
                    // 播放发音
                    val ukPron = if (bean.phonicsDTO != null) {
                        bean.phonicsDTO?.ukPronunciation
                    } else {
                        bean.ukPronunciation
                    }
                    // The audio source depends on whether phonicsDTO exists, not on whether its
                    // URL is set. With a DTO whose ukPronunciation is null, an empty string is
                    // passed instead of bean.ukPronunciation. The tap is then reported with sid
                    // and the word.
                    SoundUtils.getInstance().playOnline(ukPron ?: "")

                    // 埋点
                    BuriedPointUtils.reportEvent(
                        sid,
                        2,
                        2,
                        2,
                        bean.word
                    )
                }

                // 将文本视图和图标视图添加到水平布局的框中
                horizontalLayout.addView(textView)
                horizontalLayout.addView(iconView)
            } else {
                // 对于其他字符，只添加文本视图
                horizontalLayout.addView(textView)
            }

            // 将水平布局的框添加到单词容器中
            wordContainer.addView(horizontalLayout)

            // 创建音标部分的 View
            phoneticParts?.let {
                // Phonetic parts are matched to word parts by position. Because the loop runs over
                // wordParts, extra word parts get no box and extra phonetic parts are never shown.
                if (index < it.size) {
                    val phoneticObj = it[index]
                    // phoneticParts is typed List<Any> so one method can serve both DTO types. Any
                    // other element type yields an empty phonetic, which leaves its box without a
                    // click listener.
                    val phonetic = when (phoneticObj) {
                        is WordDetailBean.PhonicsDTODTO.PhoneticPhonicsSplitDTO -> phoneticObj.phonetic
                        is WordDetailBean.PhonicsDTODTO.PhoneticSplitDTO -> phoneticObj.phonetic
                        else -> ""
                    }
                    Log.d("phoneticItem", phonetic)
                    val phoneticView = TextView(context).apply {
                        // 创建音标文本，斜杠为彩色，中间音素为黑色
                        val colorItem = colors[index % colors.size]
                        // For the phonetic æ, the text is "/æ/" with length 3: spans [0,1) and
                        // [2,3) color the slashes, and [1,2) makes the middle black. An empty
                        // phonetic gives "//", and the middle span becomes the empty range [1,1).
                        val spannableString = SpannableStringBuilder().apply {
                            append("/")
                            append(phonetic)
                            append("/")

                            // 设置前后斜杠为彩色
                            setSpan(ForegroundColorSpan(colorItem), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(ForegroundColorSpan(colorItem), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                            // 确保中间的基本音素字符也是黑色
                            setSpan(ForegroundColorSpan(Color.BLACK), 1, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        this.text = spannableString

                        textSize = 14f
                        // 使用正方形背景
                        val squareBgColor = squareColors[index % squareColors.size]
                        setBackgroundResource(R.drawable.bg_phonetic_square)
                        // The square drawable is tinted with SRC_IN, which keeps its shape and
                        // fills it with the light tint paired to this part's text color.
                        background.setColorFilter(squareBgColor, PorterDuff.Mode.SRC_IN)
                        gravity = Gravity.CENTER
                        setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
                        val params = FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Right and bottom margins of 10dp space the boxes apart horizontally and
                        // between rows.
                        params.setMargins(0, 0, dpToPx(10), dpToPx(10))
                        layoutParams = params
                        // Boxes with an empty phonetic get no listener, so the fallback letters
                        // never trigger audio, a highlight or a video request.
                        if (phonetic.isNotEmpty()){
                            // 设置点击事件
                            setOnClickListener {
                                // 获取音频URL
                                val audioUrl = when (phoneticObj) {
                                    is WordDetailBean.PhonicsDTODTO.PhoneticPhonicsSplitDTO -> phoneticObj.pronunciation
                                    is WordDetailBean.PhonicsDTODTO.PhoneticSplitDTO -> phoneticObj.pronunciation
                                    else -> ""
                                }

                                // A null URL is stopped here with a toast before any event is
                                // reported. An empty string passes through and is handled in
                                // handlePhoneticClick, which still highlights the views and
                                // requests the video.
                                if (audioUrl == null) {
                                    Toast.makeText(context, "音频链接为空", Toast.LENGTH_SHORT).show()
                                    Log.d("WordExplainDialog", "音频链接为空，无法播放音频")
                                    return@setOnClickListener
                                }

                                // 埋点
                                BuriedPointUtils.reportEvent(
                                    sid,
                                    2,
                                    3,
                                    2,
                                    phonetic
                                )

                                // 调用处理点击事件的方法
                                handlePhoneticClick(
                                    phonetic,
                                    audioUrl,
                                    index,
                                    textView,
                                    this,
                                    isNatural
                                )
                            }
                        }

                    }

                    // The box is added whether or not it has a listener, so every matched word
                    // part shows its phonetic square.
                    phoneticContainer.addView(phoneticView)
                }
            }
        }
    }
    /**
     * 处理音标点击事件
     */
    private fun handlePhoneticClick(
        phonetic: String,
        audioUrl: String?,
        position: Int,
        wordView: TextView,
        phoneticView: TextView,
        isNatural: Boolean
    ) {
        // 确保有有效的音标文本
        if (phonetic.isEmpty()) {
            Toast.makeText(context, "音标信息为空", Toast.LENGTH_SHORT).show()
            return
        }

        // 停止当前视频播放
        if (isVideoPlaying) {
            // A running video is stopped before the new phonetic is handled, so the old progress
            // loop ends and the button shows the start icon. Once the new video is prepared, the
            // icon and the loop start again.
            stopVideoPlayback()
            findViewById<ImageView>(R.id.btnPlayPause)?.setImageResource(R.drawable.ic_start1)
        }

        // 播放音频
        audioUrl?.let { url  ->
            if (url.isNotEmpty()) {
                SoundUtils.getInstance().playOnline(url)
            } else {
                // 如果没有音频链接，显示提示
                Toast.makeText(context, "音频链接为空", Toast.LENGTH_SHORT).show()
                Log.d("WordExplainDialog", "音频链接为空，无法播放音频")
            }
        }
        // 临时变色效果
        highlightViews(position, wordView, phoneticView, isNatural)

        // 显示音标对应的口型视频
        showPhoneticVideo(phonetic)
    }
    // 在分解容器中显示自然拼读的单词
    private fun showNaturalWordsInSplitContainer(
        splitWordContainer: LinearLayout,
        colors: IntArray
    ) {
        // Uses the DTO's natural split when a DTO exists, and otherwise the word letter by letter;
        // for example, "dog" gives d, o, g. With neither, the split container stays empty.
        val wordParts = if (bean.phonicsDTO != null) {
            bean.phonicsDTO?.wordPhonicsSplit
        } else {
            if (!bean.word.isNullOrEmpty()) {
                bean.word.chunked(1)
            } else {
                return
            }
        }
        if (wordParts.isNullOrEmpty()) return

        // 使用水平LinearLayout来包装每个字符，形成"框"
        wordParts.forEachIndexed { index, text ->
            // 创建一个水平LinearLayout，作为"框"
            val horizontalLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // 创建单词部分的文本视图
            val textView = TextView(context).apply {
                this.text = text
                textSize = 18f
                setTextColor(colors[index % colors.size])  // 设置颜色
                setTypeface(typeface, Typeface.BOLD)       // 设置字体样式
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 0, 0, 0)
                layoutParams = params
            }

            // 为最后一个字符添加发音图标
            if (index == wordParts.size - 1) {
                val iconView = ImageView(context).apply {
                    setImageResource(R.drawable.ic_fayin)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER_VERTICAL
                    params.setMargins(dpToPx(8), 0, 0, 0)  // 与文本保持8dp的间距
                    layoutParams = params
                }

                // 添加点击事件，点击图标播放发音
                iconView.setOnClickListener {
                    // Unlike the icon built in initPhonicsSection, this icon plays the UK audio
                    // without reporting an event.
                    val ukPron = if (bean.phonicsDTO != null) {
                        bean.phonicsDTO?.ukPronunciation
                    } else {
                        bean.ukPronunciation
                    }
                    SoundUtils.getInstance().playOnline(ukPron ?: "")
                }

                // 将文本和图标添加到"框"中
                horizontalLayout.addView(textView)
                horizontalLayout.addView(iconView)
            } else {
                // 对于其他字符，只添加文本视图
                horizontalLayout.addView(textView)
            }

            // 将"框"添加到容器中
            splitWordContainer.addView(horizontalLayout)
        }
    }
    /**
     * 高亮显示视图
     */
    private fun highlightViews(position: Int, wordView: TextView, phoneticView: TextView?, isNatural: Boolean) {
        // The highlight color is the same naturalColors entry the word part was drawn with, so the
        // restore step after 100 ms gives the part back its original text color.
        val color = naturalColors[position % naturalColors.size]
        // 高亮单词
        wordView.setTextColor(Color.WHITE)
        wordView.background = context.getDrawable(R.drawable.bg_phonetic_highlight)
        wordView.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        // 高亮音标
        phoneticView?.let {
            it.background = context.getDrawable(R.drawable.bg_phonetic_highlight)
            it.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
        }

        // 0.1秒后恢复原状
        Handler(Looper.getMainLooper()).postDelayed({
            // 恢复原样式
            wordView.setTextColor(color)
            // Clearing the background returns the word part to how it was built, since it had no
            // background before the highlight.
            wordView.background = null

            phoneticView?.let {
                it.setTextColor(Color.BLACK)
                val squareBgColor =squareColors[position % squareColors.size]
                it.background = context.getDrawable(R.drawable.bg_phonetic_square)
                it.background.setColorFilter(squareBgColor, PorterDuff.Mode.SRC_IN)
            }
        }, 100)
    }


    private fun showPhoneticVideo(phonetic: String) {
        if (phonetic.isEmpty()) {
            // 如果音标为空，隐藏视频容器
            findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.GONE
            return
        }

        // 显示视频容器
        findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.VISIBLE

        // The cache is keyed by phonetic text. A miss sends a request, and only a non-empty URL
        // from a successful response is stored, so failed or empty lookups are retried on the next
        // tap of that phonetic.
        val videoUrl = phoneticVideos[phonetic]
        if (videoUrl == null) {
            // 使用RetrofitManager来调用API
            val call = RetrofitManager.getInstance(mContext)
                .getApi(ApiService::class.java)
                .getPhoneticShape(phonetic)

            // The response can arrive after the dialog closed or after another phonetic was
            // tapped. The isShowing check drops it in the first case. In the second case,
            // whichever response arrives last calls playVideo last and wins.
            call.enqueue(object : Callback<PhoneticShapeResponse?> {
                override fun onResponse(
                    call: Call<PhoneticShapeResponse?>,
                    response: Response<PhoneticShapeResponse?>
                ) {
                    // 检查对话框和视图是否仍然有效
                    if (context == null || !isShowing) {
                        return
                    }

                    if (response.isSuccessful) {
                        val apiResponse = response.body()
                        // Three outcomes hide the container and show a toast: an empty videoUrl, a
                        // missing body, data or URL, and a non-2xx status whose code is shown in
                        // the message.
                        apiResponse?.data?.videoUrl?.let {
                            // 检查视频URL是否有效
                            if (it.isNotEmpty()) {
                                phoneticVideos[phonetic] = it
                                playVideo(it)
                            } else {
                                // 如果视频URL为空，隐藏视频容器
                                findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.GONE
                                Toast.makeText(context, "暂无口型视频", Toast.LENGTH_SHORT).show()
                            }
                        } ?: run {
                            // 如果没有数据，隐藏视频容器
                            findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.GONE
                            Toast.makeText(context, "暂无口型视频", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // 如果请求失败，隐藏视频容器
                        findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.GONE
                        Toast.makeText(context, "获取视频失败，错误码: ${response.code()}", Toast.LENGTH_SHORT).show()
                    }
                }

                // Transport or conversion failures end here, and are handled like an unsuccessful
                // response: the container is hidden, the error message is shown, and nothing is
                // cached.
                override fun onFailure(call: Call<PhoneticShapeResponse?>, t: Throwable) {
                    if (context == null || !isShowing) {
                        return
                    }

                    // 请求异常时隐藏视频容器
                    findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.GONE
                    Toast.makeText(context, "获取视频失败: " + t.message, Toast.LENGTH_SHORT).show()
                    Log.e("WordExplainDialog", "获取音标视频失败", t)
                }
            })
        } else if (videoUrl.isNotEmpty()) {
            // 如果已缓存的视频URL有效，直接播放
            playVideo(videoUrl)
        } else {
            // 如果缓存的视频URL为空，隐藏视频容器
            findViewById<ConstraintLayout?>(R.id.video_container)?.visibility = View.GONE
        }
    }
    /**
     * Points the VideoView at the URL and installs its listeners. Nothing plays until the prepared
     * callback runs. Any exception thrown during this setup is caught, shown in a toast, and
     * clears the flag and the timer.
     */
    private fun playVideo(videoUrl: String) {
        try {
            Log.d("WordExplainDialog", "尝试播放视频: $videoUrl")
            // 保存当前的视频URL
            currentVideoUrl = videoUrl

            // 设置视频路径
            findViewById<VideoView>(R.id.video_view).setVideoPath(videoUrl)

            // 准备视频
            findViewById<VideoView>(R.id.video_view).setOnPreparedListener { mp ->
                Log.d("WordExplainDialog", "视频准备完成")
                mediaPlayer = mp

                // 设置总时长
                val duration = mp.duration
                findViewById<TextView>(R.id.tvTotalDuration).text = formatTime(duration)
                // The seek bar works in milliseconds: max is the duration and progress is the
                // position, so a value from a user drag can go straight to seekTo.
                findViewById<SeekBar>(R.id.seekBar).max = duration

                // 应用当前选择的播放速度
                setPlaybackSpeed(playbackSpeeds[currentSpeedIndex])
                updateProgress()
                // Start comes after the speed call because setPlaybackSpeed pauses the player
                // whenever isVideoPlaying is false, which is the case when coming from
                // handlePhoneticClick. The flag is set to true only after the player has started.
                mp.start()

                isVideoPlaying = true

                // 更新播放按钮图标
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_stop)
                // 启动持续进度更新
                startContinuousProgressUpdate()
            }

            // Completion resets the flag, the icon and the loop, so the play button can restart
            // the same video through VideoView.start.
            findViewById<VideoView>(R.id.video_view).setOnCompletionListener { mp ->
                Log.d("WordExplainDialog", "视频播放完成")
                isVideoPlaying = false
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_start1)
                handler.removeCallbacks(updateProgressRunnable)
                updateProgress()// 最终更新
            }

            // An error clears the flag and the loop. Returning false tells the VideoView that this
            // listener did not handle the error.
            findViewById<VideoView>(R.id.video_view).setOnErrorListener { mp, what, extra ->
                Log.e("WordExplainDialog", "视频播放错误: what=$what, extra=$extra")
                Toast.makeText(context, "视频播放失败，请检查网络或稍后重试", Toast.LENGTH_SHORT).show()
                isVideoPlaying = false
                handler.removeCallbacks(updateProgressRunnable)
                false
            }

            // 添加开始播放监听器
            findViewById<VideoView>(R.id.video_view).setOnInfoListener { mp, what, extra ->
                when (what) {
                    // Only the first rendered frame changes the UI, by making the play button
                    // visible. Buffering start and end are only logged.
                    MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                        Log.d("WordExplainDialog", "视频开始渲染")
                        findViewById<ImageView>(R.id.btnPlayPause).visibility = View.VISIBLE
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                        Log.d("WordExplainDialog", "视频开始缓冲")
                    }
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        Log.d("WordExplainDialog", "视频缓冲结束")
                    }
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
    /**
     * Removing before posting keeps a single loop even when this is called repeatedly, for example
     * from prepare, the play button and the end of a seek-bar drag.
     */
    private fun startContinuousProgressUpdate() {
        // 取消之前的更新
        handler.removeCallbacks(updateProgressRunnable)
        // 启动新的更新
        handler.post(updateProgressRunnable)
    }
    /**
     * Integer division truncates: 75,500 ms gives 75 s, which is 1 min and 15 s, shown as 01:15.
     * Minutes are not wrapped into hours, so 3,723,000 ms shows 62:03.
     */
    private fun formatTime(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    // dp转px工具方法
    private fun dpToPx(dp: Int): Int {
        // Converts using the current display density and truncates the result; for example, 10dp
        // at density 2.75 is 27.5 px and becomes 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
    /**
     * Advances cyclically: index 1 (1.0x) goes to 2 (1.5x), then wraps to 0 (0.5x). The label is
     * updated even when no player exists yet, and the speed then takes effect at the next prepare.
     */
    private fun changePlaybackSpeed() {
        currentSpeedIndex = (currentSpeedIndex + 1) % playbackSpeeds.size
        val speed = playbackSpeeds[currentSpeedIndex]

        // 更新按钮文本
        findViewById<TextView>(R.id.tvSpeed).text = String.format("%.1fx", speed)

        // 设置播放速度
        setPlaybackSpeed(speed)
    }

    /**
     * The speed is set only on API 23 and later and only once a player has been captured;
     * otherwise the call does nothing. Any exception thrown while setting it is printed and shown
     * as a toast.
     */
    private fun setPlaybackSpeed(speed: Float) {
        try {
            // 确保mediaPlayer不为null且系统版本支持
            if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer?.let { player ->
                    player.playbackParams = player.playbackParams?.setSpeed(speed)!!
                    // A new speed starts the player; a paused one stays paused.
                    if (!isVideoPlaying) player.pause()
                }
            }
        } catch (e: Exception) {
            // 忽略速度设置异常，不影响视频播放
            e.printStackTrace()
            // 显示提示
            Toast.makeText(context, "当前设备不支持倍速播放", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reads position and duration from the VideoView, not from mediaPlayer. A non-positive
     * duration skips the update, and the seek bar max is re-synced whenever the duration differs
     * from the value set at prepare.
     */
    private fun updateProgress() {
        try {
            if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                val currentPosition = findViewById<VideoView>(R.id.video_view).currentPosition
                val duration = findViewById<VideoView>(R.id.video_view).duration

                // 确保时长有效
                if (duration > 0) {
                    // 更新SeekBar的最大值（如果需要）
                    if (findViewById<SeekBar>(R.id.seekBar).max != duration) {
                        findViewById<SeekBar>(R.id.seekBar).max = duration
                    }

                    // 更新SeekBar进度
                    findViewById<SeekBar>(R.id.seekBar).progress = currentPosition

                    // 更新时间显示
                    findViewById<TextView>(R.id.tvCurrentPlay).text = formatTime(currentPosition)
                    findViewById<TextView>(R.id.tvTotalDuration).text = formatTime(duration)

                    Log.d("WordExplainDialog", "更新进度: $currentPosition/$duration")
                }
            }
        } catch (e: Exception) {
            Log.e("WordExplainDialog", "更新进度时发生异常", e)
        }
    }

    /**
     * Wires every control. Two tabs share the body: the meaning tab shows constraintLayout2 and
     * hides constraintLayout3 and the video, while the phonics tab does the reverse and shows the
     * video again only while it plays. The phonics icon variant depends on DeviceInfoUtils.isPad.
     */
    @SuppressLint("MissingInflatedId")
    private fun initListener() {

        findViewById<ImageView>(R.id.ivPhonetic).singleClick {
            //点击音标按钮，打开音标发音页面
            BuriedPointUtils.reportEvent(
                sid,
                3,
                1
            )
            // The activity is started from mContext without a new-task flag. Buttons can only be
            // tapped while the dialog is showing, and show proceeds only for an Activity context.
            val intent= Intent(mContext, PhoneticSoundActivity::class.java)
            mContext.startActivity(intent)
        }
        // 设置词义按钮点击
        findViewById<TextView>(R.id.tvWordParaphrase).singleClick {
            //点击词义按钮，切换到词义，触点数+1
            BuriedPointUtils.reportEvent(
                sid,
                1,
                1
            )

            // 显示词义容器
            findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.VISIBLE

            // 隐藏音素容器
            findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.GONE

            // 隐藏口型视频容器
            findViewById<ConstraintLayout>(R.id.video_container).visibility = View.GONE

            // 更新按钮背景和图标
            val tvWordParaphrase = findViewById<TextView>(R.id.tvWordParaphrase)
            val ivPhonics = findViewById<ImageView>(R.id.ivPhonics)

            // bg_text marks the meaning tab as active. The phonics handler switches it to
            // bg_text_gray and swaps the phonics icon to its active variant.
            tvWordParaphrase.background = mContext.getDrawable(R.drawable.bg_text)

            // 根据设备类型使用不同的图标
            if (DeviceInfoUtils.isPad(mContext)) {
                ivPhonics.setImageResource(R.drawable.ic_phonics2_lang)
            } else {
                ivPhonics.setImageResource(R.drawable.ic_phonics2)
            }
        }

        // 设置音素按钮点击
        findViewById<ImageView>(R.id.ivPhonics).singleClick {
            // 隐藏词义容器
            findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.GONE

            // 显示音素容器
            findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.VISIBLE

            // 视频正在播放时显示口型视频容器
            if (isVideoPlaying) {
                findViewById<ConstraintLayout>(R.id.video_container).visibility = View.VISIBLE
            }

            // 更新按钮背景和图标
            val tvWordParaphrase = findViewById<TextView>(R.id.tvWordParaphrase)
            val ivPhonics = findViewById<ImageView>(R.id.ivPhonics)

            tvWordParaphrase.background = mContext.getDrawable(R.drawable.bg_text_gray)

            // 根据设备类型使用不同的图标
            if (DeviceInfoUtils.isPad(mContext)) {
                ivPhonics.setImageResource(R.drawable.ic_phonics_lang)
            } else {
                ivPhonics.setImageResource(R.drawable.ic_phonics)
            }
        }
        //音标美，正常语速播放
        findViewById<TextView>(R.id.tvWordUs).singleClick { SoundUtils.getInstance()
            .playOnline(bean.pronunciation) }
        //音标英，正常语速播放
        findViewById<TextView>(R.id.tvWordUk).singleClick { SoundUtils.getInstance()
            .playOnline(bean.ukPronunciation) }
        //美式发音，0.5倍语速播放
        findViewById<TextView>(R.id.tvLowSpeedWordUs).singleClick {
            // The 0.5f argument asks for half-speed playback of the same URL that the normal US
            // label plays.
            SoundUtils.getInstance().playOnline(bean.pronunciation, 0.5f) }
        //英式发音，0.5倍语速播放
        findViewById<TextView>(R.id.tvLowSpeedWordUk).singleClick {
            SoundUtils.getInstance().playOnline(bean.ukPronunciation, 0.5f) }
        //在默认词义和有道词义之间切换
        findViewById<ImageView>(R.id.ivSwitchDict).singleClick {
            // Each tap flips between youdaoParaphraseList and paraphraseList and hands the chosen
            // list to the adapter. A null adapter skips the update, but the flag still flips.
            isYoudaoMode = !isYoudaoMode
            adapter?.setData(
                if (isYoudaoMode) bean.youdaoParaphraseList else bean.paraphraseList

            )
        }

        findViewById<ImageView>(R.id.ivReportError).singleClick {
            // 上报错误按钮点击
            mContext.startActivity(Intent(mContext,ReportErrorActivity::class.java).apply {
                // Both report buttons send the same extras under the keys "aid" and "word": the
                // aid from the constructor and the displayed word.
                putExtra("aid",aid)
                putExtra("word",bean.word)
            })
        }
        findViewById<ImageView>(R.id.ivReportError2).singleClick {
            // 上报错误按钮点击
            mContext.startActivity(Intent(mContext,ReportErrorActivity::class.java).apply {
                putExtra("aid",aid)
                putExtra("word",bean.word)
            })
        }
        // 关闭按钮
        findViewById<ImageView>(R.id.ivClose).singleClick {
            // Goes through the overridden dismiss, so the timer, the word audio and the video are
            // stopped together with the dialog.
            dismiss()
        }
        // 视频播放/暂停按钮
        findViewById<ImageView>(R.id.btnPlayPause).singleClick {
            // Toggles on the VideoView's real playing state, not on the flag. Resuming with start
            // continues from the current position and restarts the progress loop.
            if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                findViewById<VideoView>(R.id.video_view).pause()
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_start1)
                isVideoPlaying = false
                handler.removeCallbacks(updateProgressRunnable)
            } else if (isVideoViewAvailable()) {
                findViewById<VideoView>(R.id.video_view).start()
                findViewById<ImageView>(R.id.btnPlayPause).setImageResource(R.drawable.ic_stop)
                isVideoPlaying = true
                // 启动更新
                startContinuousProgressUpdate()
            }
        }

        // 倍速按钮
        findViewById<TextView>(R.id.tvSpeed).singleClick {
            changePlaybackSpeed()
        }

        // SeekBar进度变化
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek. The progress that updateProgress sets on each tick also
                // arrives here with fromUser false and is ignored, so a tick never triggers a
                // seek.
                if (fromUser && isVideoViewAvailable() ) {
                    findViewById<VideoView>(R.id.video_view).seekTo(progress)
                    findViewById<TextView>(R.id.tvCurrentPlay).text = formatTime(progress)
                }
            }

            // Stopping the loop while the user drags keeps the timer from snapping the thumb back
            // to the playing position.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 暂停自动更新，避免冲突
                handler.removeCallbacks(updateProgressRunnable)
            }

            // Resumes the loop only if the video is still playing. A paused video keeps the
            // dragged position and time on screen until play is pressed.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 如果正在播放，恢复自动更新
                if (isVideoViewAvailable() && findViewById<VideoView>(R.id.video_view).isPlaying) {
                    startContinuousProgressUpdate()
                }
            }
        })
    }
}
