/*
 * Shows a titled prompt with left and right buttons and a close icon. It is laid out like
 * CommonDialog, but each button has its own callback. Both callbacks receive this dialog and run
 * before dismiss. The close icon dismisses without a callback, so it is the only way to close
 * without notifying the caller.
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
class MultiTextDialog(
    mContext: Context,
    var content: String,
    private var cancelText: String = "取消",
    private var sureText: String = "确定",
    private var leftClick: (MultiTextDialog) -> Unit,
    private val rightClick: (MultiTextDialog) -> Unit
) :
    BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_multi_text

    override fun init() {
        findViewById<TextView>(R.id.tvTitle).text = content
        val tvLeft = findViewById<TextView>(R.id.tvLeft)
        val tvRight = findViewById<TextView>(R.id.tvSure)
        tvLeft.text = cancelText
        tvRight.text = sureText

        tvLeft.setOnClickListener {
            leftClick(this)
            dismiss()
        }

        findViewById<ImageView>(R.id.ibClose).setOnClickListener {
            dismiss()
        }

        tvRight.singleClick {
            rightClick(this)
            dismiss()
        }
    }
}
