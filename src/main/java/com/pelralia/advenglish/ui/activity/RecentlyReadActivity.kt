/*
 * Shows a paged list of recently read articles and opens an article's detail on tap. loadData asks
 * the view model for page mPage, and the listData observer appends each page to mList. The adapter
 * is built on the first page and only notified on later ones, while pull-up load-more advances the
 * page. When the stored home config has vipDisplay 1, a tap opens RestoreVipDialog instead. Its
 * SMS and restore requests go through the view model and come back in the smsData and
 * restoreVipData observers. A successful restore updates the stored user and then opens the
 * article.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.HomeConfigBean
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.databinding.ActivityRecentlyReadBinding
import com.pelralia.advenglish.ui.adapter.ArticleAdapter
import com.pelralia.advenglish.ui.dialog.RestoreVipDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.RecentlyReadViewModel
import com.zhongke.common.utils.singleClick

class RecentlyReadActivity : BaseActivity<ActivityRecentlyReadBinding, RecentlyReadViewModel>() {

    /**
     * One list is shared with the adapter; each page is appended and the list is never cleared
     * here.
     */
    private var mList: MutableList<ArticleItemBean> = ArrayList()
    private var mAdapter: ArticleAdapter? = null
    /**
     * Incremented by load-more and then overwritten by pageNum from each response.
     */
    private var mPage = 1
    private var mSize = 20
    /**
     * Set on item click and read by goArticleDetail, both directly and after a successful restore.
     */
    private var mClickArticleId: Int? = 0
    private var restoreDialog: RestoreVipDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_recently_read
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTopBar()
        // For example, after page 1 is shown, a pull-up makes mPage 2 and loadData requests page 2
        // without the full loading view.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            mPage++
            loadData()
        }
    }

    //顶部栏触摸事件
    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).singleClick { finish() }
        findViewById<TextView>(R.id.base_tv_title).text = "最近阅读"
    }

    private fun initRv() {
        mAdapter = ArticleAdapter(this, mList)
        mAdapter?.clickListener = object : ArticleAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                // The adapter position is what gets stored here and later sent as the articleId
                // extra.
                mClickArticleId = position
                val homeConfigBean: HomeConfigBean? = SPUtil.getHomeConfigBean(applicationContext)
                // A null config or any vipDisplay other than 1 goes straight to the article.
                if (homeConfigBean != null && homeConfigBean.vipDisplay == 1) {
                    showRestoreVipDialog()
                } else {
                    goArticleDetail()
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvRecentlyRead).adapter = mAdapter
    }

    private fun goArticleDetail() {
        startActivity(
            Intent(this, ArticleDetailActivity::class.java)
                .putExtra("articleId", mClickArticleId)
        )
    }

    private fun showRestoreVipDialog() {
        restoreDialog = RestoreVipDialog(this)
        // The !! asserts that setMsgText returns the dialog so the listener call can be chained.
        restoreDialog?.setMsgText("您的会员时长已冻结，暂时无法阅读！恢复会员权益即可恢复账号保留的会员时长，享受所有会员权益。请注意，恢复后无法再次冻结！")!!
            .setOnClickBottomListener(object : RestoreVipDialog.OnClickBottomListener {
                override fun onCloseClick() {
                    restoreDialog?.dismiss()
                }

                override fun onOkClick(
                    phoneNumber: String?,
                    countryCode: String?,
                    vcid: String?,
                    verifyCode: String?
                ) {
                    // This loading view is ended by the restoreVipData observer.
                    showLoading()
                    viewModel?.restoreVip(
                        applicationContext,
                        phoneNumber,
                        countryCode,
                        vcid,
                        verifyCode
                    )
                }

                override fun onSendCode(phoneNumber: String?, countryCode: String?) {
                    // The code request's result comes back through the smsData observer.
                    viewModel?.getSmsCode(applicationContext, phoneNumber, countryCode)
                }
            })
        restoreDialog?.show()
    }


    override fun loadData() {
        // Only the first page shows the full loading view; later pages rely on the load-more
        // footer.
        if (mPage == 1) {
            showLoading()
        }
        viewModel?.getRecentlyReadData(applicationContext, mPage, mSize)
    }

    override fun onCreateObserver() {
        viewModel?.listData?.observe(this) { data ->
            dismissLoading()
            data?.let {
                mPage = it.pageNum
                if (it.list != null) {
                    mList.addAll(it.list)
                    if (mPage == 1)
                        // The adapter is created only when page 1 arrives; later pages just notify
                        // it about the grown mList.
                        initRv()
                    else {
                        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                        mAdapter?.notifyDataSetChanged()
                    }
                } else if (mPage != 1) {
                    // A later page without a list still ends the load-more footer.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                }
                // For example, lastPage 3 with pageNum 2 keeps load-more on, and pageNum 3 turns
                // it off.
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(it.lastPage > mPage) //是否启动上拉加载功能
            }
        }

        viewModel?.smsData?.observe(this) { data ->
            if (data == null) {
                // On failure the dialog's handler gets message code 2; the !! throws if no dialog
                // has been created.
                restoreDialog?.authCodeHandler!!.obtainMessage(2, "").sendToTarget()
                CustomToast.showToast(this, "获取验证码失败")
            } else {
                restoreDialog?.let {
                    // On success the vcid is stored on the dialog before message code 1 is sent to
                    // its handler.
                    it.setVcid(data.vcid)
                    it.authCodeHandler.obtainMessage(1, "")
                        .sendToTarget()
                }
            }
        }
        viewModel?.restoreVipData?.observe(this) {
            // Every result ends the loading shown on confirm; a failed restore keeps the dialog.
            dismissLoading()
            if (it == true) {
                CustomToast.showToast(this, "会员权益恢复成功！")
                restoreDialog?.dismiss()
                val userBean: UserBean? = SPUtil.getUserBean(applicationContext)
                if (userBean != null) {
                    // The stored user's pause is set to 2 and saved before the article opens; with
                    // no stored user the article is not opened.
                    userBean.pause = 2
                    SPUtil.setUserBean(applicationContext, userBean)
                    goArticleDetail()
                }
            }
        }
    }
}
