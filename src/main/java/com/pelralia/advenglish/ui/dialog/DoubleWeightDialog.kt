/*
 * Shows a message with two action buttons and a close icon; the button labels default to "preview
 * again" and "practice mode". Each button calls its own callback with this dialog and then
 * dismisses. The close icon dismisses without a callback.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

class DoubleWeightDialog(mContext: Context, var content: String,
                         private var leftText: String = "再次预习",
                         private var rightText: String = "练习模式",
                         private val leftClick: (DoubleWeightDialog) -> Unit,
                         private val rightClick: (DoubleWeightDialog) -> Unit) : BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_double_weight

    override fun init() {
        findViewById<TextView>(R.id.tvTip).text = content

        val tvLeft = findViewById<TextView>(R.id.tvLeft)
        val tvRight = findViewById<TextView>(R.id.tvRight)
        tvLeft.text = leftText
        tvRight.text = rightText

        // Here the right button uses a plain listener and the left uses singleClick, the reverse
        // of the other two-button dialogs.
        tvRight.setOnClickListener {
            rightClick(this)
            dismiss()
        }

        findViewById<ImageView>(R.id.ibClose).setOnClickListener {
            dismiss()
        }

        tvLeft.singleClick {
            leftClick(this)
            dismiss()
        }
    }
}
