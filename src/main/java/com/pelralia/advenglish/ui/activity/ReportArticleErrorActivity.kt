/*
 * Collects an error report for an article. Four check boxes pick one feedback type, and a text
 * field adds free-form detail. The commit button sends the type, the text and the article id from
 * the launching intent through the view model, then closes the screen. The check listeners keep
 * feedbackType matched to the box checked last, so the commit handler only has to confirm that
 * some box is checked.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityReportArticleErrorBinding
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.viewmodel.ArticleDetailViewModel
import com.zhongke.common.utils.singleClick

class ReportArticleErrorActivity : BaseActivity<ActivityReportArticleErrorBinding,ArticleDetailViewModel>() {
    /**
     * Holds the type index 0..3 of the box checked last, and stays 0 until one is checked, so
     * commit tests the boxes and not this value.
     */
    private var feedbackType = 0


    override fun initVariableId() = BR.viewModel

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_report_article_error

    override fun initView() {

        val checkBoxs = listOf(binding.cbAgree1,binding.cbAgree2,binding.cbAgree3,binding.cbAgree4)

        // Maps each box to its type index; for example, checking cbAgree3 sets feedbackType to 2.
        val map = mapOf(binding.cbAgree1 to 0,binding.cbAgree2 to 1,binding.cbAgree3 to 2,binding.cbAgree4 to 3)

        // the boxes act as a single choice: checking one unchecks the others
        checkBoxs.forEach { box ->
            box.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Unchecking the other boxes fires their listeners with isChecked false, which
                    // the if above ignores, so feedbackType keeps the index of the box just
                    // checked.
                    checkBoxs.filter { box != it }.forEach { it.isChecked = false }
                    map[box]?.let {
                        feedbackType = it
                    }
                }
            }
        }

        binding.ivCommit.singleClick {
            if (!checkBoxs.any { it.isChecked }) {
                CustomToast.showToast(this,"请选择错误类型")
                return@singleClick
            }
            // aid is 0 when the intent lacks it; the toast and finish run right after the call,
            // without using any result from it.
            viewModel.recordArticleFeedback(this,
                intent.getIntExtra("aid",0),
                feedbackType,
                binding.etQuestion.text.toString())
            CustomToast.showToast(this,"提交成功")
            finish()
        }

        binding.ivClose.singleClick { finish() }
    }

    override fun loadData() {

    }
}
