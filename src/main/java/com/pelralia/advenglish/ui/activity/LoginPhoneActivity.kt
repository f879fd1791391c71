/*
 * Signs the user in with a phone number and an SMS code. initView first reads whether the screen
 * was opened for switching accounts. Otherwise it jumps to the home screen when a login flag is
 * already stored, or it wires up the tappable agreement text and asks for consent once. Requesting
 * a code disables the button; the smsData result then either re-enables it after three seconds or
 * starts a one-second countdown through authCodeHandler, sharing time, timerHandler and
 * timerRunnable. Login sends the country code, phone, code and the vcid kept from the SMS reply:
 * success stores the sid and account, while code 201 hands over to registration.
 */
package com.pelralia.advenglish.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.base.BaseApplication
import com.pelralia.advenglish.bean.AccountManager
import com.pelralia.advenglish.bean.LoginAccountBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityLoginPhoneBinding
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.ui.dialog.ProtocolDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.SoftHideKeyBoardUtil
import com.pelralia.advenglish.util.YUtils
import com.pelralia.advenglish.viewmodel.LoginViewModel
import com.zhongke.common.utils.singleClick

class LoginPhoneActivity : BaseActivity<ActivityLoginPhoneBinding, LoginViewModel>() {

    /**
     * Read from the launch intent in initLeftBack; when true, initView skips the stored-login and
     * consent checks, and loginSuccess clears the task before opening the home screen.
     */
    private var mIsFromSwitchAccount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftHideKeyBoardUtil.assistActivity(this)
    }

    private fun initLeftBack() {
        // This must run before the checks in initView, which read this flag; the back arrow is
        // shown only in the switch-account case and otherwise stays gone.
        mIsFromSwitchAccount = intent.getBooleanExtra("isFromSwitchAccount", false)
        findViewById<ImageView>(R.id.iv_back)?.visibility = if (mIsFromSwitchAccount) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackPressed() }
    }

    override fun initView() {
        initLeftBack()

        // Returning here keeps a stored login flag from sending the user straight back to the home
        // screen, and it also leaves the agreement text unset and the consent dialog unshown.
        if (mIsFromSwitchAccount) {
            return
        }

        // 检查登录状态，如果已登录则跳转
        if (SPUtil.getBooleanValue(this, Constants.SP.IS_LOGIN)) {
            // A remembered login goes straight to the home screen and closes this one, so Back
            // does not return to the form.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }

        // 初始化协议显示
        initProtocol()
        // 检查协议同意状态，未同意则显示弹窗
        if (!SPUtil.getBooleanValue(this, Constants.SP.AGREE_PROTOCOL)) {
            showProtocolDialog()
        }
    }

    private fun initProtocol() {
        // The spans below use character offsets into this string: 用户协议 covers 8 to 12 and 隐私政策
        // covers 13 to 17 (end exclusive), with the & at 12 left plain, so changing the wording
        // means recomputing both ranges.
        val text = "我已经阅读并同意用户协议&隐私政策"
        val spannableString = SpannableStringBuilder(text)

        // 用户协议点击事件
        val userProtocolClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goWebActivity(
                    "https://assets.example/web/html/agreement.html",
                    "用户协议"
                )
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // Replaces the default link colour with the app colour while keeping the
                // underline, so the span still reads as a link.
                textPaint.color = ContextCompat.getColor(applicationContext, R.color.color_007AFF)
                textPaint.isUnderlineText = true // 下划线
            }
        }
        spannableString.setSpan(userProtocolClickSpan, 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私政策点击事件
        val privacyPolicyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                goWebActivity(
                    "https://assets.example/web/html/privacy.html",
                    "隐私政策"
                )
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(applicationContext, R.color.color_007AFF)
                textPaint.isUnderlineText = true // 下划线
            }
        }
        spannableString.setSpan(privacyPolicyClickSpan, 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        findViewById<TextView>(R.id.tv_protocol)?.movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_protocol)?.text = spannableString
    }

    /**
     * Shared by the inline spans and the consent dialog; it passes the page address and title as
     * the url and title extras of the web screen.
     */
    internal fun goWebActivity(url: String, title: String) {
        val intent = Intent(this, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * 显示协议弹框
     */
    private fun showProtocolDialog() {
        // Shown only while the consent flag is unset. Declining closes the login screen, while
        // accepting stores the flag so the dialog does not come back and then calls initUmeng on
        // the application, so that setup waits for consent.
        val protocolDialog = ProtocolDialog(this)
        protocolDialog.onClickBottomListener = object : ProtocolDialog.OnClickBottomListener {
            override fun onCancelClick() {
                // 关闭弹窗
                protocolDialog.dismiss()
                // 关闭登录页面
                finish()
            }

            override fun onPositiveClick() {
                // 关闭弹窗
                protocolDialog.dismiss()
                // 保存协议同意状态
                SPUtil.setBooleanValue(applicationContext, Constants.SP.AGREE_PROTOCOL, true)
                // 初始化友盟等第三方SDK
                BaseApplication.mInstance.initUmeng()
            }

            override fun onClickUserProtocol() {
                goWebActivity(
                    "https://assets.example/web/html/agreement.html",
                    "用户协议"
                )
            }

            override fun onClickPrivacyProtocol() {
                goWebActivity(
                    "https://assets.example/web/html/privacy.html",
                    "隐私政策"
                )
            }
        }
        protocolDialog.show()
    }

    override fun initListener() {
        // The button is disabled right after the request goes out so it cannot be tapped again. On
        // empty input or a failed request, getSms or the smsData observer re-enables it after
        // three seconds; otherwise the countdown takes over.
        findViewById<TextView>(R.id.code_btn).singleClick {
            getSms()
            findViewById<TextView>(R.id.code_btn).isEnabled = false
        }

        findViewById<ImageView>(R.id.login_btn).singleClick {
            login()
        }

        // Request code 1001 ties this launch to the branch in onActivityResult that reads the
        // chosen code.
        binding.codeText.singleClick {
            val intent = Intent(this, CountryCodeActivity::class.java)
            startActivityForResult(intent, 1001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Replaces the default 86 used by getSms and login; the label shows it with a leading
            // plus, so 86 becomes +86.
            countryCode = data?.getStringExtra("code").toString()
            binding.codeText.text = "+${countryCode}"
        }
    }

    override fun onCreateObserver() {
        // A null result means the request failed, and the button is re-enabled after 3000 ms.
        // Otherwise the returned vcid is kept for login, and message 1 goes to authCodeHandler,
        // which starts the countdown.
        viewModel.smsData.observe(this) {
            if (it == null) {
                Handler().postDelayed({
                    findViewById<TextView>(R.id.code_btn)?.isEnabled = true
                }, 3000)
                CustomToast.showToast(this, "获取验证码失败")
            } else {
                vcid = it.vcid
                authCodeHandler.obtainMessage(1, "").sendToTarget()
            }
        }
    }

    private fun getSms() {
        // Only emptiness is checked before the request is sent.
        val phoneNumber = findViewById<EditText>(R.id.tel_et)?.text.toString()
        if (TextUtils.isEmpty(phoneNumber)) {
            CustomToast.showToast(this, "手机号不能为空");
            // Matches the observer's failure path, so the button disabled in the click listener
            // comes back after three seconds.
            Handler().postDelayed({ findViewById<TextView>(R.id.code_btn)?.isEnabled = true }, 3000)
            return
        }
        viewModel.getSmsCode(this, phoneNumber, countryCode)
    }

    private fun login() {
        // 检查协议同意状态
        if (findViewById<CheckBox>(R.id.cb_agree)?.isChecked == false) {
            CustomToast.showToast(this, "请先勾选同意用户协议&隐私政策")
            return
        }
        val phone = findViewById<EditText>(R.id.tel_et)?.text.toString()
        if (phone.isEmpty()) {
            CustomToast.showToast(this, "请输入手机号")
            return
        }

        val smsCode = findViewById<EditText>(R.id.code_et)?.text.toString()
        if (smsCode.isEmpty()) {
            CustomToast.showToast(this, "请输入验证码")
            return
        }

        showLoading()

        // vcid comes from the last SMS reply and stays empty if no code was requested while this
        // screen was open.
        viewModel.phoneLogin(this, countryCode, phone, smsCode, vcid, object : ResponseCallBack<String>() {
            override fun success(t: String) {
                dismissLoading()
                // An empty sid on success is ignored without a message, leaving the user on this
                // screen.
                if (!TextUtils.isEmpty(t)) {
                    //登录成功
                    loginSuccess(t)
                }
            }

            override fun failure(t: String, code: Int, msg: String?) {
                dismissLoading()
                // Non-success answers arrive here. 200 is still treated as a login with the sid in
                // t, 201 opens registration, and anything else shows the server message or a
                // fallback.
                when (code) {
                    200 -> {
                        loginSuccess(t)
                    }
                    201 -> {
                        //注册
                        CustomToast.showToast(this@LoginPhoneActivity, msg ?: "请完成个人信息")
                        // The sid is stored before registration opens, but IS_LOGIN is left unset
                        // here.
                        SPUtil.setStringValue(applicationContext, Constants.SP.SID, t)
                        startActivity(Intent(this@LoginPhoneActivity, RegisterActivity::class.java))
                        finish()
                    }
                    else -> {
                        CustomToast.showToast(this@LoginPhoneActivity, msg ?: "登录失败,请重试")
                    }
                }
            }

            override fun error(msg: String?) {
                dismissLoading()
                CustomToast.showToast(this@LoginPhoneActivity, msg ?: "登录失败,请重试")
            }
        })
    }

    /**
     * 登录成功统一处理
     * @param sid 用户SID
     */
    private fun loginSuccess(sid: String) {
        // 保存登录状态
        SPUtil.setBooleanValue(applicationContext, Constants.SP.IS_LOGIN, true)
        // Both values are written before navigation; initView reads IS_LOGIN on the next launch to
        // skip this screen.
        SPUtil.setStringValue(applicationContext, Constants.SP.SID, sid)

        // 保存账户信息到账户管理器
        val accountManager = AccountManager(applicationContext)
        // Accounts are keyed by sid, so logging in again with the same sid leaves the list
        // unchanged and only shows a notice.
        if (!accountManager.isSidExists(sid)) {
            // 新账户，添加到账户列表
            val loginAccountBean = LoginAccountBean(sid, null, null)
            AccountManager(applicationContext).addAccount(loginAccountBean)
        } else {
            // 账户已存在，不重复添加到列表
            Toast.makeText(this, "当前账户已经登录", Toast.LENGTH_SHORT).show()
        }

        // 跳转到主界面
        val intent = Intent(this, HomeActivity::class.java)
        if (mIsFromSwitchAccount) {
            // In the switch-account case the existing task is cleared, so the new home screen
            // starts as the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Bound to the thread that creates the activity; message 1 starts the countdown and message 2
     * resets the button.
     */
    private val authCodeHandler = MyHandler()

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                startTimer()
            } else if (msg.what == 2) {
                reSetTimer()
            }
        }
    }

    /**
     * Verification id from the SMS reply, passed to phoneLogin together with the typed code.
     */
    private var vcid: String? = ""

    private var countryCode = "86"

    //倒计时初始为60，每隔1秒减1
    private var time = 60

    /**
     * Ends a countdown: it re-enables the button and replaces its listener, so later taps go
     * through the listener set here rather than the one from initListener.
     */
    private fun reSetTimer() {
        findViewById<TextView>(R.id.code_btn)?.isEnabled = true
        findViewById<TextView>(R.id.code_btn)?.setOnClickListener {
            try {
                getSms()
                // Restoring 60 makes the next startTimer count down a full minute again.
                time = 60
                if (YUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                findViewById<TextView>(R.id.code_btn)?.isEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Stops any pending tick; the !! relies on startTimer having created timerHandler, which
        // holds when this is reached from timerRunnable.
        timerHandler!!.removeCallbacks(timerRunnable)
    }

    private var timerHandler: Handler? = null

    /**
     * Each tick shows the current value (for example "59s重发"), schedules the next tick one second
     * later and then decrements; at 0 it shows the plain resend label and resets the button.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            try {
                if (time > 0) {
                    findViewById<TextView>(R.id.code_btn)?.isEnabled = false
                    findViewById<TextView>(R.id.code_btn)?.text = "${time}s重发"
                    timerHandler!!.postDelayed(this, 1000)
                    time -= 1
                } else {
                    findViewById<TextView>(R.id.code_btn)?.text = "重发"
                    reSetTimer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //倒计时
    fun startTimer() {
        // time is decremented once before the first tick. Starting from 60, the first label after
        // one second reads 59s and the last reads 1s, and the reset comes about 60 seconds in.
        // Clearing any pending tick first keeps two chains from running at once.
        try {
            if (timerHandler == null) {
                timerHandler = Handler()
            }
            time -= 1
            timerHandler!!.removeCallbacks(timerRunnable)
            timerHandler!!.postDelayed(timerRunnable, 1000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending tick so the runnable does not touch views after the activity is gone.
        timerHandler?.removeCallbacks(timerRunnable)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_phone
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadData() {

    }
}
