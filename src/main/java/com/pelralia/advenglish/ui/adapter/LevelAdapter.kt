/*
 * Shows level groups, each with a colored label and a nested list of its lexile values. Each bind
 * tints the group from the bean's colors and builds a new LevelListAdapter for the inner
 * RecyclerView, passing along the group's text color and currentLevel. As a result, the inner rows
 * mark the user's level in the group's color.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.LexileBean

import org.json.JSONObject

class LevelAdapter(
    val context: Context,
    val list: ArrayList<LexileBean>?,
    var currentLevel: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.item_level_select, parent, false)
        return object : RecyclerView.ViewHolder(inflate) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertion is safe here, because getItemCount returns 0 for a null list and
        // no row is bound then.
        val data = list!![position]
        holder.itemView.findViewById<TextView>(R.id.tvGrade).text = data.identity
        // levelTextColor must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it
        // throws IllegalArgumentException.
        holder.itemView.findViewById<TextView>(R.id.tvGrade).setTextColor(Color.parseColor(list[position].levelTextColor))
        // mutate() gives this view its own drawable state, so setting the color does not tint
        // other rows that share the background. The cast requires the background to be a
        // GradientDrawable.
        val background = holder.itemView.findViewById<LinearLayout>(R.id.llLevel).background.mutate()
        (background as GradientDrawable).setColor(
            Color.parseColor(
                argbToHexString(
                    data.rgba
                )
            )
        )
        // Each bind creates a new layout manager and inner adapter, so a recycled row always shows
        // the current group's values.
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.itemView.findViewById<RecyclerView>(R.id.rvLevel).layoutManager = layoutManager
        val adapter = LevelListAdapter(
            holder.itemView.context,
            data.lexileList,
            list[position].levelTextColor,
            currentLevel
        )
        holder.itemView.findViewById<RecyclerView>(R.id.rvLevel).adapter = adapter
    }

    /**
     * Parses a JSON object with integer r, g and b keys and returns #RRGGBB, ignoring any alpha
     * key. A missing key makes getInt throw JSONException.
     */
    fun argbToHexString(rgba: String): String {
        val jsonObject = JSONObject(rgba)
        val r = jsonObject.getInt("r")
        val g = jsonObject.getInt("g")
        val b = jsonObject.getInt("b")
        // Each channel becomes two uppercase hex digits. For example, r=255, g=128, b=0 gives
        // "#FF8000".
        return String.format("#%02X%02X%02X", r, g, b)
    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list.size
    }
}
