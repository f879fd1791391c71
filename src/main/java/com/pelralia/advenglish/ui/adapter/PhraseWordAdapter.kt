/*
 * Lists phrase words as chips whose text colour and border show each bean's isChecked state, and
 * it can optionally skip the first list entry. When hideFirstItem is on, adapter position p reads
 * list index p+1 and the count drops by one. Clicks report that list index, not the adapter
 * position. setHideFirstItem does not notify the RecyclerView, so the caller must refresh after
 * changing it or after replacing list.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.PhraseWordBean
import com.zhongke.common.utils.singleClick

class PhraseWordAdapter(val context: Context, var list: List<PhraseWordBean>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(pos: Int)
    }

    // 标志是否隐藏第一项
    private var hideFirstItem = false

    /**
     * Changes the count and the index mapping without notifying; call notifyDataSetChanged
     * afterwards so that rows and count stay in step.
     */
    fun setHideFirstItem(hide: Boolean) {
        this.hideFirstItem = hide
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_dialog_phrase_word, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, with 4 words and hiding on, the count is 3 and positions 0..2 read list
        // indices 1..3.
        val effectivePosition =
            if (hideFirstItem) {
                position + 1
        } else {
            position }
        val bean = list!![effectivePosition]
        holder.itemView.findViewById<TextView>(R.id.tvWord).text = bean.word
        holder.itemView.findViewById<TextView>(R.id.tvWord)
            .setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (bean.isChecked) R.color.color_0096DB else R.color.color_AEAEB2
                )
            )
        holder.itemView.findViewById<TextView>(R.id.tvWord).background = ContextCompat.getDrawable(
            holder.itemView.context,
            if (bean.isChecked) R.drawable.corner4_stroke_32ade6_solid_1532ade6 else R.drawable.corner4_stroke_d1d1d6)

        holder.itemView.singleClick {
            // Passes the list index, so the listener can index list directly whether or not the
            // first item is hidden.
            clickListener?.onItemClick(effectivePosition)
        }
    }

    override fun getItemCount(): Int {
        val count = list?.size ?: 0
        // With hiding on, an empty list gives 0 instead of -1, and a one-word list shows nothing.
        return if (hideFirstItem) Math.max(0, count - 1) else count
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position
    }
}
