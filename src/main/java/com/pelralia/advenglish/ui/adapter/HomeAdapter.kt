/*
 * Drives the home screen list: a header at position 0 followed by one recommended article per row.
 * The header draws from the recent-article and home-config beans, and the setters for those beans
 * refresh only position 0. setRecommendList accumulates pages of recommendations and redraws
 * everything. Row positions map to list indices by subtracting one for the header. Clicks on an
 * article row are forwarded to clickListener, and the header holder receives the adapter itself.
 */
package com.pelralia.advenglish.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.HomeConfigBean
import com.pelralia.advenglish.ui.adapter.viewholder.ArticleViewHolder
import com.pelralia.advenglish.ui.adapter.viewholder.HomeHeaderViewHolder

class HomeAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These feed only the header row.
     */
    private var recentlyArticleBean: ArticleItemBean? = null
    /**
     * Holds the recommendations of every page loaded so far, with the header not counted.
     */
    private var recommendList: MutableList<ArticleItemBean>? = null
    var homeConfigBean: HomeConfigBean? = null
    var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.item_home_header,
                parent,
                false
            )
            // The header holder is given this adapter, so it can reach homeConfigBean and
            // clickListener.
            return HomeHeaderViewHolder(inflate, this)
        } else {
            val inflate = LayoutInflater.from(context).inflate(
                R.layout.item_home_recommend,
                parent,
                false
            )
            return ArticleViewHolder(inflate)
        }
    }

    fun setRecentlyInfo(bean: ArticleItemBean?) {
        this.recentlyArticleBean = bean
        // Only the header depends on this bean, so only row 0 is refreshed.
        notifyItemChanged(0)
    }

    fun setUserInfo(bean: HomeConfigBean?) {
        this.homeConfigBean = bean
        notifyItemChanged(0)
    }

    /**
     * A null list is ignored. Page 1 replaces the existing rows and any other page appends to
     * them. For example, loading page 1 with 10 items and then page 2 with 10 items gives 20
     * recommendations and 21 rows.
     */
    fun setRecommendList(list: MutableList<ArticleItemBean>?, page: Int) {
        if (list == null)
            return
        if (recommendList == null) {
            // The first non-null list is stored as given, without a copy, so later pages are added
            // into the caller's list object.
            recommendList = list
        } else {
            if (page == 1) {
                recommendList?.clear()
            }
            recommendList?.addAll(list)
        }
        // Rows come and go with the pages, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeHeaderViewHolder) {
            holder.bindData(recentlyArticleBean, homeConfigBean)
        } else if (holder is ArticleViewHolder) {
            // The header sits at position 0, so position 5 shows recommendList[4].
            val index = position - 1
            holder.bindData(index, recommendList?.get(index))
            // A new forwarding listener is attached on every bind, so a recycled holder always
            // reports to the adapter's current clickListener.
            holder.clickListener = object : ArticleViewHolder.ItemClickListener {
                override fun onItemClick(id: Int) {
                    clickListener?.onItemClick(id)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The header row is always counted, so a null list still gives one row.
        return recommendList?.size?.plus(1) ?: 1
    }

    override fun getItemViewType(position: Int): Int {
        // Using the position as the view type keeps position 0 as the only header, because
        // onCreateViewHolder treats every nonzero type as an article row.
        return position
    }

    interface ItemClickListener {
        fun onItemClick(id: Int?)
        fun onAvatarClick()
        fun onLevelClick()
        fun onGrowClick()
        fun onListenClick()
        fun onMoreClick()
        fun onCloseTips()
    }
}
