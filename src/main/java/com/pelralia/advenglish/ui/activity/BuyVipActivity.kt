/*
 * Lets the user pick a VIP goods item from a three-column grid and pay for it. loadData asks the
 * view model for goods, and the goodData observer stores the list and builds the grid, whose item
 * clicks record selectPosition and selectGoodsId. The confirm button opens an agreement dialog
 * whose OK calls createOrder. createOrder either opens a QR-code payment page when WeChat is
 * missing, or asks the view model for an order, which the orderData observer turns into a WeChat
 * PayReq. The payment outcome returns as a WxPayResultEvent over EventBus, so the activity
 * registers in initView and unregisters in onDestroy.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.GoodsBean
import com.pelralia.advenglish.bean.OrderBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityVipBinding
import com.pelralia.advenglish.event.WxPayResultEvent
import com.pelralia.advenglish.event.WxPaySuccessEvent
import com.pelralia.advenglish.ui.dialog.TwoButtonDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.ShareToWxUtils
import com.pelralia.advenglish.viewmodel.VipViewModel
import com.zhongke.common.utils.singleClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyVipActivity : BaseActivity<ActivityVipBinding, VipViewModel>() {
    /**
     * Replaced wholesale each time goodData emits; item clicks and createOrder index into it by
     * position.
     */
    private var goodList: ArrayList<GoodsBean>? = ArrayList()

    /**
     * selectPosition of -1 means nothing chosen yet, and createOrder refuses to continue in that
     * state; both fields are set together by an item click.
     */
    private var selectGoodsId = ""
    private var selectPosition = -1

    override fun initView() {
        // Registering here, before any order can be placed, ensures the payment result can reach
        // onMessageEvent.
        registerEvent()
        initTitleBar()
        val userInfoBean = SPUtil.getUserBean(this)

        findViewById<TextView>(R.id.nick_tv).text = userInfoBean?.nickName

        val tvBuy = findViewById<TextView>(R.id.protocol_tv)
        // Assigning flags replaces every previous paint flag with underline alone, which is why
        // antialiasing is switched back on right after.
        tvBuy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvBuy.paint.isAntiAlias = true
        val tvRenew = findViewById<TextView>(R.id.private_tv)
        tvRenew.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvRenew.paint.isAntiAlias = true
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.tv_title).text = "VIP会员"
        findViewById<ImageView>(R.id.btn_back).singleClick {
            finish()
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.protocol_tv).singleClick {
            goWebActivity("https://static.vendor.example/web/html/sqgjyyyhxy0720.html", "用户协议")
        }

        findViewById<TextView>(R.id.private_tv).singleClick {
            goWebActivity("https://static.vendor.example/web/html/sqgjyyyszc0720.html", "隐私政策")
        }

        findViewById<Button>(R.id.ok_btn).singleClick {
            showAgreeDialog()
        }
    }

    override fun loadData() {
        getGoods()
    }

    private fun goWebActivity(url: String, title: String) {
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    private fun initRv() {
        // Each cell shows a GoodsBean, and its border drawable follows the bean's isSelect flag.
        binding.rvGoods.grid(3).setup {
            addType<GoodsBean> { R.layout.item_vip }
            onBind {
                val bean = getModel<GoodsBean>()
                findView<TextView>(R.id.tvTitle).text = bean.title
                findView<TextView>(R.id.tvDetail).text = bean.details
                findView<TextView>(R.id.tvMoney).text = bean.currentPrice.toString()
                val tvPrice = findView<TextView>(R.id.tvPrice)
                // Or-ing keeps the existing paint flags while adding strike-through to the
                // original price.
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPrice.text = "原价：${bean.originalPrice}"

                val clItem = findView<ConstraintLayout>(R.id.clItem)
                if (bean.isSelect) {
                    clItem.setBackgroundResource(R.drawable.corner7_f1c27c)
                } else {
                    clItem.setBackgroundResource(R.drawable.corner7_gray_line)
                }
                // Clears isSelect on every item, sets it only on the tapped one and redraws the
                // whole list so the old highlight disappears; tapping position 2 after position 0
                // leaves selectPosition at 2 and only item 2 highlighted.
                clItem.setOnClickListener {
                    selectPosition = layoutPosition
                    selectGoodsId = goodList?.get(layoutPosition)?.id.toString()
                    goodList?.forEach {
                        it.isSelect = false
                    }
                    goodList?.get(layoutPosition)?.isSelect = true

                    this@setup.notifyDataSetChanged()
                }
            }
        }.models = goodList?.apply {
            // Drops goods with id 1 from goodList itself, not a copy, so the positions used by
            // clicks and createOrder refer to the filtered list.
            removeIf { it.id == 1 }
        }
    }

    private fun getGoods() {
        // The loading indicator is dismissed by the goodData observer.
        showLoading()
        viewModel?.getGoods(applicationContext)
    }

    override fun onCreateObserver() {
        // Every new goods list rebuilds the grid through initRv.
        viewModel?.goodData?.observeForever {
            dismissLoading()
            goodList = it
            initRv()
        }

        // Closes the loading shown by createOrder and passes the order on to WeChat.
        viewModel?.orderData?.observeForever {
            dismissLoading()
            getWxPay(it)
        }
    }

    private fun getWxPay(orderBean: OrderBean?) {
        // A null order sends nothing.
        orderBean ?: return

        val request = PayReq()
        request.apply {
            appId = orderBean.appid
            partnerId = orderBean.partnerid
            prepayId = orderBean.prepayid
            nonceStr = orderBean.noncestr
            timeStamp = orderBean.timestamp
            packageValue = orderBean.packageX
            sign = orderBean.paySign
        }
        // The WeChat API object is created lazily with the application context and kept in
        // ShareToWxUtils, so later calls reuse it.
        if (ShareToWxUtils.api == null) {
            ShareToWxUtils.api = WXAPIFactory.createWXAPI(
                applicationContext,
                Constants.WX.APP_ID, false
            )
        }
        ShareToWxUtils.api.sendReq(request)
    }

    fun createOrder() {
        if (selectPosition == -1) {
            CustomToast.showToast(this, "请先选择商品")
            return
        }


        if (ShareToWxUtils.api == null) {
            ShareToWxUtils.api = WXAPIFactory.createWXAPI(
                applicationContext,
                Constants.WX.APP_ID, false
            )
        }

        // Without WeChat installed, fall back to paying via a QR code page
        if (!ShareToWxUtils.isWeixinAvilible(this)) {
            // The selected bean supplies the title, details and price, while the goods id and the
            // stored user's phone number go into the payment page's query string.
            val bean = goodList?.get(selectPosition)
            startActivity(
                Intent(this, ShowQRCodePayActivity::class.java)
                    .putExtra(
                        "url",
                        "https://pay.vendor.example/page/classBuyFormal.html?goodsId=" + selectGoodsId + "&phone=" + SPUtil.getUserBean(
                            this
                        )?.phoneNumber
                    )
                    .putExtra("goodsTitle", bean?.title)
                    .putExtra("goodsDetails", bean?.details)
                    .putExtra("price", bean?.currentPrice)
            )
        } else {
            // Loading stays visible until orderData emits.
            showLoading()
            viewModel?.createOrder(this, selectGoodsId)
        }
    }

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
     * Delivered on the main thread, so the toast and finish can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxPayResultEvent) {
        var msg = event.msg
        // Code 0 counts as success: user info is refreshed, WxPaySuccessEvent is broadcast to
        // other subscribers and the screen closes; the toast below still runs.
        if (event.code == 0) {
            viewModel?.getUserInfo(this)
            EventBus.getDefault().post(WxPaySuccessEvent())
            finish()
        }

        // Only when the event has no message: -1 and -2 get their own texts, and any other code
        // gets the success text.
        if (TextUtils.isEmpty(msg)) {
            msg = when (event.code) {
                -1 -> "参数错误"
                -2 -> "取消支付"
                else -> "支付成功"
            }
        }
        CustomToast.showToast(this, msg)

    }

    private fun showAgreeDialog() {
        val dlg = TwoButtonDialog(this)
        dlg.setMsg("确认同意要开通会员吗？").setOkText("同意").setCancelText("取消")
        dlg.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
            // Only OK continues to createOrder; the close and speaker callbacks do nothing.
            override fun onCloseClick() {

            }

            override fun onSpeakerClick() {
            }

            override fun onCancelClick() {
                dlg.dismiss()
            }

            override fun onOkClick() {
                dlg.dismiss()
                createOrder()
            }
        })
        dlg.show()
    }

    /**
     * Supplies the layout and the binding variable id that BaseActivity uses for its data binding.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vip
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
