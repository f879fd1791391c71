/*
 * Lists country and area codes, and returns the one the user picks to the calling activity. The
 * list is requested from LoginViewModel in initView and shown with a linear BRV adapter. The
 * adapter's models are replaced whenever areaCodeData emits a non-null list. Tapping a row puts
 * that row's countryCode into the result extra "code", sets RESULT_OK and finishes.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.AreaCode
import com.pelralia.advenglish.databinding.ActivityCountryCodeBinding
import com.pelralia.advenglish.viewmodel.LoginViewModel
import com.zhongke.common.utils.singleClick

class CountryCodeActivity : BaseActivity<ActivityCountryCodeBinding, LoginViewModel>() {

    override fun initView() {
        findViewById<TextView>(R.id.base_tv_title).text = "选择国家和地区"
        findViewById<ImageView>(R.id.base_iv_back).setOnClickListener {
            finish()
        }
        // The fetch starts before the adapter and observer exist, but the observer still receives
        // the latest value once it is attached.
        viewModel.getCountryList(this)
        val adapter = binding.mRv.linear().setup {
            addType<AreaCode>(R.layout.item_area_code)
            onBind {
                val model = this.getModel<AreaCode>()
                findView<TextView>(R.id.text_area).text = model.name
                findView<TextView>(R.id.text_code).text = model.countryCode
                // The listener is set again on each bind, so a recycled row always returns the
                // model it currently shows.
                findView<RelativeLayout>(R.id.rlItem).singleClick {
                    val intent = Intent()
                    intent.putExtra("code", model.countryCode)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        viewModel.areaCodeData.observe(this) {
            // A null emission is ignored, so the list keeps whatever it showed before.
            if (it != null) {
                adapter.models = it
            }
        }
    }

    /**
     * Left empty because initView already starts the country-list request.
     */
    override fun loadData() {

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_country_code
    }


}
