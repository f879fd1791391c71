/*
 * Stand-in for the views Kotlin Android Extensions synthesized for layout activity_setting (its compiler
 * plugin does not run with Kotlin 1.9): one property per id the app reads, found by id.
 */
@file:JvmName("ActivitySettingViews")

package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.pelralia.advenglish.R

val Activity.base_iv_back: View get() = findViewById(R.id.base_iv_back)
val Activity.base_tv_title: TextView get() = findViewById(R.id.base_tv_title)
val Activity.clVersionUpdate: View get() = findViewById(R.id.clVersionUpdate)
val Activity.tvAccount: View get() = findViewById(R.id.tvAccount)
val Activity.tvDevices: View get() = findViewById(R.id.tvDevices)
val Activity.tvNumber: View get() = findViewById(R.id.tvNumber)
val Activity.tvVersionTip: View get() = findViewById(R.id.tvVersionTip)
val Activity.viewRedPoint: View get() = findViewById(R.id.viewRedPoint)
