/*
 * Lets the user pick a reading level from a grouped list and saves the choice; with the isCanSay
 * extra it picks a speaking level instead. initTopBar reads the extras that set the mode and the
 * starting level. loadData asks the view model for the groups, and the listData observer builds
 * the list and scrolls to the group holding that level. A pick arrives as an EventValue on the
 * main thread, sets currentLevel and sends one of three requests. The matching observer writes
 * currentLevel into the stored user, posts HomeRefreshEvent and finishes, so currentLevel must be
 * set before each request.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.EventValue
import com.pelralia.advenglish.bean.LexileBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityLevelSelectBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.ui.adapter.LevelAdapter
import com.pelralia.advenglish.ui.dialog.CommonDialog
import com.pelralia.advenglish.ui.dialog.MultiTextDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.LevelSelectViewModel
import com.zhongke.common.utils.gone
import com.zhongke.common.utils.singleClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LevelSelectActivity :
    BaseActivity<ActivityLevelSelectBinding, LevelSelectViewModel>() {
    
    private var mAdapter: LevelAdapter? = null
    
    private var currentLevel: Int = 0// 当前的等级
    /**
     * When true the screen cannot be left without a pick: back and retest are hidden, a back press
     * only shows a toast, and a pick is sent through changeTestByUserId.
     */
    private var isJump: Boolean = false
    /**
     * Pixel offset inside the matched group, written by getCurrentPos as a side effect and read in
     * initRv right after that call.
     */
    private var distance: Int = 0
    /**
     * Speaking mode: the starting level comes from the user's iCanSay lexile, retest is hidden and
     * a pick is sent with modifyICanSayLexile.
     */
    private var isCanSay: Boolean = false

    override fun initView() {
        initTopBar()
    }

    /**
     * Subscribed only between onStart and onStop, so an EventValue posted while the screen is
     * stopped is not delivered here.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    private fun initTopBar() {
        isJump = intent.getBooleanExtra("isJump", false)
        isCanSay  = intent.getBooleanExtra("isCanSay", false)
        currentLevel = if(isCanSay){
            SPUtil.getUserBean(this@LevelSelectActivity).getiCanSayLexile()
        }else{
            SPUtil.getLexile(this@LevelSelectActivity)
        }
        findViewById<ImageView>(R.id.base_iv_back).singleClick(){finish()}
        findViewById<TextView>(R.id.base_tv_title).text =
            "选择${if (isCanSay) "我会说" else "阅读"}难度"
        findViewById<TextView>(R.id.base_tv_right).visibility = if (isJump) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.base_iv_back).visibility = if (isJump) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.base_tv_right).text = "重新测试"
        findViewById<TextView>(R.id.base_tv_right)
            .setTextColor(ContextCompat.getColor(this@LevelSelectActivity, R.color.color_FF007AFF))
        findViewById<TextView>(R.id.tvLookVideo).paintFlags =
            findViewById<TextView>(R.id.tvLookVideo).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val drawable = AppCompatResources.getDrawable(this, R.drawable.icon_retest_btn)
        findViewById<TextView>(R.id.base_tv_right).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // Speaking mode hides retest even when isJump is false, overriding the visibility set
        // above.
        if (isCanSay){
            findViewById<TextView>(R.id.base_tv_right).gone()
        }
        findViewById<TextView>(R.id.base_tv_right).singleClick {

            val dialog = CommonDialog(
                this,
                "重新测试难度会覆盖你的阅读能\n力值，你确定要重新测试吗？",
                "返回",
                "确定测试"
            ) {
                // Confirming only sends the request; the inUseRetestData observer then opens
                // TestArticleActivity and closes this screen.
                viewModel.inUseRetest(this@LevelSelectActivity)
            }
            dialog.show()
        }
        findViewById<TextView>(R.id.tvLookVideo).singleClick {
            startActivity(Intent(this, JumpVideoActivity::class.java).putExtra("isLook", true).putExtra("type", 1))
        }
        findViewById<TextView>(R.id.tvLevelAdjust).singleClick {
            startActivity(Intent(this,LexileDescriptionActivity::class.java))
        }
    }
    
    private fun initRv(list: ArrayList<LexileBean>?) {
        // Colors repeat every five groups: index 5 gets the first color again, index 7 the third.
        val colorList = arrayListOf<String>("#FF2F80ED", "#FF219653", "#FFF98F05", "#FFF3694C", "#FF843FC0")
        list?.forEachIndexed { i, bean ->
            bean.levelTextColor = colorList[i % colorList.size]
        }
        //找出包含当前等级的分组，按其在组内的位置计算滚动距离
        mAdapter = LevelAdapter(this@LevelSelectActivity, list, currentLevel)
        findViewById<RecyclerView>(R.id.rvLevelSelect).adapter = mAdapter
        val pos = getCurrentPos(list)
        // getCurrentPos also returns 0 when nothing matches, so a level in the first group gets
        // neither the jump nor the in-group offset.
        if(pos > 0){
            findViewById<RecyclerView>(R.id.rvLevelSelect).scrollToPosition(pos)
            // Brings the group into view first, then scrolls by distance toward the level's row
            // inside it.
            findViewById<RecyclerView>(R.id.rvLevelSelect).smoothScrollBy(0, distance)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventValue) {
        // This loading state is cleared by the observer of whichever request follows, or at once
        // on the same-level return below.
        showLoading()
        if (isCanSay){
            currentLevel = event.value
            viewModel?.modifyICanSayLexile(this, event.value)
        } else if (isJump) {
            currentLevel = event.value
            viewModel?.changeTestByUserId(this, event.value)
        } else {
            // Picking the level already in use sends no request. The saved level is the one in
            // use: currentLevel keeps a level whose tip was turned down.
            if(SPUtil.getLexile(this) == event.value){
                dismissLoading()
                return
            }
            currentLevel = event.value
            viewModel?.changeLevelTip(this, event.value)
        }
    }

    /**
     * Returns the index of the first group whose lexileList holds currentLevel, or 0 for a null,
     * empty or unmatched list.
     */
    private fun getCurrentPos(list: ArrayList<LexileBean>?): Int {
        if (list.isNullOrEmpty()) return 0
        list.forEachIndexed { index, lexileBean ->
            lexileBean.lexileList.forEachIndexed { i, d ->
                if (d == currentLevel) {
                    // Density is truncated before multiplying: at density 2.75 and i = 3 this
                    // gives 3 * 50 * 2 = 300 px.
                    distance = i * 50 * resources.displayMetrics.density.toInt()
                    return index
                }
            }
        }
        return 0

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_level_select
    }

    override fun loadData() {
        showLoading()
        viewModel?.getLevelList(applicationContext)
    }

    override fun onCreateObserver() {
        viewModel?.listData?.observe(this) {
            dismissLoading()
            initRv(it)
        }
        // Reached after changeLevel; a null result only clears the loading state and leaves the
        // screen open.
        viewModel?.changeData?.observe(this) {
            dismissLoading()
            if (it != null) {
                val userBean = SPUtil.getUserBean(applicationContext)
                userBean?.lexile = currentLevel
                SPUtil.setUserBean(applicationContext, userBean)
                // Saving a reading level also resets the stored read type to 0.
                SPUtil.setInt(this, Constants.SP.READ_TYPE,0)
                EventBus.getDefault().post(HomeRefreshEvent())
                finish()
            }
        }
        viewModel?.changeTestByUserIdData?.observe(this@LevelSelectActivity) {
            dismissLoading()
            val userBean = SPUtil.getUserBean(this@LevelSelectActivity)
            userBean?.lexile = currentLevel
            SPUtil.setUserBean(this@LevelSelectActivity, userBean)
            // In jump mode the flow continues to HomeActivity instead of returning to the previous
            // screen.
            startActivity(Intent(this, HomeActivity::class.java))
            EventBus.getDefault().post(HomeRefreshEvent())
            finish()
        }
        viewModel?.inUseRetestData?.observe(this@LevelSelectActivity) {
            startActivity(Intent(this@LevelSelectActivity, TestArticleActivity::class.java))
            finish()
        }
        // Answer to changeLevelTip: type 0 applies currentLevel at once, and type 1 shows its
        // content in a dialog where only the right button applies it. Any other type does nothing.
        viewModel?.levelSelectData?.observe(this@LevelSelectActivity) {
            dismissLoading()
            when (it.type) {
                0 -> {
                    viewModel?.changeLevel(this, currentLevel)
                }

                1 -> {
                    val dialog = MultiTextDialog(
                        this,
                        it.content,
                        leftClick = { },
                        rightClick = {
                            viewModel?.changeLevel(this, currentLevel)
                        })
                    dialog.show()
                }
            }
        }
        // Speaking mode stores currentLevel in the iCanSay field, not in lexile, and leaves
        // READ_TYPE unchanged.
        viewModel?.modifyICanSayLexileData?.observe(this@LevelSelectActivity) {
            dismissLoading()
            val user = SPUtil.getUserBean(this@LevelSelectActivity)
            user?.setiCanSayLexile(currentLevel)
            SPUtil.setUserBean(this@LevelSelectActivity, user)
            EventBus.getDefault().post(HomeRefreshEvent())
            finish()
        }
    }

    override fun onBackPressed() {
        if (isJump) CustomToast.showToast(this@LevelSelectActivity, "请选择阅读难度") else super.onBackPressed()
    }
}
