/*
 * Renders one chip per WordBean by using WordAdapter's list, listener and type, but with its own
 * binding. A tap reports the chip's start position and clicked word, which WordAdapter's helpers
 * compute. The bind also strips the paragraph marker from the shown text, shows a dash under
 * phrases and colours highlighted words.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.WordBean
import com.zhongke.common.utils.singleClick

class UnKnowWordClickAdapter(
    context: Context,
    layoutId: Int,
    beans: MutableList<WordBean>?,
    type: Int
) : WordAdapter(context, layoutId, beans, type) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes wordBeans is non-null for any position being bound.
        val data = wordBeans!![position]
        val itemView = holder.itemView


        // The listener is looked up when the tap happens, so the listener current at that moment
        // receives the click.
        itemView.singleClick {
            clickListener?.onWordClick(
                getStartPos(data, position),
                data,
                getClickWord(data, position),
                type
            )
        }

        var word = data.word
        // The check looks only for a trailing "\n\n", but replace then removes every "\n\n" in the
        // word. For example, "end.\n\n" is shown as "end.", while the bean keeps the marker that
        // row breaking relies on.
        if (!TextUtils.isEmpty(word) && word!!.endsWith("\n\n")) {
            word = word.replace("\n\n", "")
        }

        // INVISIBLE rather than GONE keeps the dash's space, so phrase and non-phrase chips are
        // laid out the same way.
        itemView.findViewById<View>(R.id.vDash).visibility =
            if (data.isPhrase) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<TextView>(R.id.tvWord).text = word
        // Only highlight == 1 gives the blue colour; every other value, including 0, uses the
        // default text colour.
        itemView.findViewById<TextView>(R.id.tvWord).setTextColor(
            if (data.highlight == 1)
                ContextCompat.getColor(itemView.context, R.color.color_007AFF)
            else
                ContextCompat.getColor(itemView.context, R.color.color_1A)
        )
    }
}
