/*
 * Account management screen: it lists the accounts held by AccountManager, toggles an edit mode on
 * the adapter and offers log-out and account deletion. Each action goes through its own lazily
 * created TwoButtonDialog and wipes the stored accounts. Log-out then goes straight to login,
 * while deletion calls the view model's logoff and waits for its data LiveData to report the
 * result. Leaving either way clears user data and opens the login screen as a new task, finishing
 * this activity.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.AccountManager
import com.pelralia.advenglish.databinding.ActivityAccountManagerBinding
import com.pelralia.advenglish.ui.adapter.AccountListAdapter
import com.pelralia.advenglish.ui.dialog.TwoButtonDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.MineViewModel
import com.zhongke.common.utils.singleClick

class AccountManagerActivity : BaseActivity<ActivityAccountManagerBinding, MineViewModel>() {
    lateinit var mAdapter: AccountListAdapter
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_manager
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTitleBar()
        // Read once here and not reloaded after later changes, so the adapter shows the accounts
        // as they were when the screen opened.
        val accountList = AccountManager(this@AccountManagerActivity).getAccounts()
        Log.d("ceshiceshi", "initView: ${accountList}")
        mAdapter = AccountListAdapter(this@AccountManagerActivity, accountList)
        binding.accountRecycler.setLayoutManager(
            LinearLayoutManager(
                this@AccountManagerActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        binding.accountRecycler.setAdapter(mAdapter)

    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.base_tv_title).text = "账号管理"
        findViewById<ImageView>(R.id.base_iv_back).singleClick { finish() }
        findViewById<TextView>(R.id.base_tv_right).setTextColor(
            ContextCompat.getColor(
                this@AccountManagerActivity,
                R.color.color_00A2FF
            )
        );
        findViewById<TextView>(R.id.base_tv_right).visibility = TextView.VISIBLE
        findViewById<TextView>(R.id.base_tv_right).text = "管理"
        // Flips the adapter's edit flag, swaps the button text between the two labels and hides
        // the logout entry while editing. notifyDataSetChanged makes every row rebind and pick up
        // the new mode.
        findViewById<TextView>(R.id.base_tv_right).setOnClickListener {
            if (mAdapter != null) {
                mAdapter.isEdit = !mAdapter.isEdit
                findViewById<TextView>(R.id.base_tv_right).text = if (mAdapter.isEdit) {
                    "取消管理"
                } else {
                    "管理"
                }
                findViewById<TextView>(R.id.tvLogout).visibility =
                    if (mAdapter.isEdit) TextView.GONE else TextView.VISIBLE
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun loadData() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.deleteAccountBtn).singleClick {
            showLogoffDialog()
        }
        findViewById<TextView>(R.id.tvLogout).singleClick {
            showLogoutDialog()
        }
    }

    /**
     * Built on first use and then reused, so the listener is attached once and later taps only
     * show the same dialog again.
     */
    private var logoutDialog: TwoButtonDialog? = null
    private fun showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = TwoButtonDialog(this@AccountManagerActivity).setMsg(
                "确认要退出吗？"
            )
            logoutDialog?.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                override fun onCancelClick() {
                    logoutDialog?.dismiss()
                }

                override fun onOkClick() {
                    logoutDialog?.dismiss()
                    AccountManager(applicationContext).deleteAllAccounts()
                    goLogin()
                }

                override fun onCloseClick() {

                }

                override fun onSpeakerClick() {

                }

            })
        }

        logoutDialog?.show()
    }

    private var logoffDialog: TwoButtonDialog? = null

    private fun showLogoffDialog() {
        if (logoffDialog == null) {
            logoffDialog = TwoButtonDialog(this@AccountManagerActivity).setMsg("确认要注销该账号吗？")
            logoffDialog?.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                override fun onCancelClick() {
                    logoffDialog?.dismiss()
                }

                // Stored accounts are deleted before the logoff request is sent, so they are gone
                // whatever result the request later reports.
                override fun onOkClick() {
                    //删除账号存储数据
                    AccountManager(applicationContext).deleteAllAccounts()
                    //注销操作

                    logoffDialog?.dismiss()
                    goLogoff()
                }

                override fun onCloseClick() {
                }

                override fun onSpeakerClick() {
                }

            })

        }
        logoffDialog?.show()
    }

    private fun goLogoff() {
        //账号注销执行
        showLoading()
        // The loading indicator shown just before this call is dismissed by the observer in
        // onCreateObserver once data emits.
        viewModel?.logoff(this@AccountManagerActivity)
    }

    override fun onCreateObserver() {
        // Only a value equal to true counts as success and leads to login; false or null dismisses
        // the loading indicator and shows the failure toast.
        viewModel?.data?.observeForever {
            this.dismissLoading()
            if (true == it)
                goLogin() else CustomToast.showToast(this@AccountManagerActivity, "注销失败，请稍后再试~")
        }


    }

    /**
     * Shared exit for both flows: it clears stored user data first, then NEW_TASK with CLEAR_TASK
     * drops every existing activity so back cannot return to signed-in screens.
     */
    private fun goLogin() {
        SPUtil.cleanUserData(this@AccountManagerActivity)
        val intent = Intent(this@AccountManagerActivity, LoginPhoneActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
