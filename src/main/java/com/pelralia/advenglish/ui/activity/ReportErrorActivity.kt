/*
 * Collects an error report for a word in an article, with the same single-choice boxes as the
 * article report. Views come from synthetic properties rather than the binding. Commit sends the
 * article id and the word from the launching intent, the chosen type and the typed text through
 * the view model, then closes the screen.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityReportErrorBinding
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.viewmodel.ArticleDetailViewModel
import com.zhongke.common.utils.singleClick
import kotlinx.android.synthetic.main.activity_report_error.*

class ReportErrorActivity : BaseActivity<ActivityReportErrorBinding, ArticleDetailViewModel>() {

    // Holds the type index 0..3 set by the check listener, and is 0 until a box is checked; commit
    // is blocked while no box is checked.
    private var feedbackType = 0

    override fun initView() {

        val checkBoxs = listOf(cbAgree1,cbAgree2,cbAgree3,cbAgree4)

        // Maps each box to its index; for example, checking cbAgree2 sets feedbackType to 1.
        val map = mapOf(cbAgree1 to 0,cbAgree2 to 1,cbAgree3 to 2,cbAgree4 to 3)

        // the boxes act as a single choice: checking one unchecks the others
        checkBoxs.forEach { box ->
            box.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The listeners fired by these unchecks get isChecked false and leave
                    // feedbackType unchanged.
                    checkBoxs.filter { box != it }.forEach { it.isChecked = false }
                    map[box]?.let {
                        feedbackType = it
                    }
                }
            }
        }

        ivCommit.singleClick {
            if (!checkBoxs.any { it.isChecked }) {
                CustomToast.showToast(this,"请选择错误类型")
                return@singleClick
            }
            // getStringExtra returns null when the intent has no "word" extra, and getIntExtra
            // falls back to 0 when "aid" is missing.
            viewModel.recordWordFeedback(this,
                intent.getIntExtra("aid",0),
                intent.getStringExtra("word"),
                feedbackType,
                etQuestion.text.toString())
            CustomToast.showToast(this,"提交成功")
            finish()
        }

        ivClose.singleClick { finish() }
    }

    override fun loadData() {

    }

    override fun initVariableId() = BR.viewModel

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_report_error

}
