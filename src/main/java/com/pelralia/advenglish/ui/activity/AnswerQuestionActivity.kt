/*
 * Runs a three-question quiz: tapping an option stores its index for that question and highlights
 * it, and submit grades the stored answers against fixed correct indices. A correct result opens a
 * dialog whose OK button calls closeTips, which shows loading and asks the view model to close the
 * home tips. The observer registered in onCreateObserver then clears the loading indicator and, on
 * a true result, finishes the screen and posts HomeRefreshEvent. A wrong result offers a dialog
 * that can finish the screen without contacting the view model.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityAnswerQuestionBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.ui.dialog.OneButtonDialog
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.viewmodel.QuestionViewModel
import com.zhongke.common.utils.singleClick
import kotlinx.android.synthetic.main.activity_answer_question.*
import org.greenrobot.eventbus.EventBus

/**
 * @desc: 答题页面
 */
class AnswerQuestionActivity : BaseActivity<ActivityAnswerQuestionBinding, QuestionViewModel>() {

    /**
     * ANSWER_1 to ANSWER_3 are the option indices stored in the answer fields, and each
     * CORRECT_ANSWER value is the expected index for its question, so question two expects its
     * third option.
     */
    companion object {
        const val ANSWER_1 = 1
        const val ANSWER_2 = 2
        const val ANSWER_3 = 3
        const val CORRECT_ANSWER_1 = 2
        const val CORRECT_ANSWER_2 = 3
        const val CORRECT_ANSWER_3 = 2
    }

    /**
     * Selected option for each question, with 0 meaning none chosen; options start at 1, so 0 can
     * never match a correct answer.
     */
    private var answer1 = 0
    private var answer2 = 0
    private var answer3 = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_answer_question
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initListener() {
        ivSubmit.singleClick {
            // A question still at 0 blocks grading and shows a toast instead.
            if (answer1 == 0 || answer2 == 0 || answer3 == 0) {
                CustomToast.showToast(this@AnswerQuestionActivity,  "请选择答案~")
                return@singleClick
            }
            // All three answers must match. For example, answers 2, 3, 2 pass, while 2, 3, 1 fail.
            if (CORRECT_ANSWER_1==answer1&&CORRECT_ANSWER_2==answer2&&CORRECT_ANSWER_3==answer3){
                showCorrectDialog()
            }else{
                showWrongDialog()
            }
        }

        tvAnswer_1_1.singleClick {
            clickQuestion1(ANSWER_1)
        }
        tvAnswer_1_2.singleClick {
            clickQuestion1(ANSWER_2)
        }
        tvAnswer_1_3.singleClick {
            clickQuestion1(ANSWER_3)
        }

        tvAnswer_2_1.singleClick {
            clickQuestion2(ANSWER_1)
        }
        tvAnswer_2_2.singleClick {
            clickQuestion2(ANSWER_2)
        }
        tvAnswer_2_3.singleClick {
            clickQuestion2(ANSWER_3)
        }

        tvAnswer_3_1.singleClick {
            clickQuestion3(ANSWER_1)
        }
        tvAnswer_3_2.singleClick {
            clickQuestion3(ANSWER_2)
        }
    }

    /**
     * A repeat tap on the current choice does nothing. Otherwise the tapped option gets the
     * filled, stroked drawable, the others get the plain outline, and the index is stored. The
     * literals 1 to 3 correspond to ANSWER_1 to ANSWER_3.
     */
    private fun clickQuestion1(clickIndex: Int) {
        if (clickIndex == answer1) {
            return
        }

        tvAnswer_1_1.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 1) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )
        tvAnswer_1_2.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 2) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )
        tvAnswer_1_3.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 3) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )

        answer1 = clickIndex
    }

    /**
     * Works the same way as clickQuestion1, but for the second question's views and answer2.
     */
    private fun clickQuestion2(clickIndex: Int) {
        if (clickIndex == answer2) {
            return
        }

        tvAnswer_2_1.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 1) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )
        tvAnswer_2_2.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 2) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )
        tvAnswer_2_3.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 3) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )

        answer2 = clickIndex
    }

    /**
     * Question three has only two option views, so only indices 1 and 2 can be highlighted here.
     */
    private fun clickQuestion3(clickIndex: Int) {
        if (clickIndex == answer3) {
            return
        }

        tvAnswer_3_1.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 1) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )
        tvAnswer_3_2.background = ContextCompat.getDrawable(
            this,
            if (clickIndex == 2) R.drawable.corner10_solid_fff2e5_stroke_ff8500 else R.drawable.corner10_stroke_f0edec
        )

        answer3 = clickIndex
    }

    private fun showWrongDialog() {
        val dialog = OneButtonDialog(this)
        dialog.setTip("啊！答题错误！")
            .setMsg("未能关闭使用提示，请认真理解本app理念。选择难度适合的文章阅读。")
            .setOkText("我知道了")
            .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                // OK closes both the dialog and the activity, so the tips stay open.
                override fun onOkClick() {
                    dialog.dismiss()
                    finish()
                }

                // Close only dismisses the dialog, which leaves the quiz on screen to answer
                // again.
                override fun onCloseClick() {
                    dialog.dismiss()

                }

                override fun onSpeakerClick() {

                }
            }).show()
    }

    private fun showCorrectDialog() {
        val dialog = OneButtonDialog(this)
        dialog.setTip("✨恭喜，答题正确✨")
            .setTvTipTextColorId(R.color.color_FF7A38)
            .setMsg("已关闭使用提示。阅读中请注意选择合适难度")
            .setOkText("去阅读")
            .setTvOkBgRes(R.drawable.corner16_ff7a38)
            .setContentBgResId(R.drawable.ic_dialog_complete_test_bg)
            .setOnClickBottomListener(object : OneButtonDialog.OnClickBottomListener {
                // OK is the only button that acts; it dismisses the dialog and then starts the
                // request in closeTips.
                override fun onOkClick() {
                    dialog.dismiss()
                    closeTips()
                }

                override fun onCloseClick() {
                }

                override fun onSpeakerClick() {
                }
            }).show()
    }

    fun closeTips() {
        // The loading indicator shown here is cleared in the observer set up in onCreateObserver,
        // after the view model emits a result.
        showLoading()
        viewModel?.closeHomeTips(applicationContext)
    }

    override fun initView() {

    }

    override fun loadData() {
    }

    override fun onCreateObserver() {
        // Every emitted value dismisses loading. Only true finishes the activity and posts
        // HomeRefreshEvent so that home subscribers can reload.
        viewModel?.data?.observeForever {
            dismissLoading()
            if (it == true) {
                finish()
                EventBus.getDefault().post(HomeRefreshEvent())
            }
        }
    }
}
