/*
 * Shows a read-only list comparing lexile levels, opened from the level picker's adjust link.
 * loadData asks HomeViewModel for the comparison data, and the lexileComparisons observer fills
 * the list. The top bar gets a white title and back icon, and back just finishes.
 */
package com.pelralia.advenglish.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityLexileDescriptionBinding
import com.pelralia.advenglish.ui.adapter.LexileComparisonAdapter
import com.pelralia.advenglish.viewmodel.HomeViewModel

class LexileDescriptionActivity :
    BaseActivity<ActivityLexileDescriptionBinding, HomeViewModel>() {
    private var mAdapter: LexileComparisonAdapter?=null
    private fun getLexileComparison(){
        viewModel.getLexileComparison(this);
    }
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_lexile_description
    }

    override fun initView() {
        // 设置标题文本
        binding.topBar.baseTvTitle.text = "选择阅读难度"
        binding.topBar.baseTvTitle.setTextColor(Color.parseColor("#FFFFFF"))
        binding.topBar.baseTvTitle.textSize = 17f

        // 设置返回按钮为白色icon
        binding.topBar.baseIvBack.setImageDrawable(ContextCompat.getDrawable(baseContext, R.drawable.ic_back_white))

        // 设置返回按钮点击事件
        binding.topBar.baseIvBack.setOnClickListener { v ->
            finish()
        }




    }

    override fun loadData() {
        getLexileComparison()

    }

    override fun onCreateObserver() {
        viewModel?.let {
            // Each emission builds a new adapter and sets the layout manager again, so the list
            // shows only the latest data.
            it.lexileComparisons?.observe(this) { bean->
                mAdapter= LexileComparisonAdapter(this)
                mAdapter?.setLexileComparisonBean(bean)
                findViewById<RecyclerView>(R.id.rv_lexile).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.rv_lexile).adapter = mAdapter
            }
        }
    }
}
