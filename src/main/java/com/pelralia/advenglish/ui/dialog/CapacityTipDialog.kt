/*
 * Shows a capacity notice with a checkbox. When the confirm image is tapped, it passes the
 * checkbox state to sureClick and then dismisses.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import com.pelralia.advenglish.R

/**
 * Description: 容量提示的dialog
 *
 */
class CapacityTipDialog(mContext: Context, private val sureClick: (Boolean) -> Unit) : BaseDialog(mContext) {

    override fun layoutId(): Int = R.layout.dialog_capacity_tip

    override fun init() {
        val checkBox = findViewById<CheckBox>(R.id.cb)

        findViewById<ImageView>(R.id.ivOk).setOnClickListener {
            // The checkbox is read when the tap happens, not when init runs.
            sureClick(checkBox.isChecked)
            dismiss()
        }
    }
}
