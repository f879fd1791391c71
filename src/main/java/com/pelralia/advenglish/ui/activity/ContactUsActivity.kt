/*
 * Shows a contact-us screen: it sets the title bar, asks the view model for an image, and loads
 * each value that appImgData emits into ivImg with Glide. The image request is sent before the
 * observer is registered. This order still works because LiveData hands its latest value to an
 * observer when that observer becomes active.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityDeviceinfoBinding
import com.pelralia.advenglish.viewmodel.UserInfoViewModel
import com.zhongke.common.utils.singleClick

class ContactUsActivity : BaseActivity<ActivityDeviceinfoBinding, UserInfoViewModel>() {

    override fun initView() {
        initTitleBar()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.base_tv_title).apply {
            text = "联系客服"
        }
        // Tapping the back arrow closes the screen and returns to the caller.
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            finish()
        }
    }

    override fun loadData() {
        viewModel.getAppImg(this)
        viewModel.appImgData.observe(this) {
            Log.e("TAG", "loadData: $it")
            // ivImg is looked up on every emission, so each new value replaces the previous image.
            Glide.with(this@ContactUsActivity).load(it).into(findViewById<ImageView>(R.id.ivImg))
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_contact_us
    }

}
