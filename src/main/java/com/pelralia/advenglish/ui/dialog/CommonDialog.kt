/*
 * Shows a confirm prompt with a text message and replaceable button labels. Only the right button
 * runs sureClick, passing this dialog, and then dismisses. The left button and the close icon only
 * dismiss, so cancelling gives the caller no callback.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

/**
 * Description: 统一的自定义dialog
 */
class CommonDialog(
    mContext: Context,
    var content: String,
    private var cancelText: String = "取消",
    private var sureText: String = "确定",
    private val sureClick: (CommonDialog) -> Unit
) :
    BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_common

    override fun init() {
        findViewById<TextView>(R.id.tvTip).text = content
        val tvLeft = findViewById<TextView>(R.id.tvLeft)
        val tvRight = findViewById<TextView>(R.id.tvSure)
        tvLeft.text = cancelText
        tvRight.text = sureText

        tvLeft.setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.ibClose).setOnClickListener {
            dismiss()
        }

        tvRight.singleClick {
            // The callback runs before dismiss, so it can still use the dialog while it is
            // showing.
            sureClick(this)
            dismiss()
        }
    }
}
