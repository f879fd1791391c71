package com.pelralia.advenglish.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.event.WxPayResultEvent
import com.pelralia.advenglish.util.ShareToWxUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * The screen WeChat opens with the result of a payment (the SDK finds it by this package and name). It
 * hands the result to BuyVipActivity as a WxPayResultEvent and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        if (ShareToWxUtils.api == null) {
            ShareToWxUtils.api = WXAPIFactory.createWXAPI(applicationContext, Constants.WX.APP_ID, false)
        }
        if (!ShareToWxUtils.api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxPayResultEvent(resp.errCode, resp.errStr))
        }
        finish()
    }
}
