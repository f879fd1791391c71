/*
 * Signs a user in with an account and password, and goes straight to the home screen when a stored
 * login flag is already set. login() checks both fields, shows a loading dialog and passes them to
 * the view model. On success it stores the sid, the login flag and the user bean, then opens
 * HomeActivity and finishes. The screen also keeps a resend countdown: startTimer posts
 * timerRunnable on a handler, which updates code_btn each second and calls reSetTimer when it
 * reaches zero.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityLoginAccountBinding
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.SoftHideKeyBoardUtil
import com.pelralia.advenglish.util.YUtils
import com.pelralia.advenglish.viewmodel.LoginViewModel

class LoginAccountActivity : BaseActivity<ActivityLoginAccountBinding, LoginViewModel>() {
    /**
     * Seconds left in the countdown. startTimer decrements it before the first tick, so starting
     * from 60 the button first shows "59s重发".
     */
    private var time = 60
    private var timerHandler: Handler? = null
    /**
     * Messages with what 1 start the countdown and what 2 reset it; any other value is ignored.
     */
    private val authCodeHandler = MyHandler()

    // 实现倒计时功能
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (time > 0) {
                    findViewById<TextView>(R.id.code_btn).isEnabled = false
                    findViewById<TextView>(R.id.code_btn).text = time.toString() + "s重发"
                    // The runnable reposts itself each second while time is above zero, so the
                    // button stays disabled for the whole countdown.
                    timerHandler!!.postDelayed(this, 1000)
                    time--
                } else {
                    findViewById<TextView>(R.id.code_btn).text = "重发"
                    // At zero the button is re-enabled and any pending tick is removed.
                    reSetTimer()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SoftHideKeyBoardUtil.assistActivity(this)

    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_login_account

    override fun initVariableId() = BR.viewModel

    override fun initView() {


        // A stored IS_LOGIN flag, which login's success callback sets, skips the form entirely.
        if (SPUtil.getBooleanValue(this, Constants.SP.IS_LOGIN)) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

    }

    override fun initListener() {
        this.findViewById<ImageView>(R.id.iv_login).setOnClickListener {

            login()
        }
    }

    override fun onCreateObserver() {

    }

    override fun loadData() {

    }

    /**
     * An empty account or password shows a toast and returns before any request is made or any
     * loading dialog is shown.
     */
    private fun login() {
        val account = this.findViewById<EditText>(R.id.et_account).text.toString()
        if (TextUtils.isEmpty(account)) {
            CustomToast.showToast(this, "账号不能为空")
            return
        }

        val password = this.findViewById<EditText>(R.id.et_password).text.toString()
        if (TextUtils.isEmpty(password)) {
            CustomToast.showToast(this, "密码不能为空")
            return
        }

        showLoading()

        // Every callback branch below dismisses the loading dialog shown just above.
        viewModel!!.accountLogin(this, account, password, object : ResponseCallBack<UserBean>() {
            override fun success(data: UserBean?) {
                dismissLoading()
                // A null body on success leaves the user on this screen without any message.
                if (data == null) {
                    return
                }

                // The sid, the flag and the user bean are stored before navigating, so the next
                // launch passes the check in initView.
                SPUtil.setStringValue(
                    applicationContext,
                    Constants.SP.SID,
                    data.sid
                )
                SPUtil.setBooleanValue(
                    applicationContext,
                    Constants.SP.IS_LOGIN,
                    true
                )
                SPUtil.setUserBean(
                    applicationContext,
                    data
                )
                startActivity(Intent(this@LoginAccountActivity, HomeActivity::class.java))
                finish()

            }

            override fun failure(data: UserBean?, code: Int, msg: String) {
                dismissLoading()
                // An empty server message falls back to a generic server-error text.
                CustomToast.showToast(this@LoginAccountActivity, if (TextUtils.isEmpty(msg))"服务器异常" else msg)
            }

            override fun error(msg: String) {
                dismissLoading()
                CustomToast.showToast(this@LoginAccountActivity, if (TextUtils.isEmpty(msg))"服务器异常" else msg)
            }

        })


    }


    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //执行
                startTimer()
            } else if (msg.what == 2) {
                //结束
                reSetTimer()
            }
        }
    }

    private fun reSetTimer() {
        findViewById<TextView>(R.id.code_btn).isEnabled = true
        // Tapping the re-enabled button sets time back to 60 and disables the button, unless
        // YUtils reports a fast double click. The countdown is not restarted here.
        findViewById<TextView>(R.id.code_btn).setOnClickListener {
            try {
                time = 60
                if (YUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }

                findViewById<TextView>(R.id.code_btn).isEnabled = false
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Uses timerHandler with !!, so this relies on startTimer having created the handler
        // first.
        timerHandler!!.removeCallbacks(timerRunnable)
    }

    fun startTimer() {
        try {
            if (timerHandler == null) {
                timerHandler = Handler()
            }
            time--
            timerHandler!!.removeCallbacks(timerRunnable)
            timerHandler!!.postDelayed(timerRunnable, 1000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
