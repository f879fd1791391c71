/*
 * Shows a dialog whose cancel icon just closes it, while its add text first passes the dialog to
 * sureClick and then closes it.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

class ScrollDialog(context: Context, private val sureClick: (d: ScrollDialog) -> Unit) : BaseDialog(context) {
    override fun layoutId(): Int {
        return R.layout.dialog_scroll
    }

    override fun init() {
        findViewById<ImageView>(R.id.imgCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvAdd).singleClick {
            sureClick(this)
            dismiss()
        }

    }
}
