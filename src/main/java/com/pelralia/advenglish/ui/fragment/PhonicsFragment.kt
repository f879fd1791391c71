/*
 * Shows two lists of video overview items on one RecyclerView, switched by two tabs: a learner
 * list and a parent-guidance list. The view model loads both lists, and its LiveData observers
 * call updateRecyclerView, which takes the list for currentTab and swaps in the matching adapter
 * and layout manager. Both adapters bind rows through bindVideoItem, which fills each row and
 * routes taps: parent rows open PinyinAnalysisListenActivity, and learner rows go to onItemClick.
 * currentTab is the shared state; a tab click sets it before updateTabSelection and
 * updateRecyclerView read it.
 */
package com.pelralia.advenglish.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.VideoOverviewItem
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.FragmentPhonicsBinding
import com.pelralia.advenglish.ui.activity.PhoneticSoundActivity
import com.pelralia.advenglish.ui.activity.PinyinAnalysisListenActivity
import com.pelralia.advenglish.util.BuriedPointUtils
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.PhoneticSoundViewModel

/**
 * @description 自然拼读
 */
class PhonicsFragment : BaseFragment<FragmentPhonicsBinding, PhoneticSoundViewModel>() {

    /**
     * Only 1 and 0 are ever assigned; updateRecyclerView treats any value other than 1 as the
     * parent list when picking data.
     */
    private var currentTab = 1 // 默认平行世界学习 (1: 平行世界学习, 0: 家长指导)
    /**
     * Both adapters are built on the same RecyclerView, so which one is attached is decided by
     * updateRecyclerView reassigning binding.recyclerView.adapter.
     */
    private var studentAdapter: BindingAdapter? = null
    private var parentAdapter: BindingAdapter? = null

    override fun initContentView(): Int = R.layout.fragment_phonics

    override fun initVariableId(): Int = BR.viewModel

    override fun initView() {
        // 设置默认选中平行世界学习
        binding.tabStudent.isSelected = true
        // Matches the initial currentTab of 1 so the tab highlight agrees with the list shown
        // before any tab is clicked.
        binding.tabParent.isSelected = false

        // 初始化两个Adapter
        initAdapters()
    }

    private fun initAdapters() {
        // 学生视频列表Adapter
        studentAdapter = if (context?.let { DeviceInfoUtils.isPad(it) } == true) {
            // On a pad the rows go in a two-column grid, otherwise in a single column;
            // updateRecyclerView applies the same rule each time it swaps adapters.
            binding.recyclerView.grid(2).setup {
                addType<VideoOverviewItem> { R.layout.item_video }
                onBind {
                    val item = getModel<VideoOverviewItem>()
                    bindVideoItem(item, this, false)
                }
            }
        } else {
            binding.recyclerView.linear().setup {
                addType<VideoOverviewItem> { R.layout.item_video }
                onBind {
                    val item = getModel<VideoOverviewItem>()
                    bindVideoItem(item, this, false)
                }
            }
        }

        // 家长视频列表Adapter
        parentAdapter = if (context?.let { DeviceInfoUtils.isPad(it) } == true) {
            // Same setup as the learner adapter but with the parent row layout, and it passes true
            // so bindVideoItem takes the parent branch.
            binding.recyclerView.grid(2).setup {
                addType<VideoOverviewItem> { R.layout.item_parent_video }
                onBind {
                    val item = getModel<VideoOverviewItem>()
                    bindVideoItem(item, this, true)
                }
            }
        } else {
            binding.recyclerView.linear().setup {
                addType<VideoOverviewItem> { R.layout.item_parent_video }
                onBind {
                    val item = getModel<VideoOverviewItem>()
                    bindVideoItem(item, this, true)
                }
            }
        }
    }

