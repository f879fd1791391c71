/*
 * Binds one article card in a list: title, word count, difficulty, an optional stage badge, an
 * optional cover image, and a type label whose background colour depends on the article type. A
 * click on the whole row reports the article's id to ItemClickListener.
 */
package com.pelralia.advenglish.ui.adapter.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.util.CommonUtils
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.zhongke.common.utils.singleClick

class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var clickListener: ItemClickListener? = null

    fun bindData(pos: Int, item: ArticleItemBean?) {
        // The lambda reads clickListener when the click happens, so a listener set after binding
        // still receives it.
        itemView.singleClick {
            clickListener?.onItemClick(item!!.id)
        }

        // When item is null, the views are left exactly as they were.
        item?.let {
            itemView.findViewById<TextView>(R.id.tvArticleName).text = item.title
            itemView.findViewById<TextView>(R.id.tvWords).text = String.format("%s词", item.wordNum)
            itemView.findViewById<TextView>(R.id.tvRecentlyLevel).text = String.format("难度:%s",item.lexile)
            itemView.findViewById<TextView>(R.id.tvAge).apply {
                // The badge is hidden when stage is null or empty.
                visibility = if (!item.stage.isNullOrEmpty() && item.stage.length > 0) View.VISIBLE else View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvAge).text = item.stage

            val cover = item.cover
           cover?.let {
               ImageLoaderUtil.loadImageWithRoundedCorners(itemView.context, it, itemView.findViewById<ImageView>(
                   R.id.ivFeaturedCover), 6)
           }
            // The cover view is hidden when cover is null or empty, and the image is loaded only
            // for a non-null cover, with a corner radius of 6.
            itemView.findViewById<ImageView>(R.id.ivFeaturedCover).visibility = if(cover != null && cover.length >0) View.VISIBLE else View.GONE
            // The label background is mutated before recolouring, so the new colour does not
            // spread to other views that share the same drawable state. The cast requires that
            // background to be a GradientDrawable. type is 1-based here, so type 1 takes
            // colorArray[0].
            itemView.findViewById<TextView>(R.id.tvLabel).text = item.typeName

            (itemView.findViewById<TextView>(R.id.tvLabel).background.mutate() as GradientDrawable).setColor(
                ContextCompat.getColor(itemView.context,CommonUtils.colorArray[item.type-1])
            )
        }
    }


    /**
     * Receives the id of the article whose row was clicked.
     */
    interface ItemClickListener {
        fun onItemClick(id: Int)
    }
}
