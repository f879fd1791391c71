/*
 * Shows a cancelable bottom dialog listing options supplied by the caller, each one a label paired
 * with a click callback. The list given to the constructor goes to the adapter in init(). init()
 * also sets the cancel behaviour, fills the RecyclerView and wires the cancel button. The adapter
 * inflates one row per item and binds that item's label and callback to it.
 */
package com.pelralia.advenglish.pictureselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.ui.dialog.BaseFullPaddingBottomDialog
import com.zhongke.common.utils.singleClick

/**
 * 描述：选择弹窗
 */
class SelectBottomDialog(context: Context, private val items: List<SelectBottomItem>) : BaseFullPaddingBottomDialog(context) {

    /**
     * Created in initRv(), so reading it before init() has run throws.
     */
    private lateinit var selectBottomAdapter: SelectBottomAdapter

    override fun init() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
        initListener()
    }

    private fun initView() {
        initRv()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).singleClick {
            dismiss()
        }
    }

    private fun initRv() {
        selectBottomAdapter = SelectBottomAdapter(context, items)
        findViewById<RecyclerView>(R.id.rvSelect).apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = selectBottomAdapter
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_select_bottom
    }

    /**
     * One row: the text shown in tvItem and the action run when that row is tapped. Tapping a row
     * does not dismiss the dialog, so the callback has to do that if it is wanted.
     */
    data class SelectBottomItem(val name: String, val onItemClick: () -> Unit)

    class SelectBottomAdapter(private val context: Context, private val items: List<SelectBottomItem>) : RecyclerView.Adapter<SelectBottomAdapter.SelectBottomHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBottomHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_select_bottom, parent, false)
            return SelectBottomHolder(itemView)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: SelectBottomHolder, position: Int) {
            holder.bind(items[position])
        }

        class SelectBottomHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun bind(item: SelectBottomItem) {
                itemView.findViewById<TextView>(R.id.tvItem).text = item.name
                // Set on every bind so that a recycled holder runs the callback of the item it now
                // shows, not the one it showed before.
                itemView.setOnClickListener {
                    item.onItemClick()
                }
            }

        }

    }


}
