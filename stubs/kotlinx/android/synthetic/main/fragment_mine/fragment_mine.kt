/*
 * Stand-in for the views Kotlin Android Extensions synthesized for layout fragment_mine (its compiler
 * plugin does not run with Kotlin 1.9): one property per id the app reads, found by id.
 */
@file:JvmName("FragmentMineViews")

package kotlinx.android.synthetic.main.fragment_mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelralia.advenglish.R

val Fragment.ivAvatar: ImageView get() = requireView().findViewById(R.id.ivAvatar)
val Fragment.ivHomePage: View get() = requireView().findViewById(R.id.ivHomePage)
val Fragment.ivVip: View get() = requireView().findViewById(R.id.ivVip)
val Fragment.ivVipEquity: ImageView get() = requireView().findViewById(R.id.ivVipEquity)
val Fragment.tvContactUs: View get() = requireView().findViewById(R.id.tvContactUs)
val Fragment.tvDev: View get() = requireView().findViewById(R.id.tvDev)
val Fragment.tvFeedback: View get() = requireView().findViewById(R.id.tvFeedback)
val Fragment.tvFreeze: View get() = requireView().findViewById(R.id.tvFreeze)
val Fragment.tvMusic: View get() = requireView().findViewById(R.id.tvMusic)
val Fragment.tvMyOrder: View get() = requireView().findViewById(R.id.tvMyOrder)
val Fragment.tvNickname: TextView get() = requireView().findViewById(R.id.tvNickname)
val Fragment.tvPrivacy: View get() = requireView().findViewById(R.id.tvPrivacy)
val Fragment.tvSetting: View get() = requireView().findViewById(R.id.tvSetting)
val Fragment.tvVip: TextView get() = requireView().findViewById(R.id.tvVip)
