/*
 * Lists the lexile values of one level group inside LevelAdapter's nested RecyclerView. A row
 * whose value equals currentLevel shows the current-level label in levelColor, and every other row
 * hides that label and greys its value with color_75. Tapping any row posts an EventValue with
 * that row's value to the default EventBus, so selection reaches whichever subscriber handles
 * EventValue rather than a listener held by this adapter.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.EventValue

import org.greenrobot.eventbus.EventBus

class LevelListAdapter(
    val context: Context,
    val lexileList: ArrayList<Int>,
    var levelColor: String,
    var currentLevel: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_level, parent, false)
        return object : RecyclerView.ViewHolder(inflate) {

        }
    }

    override fun getItemCount(): Int {
        return lexileList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = lexileList[position]
        holder.itemView.findViewById<TextView>(R.id.tvLevelValue).text = data.toString()

        // Every row whose value matches currentLevel gets the label, so duplicate values are all
        // marked.
        if (currentLevel == data) {
            holder.itemView.findViewById<TextView>(R.id.tvCurrentLevel)
                .visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvCurrentLevel)
                .setTextColor(Color.parseColor(levelColor))
        } else {
            // The value text is set to color_75 only on rows that do not match.
            holder.itemView.findViewById<TextView>(R.id.tvCurrentLevel).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvLevelValue)
                .setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_75
                    )
                )
        }
        // The closure captures this row's lexile value. For example, tapping a row showing 850
        // posts EventValue(850).
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(EventValue(data))
        }
    }
}
