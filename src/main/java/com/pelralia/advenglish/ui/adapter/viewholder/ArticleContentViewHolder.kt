/*
 * Binds one article item: cover, difficulty, word count and recommended age labels, a report
 * button, and two word lists, one for the content and one for the title. Each list gets a new
 * WordAdapter and a ChipsLayoutManager on every bind, so words flow left to right in rows. mList
 * is the state they share: bindData stores the content words there, and the content layout
 * manager's row breaker later reads it by position. clickListener must be set before bindData,
 * because it is copied into both adapters only at bind time.
 */
package com.pelralia.advenglish.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.shiqu.chipslayoutmanager.ChipsLayoutManager
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.WordBean
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.activity.ReportArticleErrorActivity
import com.pelralia.advenglish.ui.adapter.WordAdapter
import com.pelralia.advenglish.ui.adapter.WordType
import com.pelralia.advenglish.ui.dialog.ScrollDialog
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.zhongke.common.utils.singleClick

/**
 * isLibrary is not read here; it is handed unchanged to both WordAdapters.
 */
@SuppressLint("SetTextI18n")
class ArticleContentViewHolder(itemView: View, private val isLibrary: Boolean = false) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Content words of the article bound last; it becomes null when the article or its
     * contentWords1 is null.
     */
    private var mList: List<WordBean>? = null

    /**
     * Copied into each new adapter during bindData, so changing it afterwards does not reach
     * adapters that already exist.
     */
    var clickListener: ArticleAdapterClickListener? = null

    init {
        mList = mutableListOf()
    }

    fun bindData(pos: Int, articleBean: ArticleItemBean?) {
        itemView.apply {
            //文章内容
            mList = articleBean?.contentWords1
            val contentWordAdapter = WordAdapter(
                context,
                R.layout.item_article_word,
                articleBean?.contentWords1,
                type = 1,
                isLibrary = isLibrary,
                wordType = WordType.TemplateType.Content
            )
            val reportArticleError = itemView.findViewById<ImageView>(R.id.ivReportArticleError)
            // Starts ReportArticleErrorActivity with the extra "aid" set to the article id, or 0
            // when the article or its id is null.
            reportArticleError.singleClick {
                context.startActivity(Intent(context, ReportArticleErrorActivity::class.java).putExtra(
                    "aid",
                    articleBean?.id ?: 0
                ))
            }
            articleBean?.cover?.let { cover ->
                ImageLoaderUtil.loadImageWithRoundedCorners(
                    context = context, url = cover, imageView = itemView.findViewById(R.id.ivDetailCover), 6
                )
            }
            // Visibility depends on the cover being non-empty, so an empty cover string hides the
            // image even though it is non-null.
            itemView.findViewById<ImageView>(R.id.ivDetailCover).isVisible = articleBean?.cover?.isNotEmpty() == true
            itemView.findViewById<TextView>(R.id.tvLevel).text = String.format("难度:%s", articleBean?.lexile)
            itemView.findViewById<TextView>(R.id.tvWords).text = String.format("%s词", articleBean?.wordNum)
            // The age label is hidden when stage is null or empty, but its text is still set.
            itemView.findViewById<TextView>(R.id.tvAge).isVisible = articleBean?.stage?.isNotEmpty() == true
            itemView.findViewById<TextView>(R.id.tvAge).text =
                String.format("推荐年龄：%s", articleBean?.stage)

            // A new layout manager is built on each bind; its row breaker reads mList, which this
            // bind has just set.
            itemView.findViewById<RecyclerView>(R.id.rvContent).layoutManager = getContentLayoutManager(context)
            itemView.findViewById<RecyclerView>(R.id.rvContent).adapter = contentWordAdapter

            contentWordAdapter.clickListener = clickListener

            //文章标题
            val contentTitleWordAdapter = WordAdapter(
                context,
                R.layout.item_article_title_word,
                articleBean?.titleWords1,
                type = 0,
                isLibrary = isLibrary,
                wordType = WordType.TemplateType.Title
            )
            itemView.findViewById<RecyclerView>(R.id.rvContentTitle).layoutManager = getTitleLayoutManager(context)
            itemView.findViewById<RecyclerView>(R.id.rvContentTitle).adapter = contentTitleWordAdapter

            contentTitleWordAdapter.clickListener = clickListener
        }
    }

    /**
     * Lays out title words with at most 10 per row and no forced row breaks.
     */
    private fun getTitleLayoutManager(context: Context) = ChipsLayoutManager.newBuilder(context)
        .setChildGravity(Gravity.CENTER_VERTICAL)
        .setScrollingEnabled(true)
        .setMaxViewsInRow(10)
        .setOrientation(ChipsLayoutManager.HORIZONTAL)
        .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
        .withLastRow(true)
        .build()


    /**
     * Lays out content words with at most 15 per row, plus forced breaks from the row breaker.
     */
    private fun getContentLayoutManager(context: Context) = ChipsLayoutManager.newBuilder(context)
        .setChildGravity(Gravity.CENTER_VERTICAL)
        .setScrollingEnabled(true)
        .setMaxViewsInRow(15)
        .setRowBreaker { position ->
            return@setRowBreaker mList?.get(position)?.word?.endsWith("\n") == true
        }
        .setOrientation(ChipsLayoutManager.HORIZONTAL)
        .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
        .withLastRow(true)
        .build()

    /**
     * Builds a ScrollDialog for the given context with an empty trailing lambda and shows it at
     * once.
     */
    private fun showDescriptionDialog(context: Context) {
        ScrollDialog(context = context) {
        }.show()
    }
}
