/*
 * Developer screen for setting a sid override and testing navigation. The typed sid is saved to
 * SharedPreferences under Constants.SP.DEV_SID, or cleared to an empty string. An article can be
 * opened by numeric id. A phone number can be sent to DevViewModel.getSid, and the result arrives
 * through the userSid LiveData into etUserId. The fetched sid is not stored until the user presses
 * Save.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityDevBinding
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.DevViewModel
import com.zhongke.common.utils.singleClick

class DevActivity : BaseActivity<ActivityDevBinding, DevViewModel>() {


    override fun initView() {
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack)!!.singleClick {
            finish()
        }
        findViewById<Button>(R.id.btnSave)!!.singleClick {
            // Save stores whatever text is present, including an empty string, with no validation.
            val userSid = findViewById<EditText>(R.id.etUserId)!!.text.toString()
            findViewById<TextView>(R.id.tvUserId)!!.text = userSid
            SPUtil.setStringValue(this@DevActivity, Constants.SP.DEV_SID, userSid)
        }
        findViewById<Button>(R.id.btnClean)!!.singleClick {
            // Clearing writes an empty string under DEV_SID instead of removing the key.
            SPUtil.setStringValue(this@DevActivity, Constants.SP.DEV_SID, "")
            findViewById<TextView>(R.id.tvUserId)!!.text = ""
            CustomToast.showToast(this, "清除成功")
        }
        findViewById<Button>(R.id.btnJumpArticle).singleClick {
            val articleId = findViewById<EditText>(R.id.etArticleId).text.toString()
            // Text that is not an Int counts as no id.
            if (articleId.toIntOrNull() == null) {
                CustomToast.showToast(this, "请输入文章id")
                return@singleClick
            }
            // For example, "42" opens ArticleDetailActivity with articleId 42; toInt cannot throw
            // here because toIntOrNull has already accepted the same text.
            startActivity(
                Intent(this, ArticleDetailActivity::class.java)
                    .putExtra("articleId", articleId.toInt())
            )
        }
        findViewById<Button>(R.id.btnGet).setOnClickListener {
            val phone = findViewById<EditText>(R.id.etPhone).text.toString()
            // Only a fully empty field is rejected; whitespace such as "  " still gets sent to
            // getSid.
            if (TextUtils.isEmpty(phone)) {
                CustomToast.showToast(this, "phone is null")
                return@setOnClickListener
            } else {
                // The sid from this request comes back through the userSid observer in
                // onCreateObserver, not as a return value.
                viewModel?.getSid(this, phone)
            }
        }
    }

    override fun loadData() {
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dev
    }

    override fun onCreateObserver() {
        // Calls super first so any observers the base class sets up are registered before userSid.
        super.onCreateObserver()
        // If etUserId is missing, ?. skips the update.
        viewModel?.userSid?.observe(this) {
            findViewById<EditText>(R.id.etUserId)?.setText(Editable.Factory.getInstance().newEditable(it))
        }
    }
}
