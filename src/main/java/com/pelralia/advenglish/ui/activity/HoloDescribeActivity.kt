/*
 * Static description page opened from DataShowActivity's question-mark button; its only behaviour
 * is a back icon that finishes it.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityHoloDescribeBinding
import com.pelralia.advenglish.viewmodel.GrowViewModel

class HoloDescribeActivity : BaseActivity<ActivityHoloDescribeBinding, GrowViewModel>() {
    /**
     * Nothing is loaded, and the GrowViewModel is bound to the layout only through initVariableId.
     */
    override fun loadData() {
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_holo_describe
    }

    override fun initView() {
        binding.icBack.setOnClickListener { finish() }
    }
}
