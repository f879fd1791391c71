/*
 * Shows a reading-statistics screen as one list: row 0 is a header with word totals, a combined
 * bar and line chart and a month/all toggle, and the rows below are paged read words. initView
 * builds the adapter with a placeholder header and loadData requests the totals. When the totals
 * arrive, the fragment requests the chart data for the current type and the current word page.
 * Chart results are cached in fields and row 0 is rebound, which redraws the whole header. Word
 * pages are replaced or appended depending on `page`, which also decides when load-more stops.
 */
package com.pelralia.advenglish.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.azhon.appupdate.util.isPad
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.HologramReadListData
import com.pelralia.advenglish.bean.ReadWordListBean
import com.pelralia.advenglish.bean.TotalReadWordsBean
import com.pelralia.advenglish.databinding.FragmentHolographicBinding
import com.pelralia.advenglish.databinding.HeaderHolographicBinding
import com.pelralia.advenglish.databinding.PopwHolohraphicChartTipBinding
import com.pelralia.advenglish.ui.view.HologramChartMarkView
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.GrowViewModel
import com.zhongke.common.utils.getDp
import com.zhongke.common.utils.singleClick
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.max

class HolographicFragment : BaseFragment<FragmentHolographicBinding, GrowViewModel>() {

    /**
     * Assigned in initView; calls made through `?.` before that do nothing.
     */
    private var setup: BindingAdapter? = null

    /**
     * Null until the first totals arrive, so the header shows zeros until then.
     */
    private var totalReadWordsBean: TotalReadWordsBean? = null

    /**
     * Load-more raises this by one. Switching the chart type never resets it, because the type
     * only drives chart requests.
     */
    private var page = 1

    private val TYPE_ALL = 0
    private val TYPE_MONTH = 1
    /**
     * Starts on the month range and is sent with both the initial article/word request and every
     * chart request.
     */
    private var type = TYPE_MONTH

    /**
     * Cached so that each rebind of row 0 can redraw the chart and the summary text from the last
     * response.
     */
    private var hologramReadListData: HologramReadListData? = null
    /**
     * Read by the chart builders, the x-axis label formatter and the marker view; it stays empty
     * until a chart response arrives.
     */
    private var hologramReadChartDataList: List<HologramReadListData.HologramReadChartData> =
        emptyList()

