/*
 * Binds a row that holds an article's questions. bindData wraps the given list and articleBean in
 * a new AnswerQuestionAdapter, passes clickListener to it and attaches it to the inner list. The
 * tip icon is shown only when showTip was true at construction.
 */
package com.pelralia.advenglish.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.QuestionBean
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.ui.adapter.AnswerQuestionAdapter

class ArticleQuestionViewHolder(
    itemView: View,
    private var articleBean: ArticleItemBean?,
    private var showTip: Boolean = false,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set this before bindData: the adapter only receives the listener present at bind time, so a
     * later assignment does not reach a row that is already bound.
     */
    var clickListener: ArticleAdapterClickListener? = null

    fun bindData(pos: Int, questionList: List<QuestionBean>?) {
        val adapter = AnswerQuestionAdapter(itemView.context, questionList, articleBean)
        adapter.setWordClickListener(clickListener)
        itemView.findViewById<RecyclerView>(R.id.rvQuestion).adapter = adapter
        itemView.findViewById<ImageView>(R.id.ivTip).visibility = if (showTip) View.VISIBLE else View.GONE
    }
}
