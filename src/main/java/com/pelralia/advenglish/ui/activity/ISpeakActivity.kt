/*
 * Shows a paged list of articles chosen by the user's saved iCanSayLexile level, with one header
 * row above them. initView sets up the title bar, the load-more listener and the RecyclerView,
 * then observes the view model's list data. Each load-more raises mPage and calls loadData, and
 * the reply reaches setListData, which replaces or appends rows. A HomeRefreshEvent from EventBus
 * resets paging to page 1 and reloads.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.ArticleListData
import com.pelralia.advenglish.databinding.ActivityISpeakBinding
import com.pelralia.advenglish.databinding.HeaderISpeakTopBinding
import com.pelralia.advenglish.databinding.ItemISpeakDetailsBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.util.CommonUtils
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HomeViewModel
import com.zhongke.common.utils.singleClick

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ISpeakActivity : BaseActivity<ActivityISpeakBinding, HomeViewModel>() {

    /**
     * Page number of the latest request, starting at 1; loadData sends it and setListData reads it
     * to choose between replacing and appending rows.
     */
    private var mPage = 1

    override fun initView() {
        binding.baseTopBar.baseTvTitle.text = "我会说"
        binding.baseTopBar.baseIvBack.singleClick { finish() }
        setRefreshLayout()
        setRv()

        viewModel?.getUnreadAllListData?.observe(this) {
            setListData(it)
        }
    }

    private fun setListData(it: ArticleListData){

        // Page 1 replaces the article rows and later pages append to them.
        if(mPage==1){
            binding.rvContent.setModels(it.list)
        }else{
            binding.rvContent.addModels(it.list)
        }
        binding.smartRefreshLayout.finishLoadMore()
        // Load more turns off when the first page is empty or when the total page count is
        // reached. For example, pages=3 with mPage=3 stops further loading, while pages=3 with
        // mPage=2 keeps it on.
        if(it.list.isNullOrEmpty() && mPage == 1){
            binding.smartRefreshLayout.setEnableLoadMore(false)
        }else{
            if(it.pages == mPage){
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }else{
                binding.smartRefreshLayout.setEnableLoadMore(true)
            }
        }
    }
    private fun setRefreshLayout() {
        // Pull-to-refresh is off, so new data comes only from load-more or from HomeRefreshEvent.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mPage++
            loadData()
        }
    }
    override fun loadData() {
        // Sends the stored level, the same one the header shows.
        viewModel.getUnreadAllList(this,SPUtil.getUserBean(this).iCanSayLexile,mPage)
    }
    private fun setRv(){
        binding.rvContent.linear().setup {
            // The String type is the single header added below with addHeader, and the
            // ArticleItemBean type is used for the article rows.
            addType<String>(R.layout.header_i_speak_top)
            addType<ArticleItemBean>(R.layout.item_i_speak_details)
            onBind {
                // Picks the binder by the model's runtime type.
                when(val model = getModel<Any>()){
                    is String -> {
                        setHeadersInfo(this,model)
                    }
                    is ArticleItemBean -> {
                        setISpeakItemInfo(this,model)
                    }
                }
            }
        }.addHeader("")
    }
    private fun setISpeakItemInfo(holder : BindingAdapter.BindingViewHolder, bean : ArticleItemBean){
        val binding = holder.getBinding<ItemISpeakDetailsBinding>()
        binding.root.singleClick {
            // Opens the spoken-practice screen for this article with both its id and aid.
            startActivity(
                Intent(holder.context,SpokenLanguageActivity::class.java)
                .putExtra("id",bean.id)
                .putExtra("aid",bean.aid)
            )
        }
        binding.tvArticleName.text = bean.title
        binding.tvRecentlyLevel.text = String.format("难度:%s",bean.lexile)
        binding.tvWords.text = String.format("%s词",bean.wordNum)
        if(bean.cover!=null){
            ImageLoaderUtil.loadImageWithRoundedCorners(holder.context, bean.cover,binding.ivFeaturedCover,6)
        }
        // Loading is skipped for a null cover, and the view is hidden when the cover is null or
        // empty.
        binding.ivFeaturedCover.visibility = if(bean.cover.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The label background is cast to GradientDrawable, and its colour comes from colorArray
        // at typeId-1, so typeId 1 uses the first entry.
        binding.tvLabel.text = bean.typeName
        (binding.tvLabel.background as GradientDrawable).setColor(ContextCompat.getColor(holder.context,
            CommonUtils.colorArray[bean.typeId-1]))
    }


    private fun setHeadersInfo(holder : BindingAdapter.BindingViewHolder,model : String){
        // The user bean is read again on every bind, so a rebind shows the level currently saved.
        val mBean = SPUtil.getUserBean(holder.context)
        val binding  = holder.getBinding<HeaderISpeakTopBinding>()
        binding.tvCurrentLevel.text = String.format("当前难度：%s 去选择",mBean.iCanSayLexile)
        binding.tvCurrentLevel.singleClick {
            // Opens level selection with isJump false and isCanSay true.
            startActivity(Intent(holder.context, LevelSelectActivity::class.java)
                .putExtra("isJump",false)
                .putExtra("isCanSay",true))
        }
        binding.ivRecently.singleClick {
            startActivity(Intent(holder.context,ISpeakRecentlyActivity::class.java))
        }
        binding.ivLibrary.singleClick {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeRefreshEvent) {
        // Going back to page 1 makes setListData replace the rows instead of appending, and
        // notifyDataSetChanged rebinds the header so it reads the saved level again.
        mPage = 1
        loadData()
        binding.rvContent.bindingAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so registerEvent checks first and
        // registers only once.
        registerEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens only here, so events still arrive while the activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_i_speak
    }

    // data binding variable id of the view model
    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
