/*
 * Shows phonetic symbols as tiles, each labelled with a category name and given a background
 * drawable chosen by that category; taps go to an optional listener. During binding,
 * getTypeBySymbol looks up the category text and getBackgroundForType turns it into a drawable.
 * That drawable lookup uses the context stored by onCreateViewHolder, so binding relies on
 * RecyclerView creating a holder before it binds one.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.MouthShapeItem
import com.pelralia.advenglish.databinding.ItemPhoneticBinding

class PhoneticAdapter(private val items: List<MouthShapeItem>) :
    RecyclerView.Adapter<PhoneticAdapter.ViewHolder>() {

    /**
     * Reading this before any holder has been created would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    interface OnItemClickListener {
        fun onItemClick(item: MouthShapeItem)
    }

    private var listener: OnItemClickListener? = null

    /**
     * Holds a single listener; calling again replaces it, and taps while none is set are ignored.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class ViewHolder(val binding: ItemPhoneticBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Kept for getBackgroundForType, which has no view of its own to take a context from.
         */
        context = parent.context
        return ViewHolder(ItemPhoneticBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvPhoneticSymbol.text = item.phoneticSymbol
            // The match is exact, so a symbol with extra characters, such as surrounding slashes,
            // matches no list and gets the last category.
            val type = getTypeBySymbol(item.phoneticSymbol.toString())
            tvPhoneticType.text = type

            // 设置背景
            root.background = getBackgroundForType(type)

            // 点击事件
            root.setOnClickListener {
                // The listener is read when the tap happens, so one set after binding still
                // receives it.
                listener?.onItemClick(item)
            }
        }
    }

    // 根据音标符号判断类型
    private fun getTypeBySymbol(symbol: String): String {
        val longVowels = listOf("iː", "uː", "3ː", "ɔː", "ɑː")
        val shortVowels = listOf("ɪ", "ʊ", "ə", "ɒ", "ʌ", "e", "æ")
        val diphthongs = listOf("eɪ", "aɪ", "ɔɪ", "aʊ", "əʊ", "ɪə", "eə", "ʊə")
        val voicelessConsonants = listOf("p", "t", "k", "f", "s", "θ", "ʃ", "h", "tʃ", "ts", "tr")
        val voicedConsonants = listOf("b", "d", "g", "v", "z", "ð", "ʒ", "r", "dʒ", "dz")
        val nasals = listOf("m", "n", "ŋ")
        val semivowels = listOf("w", "j")
        val lateralApproximant = listOf("I", "r")

        // The lists are checked top to bottom and the first hit wins; any symbol in none of these
        // lists gets the final label.
        return when (symbol) {
            in longVowels -> "长元音"
            in shortVowels -> "短元音"
            in diphthongs -> "双元音"
            in voicelessConsonants -> "清辅音"
            in voicedConsonants -> "浊辅音"
            in nasals -> "鼻辅音"
            in semivowels -> "半元音"
            else -> "舌侧音"
        }
    }

    /**
     * There are three drawables; the else branch reuses bg_yingbiao, so an unrecognised label
     * looks like the first group.
     */
    private fun getBackgroundForType(type: String): Drawable? {
        return when (type) {
            "短元音", "浊辅音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao2)
            "双元音", "鼻辅音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao3)
            "长元音", "清辅音", "半元音", "舌侧音" -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
            else -> ContextCompat.getDrawable(context, R.drawable.bg_yingbiao)
        }
    }

    /**
     * The list is fixed at construction, so the count never changes for this adapter.
     */
    override fun getItemCount() = items.size
}
