/*
 * Shows one type's library articles, filtered by a reading level chosen from a list of level
 * titles. The view model supplies the titles, the articles and the user info through observers
 * registered in initView. Loading starts with lanSiList, and its answer reaches topLanSiFilter.
 * That method picks a level at once, or first fetches user info when no lexile is saved.
 * defaultSelectLansi then checks the level and requests articles. The fields page and
 * currentLexile are shared by refresh, load-more, level clicks and the article observer.
 */
package com.pelralia.advenglish.ui.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.statelayout.StateConfig
import com.drake.statelayout.StateLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.LanSiBean
import com.pelralia.advenglish.bean.LibraryBook
import com.pelralia.advenglish.databinding.FragmentLibraryItemBinding
import com.pelralia.advenglish.ui.activity.ArticleDetailActivity
import com.pelralia.advenglish.ui.view.MyRefreshHeader
import com.pelralia.advenglish.util.CommonUtils
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HearingViewModel

/**
 * typeId comes from the newInstance argument and stays fixed; the level and page change with user
 * actions.
 */
class LibraryItemFragment :
    BaseFragment<FragmentLibraryItemBinding, HearingViewModel>() {

    /**
     * If the argument is missing, calling toString on the null value stores the text "null".
     */
    private var typeId: String = ""
    /**
     * This level title is sent with refresh and load-more. It is overwritten by the saved user
     * lexile, by a level click, or by the first title when nothing matches.
     */
    private var currentLexile = "120"
    /**
     * Pages are counted from 1. The articleData observer replaces the list when page is 1 and
     * appends otherwise, so page must be set before the request is made.
     */
    private var page = 1

    /**
     * Re-reads the saved lexile and resets paging; the level list reload then selects a level and
     * reloads page 1. A page the pager has not made yet, or has released, has no context: its
     * initView loads the list when it is attached again.
     */
    fun switchHere() {
        if (context == null) return
        getUserLanSi()
        page = 1
        viewModel?.lanSiList(context)
    }

    override fun initView() {
        // The answer goes to topLanSiFilter through the lanSiData observer below.
        viewModel?.lanSiList(context)
        typeId = arguments?.getString(PARAM).toString()
        // StateConfig holds shared StateLayout settings, so this empty layout applies beyond this
        // fragment.
        StateConfig.setEmptyLayout(R.layout.layout_empty)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setRefreshHeader(MyRefreshHeader(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending to it.
            page = 1
            viewModel?.articleList(context, currentLexile, typeId, page)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener{
            // The page moves on before the request: from page 2 it asks for page 3, and the answer
            // is appended.
            page++
            viewModel?.articleList(context, currentLexile, typeId, page)
        }
        getUserLanSi()
        // The adapter is kept in topSetup so that level selection can swap its models and redraw
        // the rows.
        requireView().findViewById<RecyclerView>(R.id.difficultyRV).linear().setup {
            addType<LanSiBean>(R.layout.item_library_difficulty)
            onBind {
                setDifficultyRV(this)
            }
        }.run {
            topSetup = this
        }
        // The adapter is kept in contentSetup so that the article observer can replace or extend
        // its models.
        requireView().findViewById<RecyclerView>(R.id.contentRV).linear().setup {
            // Only articles explicitly marked unread use the plain layout
            addType<LibraryBook>{
                if(isRead==0){
                    R.layout.item_library_content
                }else{
                    R.layout.item_library_content_read
                }
            }
            onBind {
                setContentRV(this)
            }
        }.run {
            contentSetup = this
        }
        viewModel?.lanSiData?.observe(this){
            topLanSiFilter(it)
        }
        viewModel?.articleData?.observe(this){
            if(page==1){
                contentSetup?.models = it.list
                // showContent runs first, so an earlier empty state is cleared before showEmpty is
                // checked.
                requireView().findViewById<StateLayout>(R.id.stateLayout).showContent()
                if(it.list.isEmpty()){
                    requireView().findViewById<StateLayout>(R.id.stateLayout).showEmpty()
                }
            }else{
                contentSetup?.addModels(it.list)
            }
            // Both finishes are called because the observer cannot tell which gesture started the
            // request.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            // Load-more is turned off only when page 1 comes back empty. An empty page 3 leaves it
            // on, so pulling up again asks for page 4.
            if(it.list.isEmpty() && page==1){
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
            }else{
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
            }
        }
        // The user is saved first so that getUserLanSi can read the new lexile before the level is
        // selected.
        viewModel?.userData?.observe(this){
            SPUtil.setUserBean(context, it)
            getUserLanSi()
            defaultSelectLansi()
        }
    }

    override fun initListener() {
    }

    private var lanSiList:MutableList<LanSiBean>? = null
    private var topSetup: BindingAdapter? = null
    private var contentSetup: BindingAdapter? = null
    /**
     * With no saved user, currentLexile keeps its previous value. The value is returned so that
     * topLanSiFilter can test it for emptiness.
     */
    private fun getUserLanSi():String{
        val userBean = SPUtil.getUserBean(context)
        userBean?.let {
            currentLexile = "${it.lexile}"
        }
        return currentLexile
    }
    override fun onCreateObserver() {
    }

    /**
     * The level beans are rebuilt from the titles, which replaces any earlier beans and their
     * check marks.
     */
    private fun topLanSiFilter(it: ArrayList<String>) {
        lanSiList = it.map { title->
            LanSiBean(title)
        }.toMutableList()
        // With no lexile, user info is fetched; the userData observer saves it, re-reads
        // currentLexile and selects the level.
        if(getUserLanSi().isEmpty()){
            // The level list is built but not yet shown; defaultSelectLansi assigns it once the
            // user data arrives.
            viewModel?.getUserInfo(context)
        }else{
            defaultSelectLansi()
        }
    }

    /**
     * Selects the level matching currentLexile and requests its articles at the current page
     * value.
     */
    private fun defaultSelectLansi(){
        // If currentLexile matches no level title, the first level is selected, and refresh and
        // load-more follow it.
        var index = lanSiList?.indexOfFirst { it.title == currentLexile }?:-1
        if(index==-1){
            index = 0
            currentLexile = lanSiList?.get(0)?.title.toString()
        }
        // Scrolls so that the selected level is visible, for example index 4 when the fifth title
        // matches.
        requireView().findViewById<RecyclerView>(R.id.difficultyRV).scrollToPosition(index)
        lanSiList?.get(index)?.check = true
        topSetup?.models = lanSiList
        viewModel?.articleList(context,lanSiList?.get(index)?.title.toString(),typeId,page)
    }

    override fun loadData() {

    }

    override fun initContentView(): Int {
        return R.layout.fragment_library_item
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * This is the argument key shared by newInstance and initView.
         */
        private const val PARAM = "param"
        @JvmStatic
        fun newInstance(param: String) =
            LibraryItemFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM, param)
                }
            }
    }
    /**
     * Binds one level checkbox. A click checks only the clicked position and resets page to 1. It
     * then requests that title's articles and redraws every row, so the old check mark clears.
     */
    internal fun setDifficultyRV(holder: BindingAdapter.BindingViewHolder){
        val itemBean = holder.getModel<LanSiBean>()
        val cbLibraryDifficulty = holder.findView<CheckBox>(R.id.cbLibraryDifficulty)
        cbLibraryDifficulty.isChecked = itemBean.check
        cbLibraryDifficulty.text = itemBean.title
        cbLibraryDifficulty.setOnClickListener {
            lanSiList?.forEachIndexed { index, lanSiBean ->
                lanSiBean.check = index ==  holder.modelPosition
            }
            requireView().findViewById<RecyclerView>(R.id.difficultyRV).scrollToPosition(holder.modelPosition)
            page = 1
            viewModel?.articleList(holder.context,itemBean.title.toString(),typeId,page)
            // The request above used itemBean.title directly, so updating currentLexile afterwards
            // only affects later refreshes and load-mores.
            currentLexile = itemBean.title
            topSetup?.notifyDataSetChanged()
        }
    }
    /**
     * Fills an article row in either layout. The reading statistics are written only when isRead
     * is 1.
     */
    internal fun setContentRV(holder: BindingAdapter.BindingViewHolder){
        val book = holder.getModel<LibraryBook>()
        val tvContentNumber = holder.findView<TextView>(R.id.tvContentNumber)
        val tvContentType = holder.findView<TextView>(R.id.tvContentType)
        holder.findView<TextView>(R.id.tvContentLevel).text = "难度:${book.lexile}"
        holder.findView<TextView>(R.id.tvContentWords).text = "${book.wordNum}词"
        tvContentNumber.text = book.title
        val tvStage = holder.findView<TextView>(R.id.tvStage)
        // A stage that is null or empty hides the label.
        tvStage.visibility = if(book.stage?.isNotEmpty() == true){
            VISIBLE
        }else{
            GONE
        }
        tvStage.text = book.stage
        val cpCover = holder.findView<ImageView>(R.id.cpCover)
        ImageLoaderUtil.loadImageWithRoundedCorners(holder.context, book.cover, cpCover, 6)
        // The load runs even for an empty cover; the view is then hidden.
        cpCover.visibility = if(book.cover.isNotEmpty()){
            VISIBLE
        }else{
            GONE
        }
        holder.itemView.setOnClickListener {
            // The detail screen gets the article id and a flag saying it was opened from the
            // library.
            startActivity(Intent(holder.context, ArticleDetailActivity::class.java).putExtra("isLibrary",true).putExtra("articleId",book.id))
        }
        tvContentType.visibility = VISIBLE
        tvContentType.text = book.type
        val background = tvContentType.background as GradientDrawable
        // The colour is picked by typeId minus one, so typeId 1 uses the first entry of
        // colorArray.
        background.setColor(ContextCompat.getColor(holder.context, CommonUtils.colorArray[book.typeId - 1]))
        if(book.isRead==1){
            holder.findView<TextView>(R.id.tvBottomRecentlyLevel).text = "难度:${book.lexile}"
            holder.findView<TextView>(R.id.tvBottomWords).text = "${book.wordNum}词"
            holder.findView<TextView>(R.id.tvBottomTime).text = book.readTime
            val tvBottomClickRatio = holder.findView<TextView>(R.id.tvBottomClickRatio)
            // clickRatio is a fraction: 0.256 becomes 25.6 and shows as "点击:25.6%".
            tvBottomClickRatio.text = "点击:%.1f%%".format(book.clickRatio*100)
            tvBottomClickRatio.setTextColor(CommonUtils.getClickRatioColor(holder.context,book.color))
            var clickDrawable = CommonUtils.getClickRatioLeftDrawable(holder.context,book.color)
            if (clickDrawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first.
                clickDrawable.setBounds(0, 0, clickDrawable.intrinsicWidth, clickDrawable.intrinsicHeight)
                tvBottomClickRatio.setCompoundDrawables(clickDrawable,null,null,null)
            }
            val tvBottomAccuracy = holder.findView<TextView>(R.id.tvBottomAccuracy)
            // The percentage is cut, not rounded: 0.876 becomes 87.6, then 87, and shows as
            // "题:87%".
            tvBottomAccuracy.text = "题:%s%%".format((book.accuracyRatio*100).toInt().toString())
            tvBottomAccuracy.setTextColor(CommonUtils.getAccuracyColor(holder.context,book.accuracyRatio))
            clickDrawable = CommonUtils.getAccuracyDrawable(holder.context,book.accuracyRatio)
            if (clickDrawable != null) {
                clickDrawable.setBounds(0, 0, clickDrawable.intrinsicWidth, clickDrawable.intrinsicHeight)
                tvBottomAccuracy.setCompoundDrawables(clickDrawable,null,null,null)
            }
        }
    }
}
