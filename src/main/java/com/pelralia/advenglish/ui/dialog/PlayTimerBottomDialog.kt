/*
 * Bottom dialog that lets the user pick a sleep-timer rule, either a number of minutes or a number
 * of episodes, and reports the pick through onSelectTimerRules. Two horizontal lists share one
 * selection held in currentTime: a tap goes through bindingRuleView to selectTimer, which updates
 * currentTime, redraws only the affected rows in both lists and fires the callback. A checkbox
 * separately persists the finishBeforeClose preference. The lists are built only after rvTime has
 * been laid out, so selection refreshes before that point are skipped.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.azhon.appupdate.util.isPad
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.advenglish.R
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.DialogPlayTimerBinding
import com.pelralia.advenglish.databinding.ItemPlayTimeBinding
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SharedPreferenceBoolean
import com.zhongke.common.utils.dp
import com.zhongke.common.utils.singleClick

class PlayTimerBottomDialog(val mContext: Context) :
    BaseFullPaddingBottomDialog(mContext) {

    private lateinit var binding: DialogPlayTimerBinding

    /**
     * 选中的项，方便切换
     */
    private var currentTime: TimerRules? = null

    /**
     * 回调时长规则
     */
    var onSelectTimerRules: ((TimerRules?) -> Unit)? = null

    /**
     * Minute presets; the entry with value 0 opens the custom time picker, and its value is
     * overwritten with the chosen total.
     */
    @Suppress("PropertyName")
    private val timeList = listOf(
        TimerRules("15分", TimerRulesType.TIME, 15),
        TimerRules("30分", TimerRulesType.TIME, 30),
        TimerRules("60分", TimerRulesType.TIME, 60),
        TimerRules("90分", TimerRulesType.TIME, 90),
        TimerRules("自定义", TimerRulesType.TIME, 0),
    )

    @Suppress("PropertyName")
    private val epList = listOf(
        TimerRules("播完本集", TimerRulesType.EPISODE, 1),
        TimerRules("播完2集", TimerRulesType.EPISODE, 2),
        TimerRules("播完3集", TimerRulesType.EPISODE, 3),
        TimerRules("播完5集", TimerRulesType.EPISODE, 5),
    )

    /**
     * Backed by shared preferences under PLAY_FINISH_BEFORE_CLOSE, so the checkbox state outlives
     * the dialog; defaults to false.
     */
    var finishBeforeClose: Boolean by SharedPreferenceBoolean(
        Constants.SP.PLAY_FINISH_BEFORE_CLOSE,
        false,
    )

    override fun init() {
        binding = DialogPlayTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Posting defers list setup until rvTime has a measured width, which bindTimerList needs
        // to spread items evenly.
        binding.rvTime.post {
            setupLists(binding)
        }
        bindEvent(binding)
    }

    private fun bindEvent(binding: DialogPlayTimerBinding) {
        binding.ivClose.singleClick {
            dismiss()
        }
        // The checkbox is seeded from the stored value before the listener is attached, so seeding
        // does not write the preference back.
        binding.checkBox.isChecked = finishBeforeClose
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            finishBeforeClose = isChecked
        }
    }

    private fun setupLists(binding: DialogPlayTimerBinding) {

        binding.rvTime.bindTimerList(
            items = timeList,
            onSelect = { selectTimer(it) },
            itemWidthDpForSpacing = if (isPad(mContext)) 74 else 42
        )
        // Episode rows get a fixed minimum size, and that same width is used for spacing so the
        // gaps match the real row width.
        val itemWidth = if (isPad(mContext)) 124 else 69
        val itemHeight = if (isPad(mContext)) 57 else 32
        binding.rvEpisode.bindTimerList(
            items = epList,
            onSelect = { selectTimer(it) },
            itemMinWidthDp = itemWidth,
            itemMinHeightDp = itemHeight,
            itemWidthDpForSpacing = if (isPad(mContext)) 124 else 69
        )
    }

    /**
     * 应用选中样式
     */
    private fun applySelected(binding: ItemPlayTimeBinding, selected: Boolean) {
        if (selected) {
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.root.setBackgroundResource(R.drawable.bg_item_play_time_true)
        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#333333"))
            binding.root.setBackgroundResource(R.drawable.bg_item_play_time_false)
        }
    }

    /**
     * 更新item布局
     */
    private fun BindingAdapter.BindingViewHolder.bindingRuleView(
        onSelect: (TimerRules) -> Unit
    ) {
        val model = this.model as TimerRules
        val binding = getBinding<ItemPlayTimeBinding>()
        binding.tvTitle.text = model.title
        // Runs on every bind, so a row's look always follows currentTime after notifyItemChanged.
        applySelected(binding, isSameTimerRules(model, currentTime))
        binding.root.singleClick {
            // Only the custom minutes entry has value 0, because selectTimer resets it to 0
            // whenever the selection moves away from it.
            if (model.type == TimerRulesType.TIME && model.value == 0) {
                // 选择自定义时间
                val dialog = SelectTimeBottomDialog(mContext)
                dialog.onSelectTime = onSelectTime@{ hour, min ->
                    val total = hour * 60 + min
                    // A zero total keeps the picker open with a toast, and nothing is selected.
                    if (total <= 0) {
                        CustomToast.showToast(mContext, "请选择大于0的时间")
                        return@onSelectTime
                    }
                    dialog.dismiss()
                    model.value = total
                    onSelect(model)
                }
                dialog.show()
            } else {
                onSelect(model)
            }
        }
    }

    private fun RecyclerView.bindTimerList(
        items: List<TimerRules>,
        onSelect: (TimerRules) -> Unit,
        itemMinWidthDp: Int? = null,
        itemMinHeightDp: Int? = null,
        itemWidthDpForSpacing: Int? = null,
        defaultSpaceDp: Int = 8
    ) {
        linear(RecyclerView.HORIZONTAL)

        // 先设个默认间距，避免首次 width=0 时出现负间距
        var spacePx = defaultSpaceDp.dp

        // Spacing is computed only when there are at least two items, so the divisor items.size -
        // 1 is never zero.
        if (itemWidthDpForSpacing != null && items.size > 1) {
            // 只有当 RecyclerView 有宽度时，才计算最优间距
            if (width > 0) {
                val itemWidth = itemWidthDpForSpacing.dp // 子项固定宽度（px）
                val totalItemWidth = itemWidth * items.size
                val availableSpace = width - totalItemWidth
                // Example: width 1080 px, 42 dp at density 3 gives 126 px, and 5 items take 630
                // px; the remaining 450 px over 4 gaps gives 112 px.
                val dynamicSpacePx = availableSpace / (items.size - 1) // 平均分配剩余空间

                // 确保间距不小于默认值
                spacePx = maxOf(dynamicSpacePx, defaultSpaceDp.dp)
            }
        }

        dividerSpace(spacePx, DividerOrientation.HORIZONTAL)

        setup {
            addType<TimerRules>(R.layout.item_play_time)
            // The time list passes no minimum size, so this onCreate hook is registered only for
            // the episode list.
            if (itemMinWidthDp != null || itemMinHeightDp != null) {
                onCreate {
                    // 设置子项最小尺寸
                    val root = getBinding<ItemPlayTimeBinding>().root
                    if (itemMinWidthDp != null) root.minimumWidth = itemMinWidthDp.dp
                    if (itemMinHeightDp != null) root.minimumHeight = itemMinHeightDp.dp
                }
            }
            onBind {
                bindingRuleView(onSelect)
            }
        }.models = items
    }



    private fun selectTimer(currentTime: TimerRules) {
        // Before changing the selection, a custom entry that was selected gets its value reset to
        // 0 so it acts as the custom picker again.
        if (this.currentTime?.type == TimerRulesType.TIME) {
            if (this.currentTime?.title == "自定义") {
                this.currentTime?.value = 0
            }
        }
        // 点击同一项：取消选择
        if (currentTime == this.currentTime) {
            this.currentTime = null
            notifySelectionChanged(prev = null, next = currentTime)
            onSelectTimerRules?.invoke(this.currentTime)
            return
        }

        val prevSelected = this.currentTime
        this.currentTime = currentTime

        notifySelectionChanged(prev = prevSelected, next = currentTime)
        onSelectTimerRules?.invoke(this.currentTime)
    }

    /**
     * 仅刷新“之前选中”和“现在选中”的两个 item
     */
    private fun notifySelectionChanged(prev: TimerRules?, next: TimerRules?) {
        // 时间列表
        binding.rvTime.notifyChangedFor(timeList, prev, next)

        // 集列表
        binding.rvEpisode.notifyChangedFor(epList, prev, next)
    }

    private fun RecyclerView.notifyChangedFor(
        list: List<TimerRules>,
        prev: TimerRules?,
        next: TimerRules?
    ) {
        // The adapter is null until the posted setupLists has run, so an early refresh does
        // nothing.
        val adapter = this.adapter ?: return

        // 找到 prev / next 在当前列表里的位置
        val prevIndex = list.indexOfFirst { isSameTimerRules(it, prev) }
        val nextIndex = list.indexOfFirst { isSameTimerRules(it, next) }

        if (prevIndex != -1) adapter.notifyItemChanged(prevIndex)
        // When prev and next are the same row, it is refreshed only once.
        if (nextIndex != -1 && nextIndex != prevIndex) adapter.notifyItemChanged(nextIndex)
    }

    /**
     * 判断是否是同一个选项（按 type + title 判等）
     */
    private fun isSameTimerRules(a: TimerRules?, b: TimerRules?): Boolean {
        // Two nulls compare equal, while a null against a real rule does not, so a null prev or
        // next never matches any row.
        return a?.type == b?.type && a?.title == b?.title
    }

    override fun layoutId(): Int = R.layout.dialog_play_timer
}
