/*
 * Bottom dialog for picking an hour and a minute on two wheel pickers and reporting them through
 * onSelectTime. init inflates the binding, fills the wheels with 0–23 and 0–59 with both starting
 * at 0, and wires the two close icons and the confirm button.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import com.pelralia.advenglish.R
import com.pelralia.advenglish.databinding.DialogSelectTimeBottomBinding
import com.zhongke.common.utils.singleClick

class SelectTimeBottomDialog(private val mContext: Context) : BaseFullPaddingBottomDialog(mContext) {
    private lateinit var binding: DialogSelectTimeBottomBinding

    /**
     * Called on confirm with the chosen values. If it is null, confirm does nothing, and confirm
     * never dismisses the dialog.
     */
    var onSelectTime: ((hour: Int, minute: Int) -> Unit)? = null

    override fun layoutId(): Int {
        return R.layout.dialog_select_time_bottom
    }

    override fun init() {
        binding = DialogSelectTimeBottomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSelectTimeWheel(binding)
        bindEvent(binding)
    }

    private val hourList: List<String> = (0..23).map { it.toString() }

    private val minList: List<String> = (0..59).map { it.toString() }

    private fun initSelectTimeWheel(binding: DialogSelectTimeBottomBinding) {
        binding.wheelPickerHour.setData(hourList)
        binding.wheelPickerMin.setData(minList)

        binding.wheelPickerHour.setSelectedItemPosition(0)
        binding.wheelPickerMin.setSelectedItemPosition(0)
    }

    private fun bindEvent(binding: DialogSelectTimeBottomBinding) {
        binding.ivClose.singleClick {
            dismiss()
        }
        binding.ivCloseButton.singleClick {
            dismiss()
        }
        binding.ivConfirmButton.singleClick {
            // Each list's index equals its value, so position 7 gives "7" and then 7.
            val selectedItem = hourList[binding.wheelPickerHour.currentItemPosition]
            val selectedMinItem = minList[binding.wheelPickerMin.currentItemPosition]
            onSelectTime?.invoke(selectedItem.toInt(), selectedMinItem.toInt())
        }
    }
}
