/*
 * Binds the footer row that ends an article: a list of difficulty-feedback choices and, when the
 * feedback data allows it, a five-column difficulty analysis panel. bindData builds the choices
 * from the feedback data's option list through initOptionData, which maps each perception value to
 * a label with getAnswerText. It hands them to a new ArticleFooterItemAdapter on the inner
 * RecyclerView, sizes the title text, then calls setAnalysisData. Everything reads mFeedbackData,
 * which is passed in at construction and never reassigned in this class.
 */
package com.pelralia.advenglish.ui.adapter.viewholder

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleFeedbackData
import com.pelralia.advenglish.bean.FeedBackOptionBean
import com.pelralia.advenglish.ui.adapter.ArticleFooterItemAdapter
import com.pelralia.advenglish.ui.adapter.WordType
import com.pelralia.advenglish.util.DeviceInfoUtils

/**
 * mFeedbackData may be null, and every read of it goes through a safe call, so a null value yields
 * the five default choices and a hidden analysis panel.
 */
class ArticleFooterViewHolder(
    itemView: View,
    private var mFeedbackData: ArticleFeedbackData? = null,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Labels that getAnswerText looks up for perception values 1 through 5; any other value gets
     * an empty label instead.
     */
    companion object {
        const val OPTION_1 = "不合适，太简单了！\uD83D\uDC94"
        const val OPTION_2 = "还行，有些简单了☹\uFE0F"
        const val OPTION_3 = "合适，我很喜欢 \uD83D\uDE0D"
        const val OPTION_4 = "还行，有点难 \uD83E\uDD14"
        const val OPTION_5 = "不合适，太难了！\uD83D\uDC94"
    }
    /**
     * A fresh adapter is built on every call rather than updating an existing one, so the choices
     * always reflect mFeedbackData as it stands at bind time.
     */
    fun bindData(pos: Int) {
        // Holds either the five default choices or one choice per entry of the option list, kept
        // in the list's order.
        var optionData = initOptionData(mFeedbackData?.option)
        val adapter = ArticleFooterItemAdapter(
            this@ArticleFooterViewHolder.itemView.context,
            optionData
        )
        // The safe call skips sizing when the layout has no tv_answer_title. The size is in dp,
        // taken from WordType.TemplateType for the footer title, and it switches on the result of
        // DeviceInfoUtils.isPad.
        itemView.findViewById<TextView>(R.id.tv_answer_title)?.apply {
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, WordType.TemplateType.getFontSize(
                this@ArticleFooterViewHolder.itemView.context,
                WordType.TemplateType.FooterItemTitle,
                DeviceInfoUtils.isPad(itemView.context)
            ).toFloat())
        }
        // Unlike the title lookup, this lookup has no null check, so the inflated layout must
        // contain rvFeedBack.
        itemView.findViewById<RecyclerView>(R.id.rvFeedBack).adapter = adapter
        setAnalysisData()
    }

    /**
     * Shows or hides the analysis panel, then fills its five columns (tooEasy, easy, okay, hard,
     * tooHard) with the same rule. A count above 0 shows the number with bold type, the first text
     * colour and the tinted cell background. A count of 0 or less leaves the value blank, with
     * default type, the second text colour and a white background. Each property is set in both
     * branches, so a recycled row keeps none of an earlier article's styling.
     */
    private fun setAnalysisData() {
        // The panel shows whenever feedback data has a lexileDetectionDomain whose id is not 0.
        val showAnalysis = mFeedbackData?.let { (it.lexileDetectionDomain?.id ?: 0) != 0 } ?: false
        itemView.findViewById<View>(R.id.itemDifficultyAnalysis).visibility = if (showAnalysis) View.VISIBLE else View.GONE
        //难度数值
        val analysisData = mFeedbackData?.lexileDetectionDomain
        // When showAnalysis is true the domain is already non-null; this second check lets the
        // compiler treat analysisData as non-null inside the block.
        if (showAnalysis && analysisData != null) {
            // A missing lexile falls back to the string "0", and %s prints whatever value is
            // present through its toString.
            itemView.findViewById<TextView>(R.id.tvHistoryDifficultyValue).text = String.format("本文难度值：%s", mFeedbackData?.lexile ?: "0")
            // For example, tooEasy 3 shows "3" in bold, while tooEasy 0 shows nothing, so the
            // column reads as empty rather than as zero.
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue1).text = if (analysisData.tooEasy > 0) analysisData.tooEasy.toString() else ""
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue1).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.tooEasy > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue1).typeface = if (analysisData.tooEasy > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText1).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.tooEasy > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText1).typeface = if (analysisData.tooEasy > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The cell background switches on the same count test as the text, so only columns
            // with a positive count get the tint.
            itemView.findViewById<ConstraintLayout>(R.id.clArticleDifficultyValue1).setBackgroundColor(ContextCompat.getColor(itemView.context, if (analysisData.tooEasy > 0) R.color.color_30E8ECF0 else R.color.color_white))

            // The remaining four blocks apply the tooEasy rule to easy, okay, hard and tooHard,
            // using view ids numbered 2 to 5. A change to the rule must be made in all five
            // blocks.
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue2).text = if (analysisData.easy > 0) analysisData.easy.toString() else ""
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue2).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.easy > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue2).typeface = if (analysisData.easy > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText2).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.easy > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText2).typeface = if (analysisData.easy > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<ConstraintLayout>(R.id.clArticleDifficultyValue2).setBackgroundColor(ContextCompat.getColor(itemView.context, if (analysisData.easy > 0) R.color.color_30E8ECF0 else R.color.color_white))

            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue3).text = if (analysisData.okay > 0) analysisData.okay.toString() else ""
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue3).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.okay > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue3).typeface = if (analysisData.okay > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText3).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.okay > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText3).typeface = if (analysisData.okay > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<ConstraintLayout>(R.id.clArticleDifficultyValue3).setBackgroundColor(ContextCompat.getColor(itemView.context, if (analysisData.okay > 0) R.color.color_30E8ECF0 else R.color.color_white))

            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue4).text = if (analysisData.hard > 0) analysisData.hard.toString() else ""
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue4).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.hard > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue4).typeface = if (analysisData.hard > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText4).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.hard > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText4).typeface = if (analysisData.hard > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<ConstraintLayout>(R.id.clArticleDifficultyValue4).setBackgroundColor(ContextCompat.getColor(itemView.context, if (analysisData.hard > 0) R.color.color_30E8ECF0 else R.color.color_white))

            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue5).text = if (analysisData.tooHard > 0) analysisData.tooHard.toString() else ""
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue5).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.tooHard > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyValue5).typeface = if (analysisData.tooHard > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText5).setTextColor(ContextCompat.getColor(itemView.context, if (analysisData.tooHard > 0) R.color.color_507490 else R.color.color_48484A))
            itemView.findViewById<TextView>(R.id.tvArticleDifficultyText5).typeface = if (analysisData.tooHard > 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            itemView.findViewById<ConstraintLayout>(R.id.clArticleDifficultyValue5).setBackgroundColor(ContextCompat.getColor(itemView.context, if (analysisData.tooHard > 0) R.color.color_30E8ECF0 else R.color.color_white))
        }
    }

    /**
     * Turns perception values into option beans. A null or empty list gives the values 1 to 5,
     * because "1 until 6" excludes 6. Otherwise each given value is kept in order, duplicates
     * included. For example, [2, 4] gives two beans labelled OPTION_2 and OPTION_4, and [7] gives
     * one bean with an empty answer.
     */
    private fun initOptionData(options: List<Int>?): MutableList<FeedBackOptionBean> {
        val listData = mutableListOf<FeedBackOptionBean>()
        if (options.isNullOrEmpty()) {
            for (perception in 1 until 6) {
                val bean = FeedBackOptionBean().apply {
                    this.perception = perception
                    this.answer = getAnswerText(perception)
                }
                listData.add(bean)
            }
        } else {
            // options is already known to be non-empty here, so the let only satisfies the
            // nullable type.
            options?.let {
                for (perception in it) {
                    val bean = FeedBackOptionBean().apply {
                        this.perception = perception
                        this.answer = getAnswerText(perception)
                    }
                    listData.add(bean)
                }
            }
        }
        return listData
    }

    /**
     * Anything outside 1 to 5, such as 0 or 6, yields an empty string rather than an error, so an
     * unexpected perception value still produces a choice with no text.
     */
    private fun getAnswerText(option: Int): String {
        return when (option) {
            1 -> OPTION_1
            2 -> OPTION_2
            3 -> OPTION_3
            4 -> OPTION_4
            5 -> OPTION_5
            else -> ""
        }
    }
}
