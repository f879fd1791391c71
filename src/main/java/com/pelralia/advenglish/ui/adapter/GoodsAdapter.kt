/*
 * Lists purchasable items using the item_vip layout. The row count collapses to one whenever the
 * list has any goods, and the holder is an anonymous ViewHolder that onBindViewHolder leaves
 * untouched, so the row shows the layout as inflated.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.GoodsBean

import java.util.ArrayList

class GoodsAdapter(private val dataList: ArrayList<GoodsBean>?, private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: OnItemClick? = null

    fun setClickListener(clickListener: OnItemClick?) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_vip, parent, false)
        // An anonymous holder that exposes only itemView and carries no bound fields.
        return object : RecyclerView.ViewHolder(inflate) {

        }
    }

    override fun getItemCount(): Int {
        // The count is one row for any non-empty list and zero for a null or empty list. For
        // example, five goods give one row.
        return if (dataList.isNullOrEmpty()) 0 else 1
    }

    /**
     * Ids match positions, so they are stable only while the row count stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    interface OnItemClick {
        fun click(pos: Int)
    }
}
