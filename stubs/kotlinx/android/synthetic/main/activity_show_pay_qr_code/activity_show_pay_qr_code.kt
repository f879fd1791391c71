/*
 * Stand-in for the views Kotlin Android Extensions synthesized for layout activity_show_pay_qr_code (its compiler
 * plugin does not run with Kotlin 1.9): one property per id the app reads, found by id.
 */
@file:JvmName("ActivityShowPayQrCodeViews")

package kotlinx.android.synthetic.main.activity_show_pay_qr_code

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.R

val Activity.ivClose: View get() = findViewById(R.id.ivClose)
val Activity.ivPayQRBitmap: ImageView get() = findViewById(R.id.ivPayQRBitmap)
val Activity.tvDetail: TextView get() = findViewById(R.id.tvDetail)
val Activity.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