    override fun initView() {
        // Only load-more is used; pulling down never reloads the first page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, so the observer sees a page above 1 and appends the
            // result.
            page++
            viewModel.getReadWord(mActivity, page)
        }
        // Two row types: the header layout is keyed to TotalReadWordsBean and each word row to
        // ReadWordListBean. onBind picks the binder by layout id.
        setup = binding.mRecyclerView.linear().setup {
            addType<TotalReadWordsBean>(R.layout.header_holographic)
            addType<ReadWordListBean>(R.layout.item_read_word)
            onBind {
                when (itemViewType) {
                    R.layout.header_holographic -> {
                        setHeaderHolographic()
                    }

                    R.layout.item_read_word -> {
                        setItemReadWord()
                    }
                }
            }
        }
        // Creates a placeholder row 0 so notifyItemChanged(0) has a target before data arrives.
        // Its zero values are never displayed, because the header binder reads the
        // `totalReadWordsBean` field and not this model.
        setup?.addHeader(
            TotalReadWordsBean(
                totalReadWords = 0,
                uniqueReadWords = 0,
                recognizedWords = 0,
                consolidateWords = 0,
            ),
            animation = false
        )
        viewModel.getArticleAndWordData(mActivity, type)
    }

    override fun loadData() {
        // Loading is shown here and dismissed only by the word-list observer, so it stays up until
        // the first word page returns.
        showLoading()
        viewModel.getWordHologramTotal(mActivity)
    }

    override fun initListener() {
    }

    override fun onCreateObserver() {
        super.onCreateObserver()
        // The totals response starts the other two requests: the chart for the current `type` and
        // the word list for the current `page`.
        viewModel.totalReadWordsBeanData.observe(this, {
            totalReadWordsBean = it
            setup?.notifyItemChanged(0)

            viewModel.getHologramReadChartData(mActivity, type)
            viewModel.getReadWord(mActivity, page)
        })
        // Stores the whole response for the summary text and its list for the chart, then rebinds
        // row 0 so the header redraws both.
        viewModel.hologramReadListData.observe(this, {
            hologramReadListData = it
            hologramReadChartDataList = it.hologramReadDTOList
            setup?.notifyItemChanged(0)
        })
        viewModel.readWordsData.observe(this, {
            // Page 1 replaces every word row and later pages are appended after the existing ones;
            // the header is not touched.
            if (page == 1) {
                setup?.setModels(it.list)
            } else {
                setup?.addModels(it.list)
            }
            binding.refreshLayout.finishLoadMore()
            // Load-more is turned off when the first page comes back empty or when `page` equals
            // the reported page count. For example, with pages = 3 it turns off after the third
            // load.
            when {
                it.list.isEmpty() && page == 1 -> binding.refreshLayout.setEnableLoadMore(false)
                it.pages == page -> binding.refreshLayout.setEnableLoadMore(false)
                else -> binding.refreshLayout.setEnableLoadMore(true)
            }
            dismissLoading()
        })
    }

    /**
     * Runs on every rebind of row 0, so the popup, the click listeners, the chart and the toggle
     * state are all rebuilt each time.
     */
    private fun BindingAdapter.BindingViewHolder.setHeaderHolographic() {
        val binding = getBinding<HeaderHolographicBinding>()

        setupHeader(binding, totalReadWordsBean)
        setupAchievementClickListener(binding)
        setupTipPopupWindow(binding)

        setupHologramReadChart(binding)
        manageState(binding)
    }

    /**
     * Null counts show as 0, and the stored nickname is shown inside corner brackets.
     */
    private fun setupHeader(
        binding: HeaderHolographicBinding,
        model: TotalReadWordsBean?
    ) {
        val userBean = SPUtil.getUserBean(mActivity)
        (binding.nickTv as TextView).text = "「${userBean.nickName}」"
        binding.tvWordCount.text = (model?.totalReadWords ?: 0).toString()
        binding.tvWordRead.text = (model?.uniqueReadWords ?: 0).toString()
        binding.tvWordKnow.text = (model?.recognizedWords ?: 0).toString()
        binding.tvWordNoKnow.text = (model?.consolidateWords ?: 0).toString()
    }

    private fun setupAchievementClickListener(binding: HeaderHolographicBinding) {
        // Requires the host activity layout to contain a ViewPager2 with id view_pager. It jumps
        // to page 0 without animation.
        binding.llAchievement.singleClick {
            (mActivity.findViewById<View>(R.id.view_pager) as ViewPager2)
                .setCurrentItem(0, false)
        }
    }

    /**
     * A new popup is created on each header bind. The icon toggles it, and because it is focusable
     * and outside-touchable, a tap outside also dismisses it.
     */
    private fun setupTipPopupWindow(binding: HeaderHolographicBinding) {
        //弹出提示
        val tipBinding = PopwHolohraphicChartTipBinding.inflate(layoutInflater)
        val pop = PopupWindow(tipBinding.root, WRAP_CONTENT, WRAP_CONTENT)
        pop.isOutsideTouchable = true
        pop.isTouchable = true
        pop.isFocusable = true
        binding.ivChartInfo.singleClick {
            when {
                pop.isShowing -> pop.dismiss()
                else -> {
                    // The negative x offset moves the popup left of the icon: 147 dp on a pad and
                    // 146 dp otherwise.
                    val dp = -if (mActivity.isPad())
                        getDp(147)
                    else
                        getDp(146)
                    pop.showAsDropDown(it, dp, 0)
                }
            }
        }
    }

    /**
     * Does nothing until a chart response has been cached.
     */
    private fun setupHologramReadChart(binding: HeaderHolographicBinding) {
        hologramReadListData?.let {

            // With an empty list, the chart keeps whatever it last drew, while the summary text
            // below still updates.
            if (it.hologramReadDTOList.isNotEmpty()) {
                hologramReadChartDataList = it.hologramReadDTOList

                loadChart(binding)
            }

            // Chooses the range caption from `type`; any value other than the two constants falls
            // back to the all-time caption.
            val timeType = when {
                type == TYPE_ALL -> "全部"
                type == TYPE_MONTH -> "近一月"
                else -> "全部"
            }

            // HTML with font colors: the article count and the word count get their own colors,
            // and Html.fromHtml turns the tags into styled text.
            val contents = String.format(
                "%s：<br>" +
                        "<font color=\"#48484A\">共阅读了</font><font color=\"#FF7916\">%s</font>篇文章 " +
                        "<font color=\"#48484A\">累计阅读了</font><font color=\"#248EF9\">%s</font>个单词",
                timeType, it.readArticleNum, it.readWordNum
            )
            binding.typeTv.text = Html.fromHtml(contents)
        }

    }

    private fun manageState(binding: HeaderHolographicBinding) {
        // The listener is removed before the radio buttons are set by code, so restoring the
        // checked state does not fire a chart request.
        binding.typeRg.setOnCheckedChangeListener(null)
        switchTab(binding)

        binding.monthRbn.isChecked = type == TYPE_MONTH
        binding.allRbn.isChecked = type == TYPE_ALL

        binding.typeRg.setOnCheckedChangeListener { _, id ->
            when (id) {
                // Acts only on a real change. It restyles the tabs at once and requests new chart
                // data; the response rebinds the header through the observer.
                R.id.month_rbn -> if (type != TYPE_MONTH) {
                    type = TYPE_MONTH
                    switchTab(binding)
                    getChartResult()
                }

                R.id.all_rbn -> if (type != TYPE_ALL) {
                    type = TYPE_ALL
                    switchTab(binding)
                    getChartResult()
                }
            }
        }
    }

    /**
     * Sizes two nested bars per word row: the outer bar is scaled against the word at adapter
     * position 1, and the inner bar is the share of reads that were clicks.
     */
    private fun BindingAdapter.BindingViewHolder.setItemReadWord() {
        val model = getModel<ReadWordListBean>()
        val word = findView<TextView>(R.id.tvWord)
        word.text = model.word

        val itemLayout = findView<ConstraintLayout>(R.id.cl_parent)

        val total = findView<TextView>(R.id.tvReadTotal)

        val progressLayout = findView<FrameLayout>(R.id.flProgress)
        val clickProgressLayout = findView<FrameLayout>(R.id.flClickProgress)
        val clickTotal = findView<TextView>(R.id.tvClickTotal)


        total.text = model.readTotal.toString()

        // The shown click count is capped at the read count; for example, read 5 and clicked 8
        // shows 5.
        if (model.clickTotal > model.readTotal) {
            clickTotal.text = model.readTotal.toString()
        } else {
            clickTotal.text = model.clickTotal.toString()
        }

        // Looks up whatever sits at adapter position 1, checking headers, footers and then models.
        // With the single header used here, that is the first word model.
        val adapter = this.adapter
        val firstWordBean: ReadWordListBean? = when {
            adapter.isHeader(1) -> adapter.headers[1] as? ReadWordListBean
            adapter.isFooter(1) -> adapter.footers[1 - adapter.headerCount - adapter.modelCount] as? ReadWordListBean
            else -> adapter.models?.getOrNull(1 - adapter.headerCount) as? ReadWordListBean
        }
        // Is 0 when position 1 is not a word row, which makes the divisor below 1.
        val firstReadTotal: Float = firstWordBean?.readTotal?.toFloat() ?: 0f

        // Set once the outer bar has its width; the layout listener waits for it before sizing the
        // inner bar.
        var outerSized = false
        // Posted so the row has been measured and `width` is no longer 0.
        itemLayout.post {
            val layoutWidth: Int = itemLayout.width

            val progressLayoutParams =
                progressLayout.layoutParams as ConstraintLayout.LayoutParams
            // Divides by (first + 1) so a first total of 0 cannot divide by zero, and the rate has
            // a floor of 0.4. Example: first 99 and item 50 give 0.5; on a 1000 px row the bar is
            // 500 - 100 = 400 px. Item 10 gives 0.1, which is raised to 0.4, so the bar is 300 px.
            var rate = (model.readTotal).toFloat() / (firstReadTotal + 1)
            if (rate < 0.4f) {
                rate = 0.4f
            }
            progressLayoutParams.width =
                (layoutWidth * rate).toInt() - 100
            progressLayout.layoutParams = progressLayoutParams
            outerSized = true
        }

        // Fires on every layout pass and returns early until the outer bar is sized, so it only
        // removes itself after it has measured the resized bar.
        progressLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The inner bar waits for the outer one's own size.
                if (!outerSized) return
                val layoutWidth = progressLayout.width
                // The rate is a percentage. Example: 3 clicks of 10 reads gives 30, so a 400 px
                // outer bar gives 120 px.
                val rate = (model.clickTotal.toFloat() / model.readTotal.toFloat()) * 100
                var progressUnitWidth = (layoutWidth * (rate / 100)).toInt()
                // Minimum widths: 26 dp at 0 % and up to 1 %, 36 dp above 1 %; the 120 px example
                // above is raised only if 36 dp is wider than that.
                if (rate <= 0f) {
                    if (progressUnitWidth < getDp(26)) progressUnitWidth = getDp(26)
                } else if (rate > 1f) {
                    if (progressUnitWidth < getDp(36)) progressUnitWidth = getDp(36)
                } else {
                    if (progressUnitWidth < getDp(26)) progressUnitWidth = getDp(26)
                }
                // When clicks exceed reads, the inner bar takes the full outer width.
                if (model.clickTotal > model.readTotal) {
                    progressUnitWidth = layoutWidth
                }
                val clickProgressLayoutParams =
                    clickProgressLayout.layoutParams as FrameLayout.LayoutParams
                // The inner bar is set 6 dp narrower than the computed width.
                clickProgressLayoutParams.width =
                    progressUnitWidth - getDp(6)
                clickProgressLayout.layoutParams = clickProgressLayoutParams
                progressLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Gives the selected tab the gradient background and the other tab a transparent one.
     */
    private fun switchTab(binding: HeaderHolographicBinding) {
        binding.monthRbn.setBackgroundResource(
            if (type == TYPE_MONTH) {
                R.drawable.gradient_95dcff_to_3f9bff_corner26
            } else {
                R.drawable.shape_transparent
            }
        )

        binding.allRbn.setBackgroundResource(
            if (type == TYPE_ALL) {
                R.drawable.gradient_95dcff_to_3f9bff_corner26
            } else {
                R.drawable.shape_transparent
            }
        )
    }

    /**
     * Blue is used for the left axis and the high-quality bars, the light blue for the total bars,
     * and orange for the right axis and the line.
     */
    private val blue = Color.parseColor("#0098FF")
    private val blueLow = Color.parseColor("#E0F3FF")
    private val orange = Color.parseColor("#FFA419")

    /**
     * The result comes back through the hologramReadListData observer, not here.
     */
    private fun getChartResult() {
        viewModel.getHologramReadChartData(mActivity, type)
    }

    /**
     * Rebuilds the chart from scratch: it clears the chart, styles it, fits both y-axes to the
     * current list, then sets the data and the marker. It is only called with a non-empty list.
     */
    private fun loadChart(binding: HeaderHolographicBinding) {
        binding.chart.clear()

        //自定义图表
        binding.chart.legend.textColor = Color.BLACK
        binding.chart.legend.form = Legend.LegendForm.DEFAULT
        binding.chart.legend.isEnabled = false //隐藏图例
        binding.chart.legend.verticalAlignment =
            Legend.LegendVerticalAlignment.BOTTOM // 显示图例在图表中的垂直方位置，value: BOTTOM, CENTER, TOP.
        binding.chart.legend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.CENTER //显示图例在图表中的水平分布位置，value: CENTER, LEFT, RIGHT.
        binding.chart.legend.orientation =
            Legend.LegendOrientation.HORIZONTAL //指定图例是水平还是垂直，value: HORIZONTAL, VERTICAL.
        binding.chart.setNoDataText("没有数据")
        binding.chart.setDrawBorders(false) //控制图表的下方与左方是否绘制边界线
        binding.chart.description.isEnabled = false //不显示描述
        binding.chart.legend.textSize = if (DeviceInfoUtils.isPad(mActivity)) 16F else 10F
        // enable touch gestures
        binding.chart.setTouchEnabled(true)
        // enable scaling and dragging
        binding.chart.dragDecelerationFrictionCoef = 0.9f
        binding.chart.isDragEnabled = true
        binding.chart.setScaleEnabled(true)
        binding.chart.setDrawGridBackground(false)
        binding.chart.isHighlightPerDragEnabled = true

        // if disabled, scaling can be done on x- and y-axis separately
        binding.chart.setPinchZoom(true)
        binding.chart.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_transparent
            )
        ) //背景颜色
        // Replays the x-axis animation on every rebuild, including each header rebind.
        binding.chart.animateX(500)

        val xAxis: XAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = if (DeviceInfoUtils.isPad(mActivity)) 16F else 10F
        xAxis.textColor = Color.parseColor("#9DA5AD") //X轴下方文字颜色
        xAxis.typeface = Typeface.DEFAULT_BOLD //设置字体风格为加粗
        xAxis.setDrawGridLines(false) //不显示x坐标线
        xAxis.setDrawAxisLine(false) //不显示x轴线
        xAxis.labelRotationAngle = -45f
        // Each point sits on an integer x index, so a half-slot margin on both sides keeps the
        // outer bars whole; for example, 7 points span -0.5 to 6.5.
        xAxis.axisMinimum = -0.5F //设置x轴起始位置留空
        xAxis.axisMaximum = hologramReadChartDataList.size - 1 + 0.5F //设置x轴结束位置留空
        // Keeps labels on whole indices so each one maps to a list entry.
        xAxis.granularity = 1f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // Turns the index into that entry's date, parsed as yyyy-MM-dd and shown as MM-dd.
                // Indices past the end of the list use the default formatter.
                return if (hologramReadChartDataList.isNotEmpty() && hologramReadChartDataList.size - 1 >= value.toInt()) {
                    val dateString = hologramReadChartDataList[value.toInt()].date

                    var date: Date? = null
                    try {
                        date = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(dateString)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val sdfY = SimpleDateFormat("yyyy", Locale.getDefault())
                    val sdfMonth = SimpleDateFormat("MM", Locale.getDefault())
                    val sdfDay = SimpleDateFormat("dd", Locale.getDefault())
                    sdfY.format(date)
                    val month = sdfMonth.format(date)
                    val day = sdfDay.format(date)
                    "$month-$day"
                } else {
                    super.getAxisLabel(value, axis)
                }
            }
        }

        val axisRight: YAxis = binding.chart.axisRight
        axisRight.textColor = orange
        axisRight.typeface = Typeface.DEFAULT_BOLD
        axisRight.textSize = if (DeviceInfoUtils.isPad(mActivity)) 16F else 10F
        axisRight.setDrawAxisLine(false) //不显示y轴线
        axisRight.enableGridDashedLine(10f, 10f, 0f)
        // Right axis (line values): the max is rounded up and the min rounded down to multiples of
        // 5, and a flat series on a multiple of 5 is widened by 5 each way. Examples: 23 and 7
        // give 25 and 5 with a step of 4; 10 and 10 give 5 to 15; 12 and 12 give 10 to 15.
        if (hologramReadChartDataList.isNotEmpty()) {
            var rightMax = hologramReadChartDataList.maxOf { it.cognitionWordNums }
            var rightMin = hologramReadChartDataList.minOf { it.cognitionWordNums }
            if (rightMax == rightMin && rightMax % 5 == 0) {
                rightMax += 5
                rightMin -= 5
            } else {
                if (rightMax % 5 != 0) {
                    rightMax = (rightMax / 5 + 1) * 5
                }
                if (rightMin % 5 != 0) {
                    rightMin = rightMin / 5 * 5
                }
            }
            axisRight.axisMinimum = rightMin.toFloat()
            axisRight.axisMaximum = rightMax.toFloat()
            // Forces exactly 6 labels, which matches the five equal steps set just below.
            axisRight.setLabelCount(6, true)
            axisRight.granularity = (rightMax - rightMin) / 5F
        }
        val yAxisLeft: YAxis = binding.chart.axisLeft
        yAxisLeft.textColor = blue
        yAxisLeft.textSize = if (DeviceInfoUtils.isPad(mActivity)) 16F else 10F
        yAxisLeft.typeface = Typeface.DEFAULT_BOLD
        yAxisLeft.setDrawAxisLine(false) //不显示y轴线
        yAxisLeft.setDrawZeroLine(false) //不显示0线
        yAxisLeft.setDrawGridLines(true)
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f)
        yAxisLeft.isGranularityEnabled = false
        // Left axis (bars): the top comes from the largest total count, and the bottom from the
        // smallest high-quality count minus 1, floored at 0, then both are rounded to multiples of
        // 5. Example: a max of 12 and a min quality of 3 give 15 and 0, with a step of 3. All
        // zeros give -5 to 5.
        if (hologramReadChartDataList.isNotEmpty()) {
            var leftMax = hologramReadChartDataList.maxOf { it.readArticleNums }
            val minQuality = hologramReadChartDataList.minOf { it.qualityArticleNums }
            var leftMin = max(minQuality - 1.toDouble(), 0.0).toInt()
            if (leftMax == leftMin && leftMax % 5 == 0) {
                leftMax += 5
                leftMin -= 5
            } else {
                if (leftMax % 5 != 0) {
                    leftMax = (leftMax / 5 + 1) * 5
                }
                if (leftMin % 5 != 0) {
                    leftMin = leftMin / 5 * 5
                }
            }
            yAxisLeft.granularity = (leftMax - leftMin) / 5F
            yAxisLeft.axisMinimum = leftMin.toFloat()
            yAxisLeft.axisMaximum = leftMax.toFloat()
            yAxisLeft.setLabelCount(6, true)
        }

        setChartData(binding)

        // The marker gets the same label formatter and list, so its text matches the x-axis labels
        // for each index.
        val mv =
            HologramChartMarkView(
                mActivity,
                xAxis.valueFormatter,
                hologramReadChartDataList
            )
        mv.chartView =
            binding.chart// For bounds control
        binding.chart.marker = mv // Set the marker to the _chart
    }

    /**
     * Combines one line, on the right axis, with two bar sets on the left axis. Both bar sets use
     * the same x indices and are not grouped, so the high-quality bars are drawn over the total
     * bars in the same slot.
     */
    private fun setChartData(binding: HeaderHolographicBinding) {
        val yVals1 = createLineChartData()
        val barChartData = createBarChartData()

        val set1 = getOrCreateLineDataSet(binding, yVals1)

        val set2 = createBarDataSet(barChartData[0], "阅读总篇数", blueLow, blue)
        val set3 = createBarDataSet(barChartData[1], "高质量阅读篇数", blue, Color.WHITE)
        setBarDataValueFormatter(set2)
        setBarDataValueFormatter(set3)

        val barData = BarData(set2, set3)

        // Bar width is in x units, where one slot is 1 wide: 0.25 for up to three points,
        // otherwise 0.5.
        if (hologramReadChartDataList.size <= 3) {
            barData.barWidth = 0.25f
        } else {
            barData.barWidth = 0.5f
        }

        val combinedData = CombinedData()
        combinedData.setData(LineData(set1))
        combinedData.setData(barData)
        // Value labels are drawn inside the top of each bar instead of above it.
        binding.chart.drawValueAboveBar = false
        binding.chart.data = combinedData
    }

    /**
     * Every bar set is plotted against the left axis; only the fill color, the value-label color
     * and the label differ.
     */
    private fun createBarDataSet(
        barEntries: List<BarEntry>,
        label: String,
        color: Int,
        valueColor: Int
    ): BarDataSet {
        return BarDataSet(barEntries, label).apply {
            setColors(color)
            setValueTextColor(valueColor)
            valueTextSize = if (mActivity.isPad())
                16f
            else
                10f
            setDrawValues(true)
            axisDependency = YAxis.AxisDependency.LEFT
        }
    }

    // First list: total articles read; second list: high-quality articles read
    private fun createBarChartData(): List<List<BarEntry>> {
        // Two parallel lists share the same x index per data point, so entry i of each list
        // describes the same period.
        val lists = listOf<MutableList<BarEntry>>(ArrayList(), ArrayList())
        val totalEntries = lists[0]
        val qualityEntries = lists[1]
        hologramReadChartDataList.forEachIndexed { index, chartData ->
            totalEntries.add(BarEntry(index.toFloat(), chartData.readArticleNums.toFloat()))
            qualityEntries.add(BarEntry(index.toFloat(), chartData.qualityArticleNums.toFloat()))
        }
        return lists
    }

    /**
     * Hides zero labels so empty bars show no text; other values are shown without their fraction.
     */
    private fun setBarDataValueFormatter(barDataSet: BarDataSet) {
        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value != 0f)
                    value.toInt().toString()
                else
                    ""
            }
        }
    }

    /**
     * Reuses the chart's first dataset when data exists, replacing its values and notifying the
     * chart. Otherwise it builds a new styled line set.
     */
    private fun getOrCreateLineDataSet(
        binding: HeaderHolographicBinding,
        yVals1: List<Entry>
    ): LineDataSet {
        val set1: LineDataSet
        if (binding.chart.data != null &&
            binding.chart.data.dataSetCount > 0
        ) {
            set1 = binding.chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = yVals1
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(yVals1, "阅读速度")
            // Plotted on the right axis, whose range is fitted to the same values in loadChart.
            set1.axisDependency = YAxis.AxisDependency.RIGHT
            set1.setDrawValues(false)
            set1.color = orange
            set1.setCircleColor(orange)
            set1.lineWidth = 1f
            set1.setDrawCircleHole(true)
        }
        return set1
    }

    /**
     * One entry per list index, using the same values that set the right-axis range.
     */
    private fun createLineChartData(): List<Entry> {
        return hologramReadChartDataList.mapIndexed { index, chartData ->
            Entry(index.toFloat(), chartData.cognitionWordNums.toFloat())
        }
    }

    override fun initContentView(): Int {
        return R.layout.fragment_holographic
    }

    override fun initVariableId(): Int {
        // Binding variable id used to expose the ViewModel to the layout.
        return BR.viewModel
    }
}
