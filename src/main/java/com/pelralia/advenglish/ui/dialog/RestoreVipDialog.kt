/*
 * Asks the stored user for an SMS verification code and hands the entered code back through
 * OnClickBottomListener. Tapping send disables the send button and calls onSendCode. Posting what
 * 1 to authCodeHandler starts a 60-second countdown on that button, and posting what 2 resets it.
 * The vcid set through setVcid is passed to onOkClick along with the code, and dismiss() resets
 * the countdown so the next showing starts fresh.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.util.SPUtil

class RestoreVipDialog(context: Context) : BaseDialog(context) {
    private var msgText: String? = null
    override fun layoutId(): Int {
        return R.layout.dialog_restore_vip
    }

    override fun init() {
        initView()
        initEvent()
    }

    override fun dismiss() {
        super.dismiss()
        reSetTimer()
    }

    private fun initEvent() {
        // Does nothing unless both a listener and a stored user exist; the country code is always
        // "86".
        findViewById<Button>(R.id.tvOk).setOnClickListener {
            val userBean = SPUtil.getUserBean(context)
            if (null != onClickBottomListener && userBean != null) {
                val code = findViewById<EditText>(R.id.etCode).text.toString()
                onClickBottomListener!!.onOkClick(userBean.phoneNumber,"86",mVcid,code)
            }
        }
        // Only notifies the listener and doesn't dismiss the dialog itself.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (null != onClickBottomListener) {
                onClickBottomListener!!.onCloseClick()
            }
        }
        findViewById<Button>(R.id.btnSendCode).setOnClickListener {
            val userBean = SPUtil.getUserBean(context)
            if (null != onClickBottomListener && userBean != null) {
                // Disabled before the request so repeated taps don't send again; it stays disabled
                // until reSetTimer runs.
                findViewById<Button>(R.id.btnSendCode).isEnabled = false
                onClickBottomListener!!.onSendCode(userBean.phoneNumber, "86")
            }
        }
    }

    /**
     * msgText is read only in initView, so a value set after the view is initialised isn't shown.
     */
    fun setMsgText(text: String): RestoreVipDialog {
        msgText = text
        return this
    }
    private var mVcid: String? = null
    fun setVcid(vcid: String?) {
        mVcid = vcid
    }

    private fun initView() {
        val userBean = SPUtil.getUserBean(context)
        val phoneNumber = userBean?.phoneNumber
        // Keeps everything after the seventh character, so "13800001234" gives "1234". A missing
        // user or number gives an empty string, and a number shorter than seven characters makes
        // substring throw.
        val string = phoneNumber?.substring(7) ?: ""
        findViewById<TextView>(R.id.tvSendCodeTip).text =
            String.format("发送验证码至尾号%s的手机号", string)
        findViewById<EditText>(R.id.etCode).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Confirm is enabled only when the input has four or more characters.
                findViewById<Button>(R.id.tvOk).isEnabled = (s?.length ?: 0) > 3

            }
        })
        if (msgText != null) {
            findViewById<TextView>(R.id.tvMsg).text = msgText

        }
    }

    private var onClickBottomListener: OnClickBottomListener? = null
    fun setOnClickBottomListener(onClickBottomListener: OnClickBottomListener?) {
        this.onClickBottomListener = onClickBottomListener
    }

    private var timerHandler: Handler? = null
    /**
     * Re-enables the send button, restores 60 seconds and drops any pending tick; it runs both
     * when the countdown ends and on dismiss.
     */
    private fun reSetTimer() {
        findViewById<Button>(R.id.btnSendCode).isEnabled = true
        mTime = 60
        if (null != timerHandler){
            timerHandler!!.removeCallbacks(timerRunnable)
        }
    }

    private var mTime = 60
    fun startTimer() {
        try {
            if (timerHandler == null) {
                // Handler() binds to the calling thread's Looper, so startTimer must run on a
                // thread that has one, as it does when called from MyHandler.
                timerHandler = Handler()
            }
            // The first decrement happens here, so the tick a second later shows 59s. The runnable
            // then shows 58s and so on down to 1s, and the tick after that shows the resend text.
            mTime--
            timerHandler!!.removeCallbacks(timerRunnable)
            timerHandler!!.postDelayed(timerRunnable, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val timerRunnable: Runnable = object : Runnable {
        //倒计时
        override fun run() {
            try {
                if (mTime > 0) {
                    findViewById<Button>(R.id.btnSendCode).isEnabled = false
                    findViewById<Button>(R.id.btnSendCode).text =
                        String.format("%ss", mTime.toString())
                    timerHandler!!.postDelayed(this, 1000)
                    mTime--
                } else {
                    findViewById<Button>(R.id.btnSendCode).text = "重新发送"
                    reSetTimer()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Public so that other code can post what 1 to start the countdown or what 2 to reset it;
     * other values are ignored.
     */
    var authCodeHandler = MyHandler()

    /**
     * Inner, so it can reach the dialog's timer methods.
     */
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
     * Button callbacks; the dialog supplies the stored phone number and "86" as the country code.
     */
    interface OnClickBottomListener {
        fun onOkClick(phoneNumber: String?, countryCode: String?, vcid: String?, verifyCode: String?)
        fun onCloseClick()
        fun onSendCode(phoneNumber: String?, countryCode: String?)
    }
}
