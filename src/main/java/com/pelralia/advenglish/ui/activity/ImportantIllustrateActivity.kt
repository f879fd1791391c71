/*
 * Shows a fixed illustration screen whose only action is tapping the ivJump image, which opens
 * AnswerQuestionActivity. Both view setup and data loading are left empty.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityImportantIllustrateBinding
import com.pelralia.advenglish.viewmodel.EmptyViewModel
import com.zhongke.common.utils.singleClick

class ImportantIllustrateActivity: BaseActivity<ActivityImportantIllustrateBinding, EmptyViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_important_illustrate
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initView() {}

    override fun initListener() {
        findViewById<ImageView>(R.id.ivJump).singleClick {
            startActivity(Intent(this, AnswerQuestionActivity::class.java))
            // Finishing here drops this screen from the back stack, so pressing back from
            // AnswerQuestionActivity does not return to it.
            finish()
        }
    }

    override fun loadData() {}
}
