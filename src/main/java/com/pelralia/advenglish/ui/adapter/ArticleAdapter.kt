/*
 * Binds each ArticleItemBean to a row showing title, word count, lexile, reading time, type label,
 * age stage, cover, click ratio and accuracy. The last two are tinted and given a left icon by
 * tier. A null list shows no rows. Taps pass the article id to clickListener through singleClick,
 * and do nothing when no listener is set.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.util.CommonUtils
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.zhongke.common.utils.singleClick

class ArticleAdapter(
    val context: Context,
    var list: List<ArticleItemBean>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val articleView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_article_recently, parent, false)
        return object : RecyclerView.ViewHolder(articleView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The assertion holds because getItemCount returns 0 for a null list, so no row is bound
        // then.
        val dataBean = list!![position]
        holder.itemView.singleClick {
            clickListener?.let { it.onItemClick(dataBean.id) }
        }
        holder.itemView.findViewById<TextView>(R.id.tvArticleName).text = dataBean.title

        holder.itemView.findViewById<TextView>(R.id.tvWords).text = String.format("%s词", dataBean.wordNum)
        holder.itemView.findViewById<TextView>(R.id.tvRecentlyLevel).text = String.format("难度:%s", dataBean.lexile)
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = dataBean.readTime
        holder.itemView.findViewById<TextView>(R.id.tvClickRatio)
            .setTextColor(getClickRatioColor(dataBean.color))
        // The cover view is hidden when cover is empty, but the rounded-corner load below still
        // runs.
        holder.itemView.findViewById<ImageView>(R.id.ivRecentCover).visibility = if (dataBean.cover.isNotEmpty()) View.VISIBLE else View.GONE

        ImageLoaderUtil.loadImageWithRoundedCorners(holder.itemView.context, dataBean.cover, holder.itemView.findViewById<ImageView>(R.id.ivRecentCover),6)
        // The label background must be a GradientDrawable; its fill is
        // CommonUtils.getColorArray()[type - 1], so type 1 uses entry 0, and type must be at least
        // 1.
        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = dataBean.typeName
        holder.itemView.findViewById<TextView>(R.id.tvAge).visibility = if(TextUtils.isEmpty(dataBean.stage))View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tvAge).text = dataBean.stage
        (holder.itemView.findViewById<TextView>(R.id.tvLabel).background as GradientDrawable).setColor(
            ContextCompat.getColor(
                holder.itemView.context,
                CommonUtils.getColorArray()[dataBean.type - 1]
            )
        )
        // Click ratio is a fraction shown as a percent with one decimal: 0.1234 becomes 点击:12.3%.
        holder.itemView.findViewById<TextView>(R.id.tvClickRatio).text =
            String.format(
                "点击:%.1f%%",
                dataBean.clickRatio * 100
            )

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first.
        getClickRatioLeftDrawable(dataBean.color)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            holder.itemView.findViewById<TextView>(R.id.tvClickRatio).setCompoundDrawables(it, null, null, null)
        }

        // Accuracy is truncated, not rounded: 0.876 becomes 87.
        holder.itemView.findViewById<TextView>(R.id.tvAccuracy).text =
                String.format(
                    "题:%s%%", (dataBean.accuracy * 100).toInt().toString()
                )
        holder.itemView.findViewById<TextView>(R.id.tvAccuracy)
            .setTextColor(getAccuracyColor(dataBean.accuracy))
        getAccuracyDrawable(dataBean.accuracy)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            holder.itemView.findViewById<TextView>(R.id.tvAccuracy).setCompoundDrawables(it, null, null, null)
        }
    }


    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface ItemClickListener {
        fun onItemClick(id: Int)
    }

    /**
     * The tiers are below 0.5, 0.5 to below 0.75, and 0.75 to below 1; anything else, including
     * 1.0 and negatives, takes tier 4. For example, 0.6 gives color_correct_ratio_2.
     * getAccuracyDrawable uses the same cut points.
     */
    private fun getAccuracyColor(accuracy: Double): Int {
        return ContextCompat.getColor(
            context,
            if (accuracy >= 0 && accuracy < 0.5) R.color.color_correct_ratio_1 else if (accuracy >= 0.5 && accuracy < 0.75) R.color.color_correct_ratio_2 else if (accuracy >= 0.75 && accuracy < 1) R.color.color_correct_ratio_3 else R.color.color_correct_ratio_4
        )
    }

    private fun getAccuracyDrawable(accuracy: Double): Drawable? {
        return ContextCompat.getDrawable(
            context,
            if (accuracy >= 0 && accuracy < 0.5) R.drawable.ic_correct_ratio_1 else if (accuracy >= 0.5 && accuracy < 0.75) R.drawable.ic_correct_ratio_2 else if (accuracy >= 0.75 && accuracy < 1) R.drawable.ic_correct_ratio_3 else R.drawable.ic_correct_ratio_4
        )
    }

    /**
     * Codes 2 to 5 get their own color, and any other value falls back to tier 1;
     * getClickRatioLeftDrawable maps icons the same way.
     */
    private fun getClickRatioColor(id: Int): Int {
        return ContextCompat.getColor(
            context, when (id) {
                2 -> R.color.color_click_ratio_2
                3 -> R.color.color_click_ratio_3
                4 -> R.color.color_click_ratio_4
                5 -> R.color.color_click_ratio_5
                else -> R.color.color_click_ratio_1
            }
        )
    }

    private fun getClickRatioLeftDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(
            context, when (id) {
                2 -> R.drawable.ic_click_ratio_2
                3 -> R.drawable.ic_click_ratio_3
                4 -> R.drawable.ic_click_ratio_4
                5 -> R.drawable.ic_click_ratio_5
                else -> R.drawable.ic_click_ratio_1
            }
        )
    }
}
