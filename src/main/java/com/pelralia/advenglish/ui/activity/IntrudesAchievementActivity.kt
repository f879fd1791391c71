/*
 * Shows the results page after a word quiz by requesting the achievement data for the "aid" and
 * "readDetailId" extras, then listing the returned words as wrapping chips and showing the word
 * count. Both buttons and the back key go through goBack, which posts a HomeRefreshEvent before
 * finishing so that subscribers to that event can reload.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.drake.brv.utils.setup
import com.shiqu.chipslayoutmanager.ChipsLayoutManager
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.AchievementPageBean
import com.pelralia.advenglish.bean.IntrudesAchievementBean
import com.pelralia.advenglish.databinding.ActivityIntrudesAchievementBinding
import com.pelralia.advenglish.event.HomeRefreshEvent
import com.pelralia.advenglish.viewmodel.ArticleDetailViewModel
import com.zhongke.common.utils.gone
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible
import org.greenrobot.eventbus.EventBus

class IntrudesAchievementActivity : BaseActivity<ActivityIntrudesAchievementBinding, ArticleDetailViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_intrudes_achievement

    override fun initVariableId() = BR.viewModel

    override fun initView() {
        // Missing extras fall back to 0 for both ids.
        viewModel.achievementPage(this, intent.getIntExtra("aid", 0), intent.getIntExtra("readDetailId", 0))
        binding.ivFinish.singleClick {
            goBack()
        }
        binding.ivContinue.singleClick() {
            goBack()
        }
        viewModel.achievementPageData.observe(this) {
            // The size is captured for each emission so the bind block can spot the last item. For
            // example, with 4 words, position 3 hides its comma.
            val size = it.achievementPageDTOList.size
            binding.tvTotal.text = it.wordNum.toString()
            // The layout manager is built from the same list the adapter shows, because its row
            // breaker looks words up by adapter position.
            val chipsLayoutManager: ChipsLayoutManager = getContentLayoutManager(this, it.achievementPageDTOList)
            binding.rvUnKnow.layoutManager = chipsLayoutManager
            binding.rvUnKnow.setup {
                addType<AchievementPageBean>(R.layout.item_intrudes_achievement)
                onBind {
                    val data = getModel<AchievementPageBean>()
                    val tvWord = findView<TextView>(R.id.tvWord)
                    val tvComma = findView<TextView>(R.id.tvComma)

                    tvWord.text = data.word

                    // A wordChallenge of 2 gets the first color resource, and any other value gets
                    // the second.
                    if (data.wordChallenge == 2) {
                        tvWord.setTextColor(resources.getColor(R.color.color_FF089C7B))
                    } else {
                        tvWord.setTextColor(resources.getColor(R.color.color_FFDA1616))
                    }

                    // The last word gets no trailing comma
                    if (layoutPosition == size - 1) {
                        tvComma.gone()
                    } else {
                        tvComma.visible()
                    }
                }
            }.models = it.achievementPageDTOList
        }
        // This sets the ivContinue click handler again, with the same goBack action.
        binding.ivContinue.singleClick() {
            goBack()
        }
    }

    private fun goBack() {
        EventBus.getDefault().post(HomeRefreshEvent())
        finish()
    }

    /**
     * Words are laid out left to right in rows of up to 15 views and centered vertically within
     * each row, and the list can scroll.
     */
    private fun getContentLayoutManager(
        context: Context,
        mList: MutableList<AchievementPageBean?>
    ): ChipsLayoutManager {
        return ChipsLayoutManager.newBuilder(context)
            .setChildGravity(Gravity.CENTER_VERTICAL)
            .setScrollingEnabled(true)
            .setMaxViewsInRow(15)
            // Start a new row after a word ending with a line break
            .setRowBreaker { position: Int ->
                val text = mList[position]?.word
                // A null entry or a null word never forces a break. Only a word whose text ends in
                // a newline does.
                text != null && text.endsWith("\n")
            }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .withLastRow(true)
            .build()
    }

    /**
     * The refresh event is posted first, and then the default back handling runs.
     */
    override fun onBackPressed() {
        goBack()
        super.onBackPressed()
    }

    /**
     * Nothing is loaded here because the data request is made in initView.
     */
    override fun loadData() {}

}
