/*
 * Shows a payment QR code with a product title, details and price taken from the launching intent.
 * The "url" extra is encoded by ZXingUtils into a 162 by 162 black-on-white bitmap, and the close
 * icon finishes the activity.
 */
package com.pelralia.advenglish.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.advenglish.R
import com.pelralia.advenglish.util.ZXingUtils
import kotlinx.android.synthetic.main.activity_show_pay_qr_code.*

class ShowQRCodePayActivity : AppCompatActivity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_pay_qr_code)

        // price falls back to 0 when the extra is absent, so the label then shows 0 with the unit.
        val price = intent.getIntExtra("price",0)
        val goodsTitle = intent.getStringExtra("goodsTitle")
        val goodsDetails = intent.getStringExtra("goodsDetails")

        tvTitle.text = goodsTitle
        tvDetail.text = goodsDetails
        tvPrice.text = "${price}元"

        ivClose.setOnClickListener { finish() }

         // A null "url" extra is passed straight to ZXingUtils, whose handling of it is not shown
         // here.
         val bitmap = ZXingUtils.createQRCodeBitmap(intent.getStringExtra("url"), 162, 162, "UTF-8",
            "H", "1", Color.BLACK, Color.WHITE)

        ivPayQRBitmap.setImageBitmap(bitmap)
    }
}
