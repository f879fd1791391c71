/*
 * Shows a VIP purchase prompt in one of two image variants and forwards buy and close taps to a
 * BuyClickListener. init reads isNoVip once, so setIsNoVip must be called before init runs.
 * Neither button dismisses the dialog, so the listener must close it.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

/**
 * Description: 购买vip的dialog
 */
class BuyVipDialog(mContext: Context) : BaseDialog(mContext) {

    private var isNoVip = false
    private var onClickListener: BuyClickListener? = null

    fun setOnClickListener(listener: BuyClickListener?) {
        onClickListener = listener
    }

    override fun layoutId(): Int {
        return R.layout.dialog_buy_vip
    }

    override fun init() {
        findViewById<ImageView>(R.id.ivTop).setImageResource(if (isNoVip) R.drawable.ic_dialog_vip_buy_top else R.drawable.ic_dialog_vip_expire_top)
        findViewById<ImageView>(R.id.ivMsg).setImageResource(if (isNoVip) R.drawable.ic_dialog_vip_buy_content else R.drawable.ic_dialog_vip_expire_content)
        val layoutParams = findViewById<ImageView>(R.id.ivTop).layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).verticalBias = if (isNoVip) 0.18F else 0.15F
        findViewById<ImageView>(R.id.ivTop).layoutParams = layoutParams

        findViewById<ImageView>(R.id.tvOk).singleClick {
            // With no listener set, the tap does nothing and the dialog stays open.
            onClickListener?.onBuyClick()
        }
        findViewById<ImageView>(R.id.ivClose).singleClick {
            onClickListener?.onCloseClick()
        }
    }

    fun setIsNoVip(isNoVip: Boolean): BuyVipDialog {
        this.isNoVip = isNoVip
        return this
    }

    interface BuyClickListener {
        fun onBuyClick()
        fun onCloseClick()
    }
}
