/*
 * Shows a paged list of articles the user recently practised speaking, with each row opening
 * SpokenLanguageActivity for that item's id and aid. mPage is the shared state. loadData asks
 * HomeViewModel for the current page, and the load-more listener increments mPage before loading.
 * The iSpeakHistoryData observer hands each result to setListData, which replaces the list on page
 * 1, appends on later pages, and decides whether loading more stays enabled. A null result ends
 * the footer, shows a toast and steps mPage back.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.ISpeakRecentlyListData
import com.pelralia.advenglish.databinding.ActivityISpeakRecentlyBinding
import com.pelralia.advenglish.databinding.ItemISpeakHistoryBinding
import com.pelralia.advenglish.util.CommonUtils
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.pelralia.advenglish.viewmodel.HomeViewModel
import com.zhongke.common.utils.singleClick

class ISpeakRecentlyActivity : BaseActivity<ActivityISpeakRecentlyBinding, HomeViewModel>() {
    /**
     * One-based page number; starting at 1 makes the first result replace the list rather than
     * append to it.
     */
    private var mPage: Int = 1

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_i_speak_recently
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        binding.baseTopBar.apply {
            baseTvTitle.text = "最近口语"
            baseIvBack.singleClick {
                finish()
            }
        }
        setRefreshLayout()
        setRv()
        viewModel.iSpeakHistoryData.observe(this) {
            if (it == null) {
                // A failed page ends the load-more footer and is asked for again next time.
                binding.smartRefreshLayout.finishLoadMore()
                // This undoes the listener's increment; page 1 is never lowered, so a failed first
                // load retries page 1.
                if (mPage > 1) mPage--
                CustomToast.showToast(this, "网络异常，请稍后重试")
            } else {
                setListData(it)
            }
        }
    }

    override fun loadData() {
        viewModel.getISpeakReadAllList(this, mPage)
    }

    private fun setListData(it: ISpeakRecentlyListData) {
        if (mPage == 1) {
            binding.rvContent.setModels(it.list)
        } else {
            binding.rvContent.addModels(it.list)
        }
        binding.smartRefreshLayout.finishLoadMore()
        // Loading more is turned off when the first page comes back empty or null, or when mPage
        // reaches pages. For example, with pages = 3 the third page disables it. An empty later
        // page whose number differs from pages leaves it on.
        if ((it.list == null || it.list?.isEmpty() == true) && mPage == 1) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
        } else {
            if (it.pages == mPage) {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }

    private fun setRefreshLayout() {
        // Only pull-up paging is used, so nothing here ever resets mPage to 1.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mPage++
            loadData()
        }
    }

    private fun setRv() {
        binding.rvContent.linear().setup {
            addType<ArticleItemBean>(R.layout.item_i_speak_history)
            onBind {
                setISpeakItemInfo(getModel())
            }
        }
    }

    private fun BindingAdapter.BindingViewHolder.setISpeakItemInfo(
        bean: ArticleItemBean
    ) {
        var binding: ItemISpeakHistoryBinding
        // The binding is created once per view holder and cached in viewBinding, so recycled rows
        // reuse it instead of binding again.
        if (viewBinding == null) {
            binding = ItemISpeakHistoryBinding.bind(itemView)
            viewBinding = binding
        } else {
            binding = getBinding()
        }
        binding.root.singleClick {
            startActivity(
                Intent(context, SpokenLanguageActivity::class.java)
                    .putExtra("id", bean.id)
                    .putExtra("aid", bean.aid)
            )
        }
        // A null duration is shown as zero seconds.
        binding.tvReadDuration.text = CommonUtils.formatSeconds(bean.readDuration ?: 0L)
        binding.tvdate.text = bean.readDate
        binding.tvArticleName.text = bean.title
        binding.tvRecentlyLevel.text = String.format("难度:%s", bean.lexile)
        binding.tvWords.text = String.format("%s词", bean.wordNum)
        bean.cover?.let {
            ImageLoaderUtil.loadImageWithRoundedCorners(context, it, binding.ivFeaturedCover, 6)
        }
        // Visibility is set on every bind, so a recycled row whose new item has no cover hides the
        // image it showed for an earlier item.
        binding.ivFeaturedCover.visibility =
            if (bean.cover.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvLabel.text = bean.typeName
        val gradientDrawable = binding.tvLabel.background as GradientDrawable
        // typeId is treated as one-based: typeId 1 selects colorArray[0]. The label background
        // must be a GradientDrawable for the cast to succeed.
        gradientDrawable.setColor(ContextCompat.getColor(context, CommonUtils.colorArray[bean.typeId - 1]))
    }
}
