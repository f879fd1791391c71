/*
 * Shows a VIP purchase prompt as a standalone activity, with the top image, its position and the
 * message image chosen by the isNoVip extra. OK opens BuyVipActivity and close finishes this
 * screen.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelralia.advenglish.R
import com.zhongke.common.utils.singleClick

class BuyVipDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_buy_vip)
        initView()
    }

    private fun initView() {
        val isNoVip = intent.getBooleanExtra("isNoVip", false)
        findViewById<ImageView>(R.id.ivTop).setImageResource(
            if (isNoVip) R.drawable.ic_dialog_vip_buy_top else R.drawable.ic_dialog_vip_expire_top
        )
        // Vertical bias becomes 0.18 when isNoVip is true and 0.15 otherwise, and reassigning the
        // params makes the view lay out again.
        val top = findViewById<ImageView>(R.id.ivTop).layoutParams
        top.apply {
            this as ConstraintLayout.LayoutParams
            verticalBias = if (isNoVip) {
                0.18f
            } else {
                0.15f
            }
            findViewById<ImageView>(R.id.ivTop).layoutParams = top
        }

        findViewById<ImageView>(R.id.ivMsg).setImageResource(
            if (isNoVip) R.drawable.ic_dialog_vip_buy_content else R.drawable.ic_dialog_vip_expire_content
        )

        findViewById<ImageView>(R.id.tvOk).singleClick {
            // This prompt is not finished here, so it stays beneath BuyVipActivity.
            startActivity(Intent(this, BuyVipActivity::class.java))
        }

        findViewById<ImageView>(R.id.ivClose).singleClick {
            finish()
        }
    }

    override fun onBackPressed() {
        // Back is ignored unless the closeOnTouchOutside extra is true, and it defaults to false.
        if (!intent.getBooleanExtra("closeOnTouchOutside", false)) {
            return
        }
        super.onBackPressed()
    }
}
