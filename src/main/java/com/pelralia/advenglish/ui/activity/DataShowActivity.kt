/*
 * Hosts the growth-data and kaleidoscope fragments in a ViewPager whose swiping is turned off. It
 * also wires a back button and a question-mark button, which opens HoloDescribeActivity.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityDataShowBinding
import com.pelralia.advenglish.ui.adapter.MyFragmentStateAdapter
import com.pelralia.advenglish.ui.fragment.BabyGrowFragment
import com.pelralia.advenglish.ui.fragment.HolographicFragment
import com.pelralia.advenglish.viewmodel.GrowViewModel

//成长数据和万花筒
class DataShowActivity : BaseActivity<ActivityDataShowBinding, GrowViewModel>() {
    /**
     * The insertion order in initView sets the page index: 0 is BabyGrowFragment and 1 is
     * HolographicFragment.
     */
    private val fragments = mutableListOf<Fragment>()
    override fun loadData() {
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_data_show
    }

    override fun initView() {
        val babyGrowFragment = BabyGrowFragment()
        val holographicFragment = HolographicFragment()
        fragments.add(babyGrowFragment)
        fragments.add(holographicFragment)
        val adapter = MyFragmentStateAdapter(this, fragments)
        binding.viewPager.adapter = adapter
        // Users cannot swipe between the two pages; only a programmatic page change can switch
        // them.
        binding.viewPager.isUserInputEnabled = false
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivQuestionMark.setOnClickListener {
            val intent = Intent(baseContext, HoloDescribeActivity::class.java)
            startActivity(intent)
        }
    }

}
