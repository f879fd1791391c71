/*
 * Shows one row per clicked word: the word, a sound button and a chip-flow list of that word's
 * sentence words, which a nested UnKnowWordClickAdapter renders. Each bind builds a new nested
 * adapter and hands it the current mClickListener, so the listener must be set before rows bind.
 * Taps on a sentence word and taps on the headline word both reach that same listener.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shiqu.chipslayoutmanager.ChipsLayoutManager
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ReadAchievementClickWord
import com.pelralia.advenglish.bean.WordBean
import com.pelralia.advenglish.interfaces.ArticleAdapterClickListener
import com.pelralia.advenglish.util.SoundUtils
import com.zhongke.common.utils.singleClick

class ReadAchievementClickWordAdapter(private val mContext: Context, private val mList: List<ReadAchievementClickWord>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a row binds, so a listener set later reaches only rows bound after that.
     */
    var mClickListener: ArticleAdapterClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(mContext)
            .inflate(R.layout.item_read_achievement_unknow, parent, false)
        return object : RecyclerView.ViewHolder(v) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Binding assumes mList is non-null; when it is null, getItemCount returns 0 and no row
        // binds.
        val data = mList!![position]

        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvClickWord).text = data.clickWord
        // The nested adapter gets type -1, which it passes back unchanged with every word click.
        val wordAdapter = UnKnowWordClickAdapter(
            itemView.context,
            R.layout.item_read_achievement_unknow_word_item,
            data.sentenceList,
            -1
        )
        wordAdapter.clickListener = mClickListener
        itemView.findViewById<RecyclerView>(R.id.rvClickWordItem).apply {
            // The layout manager gets the same sentenceList as the adapter, so its row breaker
            // checks the word at each chip's position.
            layoutManager = getContentLayoutManager(mContext, data.sentenceList)
            adapter = wordAdapter
        }

        itemView.findViewById<ImageView>(R.id.ivSound).singleClick {
            // Plays the row's pronunciation value as an online sound.
            SoundUtils.getInstance().playOnline(data.pronunciation)
        }

        itemView.findViewById<TextView>(R.id.tvClickWord).singleClick {
            // Uses the listener captured by the nested adapter at bind time, with start position
            // 0, no bean and type -1, because the headline word has no place in the sentence.
            wordAdapter.clickListener?.onWordClick(
                0,
                null,
                data.clickWord,
                -1
            )
        }
    }

    override fun getItemCount() = mList?.size ?: 0

    // Chip layout that starts a new row after any word ending in a blank line
    private fun getContentLayoutManager(
        context: Context,
        list: MutableList<WordBean>
    ): ChipsLayoutManager = ChipsLayoutManager.newBuilder(context)
        .setChildGravity(Gravity.CENTER_VERTICAL)
        .setScrollingEnabled(true)
        .setMaxViewsInRow(15)
        .setRowBreaker { position ->
            list[position].word?.endsWith("\n\n") ?: false
        }
        .setOrientation(ChipsLayoutManager.HORIZONTAL)
        .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
        .withLastRow(true)
        .build()

}
