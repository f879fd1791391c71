/*
 * Shows a two-button prompt with a styled title from a SpannableStringBuilder, a close icon and an
 * explanation icon. Each callback receives this dialog. The left and right buttons run their
 * callback and then dismiss. The close icon only dismisses. The explanation icon runs its callback
 * and leaves the dialog open.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

/**
 * Description: 调整dialog
 */
class AdjustmentDialog(
    mContext: Context,
    var content: SpannableStringBuilder,
    private var cancelText: String = "暂不调整",
    private var sureText: String = "进行调整",
    private var leftClick: (AdjustmentDialog) -> Unit,
    private val rightClick: (AdjustmentDialog) -> Unit,
    private val onExplanationClick: (AdjustmentDialog) -> Unit
) :
    BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_difficulty_adjustment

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
        // There is no dismiss here, so the dialog stays visible after the explanation callback
        // returns.
        findViewById<ImageView>(R.id.ivExplanation).setOnClickListener {
            onExplanationClick(this)
        }
    }
}
