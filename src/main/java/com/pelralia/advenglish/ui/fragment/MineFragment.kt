/*
 * Shows the stored user's nickname, VIP expiry or freeze state and avatar, and opens other screens
 * on tap. Each resume re-reads the saved user record and repaints the header, so changes saved
 * elsewhere show on return. Restoring a frozen VIP runs through a dialog whose callbacks call the
 * view model. The observers set in onCreateObserver feed the results back, either moving the
 * dialog's code handler on or, on success, saving pause value 2 and repainting. The dialog field
 * is replaced on each open, so results reach the latest dialog.
 */
package com.pelralia.advenglish.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.databinding.FragmentMineBinding
import com.pelralia.advenglish.ui.activity.BuyVipActivity
import com.pelralia.advenglish.ui.activity.CommonWebActivity
import com.pelralia.advenglish.ui.activity.ContactUsActivity
import com.pelralia.advenglish.ui.activity.DevActivity
import com.pelralia.advenglish.ui.activity.FeedbackActivity
import com.pelralia.advenglish.ui.activity.OrderActivity
import com.pelralia.advenglish.ui.activity.PhoneticSoundActivity
import com.pelralia.advenglish.ui.activity.SettingActivity
import com.pelralia.advenglish.ui.activity.UserInfoActivity
import com.pelralia.advenglish.ui.dialog.RestoreVipDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.MineViewModel
import com.zhongke.common.utils.singleClick
import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * 我的
 */
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {
	// Set only in showRestoreVipDialog and null before the first open, so observers that reach it
	// through ?. do nothing until then.
	private var restoreDialog: RestoreVipDialog? = null

	companion object {
		private const val PARAM = "param"

		/**
		 * These values are matched against the stored record's pause field in showUserInfo and
		 * written back after a restore.
		 */
		const val UN_FREEZE_VIP = 0
		const val FREEZE_VIP = 1
		const val RESTORE_VIP = 2

		@JvmStatic
		fun newInstance(param: String) =
			MineFragment().apply {
				arguments =
					Bundle().apply {
						putString(PARAM, param)
					}
			}
	}

	override fun initContentView(): Int = R.layout.fragment_mine

	// data binding variable id of the view model
	override fun initVariableId(): Int = BR.viewModel

	override fun initView() {
		tvDev.visibility = View.GONE
	}

	override fun loadData() {
	}

	override fun onResume() {
		super.onResume()
		// Repainting on every resume picks up user data changed while another screen was on top.
		showUserInfo()
	}

	private fun showUserInfo() {
		// With no stored record the let block is skipped and the views keep whatever they showed
		// before.
		val userBean = SPUtil.getUserBean(context)
		userBean?.let {
			tvNickname.text = it.nickName
			// Keeps only the text before the first space, so "A B" gives "A". Without a space the
			// value is used whole, and a null end time leaves tvVip unchanged.
			val time =
				it.courseEndTime?.let { endTime ->
					val index = endTime.indexOf(" ")
					if (index > -1) {
						endTime.substring(0, index)
					} else endTime
				}
			time?.let { endTime ->
				tvVip.text = String.format("VIP：%s到期", endTime)
			}

			tvFreeze.isVisible = it.valid == "3"

			// FREEZE_VIP overwrites the expiry text set above with the pause start time. Unfrozen
			// or restored hides the restore button, and any other value leaves the button as it
			// was.
			if (it.pause == UN_FREEZE_VIP || it.pause == RESTORE_VIP) {
				ivVipEquity.visibility = View.GONE
			} else if (it.pause == FREEZE_VIP) {
				ivVipEquity.isVisible = true
				ivVipEquity.setImageResource(R.drawable.ic_restore_vip)
				tvVip.text = String.format("VIP：%s冻结", userBean.pauseStarTime)
			}

			// A blank or null URL skips loading, so the previous avatar stays.
			if (!it.headImgUrl.isNullOrBlank()) {
				Glide.with(mActivity)
					.load(it.headImgUrl)
					.into(ivAvatar)
			}
		}
	}

	override fun initListener() {
		ivAvatar.singleClick {
			startActivity(Intent(context, UserInfoActivity::class.java))
		}

		ivVip.singleClick {
			startActivity(Intent(context, BuyVipActivity::class.java))
		}

		tvPrivacy.singleClick {
			startActivity(
				Intent(context, CommonWebActivity::class.java)
					.putExtra("title", "隐私政策")
					.putExtra(
						"url",
						"https://static.example/web/html/privacy.html",
					),
			)
		}

		tvMusic.singleClick {
			startActivity(Intent(context, PhoneticSoundActivity::class.java))
		}

		tvSetting.singleClick {
			startActivity(Intent(context, SettingActivity::class.java))
		}

		tvMyOrder.singleClick {
			startActivity(Intent(context, OrderActivity::class.java))
		}

		ivVipEquity.singleClick {
			showRestoreVipDialog()
		}
		tvContactUs.singleClick {
			startActivity(Intent(context, ContactUsActivity::class.java))
		}

		tvFeedback.singleClick {
			startActivity(Intent(context, FeedbackActivity::class.java))
		}

		ivHomePage.singleClick { startActivity(Intent(context, UserInfoActivity::class.java)) }
		tvDev.singleClick { startActivity(Intent(context, DevActivity::class.java)) }
	}

	override fun onCreateObserver() {
		// Any result ends the loading shown in onOkClick, but only true closes the dialog and
		// updates the record.
		viewModel?.restoreVipData?.observe(viewLifecycleOwner) {
			dismissLoading()
			if (it == true) {
				restoreDialog?.dismiss()
				CustomToast.showToast(context, "会员权益恢复成功！")

				// Saving pause as RESTORE_VIP lets showUserInfo hide the restore button without
				// fetching the user again.
				val userBean = SPUtil.getUserBean(context)
				userBean.pause = 2
				SPUtil.setUserBean(context, userBean)
				showUserInfo()
			}
		}

		// A null result sends message 2 to the dialog's handler. Otherwise the dialog keeps the
		// returned vcid and gets message 1.
		viewModel?.smsData?.observe(viewLifecycleOwner) {
			if (it == null) {
				restoreDialog?.authCodeHandler!!.obtainMessage(2, "").sendToTarget()
				CustomToast.showToast(activity, "获取验证码失败")
				return@observe
			}

			restoreDialog?.apply {
				setVcid(it.vcid)
				authCodeHandler.obtainMessage(1, "").sendToTarget()
			}
		}
	}

	private fun showRestoreVipDialog() {
		// A new dialog is built on every tap, and the field points observers at it.
		restoreDialog = RestoreVipDialog(activity)
		restoreDialog?.setMsgText("恢复会员权益即恢复账号保留的会员时长，享受所有会员权益。请注意，恢复后无法再次冻结！")!!
			.setOnClickBottomListener(
				object : RestoreVipDialog.OnClickBottomListener {
					override fun onCloseClick() {
						restoreDialog?.dismiss()
					}

					override fun onOkClick(
						phoneNumber: String?,
						countryCode: String?,
						vcid: String?,
						verifyCode: String?,
					) {
						showLoading()
						viewModel?.restoreVip(context, phoneNumber, countryCode, vcid, verifyCode)
					}

					override fun onSendCode(
						phoneNumber: String?,
						countryCode: String?,
					) {
						// The reply comes back through the smsData observer, not through this
						// callback.
						viewModel?.getSmsCode(context, phoneNumber, countryCode)
					}
				},
			)
		restoreDialog?.show()
	}
}
