/*
 * Bottom share dialog with two share options and a cancel button, closable by an outside touch or
 * back. Share taps are only passed to clickListener and do not close the dialog, so the listener
 * decides what happens next.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.widget.TextView
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

class WxShareDialog(context: Context) : BaseFullPaddingBottomDialog(context) {
    override fun init() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvFriend).singleClick {
            clickListener?.onFriendClick()
        }
        findViewById<TextView>(R.id.tvMoment).singleClick {
            clickListener?.onMomentClick()
        }
    }

    override fun layoutId() = R.layout.dialog_wx_share

    /**
     * Can be set any time before a tap; while it is null, the share taps do nothing.
     */
    var clickListener: ClickListener? = null

    interface ClickListener {
        fun onFriendClick()
        fun onMomentClick()
    }


}
