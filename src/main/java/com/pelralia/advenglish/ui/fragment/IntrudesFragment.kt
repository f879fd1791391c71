/*
 * Shows one vocabulary question: a word, up to two pronunciation buttons and four shuffled
 * definition options, where the first paraphrase list is the correct one. initView reads the
 * arguments packed by newInstance, builds questionList, shuffles it and hands it to the BRV
 * adapter, whose onBind runs setQuestionRv for each row. Picking an option or tapping not-remember
 * shows viewBlock to stop further taps, marks rows through isAnswerStatus and stores a result code
 * in status. Two seconds later viewModel.clickWordAccuracy reports that status, and when
 * wordAccuracyData emits, onAnswerClick tells the host to move on.
 */
package com.pelralia.advenglish.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.IntrudesItemBean
import com.pelralia.advenglish.bean.IntrudesListBean
import com.pelralia.advenglish.databinding.FragmentIntrudesBinding
import com.pelralia.advenglish.ui.view.CustomTextView
import com.pelralia.advenglish.util.SoundUtils
import com.pelralia.advenglish.viewmodel.ArticleDetailViewModel
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible
import java.util.Collections
import kotlin.text.removeSuffix

class IntrudesFragment : BaseFragment<FragmentIntrudesBinding, ArticleDetailViewModel>() {
    /**
     * Set by the host; invoked each time wordAccuracyData emits, which follows a reported answer.
     */
    var onAnswerClick: (() -> Unit)? = null
    /**
     * Set by the host; invoked after a pronunciation starts playing and whenever the definition
     * text is scrolled.
     */
    var onVoiceClick : (() -> Unit)? = null
    private var intrudesListBean: IntrudesListBean? = null
    /**
     * After initView this is the same list as setup.models, so its indexes match adapter positions
     * and edits to its items appear after a notify.
     */
    private var questionList: MutableList<IntrudesItemBean>? = null
    private var setup: BindingAdapter? = null
    //0未选择 1选择错误 2选择正确 3不记得
    private var status: Int = 0
    /**
     * Indexed by row position, so row 0 shows A and row 3 shows D.
     */
    private val options = listOf("A", "B", "C", "D") // 选项内容

    override fun initView() {
        //绑定数据
        intrudesListBean = arguments?.getSerializable("data") as IntrudesListBean? ?: return
        binding.tvWord.text = intrudesListBean?.word
        //显示题量进度
        val index = arguments?.getInt("index")
        val size = arguments?.getInt("size")
        // index is zero-based: index 2 with size 10 shows 3 and /10.
        binding.tvQuantity.text = index?.plus(1).toString()
        binding.tvTotal.text = "/$size"
        //判断是否可播放语音
        binding.tvAmericanPlay.isVisible = !intrudesListBean?.pronunciation.isNullOrEmpty()
        binding.tvEnglandPlay.isVisible = !intrudesListBean?.ukPronunciation.isNullOrEmpty()
        //获取选项数据，随机排序
        val list = listOf(
            intrudesListBean?.paraphraseList1,
            intrudesListBean?.paraphraseList2,
            intrudesListBean?.paraphraseList3,
            intrudesListBean?.paraphraseList4,
        )
        questionList = mutableListOf()
        // Only the first paraphrase list is flagged as the answer; every item starts at
        // isAnswerStatus 0.
        for (i in 0 until 4) {
            questionList?.add(IntrudesItemBean(list[i], i == 0, 0))
        }
        //生成题目选项
        setup = binding.mRecyclerView.linear().setup {
            addType<IntrudesItemBean>(R.layout.item_intrudes_question)
            onBind {
                setQuestionRv(this)
            }
        }
        //禁止recyclerview滑动
        binding.mRecyclerView.layoutManager =object : LinearLayoutManager(context){
            override fun canScrollVertically(): Boolean = false
        }
        binding.mRecyclerView.isNestedScrollingEnabled = false
        // Shuffling in place before models is assigned moves the correct entry to a random row
        // while questionList and the adapter keep the same order.
        Collections.shuffle(questionList)
        //将数据传入适配器
        setup?.models = questionList
        //不记得
        binding.tvNotRemember.singleClick {
            notRemember()
        }
        //播放美式录音
        binding.tvAmericanPlay.singleClick {
            SoundUtils.getInstance().playOnline(intrudesListBean?.pronunciation)
            onVoiceClick?.invoke()
        }
        //播放英式录音
        binding.tvEnglandPlay.singleClick {
            SoundUtils.getInstance().playOnline(intrudesListBean?.ukPronunciation)
            onVoiceClick?.invoke()
        }
        //阻止浮层下方的事件触发
        binding.viewBlock.setOnClickListener { }
        //答题后当前单词分数
        viewModel.wordAccuracyData.observe(this){
            onAnswerClick?.invoke()
        }
    }

