/*
 * Shows the home screen: it loads update info, user info and any lexile adjustment, and fills
 * HomeAdapter with recently read and recommended articles. loadData starts the update, user and
 * adjustment requests through HomeViewModel. The user observer then loads home config and both
 * article lists, so those wait for the user response. The update, user and home-config observers
 * each bump mDialogRequestCount, and showAutomaticDialog shows a prompt only once all three have
 * arrived, reading their values back from SPUtil. The companion read-duration fields link onStop
 * and onResume, which show an encouragement dialog when reading crosses a stage.
 */
package com.pelralia.advenglish.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseApplication
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.AccountManager
import com.pelralia.advenglish.bean.LoginAccountBean
import com.pelralia.advenglish.bean.RecourageMentDialogData
import com.pelralia.advenglish.bean.UpdateInfo
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.FragmentHomeBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.ui.activity.ArticleDetailActivity
import com.pelralia.advenglish.ui.activity.BuyVipActivity
import com.pelralia.advenglish.ui.activity.DataShowActivity
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.ImportantIllustrateActivity
import com.pelralia.advenglish.ui.activity.LevelSelectActivity
import com.pelralia.advenglish.ui.activity.LexileDescriptionActivity
import com.pelralia.advenglish.ui.activity.RecentlyReadActivity
import com.pelralia.advenglish.ui.activity.TestArticleActivity
import com.pelralia.advenglish.ui.activity.TestGuideVideoActivity
import com.pelralia.advenglish.ui.activity.UserInfoActivity
import com.pelralia.advenglish.ui.adapter.HomeAdapter
import com.pelralia.advenglish.ui.dialog.AdjustmentDialog
import com.pelralia.advenglish.ui.dialog.BuyVipDialog
import com.pelralia.advenglish.ui.dialog.MultiTextDialog
import com.pelralia.advenglish.ui.dialog.OneButtonDialog
import com.pelralia.advenglish.ui.dialog.ReadEncourageMentDialog
import com.pelralia.advenglish.ui.dialog.RestoreVipDialog
import com.pelralia.advenglish.ui.view.MyRefreshHeader
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * The durations live in the companion, so they outlive any one fragment instance and are
     * public vars. onResume compares them and then resets both to 0.
     */
    companion object {
        private const val PARAM = "param"
        /**
         * Equals the number of observers that increment mDialogRequestCount: updateData, userData
         * and homeConfigData.
         */
        private const val DIALOG_REQUEST_COUNT = 3
        /**
         * Set in onStop from the config's readDuration, divided by 60 and rounded up.
         */
        var beginReadDuration = 0L
        var afterReadDuration = 0L

        /**
         * Puts param into the arguments Bundle under PARAM.
         */
        @JvmStatic
        fun newInstance(param: String): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(PARAM, param)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The recommend page is 1-based. loadData resets it to 1 and load-more increments it before
     * fetching. The recommend observer uses it to tell a refresh from a load-more.
     */
    private var mPage = 1
    private var mSize = 20
    private var mAdapter: HomeAdapter? = null
    /**
     * Remembered on item click so goArticleDetail can still open that article after the
     * restore-VIP flow succeeds.
     */
    private var mClickArticleId: Int? = 0
    private var restoreDialog: RestoreVipDialog? = null
    /**
     * Filled by initView. onResume indexes it 0..4, so initView must have run before the first
     * onResume.
     */
    private lateinit var dialogList: List<RecourageMentDialogData>
    /**
     * The encouragement dialog currently shown. onStop pauses it and onResume resumes it before
     * possibly replacing it.
     */
    private var dialog: ReadEncourageMentDialog? = null
    /**
     * Read type passed to the recommend request. It is loaded from READ_TYPE in loadData and set
     * to 1 when the user picks rereading.
     */
    var type = 0
    /**
     * Set true when the fetched user's phone number was not among the stored accounts and the last
     * account was rewritten.
     */
    private var flag = false
    /**
     * Counts the update, user and home-config responses since the last loadData.
     * showAutomaticDialog waits until it reaches DIALOG_REQUEST_COUNT.
     */
    private var mDialogRequestCount = 0


    override fun initListener() {
    }

    /**
     * Resetting mPage and the counter first makes a pull-to-refresh behave like a first load. The
     * spinner shows only when HomeActivity's currentItem is 0. Article lists are requested later
     * from the user observer, so type is read here before they use it.
     */
    override fun loadData() {
        mPage = 1
        mDialogRequestCount = 0
        if ((mActivity as HomeActivity?)?.currentItem == 0) {
            showLoading()
        }
        getUpdate()
        getUserInfoData()
        getAdjustLexile()
        type = SPUtil.getInt(mActivity, Constants.SP.READ_TYPE, 0)
    }

    /**
     * Recently read and recommended lists are requested together, and each observer dismisses
     * loading on its own.
     */
    private fun getArticleData() {
        getRecentlyData()
        getRecommendData()
    }

    private fun getUpdate() {
        viewModel?.getUpdate(mActivity)
    }

    private fun getUserInfoData() {
        viewModel?.getUserInfo(mActivity)
    }

    private fun getHomeConfigData() {
        viewModel?.getHomeConfig(mActivity)
    }

    private fun getRecentlyData() {
        viewModel?.getRecentlyReadData(mActivity)
    }

    /**
     * Uses the current mPage, mSize and type, so callers set those first: load-more bumps mPage
     * and the reread choice sets type.
     */
    fun getRecommendData() {
        viewModel?.getRecommendData(mActivity, mPage, mSize, type)
    }

    private fun getAdjustLexile() {
        viewModel?.getAdjustLexile(mActivity)
    }

    private fun changeLexile(lexile: Int) {
        viewModel?.changeLexile(mActivity, lexile)
    }

    /**
     * Registers all observers with this fragment as owner.
     */
    override fun onCreateObserver() {
        // A non-null result caches update info only when the installed version code is below the
        // server's. Otherwise it stores null, so showAutomaticDialog never offers a stale update.
        viewModel?.updateData?.observe(this) {
            mDialogRequestCount++
            if (null != it) {
                if (ApkUtil.getVersionCode(mActivity) < it.versionCode) {
                    //检查到新的版本更新
                    SPUtil.setUpdateInfo(mActivity, it)
                } else {
                    SPUtil.setUpdateInfo(mActivity, null)
                }
                showAutomaticDialog()
            } else {
                SPUtil.setUpdateInfo(mActivity, null)
                // A null response still counted above, but this branch neither calls
                // showAutomaticDialog nor keeps the spinner.
                dismissLoading()
            }
        }

        viewModel?.userData?.observe(this) { it ->
            mDialogRequestCount++
            if (null != it) {
                SPUtil.setUserBean(mActivity, it)
                // When no "allUser" preferences file exists, AccountManager is seeded with the
                // sid, phone number and name already saved in preferences.
                if (!SPUtil.checkIfSharedPreferencesFileExists(mActivity, "allUser")) {
                    val accountManager = AccountManager(mActivity)
                    val sid = SPUtil.getStringValue(mActivity, "sid")
                    val phoneNumber = SPUtil.getBean(mActivity, "phoneNumber")
                    val nickname = SPUtil.getStringValue(mActivity, "name")
                    val loginAccountBean = LoginAccountBean(sid, phoneNumber, nickname)
                    accountManager.addAccount(loginAccountBean)
                }
                val accountManager = AccountManager(mActivity)
                // If the fetched phone number is unknown to AccountManager, the last account's
                // phone and nickname are replaced while its sid is kept.
                if (!accountManager.isPhoneNumberExists(it.phoneNumber)) {
                    val loginAccountBean = LoginAccountBean("", it.phoneNumber, it.nickName)
                    accountManager.updateLastAccountExceptSid(loginAccountBean)
                    flag = true
                }
                if (it.birthday.isNullOrEmpty()) {
                    createBirthdayDialog()
                }
                showAutomaticDialog()
                // An unfinished test goes to TestArticleActivity, otherwise an unfinished guide
                // goes to TestGuideVideoActivity. The host activity is then finished, and the
                // early return skips updateNumber, home config and article loading.
                if ((it.isUnFinishGuide || it.isUnFinishTest) && activity != null) {
                    if (it.isUnFinishTest) {
                        startActivity(Intent(activity, TestArticleActivity::class.java))
                    } else {
                        startActivity(Intent(activity, TestGuideVideoActivity::class.java))
                    }
                    activity?.finish()
                    return@observe
                }
                (mActivity as HomeActivity?)?.updateNumber()
            } else {
                dismissLoading()
            }
            // Runs for a null user too, so home config and articles still load after a failed user
            // request.
            getHomeConfigData()
            getArticleData()

        }

        // The third counter source. The config goes to the adapter and to SPUtil, where
        // showAutomaticDialog and item clicks read it.
        viewModel?.homeConfigData?.observe(this) {
            mDialogRequestCount++
            mAdapter?.setUserInfo(it)
            SPUtil.setHomeConfigBean(mActivity, it)
            showAutomaticDialog()
        }

        // Either article response ends the loading spinner.
        viewModel?.recentlyData?.observe(this) {
            dismissLoading()
            mAdapter?.setRecentlyInfo(it)
        }

        // For page 1, an empty list opens a MultiTextDialog. Its left button opens level
        // selection. Its right button switches type to 1, persists it, and refetches with mPage
        // still 1.
        viewModel?.recommendData?.observe(this) {
            dismissLoading()
            if (mPage > 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishLoadMore()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                if (it?.list?.isEmpty() == true) {
                    val dialog = MultiTextDialog(mActivity,
                        "AI发现你阅读当前难度值文章存在一定困难，建议你适当降低文章阅读难度值，或重读当前难度值下的文章，以便阅读能力值的正常提高",
                        "调整难度值",
                        "重读当前难度",
                        leftClick = {
                            startActivity(Intent(activity, LevelSelectActivity::class.java))
                        },
                        rightClick = {
                            type = 1
                            SPUtil.setInt(mActivity, Constants.SP.READ_TYPE, 1)
                            getRecommendData()
                        }
                    )
                    dialog.show()
                }
            }
            // mPage goes to the adapter with the list. Load-more is enabled only while the server
            // reports a next page.
            if (it != null) {
                mAdapter?.setRecommendList(it.list, mPage)
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableLoadMore(it.isHasNextPage)
            }
        }

        // Tells the restore dialog's authCodeHandler the outcome: message 2 on failure, or message
        // 1 after storing the returned vcid.
        viewModel?.smsData?.observe(this) {
            if (it == null) {
                restoreDialog?.authCodeHandler!!.obtainMessage(2, "").sendToTarget()
                CustomToast.showToast(activity, "获取验证码失败")
            } else {
                restoreDialog?.apply {
                    setVcid(it.vcid)
                    authCodeHandler.obtainMessage(1, "").sendToTarget()
                }
            }
        }

        // On success the cached user's pause becomes 2 and the article clicked earlier opens.
        // goArticleDetail runs inside apply, so it is skipped when no user bean is cached. A false
        // or null result only ends loading.
        viewModel?.restoreVipData?.observe(this) {
            dismissLoading()
            if (it == true) {
                CustomToast.showToast(mActivity, "会员权益恢复成功！")
                restoreDialog?.dismiss()
                SPUtil.getUserBean(mActivity)?.apply {
                    pause = 2
                    SPUtil.setUserBean(mActivity, this)
                    goArticleDetail()
                }
            }
        }
        // A non-null adjustment result asks the user whether to move from oldLexile to newLexile.
        viewModel?.adjustCode?.observe(this) {
            it?.let { adjustLexileBean ->
                createLexileAdjustmentDialog(adjustLexileBean.oldLexile, adjustLexileBean.newLexile)
            }
        }
    }

    /**
     * Shown when the fetched user has no birthday. OK opens UserInfoActivity with isBirthday set
     * to true.
     */
    private fun createBirthdayDialog() {
        val dialog = OneButtonDialog(mActivity).setOkText("前往填写")
            .setMsg("我们需要您填写“年龄”，用于给您更加精准的文章推荐，以及更加舒适的用户体验。")
        dialog?.setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
            override fun onOkClick() {
                dialog?.dismiss()
                startActivity(
                    Intent(mActivity, UserInfoActivity::class.java).putExtra("isBirthday", true)
                )
            }

            override fun onCloseClick() {
            }

            override fun onSpeakerClick() {
            }
        })
        dialog.show()
    }

    /**
     * readDuration falls back to 500000 when the adapter or its config is missing. It becomes the
     * baseline that onResume compares against afterReadDuration.
     */
    override fun onStop() {
        super.onStop()
        dialog?.pause()
        val readDuration = mAdapter?.homeConfigBean?.readDuration ?: 500000L
        beginReadDuration = getReadTimeMinute(readDuration)
    }

    /**
     * Integer division by 60 rounded up. For 125 the remainder is 5, so 125 / 60 + 1 = 3. For 120
     * it is exactly 2, and 0 gives 0.
     */
    private fun getReadTimeMinute(readTime: Long): Long {
        val remainder = readTime % 60 // 求余数
        return if (remainder == 0L) {
            readTime / 60
        } else {
            readTime / 60 + 1
        }
    }

    /**
     * The message colours the lexile phrase and both numbers with color resources. Right click
     * requests the change, writes newLexile into the cached user bean, then refetches user info,
     * which reruns the user observer. Left click does nothing.
     */
    private fun createLexileAdjustmentDialog(oldLexile: Int, newLexile: Int) {

        val dialogMessage = SpannableStringBuilder().append("适趣高阶英语全面优化升级!\n文章难度值")
            .append("全面对标蓝思值", ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_007AFF)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("进行调整将提供更为优质")
            .append("高效的阅读体验。\n")
            .append("你的原文章难度为: ")
            .append(oldLexile.toString(), ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_FF7A38)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("\n调整后难度将变为: ")
            .append(newLexile.toString(), ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_FF7A38)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("\n请问是否要调整到对应难度值?")
        val adjustmentDialog = AdjustmentDialog(
            mActivity,
            dialogMessage,
            leftClick = {
            },
            rightClick = {
                changeLexile(newLexile)
                val userBean = SPUtil.getUserBean(mActivity)?.apply {
                    lexile = newLexile
                }
                SPUtil.setUserBean(mActivity, userBean)
                getUserInfoData()
            },
            onExplanationClick = {
                val intent = Intent(mActivity, LexileDescriptionActivity::class.java)
                startActivity(intent)
            }
        )
        adjustmentDialog.show()
    }

    /**
     * Called from each of the three counted observers and returns until all three have answered.
     * Data comes from preferences, so whichever response is last sees all three values. At most
     * one dialog is shown per call, in this priority: update, buy VIP, frozen VIP, then
     * about-to-pause.
     */
    private fun showAutomaticDialog() {
        if (mDialogRequestCount < DIALOG_REQUEST_COUNT) {
            return
        }
        val userBean = SPUtil.getUserBean(mActivity)
        val config = SPUtil.getHomeConfigBean(mActivity)
        val updateInfo = SPUtil.getUpdateInfo(mActivity)

        userBean?.let {
            var isShowUpdate = false
            // UPDATE_ALERT is consumed whenever a user bean exists, even when no update is
            // pending, so the update prompt needs the flag set again to reappear.
            if (SPUtil.getBooleanValue(mActivity, Constants.SP.UPDATE_ALERT)) {
                SPUtil.setBooleanValue(mActivity, Constants.SP.UPDATE_ALERT, false)
                isShowUpdate = true
            }
            if (updateInfo != null && updateInfo.alertUpdate == 1 && isShowUpdate) {
                dismissLoading()
                showUpdate(updateInfo)
            } else if (!userBean.isVip && userBean.pause != 1) {
                dismissLoading()
                showInvalidVipDialog(userBean)
            } else if (config != null && config.vipDisplay == 1) {
                //冻结会员特权展示
                showFreezeVipDialog()
            } else if (null != config && !TextUtils.isEmpty(config.aboutToPause)) {
                //即将失效提示
                showAboutToPauseDialog(config.aboutToPause!!)
            }
        }
    }

    /**
     * Logs the Click_StartRead event and passes mClickArticleId as articleId, which may be null.
     */
    private fun goArticleDetail() {
        MobclickAgent.onEvent(mActivity, "Click_StartRead")
        startActivity(
            Intent(
                activity, ArticleDetailActivity::class.java
            ).putExtra("articleId", mClickArticleId)
        )
    }

    /**
     * Registers for EventBus and builds dialogList before the adapter exists. Pull-to-refresh
     * reruns the full loadData, and load-more only fetches the next recommend page.
     */
    override fun initView() {
        registerEvent()
        initDialogList()
        //下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshHeader(
            MyRefreshHeader(
                mActivity
            )
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            loadData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            mPage++
            getRecommendData()
        }
        setRv()
    }

    /**
     * Builds a new adapter each call, including from HomeRefreshEvent. It falls back to the
     * application instance when mActivity is null.
     */
    private fun setRv() {
        mAdapter = HomeAdapter(mActivity ?: BaseApplication.mInstance)
        mAdapter?.clickListener = object : HomeAdapter.ItemClickListener {
            // When the cached config has vipDisplay 1, membership is frozen, so the restore dialog
            // opens instead. The remembered id lets the article open after restore.
            override fun onItemClick(articleId: Int?) {
                mClickArticleId = articleId
                val config = SPUtil.getHomeConfigBean(mActivity)
                if (config != null && config.vipDisplay == 1) {
                    //冻结会员特权展示
                    showRestoreVipDialog()
                } else {
                    goArticleDetail()
                }
            }

            // Opens level selection, the same target as the empty-list dialog's left button.
            override fun onLevelClick() {
                startActivity(Intent(activity, LevelSelectActivity::class.java))
            }

            override fun onMoreClick() {
                startActivity(Intent(activity, RecentlyReadActivity::class.java))
            }

            override fun onGrowClick() {
                MobclickAgent.onEvent(mActivity, "Click_HistoryAchieve")
                startActivity(Intent(activity, DataShowActivity::class.java))
            }

            override fun onCloseTips() {
                startActivity(Intent(activity, ImportantIllustrateActivity::class.java))
            }

            // Switching to the listening section is delegated to HomeActivity, and nothing happens
            // if mActivity is not a HomeActivity.
            override fun onListenClick() {
                (mActivity as HomeActivity?)?.setHearingItem()
            }

            override fun onAvatarClick() {
                startActivity(Intent(activity, UserInfoActivity::class.java))
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvHome).adapter = mAdapter
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(): Int {
        return R.layout.fragment_home
    }


    /**
     * Index i matches the i-th reading threshold checked in onResume (15, 30, 50, 75 and 90).
     */
    private fun initDialogList() {
        dialogList = listOf(
            RecourageMentDialogData("one_read_level.json", "one_read_level_img", R.raw.one_step_spire),
            RecourageMentDialogData("two_read_level.json", "two_read_level_img", R.raw.two_step_spire),
            RecourageMentDialogData("three_read_level.json", "three_read_level_img", R.raw.three_step_spire),
            RecourageMentDialogData("four_read_level.json", "four_read_level_img", R.raw.four_step_spire),
            RecourageMentDialogData("five_read_level.json", "five_read_level_img", R.raw.five_step_spire),

        )
    }

    /**
     * Delivered on the main thread. The adapter is rebuilt before loadData so refreshed data lands
     * in a fresh adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeRefreshEvent) {
        setRv()
        loadData()
    }

    /**
     * Unregisters only when registered, because EventBus.register throws on a second registration.
     * registerEvent uses the same guard.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The dialog is told whether the user has never bought VIP.
     */
    private fun showInvalidVipDialog(user: UserBean) {
        if (mActivity == null) return
        val vipDialog = BuyVipDialog(mActivity)
        vipDialog.setIsNoVip(user.isUnBuyVip)
        vipDialog.setOnClickListener(object : BuyVipDialog.BuyClickListener {
            override fun onBuyClick() {
                startActivity(Intent(activity, BuyVipActivity::class.java))
            }

            override fun onCloseClick() {
                vipDialog.dismiss()
            }
        })
        vipDialog.show()
    }

    /**
     * Kept in a field so the smsData and restoreVipData observers can reach the dialog. Sending a
     * code and confirming both go through viewModel.
     */
    private fun showRestoreVipDialog() {
        restoreDialog = RestoreVipDialog(activity)
        restoreDialog?.setMsgText("您的会员时长已冻结，暂时无法阅读！恢复会员权益即可恢复账号保留的会员时长，享受所有会员权益。请注意，恢复后无法再次冻结！")!!
            .setOnClickBottomListener(object : RestoreVipDialog.OnClickBottomListener {
                override fun onCloseClick() {
                    restoreDialog?.dismiss()
                }

                override fun onOkClick(phoneNumber: String?, countryCode: String?, vcid: String?, verifyCode: String?) {
                    showLoading()
                    viewModel?.restoreVip(mActivity, phoneNumber, countryCode, vcid, verifyCode)
                }

                override fun onSendCode(phoneNumber: String?, countryCode: String?) {
                    viewModel?.getSmsCode(mActivity, phoneNumber, countryCode)
                }
            })
        restoreDialog?.show()
    }

    /**
     * Per instance, so the freeze notice appears at most once per fragment instance however often
     * showAutomaticDialog runs.
     */
    private var alreadyShowFreezeDialog = false
    private fun showFreezeVipDialog() {
        if (alreadyShowFreezeDialog) return
        val message =
            "考虑到您购买VIP会员可能不是为了近期使用，为保护您的权益，现已为您冻结VIP并保留会员剩余时长。如需恢复会员权益，您可在「我的」页面点击「恢复会员权益」。请注意，每位用户仅有1次恢复机会，恢复后账号将无法再次冻结。"
        val ssb = SpannableStringBuilder(message)
        // Colours from "请注意" to the end of the message. When indexOf returns -1 no span is set.
        val noticeIndex = message.indexOf("请注意")
        if (noticeIndex > -1) {
            val endIndex = message.length
            if (noticeIndex < endIndex) {
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_FF375F)),
                    noticeIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val dialog = OneButtonDialog(activity)
        dialog.setTip("启动会员冻结特权").setMsgSSB(ssb).setOkText("知道了")
            .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onOkClick() {
                        dialog.dismiss()
                    }

                    override fun onCloseClick() {
                    }

                    override fun onSpeakerClick() {
                    }
                })
        dialog.show()
        alreadyShowFreezeDialog = true
    }

    /**
     * The parameter is the server's aboutToPause text, used directly as the message.
     */
    private fun showAboutToPauseDialog(context: String) {
        val dialog = OneButtonDialog(activity)
        dialog.setTip("温馨提示").setMsg(context)
            .setOkText("知道了")
            .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                    override fun onOkClick() {
                        dialog.dismiss()
                    }

                    override fun onCloseClick() {
                    }

                    override fun onSpeakerClick() {
                    }
                })
        dialog.show()
    }

    /**
     * Hands the download and install prompt to the appupdate DownloadManager. The APK file name
     * carries appVersion, and the forced flag comes from isForcedUpgrade.
     */
    private fun showUpdate(updateInfo: UpdateInfo) {
        val builder = DownloadManager.Builder(mActivity)
        builder.apkUrl(updateInfo.updateAppUrl)
        builder.apkName("适趣高阶英语v" + updateInfo.appVersion + ".apk")
        builder.smallIcon(R.mipmap.ic_launcher)
        builder.showNewerToast(true)
        builder.apkVersionCode(updateInfo.versionCode)
        builder.apkVersionName(updateInfo.appVersion)
        builder.apkDescription(updateInfo.updateInfo)
        builder.enableLog(true)
        builder.jumpInstallPage(true)
        builder.dialogButtonTextColor(Color.WHITE)
        builder.showNotification(true)
        builder.showBgdToast(true)
        builder.dialogProgressBarColor(resources.getColor(R.color.app_update_progress))
        builder.forcedUpgrade(isForcedUpgrade(updateInfo))
        val manager = builder.build()
        manager?.download()
    }

    /**
     * Forced when the server flags forceUpdate 1 or the installed version is below minAppVersion.
     * For example, installed 40 with minAppVersion 42 is forced.
     */
    private fun isForcedUpgrade(updateInfo: UpdateInfo): Boolean {
        return (updateInfo.forceUpdate == 1 || ApkUtil.getVersionCode(mActivity) < updateInfo.minAppVersion)
    }

    /**
     * At most one stage dialog is shown, chosen by the first matching branch. For example, before
     * 12 and after 31 fails the first test, then gives index 1 (30..49). Before 10 and after 60
     * gives index 2. Before 95 shows nothing.
     */
    override fun onResume() {
        super.onResume()
        dialog?.resume()
        val before = beginReadDuration
        val after = afterReadDuration
        //阅读时长跨过阶段节点时显示对应的鼓励弹窗
        if (before < 90 && before < after) {
            val readDialogIndex = if (before < 15 && after in 15..29) {
                0
            } else if (before < 30 && after in 30..49) {
                1
            } else if (before < 50 && after in 50..74) {
                2
            } else if (before < 75 && after in 75..89) {
                3
            } else if (before < 90 && after >= 90) {
                4
            } else {
                -1
            }
            if (readDialogIndex >= 0) {
                val item = dialogList[readDialogIndex]
                dialog = ReadEncourageMentDialog(mActivity, item)
                dialog?.show()
            }
        }
        //重置时长
        beginReadDuration = 0L
        // Resetting both means a resume without a prior onStop cannot retrigger a dialog.
        afterReadDuration = 0L
    }
}