    /**
     * Row index of the highlighted parent row; -1 matches no adapter position, so no row is
     * highlighted, and switching to the parent tab resets it to -1.
     */
    private var selectedPosition = -1
    internal fun bindVideoItem(
        item: VideoOverviewItem,
        holder: BindingAdapter.BindingViewHolder,
        isParentLayout: Boolean
    ) {
        holder.findView<TextView>(R.id.tv_video_title).text = item.videoTitle
        holder.findView<TextView>(R.id.tv_video_duration).text = formatTime(item.videoDuration)

        // Parent rows have no episode-number view, and learner rows have no selection colouring,
        // so each branch touches only views in its own layout.
        if (isParentLayout) {
            // 处理家长布局特有的逻辑（如选中效果）
            if (holder.adapterPosition == selectedPosition) {
                holder.findView<ImageView>(R.id.iv_coverImage).setBackgroundResource(R.drawable.yellow_border)
                holder.findView<TextView>(R.id.tv_video_title).setTextColor(
                    ContextCompat.getColor(holder.itemView.context,R.color.yellow_text)
                )
            } else {
                holder.findView<TextView>(R.id.tv_video_title).setTextColor(
                    ContextCompat.getColor(holder.itemView.context,R.color.color_black)
                )
            }
        } else {
            // Appends a full-width colon, e.g. episode 3 shows as "3：".
            holder.findView<TextView>(R.id.tv_episode_number).text = "${item.episodeNumber}："
        }

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image; the radius of 20 is in pixels.
        val options = RequestOptions()
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                // 设置圆角大小
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(20),
            )
        Glide.with(holder.itemView.context)
            .load(item.coverImage)
            .apply(options)
            .into(holder.findView<ImageView>(R.id.iv_coverImage))
        // 处理点击事件
        holder.findView<View>(R.id.constraintLayout).setOnClickListener {
            // The branch is fixed when the row is bound, but holder.adapterPosition is read only
            // at tap time, so it reflects the row's current position.
            if (isParentLayout) {
                // The target activity receives only the item id under the "videoOverviewId" extra
                // and must look the rest up itself.
                startActivity(Intent(getContext(),PinyinAnalysisListenActivity::class.java).putExtra("videoOverviewId", item.id))
            } else {
                // 学生布局的点击事件
                onItemClick(item, holder.adapterPosition)
            }
        }
    }

    override fun initListener() {
        // 平行世界学习TAB点击事件
        binding.tabStudent.setOnClickListener {
            // 更新当前选中的TAB
            currentTab = 1
            // 更新TAB选中状态
            updateTabSelection()
            // 更新RecyclerView数据
            updateRecyclerView()
        }

        // 家长指导TAB点击事件
        binding.tabParent.setOnClickListener {
            // 更新当前选中的TAB
            currentTab = 0
            // 更新TAB选中状态
            updateTabSelection()
            // 更新RecyclerView数据
            updateRecyclerView()
        }
    }

    /**
     * Observers are registered after super so viewLifecycleOwner is available; they are tied to
     * the view's lifecycle, not the fragment's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 观察数据变化
        observeData()
    }

    override fun loadData() {
        // With no context attached, neither list is requested, so the list stays empty until
        // loadData runs again.
        context?.let {
            viewModel.setContext(it)
            // 平行世界学习数据
            viewModel.loadVideoData(1)
            // 家长指导数据
            viewModel.loadVideoData(0)
        }
    }

    /**
     * Both list observers call the same refresh, so an update to the hidden tab's list also resets
     * the visible list's models.
     */
    private fun observeData() {
        // 观察平行世界学习视频数据
        viewModel.studentVideos.observe(viewLifecycleOwner) {
            updateRecyclerView()
        }

        // 观察家长指导视频数据
        viewModel.parentVideos.observe(viewLifecycleOwner) {
            updateRecyclerView()
        }

        // 观察错误信息
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateTabSelection() {
        if (currentTab == 1) {
            binding.tabStudent.isSelected = true
            binding.tabParent.isSelected = false
        } else {
            binding.tabStudent.isSelected = false
            binding.tabParent.isSelected = true
        }
    }

    /**
     * Returns before touching the adapter if the current tab's LiveData has no value yet; the
     * observer for that list calls this again once data arrives.
     */
    private fun updateRecyclerView() {
        // 根据当前TAB获取数据
        val videos = when (currentTab) {
            1 -> viewModel.studentVideos.value
            else -> viewModel.parentVideos.value
        } ?: return

        // 切换Adapter
        if (currentTab == 0) {
            selectedPosition = -1
            // 切换到家长视频列表模式
            binding.recyclerView.adapter = parentAdapter
            // 设置数据
            parentAdapter?.models = videos
        } else {
            // 切换到学生视频列表模式
            binding.recyclerView.adapter = studentAdapter
            // 设置数据
            studentAdapter?.models = videos
        }

        // 根据设备类型更新布局管理器
        if (context?.let { DeviceInfoUtils.isPad(it) } == true) {
            // A new layout manager is created on each call, which discards the previous scroll
            // position.
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * position is accepted but not used; the video object alone is passed on.
     */
    fun onItemClick(video: VideoOverviewItem, position: Int) {
        // 处理视频项点击事件
        val sid = context?.let { SPUtil.getStringValue(it, Constants.SP.SID) } ?: ""
        // The three integer arguments are passed through unchanged to the reporting call.
        BuriedPointUtils.reportEvent(
            sid,
            4,
            1,
            1,
            video.id.toString()
        )

        // 通知Activity显示视频播放器弹窗
        (activity as? PhoneticSoundActivity)?.showVideoPlayerDialog(video)
    }

    /**
     * 格式化时间，将秒转换为分:秒格式
     * @param seconds 总秒数
     * @return 格式化后的时间字符串，格式为 "mm:ss"
     */
    private fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // Minutes are not capped at 59: 125 seconds gives 2 and 5, shown as "02:05", and 3725
        // seconds gives "62:05".
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
