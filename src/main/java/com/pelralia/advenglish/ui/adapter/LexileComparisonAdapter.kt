/*
 * Shows a table of Lexile comparison rows in a RecyclerView, with a fixed header row at position 0
 * and one data row per list entry after it. setLexileComparisonBean swaps in a new list and forces
 * a full rebind. getItemViewType picks header or item by position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder shifts the position back by one to index the list. The
 * header gets no data, and data rows alternate two background colours.
 */
package com.pelralia.advenglish.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.LexileComparisonBean

import java.util.ArrayList

class LexileComparisonAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setLexileComparisonBean is first called; after that it is the caller's own list,
     * not a copy.
     */
    private var dataList: ArrayList<LexileComparisonBean>? = null

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lexile_comparison_head, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lexile_comparison, parent, false)
            ItemViewHolder(view)
        }
    }

    /**
     * Replaces the whole list and rebinds every row; no per-item change is reported.
     */
    fun setLexileComparisonBean(bean: ArrayList<LexileComparisonBean>) {
        dataList = bean
        notifyDataSetChanged()
    }

    /**
     * The header row, then one row per entry; before any list is set, only the header.
     */
    override fun getItemCount(): Int = if (dataList == null) 1 else dataList!!.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // 如果是项视图类型
        if (holder is ItemViewHolder) {
            // Position 0 is the header, so list entry k sits at position k+1; for example,
            // position 3 reads dataList[2]. The !! holds because getItemCount reports only the
            // header while the list is null, and the header is never an ItemViewHolder.
            val bean = dataList!![position - 1]
            holder.oldDifficulty.text = bean.oldLexile.toString()
            holder.newDifficulty.text = bean.newLexile.toString()
            holder.value.text = bean.lexile.toString()
            // The parity counts the header row, so the first data row (position 1) is white and
            // the second (position 2) is tinted.
            if (position % 2 != 0) {
                // 奇数位置设置为白色
                holder.ll.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                // 偶数位置设置为蓝色
                holder.ll.setBackgroundColor(Color.parseColor("#F2F7FD"))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    // 表示头视图的ViewHolder
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // 表示项视图的ViewHolder
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val oldDifficulty: TextView = itemView.findViewById(R.id.oldDifficulty)
        val newDifficulty: TextView = itemView.findViewById(R.id.newDifficulty)
        val value: TextView = itemView.findViewById(R.id.value)
        val ll: LinearLayout = itemView.findViewById(R.id.comparison_background)
    }
}
