/*
 * Shows WordBean items one per row, each inflated from layoutId with a tvWord text and a vDash
 * marker. On a click, getStartPos and getClickWord supply the phrase start index and the joined
 * text for clickListener. The click then marks each word of the phrase, or the single word, as
 * clicked if it is a core word. colorId and isClick live on the shared WordBean objects, and
 * onBindViewHolder reads them back to pick each row's background. Text size comes from the shared
 * itemTextSizeType setting and the sizes in wordType.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.WordBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.util.SharedPreferenceInt
import com.pelralia.advenglish.util.YUtils
import com.zhongke.common.utils.singleClick

/**
 * 文章单词adapter,处理一些短语点击问题
 */
open class WordAdapter(
  val context: Context,
  val layoutId: Int,
  var wordBeans: MutableList<WordBean>?,
  var type: Int,
  private var isLibrary: Boolean = false,
  val wordType: WordType = WordType.Default,
  // 不是所有地方都需要设置字体大小功能, 如果不需要, 就写false
  val enabledSelectFontSize: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Receives each click on a non-blank word; when it is null, clicks still update colors and click
   * state.
   */
  var clickListener: ArticleAdapterClickListener? = null

  // 是否显示点击背景
  var showClickBackGround = true

  /**
   * Shared by every WordAdapter instance, so one stored choice sets the text size for all lists.
   * Reads and writes go through the SharedPreferenceInt delegate under SELECT_FONT_SIZE_TYPE.
   */
  companion object {
    // 默认为STANDARD(2)
    var itemTextSizeType: Int by SharedPreferenceInt(
      Constants.SP.SELECT_FONT_SIZE_TYPE,
      WordFontType.STANDARD.value
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
    return object : RecyclerView.ViewHolder(view) {

    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // getItemCount reports 0 for a null list, so binding only runs while a list is set.
    val bean = wordBeans!![position]
    // The handler keeps the position from this bind, so it acts on this row's index as it was when
    // bound.
    holder.itemView.singleClick {
      // Blank words, such as a paragraph-break entry of two newlines, produce no callback and no
      // state change.
      if (TextUtils.isEmpty(bean.word.trim())) {
        return@singleClick
      }

      // Arguments are evaluated in the order written, so getClickWord has already raised the
      // colorIds and queued redraws before the listener runs.
      clickListener?.onWordClick(
        startPos = getStartPos(bean, position),
        bean = bean,
        words = getClickWord(bean, position),
        type = type
      )

      // 更新短语的信息
      wordBeans?.run {
        val startPos = position

        // 更新短语的时候，重点单词也需要持续高亮
        fun updateBeanClickState(
          wordBeans: MutableList<WordBean>,
          adapter: WordAdapter,
          position: Int
        ) {
          // Phrase neighbours past either end of the list are skipped here.
          if (position in wordBeans.indices) {
            val wordBean = wordBeans[position]
            // isClick stays true only for core words, where coreWord is not -1; ordinary words
            // lose the clicked background on the redraw.
            wordBean.isClick = wordBean.coreWord != -1 // 重点单词
            adapter.notifyItemChanged(position)
          }
        }

        if (bean.isPhrase) {
          // 设置短语链
          if (bean.front >= 0) {
            // front counts the words before the clicked one: front 2 at position 10 updates
            // positions 10, 9 and 8.
            0.until(bean.front + 1).forEach { i->
              updateBeanClickState(this, this@WordAdapter, startPos - i)
            }
          }
          // tail counts the words after it: tail 1 at position 10 updates 10 and 11, so the
          // clicked position is updated by both loops.
          if (bean.tail >= 0) {
            0.until(bean.tail + 1).forEach { i->
              updateBeanClickState(this, this@WordAdapter, startPos + i)
            }
          }
        } else {
          // 重点单词一直成功背景色
          bean.isClick = bean.coreWord != -1
          notifyItemChanged(startPos)
        }
      }
    }

    // 已点击使用核心单词背景
    if (bean.isClick) {
      holder.itemView.findViewById<TextView>(R.id.tvWord)
        .setBackgroundResource(R.drawable.corner4_coreword_30)
    } else {
      // 未点击使用默认背景
      holder.itemView.findViewById<TextView>(R.id.tvWord)
        .setBackgroundResource(R.drawable.corner4_word_click_0)
    }
    // 段落换行
    var word = bean.word
    // A bean whose word is exactly two newlines is a paragraph break, drawn as an empty gap of
    // fixed height.
    if (TextUtils.equals(word, "\n\n")) {
      // 换段落，只要是\n\n就固定高度：pad为18，手机为10
      val lp = holder.itemView.findViewById<TextView>(R.id.tvWord).layoutParams
      // 18 dp on a pad and 10 dp on a phone, converted to pixels.
      lp.height = YUtils.dip2px(holder.itemView.context, if (DeviceInfoUtils.isPad(holder.itemView.context)) 18f else 10f)
      holder.itemView.findViewById<TextView>(R.id.tvWord).layoutParams = lp
    } else {
      // A recycled paragraph break gets its word's own height back.
      holder.itemView.findViewById<TextView>(R.id.tvWord).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    // Removes every two-newline run, so "end.\n\n" shows as "end." and a bare paragraph break
    // shows empty text.
    if (!TextUtils.isEmpty(word) && word.endsWith("\n\n")) {
      word = word.replace("\n\n", "")
    }

    // -------------字体大小设置-------------------
    // 是否启用选择字体大小功能
    if (enabledSelectFontSize && wordType != WordType.Default && wordType is WordType.TemplateType) {
      // The stored value goes through getFontType, so an unknown number uses the standard sizes;
      // on a pad, isPadSize is used instead of size.
      val textSize = when (WordFontType.getFontType(itemTextSizeType)) {
        WordFontType.SMALL -> {
          if (DeviceInfoUtils.isPad(holder.itemView.context)) {
            wordType.smallFontSize.isPadSize
          } else {
            wordType.smallFontSize.size
          }
        }
        WordFontType.STANDARD -> {
          if (DeviceInfoUtils.isPad(holder.itemView.context)) {
            wordType.standardFontSize.isPadSize
          } else {
            wordType.standardFontSize.size
          }
        }
        WordFontType.LARGE -> {
          if (DeviceInfoUtils.isPad(holder.itemView.context)) {
            wordType.largeFontSize.isPadSize
          } else {
            wordType.largeFontSize.size
          }
        }
      }

      // 设置字体大小
          holder.itemView.findViewById<TextView>(R.id.tvWord).run {
            // Sizes are stored as whole numbers and applied in dip units.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1F)
          }
    }
    // ------------(enD)字体大小设置-------------------


    // 处理短语，仅短语显示虚线vDash
    holder.itemView.findViewById<View>(R.id.vDash).visibility = if (bean.isPhrase) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }
    holder.itemView.findViewById<TextView>(R.id.tvWord).text = word

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    // ---------单词选中状态背景色设置-----------------

    val bgId = if (bean.isClick) {
      // 已经点击了就使用点击后的背景色
      R.drawable.corner4_coreword_30
    } else {
      // 未点击，就按colorId设置背景色
      when (bean.colorId) {
        0 -> R.drawable.corner4_word_click_0
        1 -> R.drawable.corner4_word_click_1
        2 -> R.drawable.corner4_word_click_2
        3 -> R.drawable.corner4_word_click_3
        4 -> R.drawable.corner4_word_click_4
        5 -> R.drawable.corner4_word_click_5
        else -> R.drawable.corner4_word_click_0
      }
    }
    // This background replaces the one set earlier in this method. isClick wins; otherwise colorId
    // 0 to 5 each pick their own drawable, and any other value falls back to the 0 drawable.
    holder.itemView.findViewById<TextView>(R.id.tvWord).setBackgroundResource(bgId)
    // ---------单词选中状态背景色设置-----------------
    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
  }

  /**
   * For a phrase, the listener gets the index of its first word: position 10 with front 2 gives 8.
   * A single word keeps its own position.
   */
  protected fun getStartPos(bean: WordBean, startPos: Int): Int {
    return if (!bean.isPhrase) {
      startPos
    } else {
      startPos - bean.front
    }
  }

  /**
   * Raises colorId by one per click, up to 5. Returns the text sent to the listener: the word
   * itself, or the phrase words joined by single spaces.
   */
  protected fun getClickWord(bean: WordBean, startPos: Int): String {
    if (!bean.isPhrase) {
      // 使用设置的颜色进行层层变深
      if (bean.colorId < 5) { // colorId最多到5
        // Redraws the row so the new color shows; a word already at 5 is left as is and not
        // redrawn.
        wordBeans!![startPos].colorId += 1
        notifyItemChanged(startPos)
      }
    } else {
      // 短语，则需要更新每个单词
      val sb = StringBuilder()
      // With front 1, tail 2 and position 10, the phrase covers indices 9 to 12, which is four
      // words.
      val start = startPos - bean.front
      val end = startPos + bean.tail
      for (i in start..end) {
        // 设置短语颜色+1, colorId最多到5
        if (wordBeans!![i].colorId < 5) wordBeans!![i].colorId += 1
        if (sb.isNotEmpty()) {
          sb.append(" ")
        }
        sb.append(wordBeans!![i].word)
      }

      // The range redraw needs three things: the clicked bean's colorId still under 5 after the
      // loop, a non-negative start, and at least two words. Otherwise no range redraw is queued
      // here.
      if (bean.colorId < 5 && start > -1 && start < end) {
        // 空格也进行刷新更新
        notifyItemRangeChanged(start, end - start + 1)
      }
      return sb.toString()
    }
    return bean.word
  }

  /**
   * A null list shows no rows.
   */
  override fun getItemCount(): Int {
    return wordBeans?.size ?: 0
  }
}
