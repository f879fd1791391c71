/*
 * Shows a blocking notice that the account is no longer valid, with an optional title and content
 * passed as intent extras. Confirming clears the stored user data and restarts at phone login in a
 * fresh task. Back is ignored unless the caller allows it.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.pelralia.advenglish.R
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.util.SPUtil

public class AccountInvalidDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_invalid_dialog)
        initView()
    }

    private fun initView() {
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")
        if (title != null) {
            findViewById<TextView>(R.id.tv_tip).text = title
        }
        if (content != null) {
            findViewById<TextView>(R.id.tv_msg).text = content
        }
        findViewById<ImageView>(R.id.iv_ok).setOnClickListener {
            // Cleared before leaving so that the shared flag in ResponseCallBack is false once
            // this screen is gone.
            ResponseCallBack.showInvalidDialog = false
            SPUtil.cleanUserData(this)
            val intent = Intent(this, LoginPhoneActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // A missing extra reads as false, so by default back does nothing.
        val closeOnTouchOutside = intent.getBooleanExtra("closeOnTouchOutside", false)
        if (!closeOnTouchOutside) {
            return
        } else {
            super.onBackPressed()
        }
    }

}