    /**
     * Highlights the correct row with isAnswerStatus 1, the same style as a correct pick, records
     * status 3 and reports it after 2 seconds.
     */
    private fun notRemember() {
        binding.viewBlock.visible()
        questionList?.forEachIndexed { index, intrudesItemBean ->
            if (intrudesItemBean.isAnswer) {
                intrudesItemBean.isAnswerStatus = 1
                setup?.notifyItemChanged(index)
            }
        }
        status = 3
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.clickWordAccuracy(context, intrudesListBean?.clickWordId!!, status)
        }, 2000)
    }

    /**
     * Runs on every bind, including the rebinds triggered by notifyItemChanged and
     * notifyDataSetChanged, so backgrounds always follow the current isAnswerStatus.
     */
    fun setQuestionRv(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<IntrudesItemBean>()
        val tvOptions = holder.findView<TextView>(R.id.tvOptions) // 选项 A、B、C、D
        val tvDefinition = holder.findView<CustomTextView>(R.id.tvDefinition) // 选项内容

        // 设置选项状态背景
        when (model.isAnswerStatus) {
            0 -> {
                tvOptions.setBackgroundResource(R.drawable.shape_intrudes_question_normal_left)
                tvDefinition.setBackgroundResource(R.drawable.shape_intrudes_question_normal_right)
            }

            1 -> {
                tvOptions.setBackgroundResource(R.drawable.shape_intrudes_question_correct_left)
                tvDefinition.setBackgroundResource(R.drawable.shape_intrudes_question_correct_right2)
            }

            2 -> {
                tvOptions.setBackgroundResource(R.drawable.shape_intrudes_question_error_left)
                tvDefinition.setBackgroundResource(R.drawable.shape_intrudes_question_error_right)
            }

            3 -> {
                tvOptions.setBackgroundResource(R.drawable.shape_intrudes_question_correct_left)
                tvDefinition.setBackgroundResource(R.drawable.shape_intrudes_question_correct_right)
            }
        }

        //显示选项
        if (holder.layoutPosition in options.indices) {
            tvOptions.text = options[holder.layoutPosition]
        }
        //显示词条意思
        // 拼接 part 和 means，每个词条后换行，means 用分号隔开
        val defText = StringBuilder()
        // Each paraphrase becomes one line: part n. with means [a, b] gives n.a；b, and a null part
        // or means contributes an empty string.
        model.list?.forEach { paraphrase ->
            // part 作为固定标签，使用分号分隔 means
            val part = paraphrase.part?:""
            val meansText = paraphrase.means?.joinToString("；")?:""
            defText.append(part).append(meansText).append("\n")
        }
        // Lets long definitions scroll inside the view even though the list itself cannot scroll.
        tvDefinition.movementMethod = ScrollingMovementMethod()
        tvDefinition.text = defText.toString().removeSuffix("\n")

        // 设置点击监听
        tvOptions.setOnClickListener {
            clickAnswer(holder, model)
        }
        // Both the letter and the definition lead to clickAnswer; viewBlock, shown on the first
        // tap, stops a second answer.
        tvDefinition.setCustomClickListener {
            clickAnswer(holder,model)
        }
        //滑动回调
        tvDefinition.setCustomScrollListener {
            onVoiceClick?.invoke()
        }
    }
    /**
     * A correct pick sets that row to 1 and status to 2; a wrong pick sets it to 2, marks the
     * correct row 3 so it is revealed, and sets status to 1. The whole list is then rebound and
     * the result reported after 2 seconds.
     */
    private fun clickAnswer(holder: BindingAdapter.BindingViewHolder,model: IntrudesItemBean){
        binding.viewBlock.visible()
        // 检查是否是正确答案
        if (model.isAnswer) {
            //选择为正确答案
            questionList?.get(holder.layoutPosition)?.isAnswerStatus = 1
            binding.ivStatus.setImageResource(R.drawable.icon_question_correct)
            status = 2
            SoundUtils.getInstance().playMp3(R.raw.select_correct)
        } else {
            //选择为错误答案
            questionList?.get(holder.layoutPosition)?.isAnswerStatus = 2
            questionList?.forEach { questionItem ->
                if (questionItem.isAnswer) {
                    questionItem.isAnswerStatus = 3
                }
            }
            binding.ivStatus.setImageResource(R.drawable.icon_question_error)
            status = 1
            SoundUtils.getInstance().playMp3(R.raw.select_incorrect)
        }
        setup?.notifyDataSetChanged()
        // 2秒后跳转至下一题
        Handler(Looper.getMainLooper()).postDelayed({
            nextQuestion()
        }, 2000)
    }

    //下一题
    private fun nextQuestion(){
        // Skips the report when the host activity is finishing or already destroyed by the time
        // the delay ends.
        if(!mActivity.isFinishing && !mActivity.isDestroyed){
            viewModel.clickWordAccuracy(context, intrudesListBean?.clickWordId!!, status)
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones initView reads: data, size and index.
         */
        fun newInstance(
            data: IntrudesListBean,
            size: Int,
            index: Int
        ): IntrudesFragment {
            val fragment = IntrudesFragment()
            val bundle = Bundle().apply {
                putSerializable("data", data)
                putInt("size", size)
                putInt("index", index)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView() = R.layout.fragment_intrudes

    override fun initVariableId() = BR.viewModel

    override fun loadData() {
    }

    override fun initListener() {

    }
}
