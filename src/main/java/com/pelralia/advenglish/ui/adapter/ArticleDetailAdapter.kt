/*
 * Displays one article as a short vertical list of rows: the article body, its questions and a
 * feedback footer, or only the body when isLibrary is true. The view type of each row is its
 * position, so onCreateViewHolder uses position 0, 1 or 2 to pick a layout and holder class, and
 * onBindViewHolder dispatches on that holder's class. The article bean, feedback data and tip flag
 * are passed into the holders when they are created. The click listener is passed in on every
 * bind.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleFeedbackData
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.QuestionBean
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.adapter.viewholder.ArticleContentViewHolder
import com.pelralia.advenglish.ui.adapter.viewholder.ArticleFooterViewHolder
import com.pelralia.advenglish.ui.adapter.viewholder.ArticleQuestionViewHolder

class ArticleDetailAdapter(
    var context: Context,
    private var articleBean: ArticleItemBean?,
    private var mFeedbackData: ArticleFeedbackData? = null,
    private var showQuestionTip: Boolean = false, private var isLibrary: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Assign this before the rows are bound. Each bind copies it into the content and question
     * holders, so a holder that is already bound keeps the old listener until it is bound again.
     */
    var mClickListener: ArticleAdapterClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type equals the position, so 0 is the content row, 1 is the question row, and
        // every other value, in practice 2, is the footer.
        return when (viewType) {
            0 -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_article_content, parent, false)


                ArticleContentViewHolder(inflate, isLibrary)
            }

            1 -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_article_question, parent, false)
                // The question holder gets the article and the tip flag once, at creation. The
                // question list itself is passed on each bind.
                ArticleQuestionViewHolder(inflate, articleBean, showQuestionTip)
            }

            else -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.item_article_footer, parent, false)
                ArticleFooterViewHolder(inflate, mFeedbackData)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleContentViewHolder) {
            bindContentVH(holder, position)
        } else if (holder is ArticleQuestionViewHolder) {
            // Only questionList1 is shown here. It is null when articleBean is null.
            bindQuestionVH(holder, position, articleBean?.questionList1)
        } else if (holder is ArticleFooterViewHolder) {
            holder.bindData(position)
        }
    }

    private fun bindContentVH(holder: ArticleContentViewHolder, pos: Int) {
        holder.clickListener = mClickListener
        holder.bindData(pos, articleBean)
    }

    private fun bindQuestionVH(holder: ArticleQuestionViewHolder, pos: Int, list: List<QuestionBean>?) {
        holder.clickListener = mClickListener
        holder.bindData(pos, list)
    }

    override fun getItemCount(): Int {
        // 文章详情、问题、反馈三个模块
        return if (isLibrary) {
            // In library mode only position 0, the article body, exists, so the question and
            // footer holders are never created.
            1
        } else {
            3
        }
    }

    /**
     * Because each position has its own view type, holders are never reused across positions. The
     * when above relies on positions being exactly 0, 1 and 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
