/*
 * Lists the Chinese meanings of a word, one row per paraphrase entry from item_word_explain, each
 * showing the part label and the joined meanings. setData swaps in a new list and redraws every
 * row, and a null list shows nothing.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.WordDetailBean

/**
 * 单词列表adapter,中文释义
 */
class WordExplainAdapter(val context: Context, var list: MutableList<WordDetailBean.ParaphraseListBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_word_explain, parent, false)
    return object : RecyclerView.ViewHolder(view) {

    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val bean = list!![position]
    // An empty or null part hides the label with GONE, so it takes no space.
    holder.itemView.findViewById<TextView>(R.id.tvType).visibility = if (TextUtils.isEmpty(bean.part)) View.GONE else View.VISIBLE
    holder.itemView.findViewById<TextView>(R.id.tvType).text = bean.part
    holder.itemView.findViewById<TextView>(R.id.tvContent).text = getContent(bean.means)
  }

  fun setData(list: MutableList<WordDetailBean.ParaphraseListBean>?) {
    this.list = list
    notifyDataSetChanged()
  }

  private fun getContent(means: MutableList<String>?): String {
    if (means.isNullOrEmpty()) return ""
    val sb = StringBuilder()
    // Each meaning is followed by a semicolon, so ["a", "b"] becomes "a;b;", and an empty or null
    // list gives an empty string.
    for (str in means) {
      sb.append(str).append(";")
    }
    return sb.toString()
  }

  override fun getItemCount(): Int {
    return list?.size ?: 0
  }
}
