/*
 * Binds the header row of the home list from three sources: the user profile read back from
 * SPUtil, the home configuration bean with check-in and reading-time figures, and the most
 * recently read article. bindData is the only entry point; it fills the recent-article card, then
 * the profile and medal area, then the tip banner, each working on separate views in the same
 * itemView. The medal tier is picked from the reading time rounded up to whole minutes, and that
 * single choice sets the tip text, the five medal icons with their bases, the four progress
 * segments and the icon beside the tip. Clicks are passed to adapter?.clickListener, except the
 * speaking entry, which starts ISpeakActivity itself.
 */
package com.pelralia.advenglish.ui.adapter.viewholder

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.ArticleItemBean
import com.pelralia.advenglish.bean.HomeConfigBean
import com.pelralia.advenglish.ui.activity.ISpeakActivity
import com.pelralia.advenglish.ui.adapter.HomeAdapter
import com.pelralia.advenglish.ui.view.CircleImageView
import com.pelralia.advenglish.util.AutoFontSizeUtils
import com.pelralia.advenglish.util.CommonUtils
import com.pelralia.advenglish.util.ImageLoaderUtil
import com.pelralia.advenglish.util.SPUtil
import com.zhongke.common.utils.singleClick

/**
 * Holds a HomeAdapter reference only so its click handlers can reach adapter?.clickListener when a
 * view is tapped; if the adapter or its listener is null, taps do nothing. Views are looked up
 * with findViewById on every bind rather than cached, so each bind re-reads the current layout.
 */
@SuppressLint("SetTextI18n")
class HomeHeaderViewHolder(itemView: View, var adapter: HomeAdapter?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Fills every header section on each call; the three setters touch separate views, so their
     * order changes only which listeners are set first, not what is shown.
     */
    fun bindData(
        bean: ArticleItemBean?,
        homeConfigBean: HomeConfigBean?
    ) {
        setRecentlyData(itemView, bean)
        setGrowInfo(itemView, homeConfigBean)
        setTipsBanner(itemView, homeConfigBean)
    }

    @SuppressLint("SetTextI18n")
    private fun setGrowInfo(itemView: View, homeBean: HomeConfigBean?) {
        // When no user is stored, nickname, levels, unread badge and avatar are not touched, so a
        // recycled header keeps whatever the last bind put there.
        val user = SPUtil.getUserBean(itemView.context)
        if (user != null) {
            itemView.findViewById<TextView>(R.id.tvNickname).text = user.nickName
            itemView.findViewById<TextView>(R.id.tvLevel).text = String.format("阅读能力值：%s", user.readingCapability)
            itemView.findViewById<TextView>(R.id.tvCurrentLevel).text = String.format("当前难度：%s 去选择", user.lexile)
            // Counts from 1 to 99 are shown as digits and anything else becomes "99+": 5 gives
            // "5", 150 gives "99+". A count of 0 also yields "99+", but the next statement hides
            // the badge whenever the count is not above 0, so that text is never seen.
            val msgCount = if(user.notListenNum in 1..99) user.notListenNum.toString() else "99+"
            itemView.findViewById<TextView>(R.id.tvReadNumber).text = msgCount
            itemView.findViewById<TextView>(R.id.tvReadNumber).visibility =
                if (user.notListenNum > 0) View.VISIBLE else View.GONE
            // Only a non-blank URL is loaded; otherwise the avatar keeps the image it already had.
            user.headImgUrl?.let {
                if (it.isNotBlank()) {
                    Glide.with(itemView.context).load(it).into(itemView.findViewById<CircleImageView>(R.id.ivAvatar))
                }
            }
        }
        // With no config bean, the whole check-in and medal section is skipped, including the
        // level, history, listen, avatar and nickname click handlers; only the speaking entry
        // below is still wired.
        homeBean?.let {
            //打卡
            var achieveIcon: Int? = null
            var achieveText = ""
            // Three check-in cases: an active streak with history, no streak but history and a
            // recorded stop, and no history at all. Other combinations, such as a streak with zero
            // history, leave the icon unset and the text empty.
            if (it.continuousCheckIn > 0 && it.historyCheckIn > 0) {
                achieveIcon = R.drawable.ic_like
                achieveText =
                    "你已连续打卡" + it.continuousCheckIn + "天，总计" + it.historyCheckIn + "天，能完成计划的人最优秀！"

            } else if (it.continuousCheckIn == 0 && it.historyCheckIn > 0 && it.stopCheckIn > 0) {
                achieveIcon = R.drawable.ic_start
                achieveText = "还未获得阅读勋章，快快去阅读获得专属阅读勋章吧！"

            } else if (it.continuousCheckIn == 0 && it.historyCheckIn == 0) {
                achieveIcon = R.drawable.ic_read
                achieveText = "从现在开始阅读打卡，将成为更优秀的自己！"
            }
            // The icon is changed only when a case matched, so an unmatched case leaves the
            // previous icon in place while the text is still cleared to empty below.
            if (achieveIcon != null) {
                itemView.findViewById<ImageView>(R.id.ivReadText).setImageResource(achieveIcon)
            }
            //勋章
            var startDrawable: Drawable? = null
            var endDrawable: Drawable? = null
            var readDrawable: Int? = null
            var readBottomDrawable: Int? = null
            var readStarDrawable: Int? = null
            var readStarBottomDrawable: Int? = null
            var readKingDrawable: Int? = null
            var readKingBottomDrawable: Int? = null
            var readGodDrawable: Int? = null
            var readGodBottomDrawable: Int? = null
            var readPeakDrawable: Int? = null
            var readPeakBottomDrawable: Int? = null
            var process1BackgroundDrawable: Int? = null
            var process2BackgroundDrawable: Int? = null
            var process3BackgroundDrawable: Int? = null
            var process4BackgroundDrawable: Int? = null
            var achieveTip = SpannableStringBuilder()

            // Tier limits in minutes are 15, 30, 50, 75 and 90; each branch below covers one
            // half-open range, and the message counts down to the next limit.
            val readTime = getReadTimeMinute(it.readDuration)
            // Example: readDuration 600 gives 10 minutes, so the tip reads
            // "已读10分钟，再读5分钟即可打卡「阅读者」勋章" and every medal and progress segment shows its disabled
            // look.
            if (readTime < 15) {
                val tip = "已读" + readTime +
                        "分钟，再读" + (15 - readTime) + "分钟即可打卡「阅读者」勋章"
                achieveTip.append(tip)
                // The span runs from the opening bracket to one past the closing one, because the
                // span end is exclusive; this colours the medal name together with both brackets.
                // If the brackets were removed from the text, indexOf would return -1 and setSpan
                // would get invalid bounds.
                val start = tip.indexOf("「")
                val end = tip.indexOf("」") + 1
                achieveTip.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(itemView.context, R.color.color_007AFF)
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Below 90 minutes the medal icon goes at the end of the tip; only the top tier
                // puts the king icon at the start instead.
                endDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_medal)
                readDrawable = R.drawable.ic_grow_achieve_read_disable
                readBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readStarDrawable = R.drawable.ic_grow_achieve_read_star_disable
                readStarBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readKingDrawable = R.drawable.ic_grow_achieve_read_king_disable
                readKingBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readGodDrawable = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readPeakDrawable = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                process1BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process2BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process3BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process4BackgroundDrawable = R.drawable.shape_corner2_e7edf2
            } else if (readTime >= 15 && readTime < 30) {
                val tip = "已读" + readTime +
                        "分钟，再读" + (30 - readTime) + "分钟即可打卡「阅读之星」勋章"
                achieveTip.append(tip)
                val start = tip.indexOf("「")
                val end = tip.indexOf("」") + 1
                achieveTip.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(itemView.context, R.color.color_007AFF)
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                endDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_medal)
                readDrawable = R.drawable.ic_grow_achieve_read_enable
                readBottomDrawable = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarDrawable = R.drawable.ic_grow_achieve_read_star_disable
                readStarBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readKingDrawable = R.drawable.ic_grow_achieve_read_king_disable
                readKingBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readGodDrawable = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readPeakDrawable = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                process1BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process2BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process3BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process4BackgroundDrawable = R.drawable.shape_corner2_e7edf2
            } else if (readTime >= 30 && readTime < 50) {
                val tip = "已读" + readTime +
                        "分钟，再读" + (50 - readTime) + "分钟即可打卡「阅读之王」勋章"
                achieveTip.append(tip)
                val start = tip.indexOf("「")
                val end = tip.indexOf("」") + 1
                achieveTip.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(itemView.context, R.color.color_007AFF)
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                endDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_medal)
                readDrawable = R.drawable.ic_grow_achieve_read_enable
                readBottomDrawable = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarDrawable = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomDrawable = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingDrawable = R.drawable.ic_grow_achieve_read_king_disable
                readKingBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readGodDrawable = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readPeakDrawable = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                process1BackgroundDrawable = R.drawable.gradient_ffb104_to_ffbd99
                process2BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process3BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process4BackgroundDrawable = R.drawable.shape_corner2_e7edf2
            } else if (readTime >= 50 && readTime < 75) {
                val tip = "已读" + readTime +
                        "分钟，再读" + (75 - readTime) + "分钟即可打卡「阅读之神」勋章"
                achieveTip.append(tip)
                val start = tip.indexOf("「")
                val end = tip.indexOf("」") + 1
                achieveTip.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(itemView.context, R.color.color_007AFF)
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                endDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_medal)
                readDrawable = R.drawable.ic_grow_achieve_read_enable
                readBottomDrawable = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarDrawable = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomDrawable = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingDrawable = R.drawable.ic_grow_achieve_read_king_enable
                readKingBottomDrawable = R.drawable.ic_grow_achieve_read_king_bottom_enable
                readGodDrawable = R.drawable.ic_grow_achieve_read_god_disable
                readGodBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                readPeakDrawable = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                process1BackgroundDrawable = R.drawable.gradient_ffb104_to_ffbd99
                process2BackgroundDrawable = R.drawable.gradient_ff5545_to_ffb20b
                process3BackgroundDrawable = R.drawable.shape_corner2_e7edf2
                process4BackgroundDrawable = R.drawable.shape_corner2_e7edf2
            } else if (readTime >= 75 && readTime < 90) {
                val tip = "已读" + readTime +
                        "分钟，再读" + (90 - readTime) + "分钟即可打卡「阅读巅峰」勋章"
                achieveTip.append(tip)
                val start = tip.indexOf("「")
                val end = tip.indexOf("」") + 1
                achieveTip.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(itemView.context, R.color.color_007AFF)
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                endDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_medal)
                readDrawable = R.drawable.ic_grow_achieve_read_enable
                readBottomDrawable = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarDrawable = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomDrawable = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingDrawable = R.drawable.ic_grow_achieve_read_king_enable
                readKingBottomDrawable = R.drawable.ic_grow_achieve_read_king_bottom_enable
                readGodDrawable = R.drawable.ic_grow_achieve_read_god_enable
                readGodBottomDrawable = R.drawable.ic_grow_achieve_read_god_bottom_enable
                readPeakDrawable = R.drawable.ic_grow_achieve_read_peak_disable
                readPeakBottomDrawable = R.drawable.ic_grow_achieve_small_star_disable
                process1BackgroundDrawable = R.drawable.gradient_ffb104_to_ffbd99
                process2BackgroundDrawable = R.drawable.gradient_ff5545_to_ffb20b
                process3BackgroundDrawable = R.drawable.gradient_ff653b_to_fb82b2
                process4BackgroundDrawable = R.drawable.shape_corner2_e7edf2
            } else if (readTime >= 90) {
                achieveTip.append(
                    "已读" + readTime +
                            "分钟，更多的阅读会让你更强大~"
                )
                startDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_king)
                readDrawable = R.drawable.ic_grow_achieve_read_enable
                readBottomDrawable = R.drawable.ic_grow_achieve_read_bottom_enable
                readStarDrawable = R.drawable.ic_grow_achieve_read_star_enable
                readStarBottomDrawable = R.drawable.ic_grow_achieve_read_star_bottom_enable
                readKingDrawable = R.drawable.ic_grow_achieve_read_king_enable
                readKingBottomDrawable = R.drawable.ic_grow_achieve_read_king_bottom_enable
                readGodDrawable = R.drawable.ic_grow_achieve_read_god_enable
                readGodBottomDrawable = R.drawable.ic_grow_achieve_read_god_bottom_enable
                readPeakDrawable = R.drawable.ic_grow_achieve_read_peak_enable
                readPeakBottomDrawable = R.drawable.ic_grow_achieve_read_peak_bottom_enable
                process1BackgroundDrawable = R.drawable.gradient_ffb104_to_ffbd99
                process2BackgroundDrawable = R.drawable.gradient_ff5545_to_ffb20b
                process3BackgroundDrawable = R.drawable.gradient_ff653b_to_fb82b2
                process4BackgroundDrawable = R.drawable.gradient_fc84b4_to_ff3d5d
            }
            // Each id was set by the matching branch above, so every medal image is replaced on
            // each bind and no state from an earlier bind remains.
            readDrawable?.let { itemView.findViewById<ImageView>(R.id.ivReader).setImageResource(it) }
            readBottomDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReaderBottom).setImageResource(it)
            }
            readStarDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReadStar).setImageResource(it)
            }
            readStarBottomDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReadStarBottom).setImageResource(it)
            }
            readKingDrawable?.let { itemView.findViewById<ImageView>(R.id.ivReadKing).setImageResource(it) }
            readKingBottomDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReadKingBottom).setImageResource(it)
            }
            readGodDrawable?.let { itemView.findViewById<ImageView>(R.id.ivReadGod).setImageResource(it) }
            readGodBottomDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReadGodBottom).setImageResource(it)
            }
            readPeakDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReadPeak).setImageResource(
                    it
                )
            }
            readPeakBottomDrawable?.let {
                itemView.findViewById<ImageView>(R.id.ivReadPeakBottom).setImageResource(
                    it
                )
            }
            process1BackgroundDrawable?.let {
                itemView.findViewById<ImageView>(R.id.vProcess1).setImageResource(
                    it
                )
            }
            process2BackgroundDrawable?.let {
                itemView.findViewById<ImageView>(R.id.vProcess2).setImageResource(
                    it
                )
            }
            process3BackgroundDrawable?.let {
                itemView.findViewById<ImageView>(R.id.vProcess3).setImageResource(
                    it
                )
            }
            process4BackgroundDrawable?.let {
                itemView.findViewById<ImageView>(R.id.vProcess4).setImageResource(
                    it
                )
            }
            // setCompoundDrawables draws with the bounds it is given, so the bounds are set to the
            // intrinsic size first; without them the icon would not show at its natural size.
            startDrawable?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // Passing null for the other three sides also clears any end icon a previous bind
                // left on this recycled view.
                itemView.findViewById<TextView>(R.id.tvBottomText).setCompoundDrawables(drawable, null, null, null)
            }
            endDrawable?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // Likewise clears any start icon, so switching between the top tier and a lower
                // tier never leaves both icons showing.
                itemView.findViewById<TextView>(R.id.tvBottomText).setCompoundDrawables(null, null, drawable, null)
            }
            itemView.findViewById<TextView>(R.id.tvBottomText).text = achieveTip
            itemView.findViewById<TextView>(R.id.tvAchieveText).text = achieveText
            // Tapping the difficulty text goes to onLevelClick; this text was filled from the
            // stored user, but the handler is set only when a config bean is present.
            itemView.findViewById<TextView>(R.id.tvCurrentLevel).singleClick {
                adapter?.clickListener?.onLevelClick()
            }
            itemView.findViewById<ImageView>(R.id.ivHistory).singleClick {
                adapter?.clickListener?.onGrowClick()
            }
            itemView.findViewById<ImageView>(R.id.ivListen).singleClick {
                adapter?.clickListener?.onListenClick()
            }
            // The avatar and the nickname both go to onAvatarClick, so either one opens the same
            // target.
            itemView.findViewById<CircleImageView>(R.id.ivAvatar).singleClick {
                adapter?.clickListener?.onAvatarClick()
            }
            itemView.findViewById<TextView>(R.id.tvNickname).singleClick {
                adapter?.clickListener?.onAvatarClick()
            }
        }
        // Set outside the config check, so the speaking entry works even when the config bean is
        // null, and it starts ISpeakActivity directly instead of going through the adapter
        // listener.
        itemView.findViewById<ImageView>(R.id.ivISpeak).singleClick {
            itemView.context.startActivity(
                Intent(
                    itemView.context,
                    ISpeakActivity::class.java
                )
            )
        }
    }

    /**
     * Divides by 60 and rounds any remainder up, so a partly read minute counts as a full one: 0
     * gives 0, 60 gives 1, 61 gives 2, 120 gives 2. The rounded value drives the tier choice, so
     * 841 gives 15 minutes and already reaches the second tier.
     */
    private fun getReadTimeMinute(readTime: Long): Long {
        return if (readTime % 60 == 0L) {
            readTime / 60
        } else {
            readTime / 60 + 1
        }
    }

    /**
     * A null article hides the section title, the "more" link and the card; the card's own fields
     * are left as they were, since they cannot be seen.
     */
    private fun setRecentlyData(itemView: View, bean: ArticleItemBean?) {
        // The title, the "more" link and the card are hidden or shown together, so they always
        // share one visibility.
        if (bean == null) {
            itemView.findViewById<TextView>(R.id.tvRecentlyTitle).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.llRecentlyMore).visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.llRecently).visibility = View.GONE
        }else{
            itemView.findViewById<TextView>(R.id.tvRecentlyTitle).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.llRecentlyMore).visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.llRecently).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.llRecentlyMore).singleClick {
                adapter?.clickListener?.onMoreClick()
            }
            itemView.findViewById<ConstraintLayout>(R.id.llRecently).singleClick {
                adapter?.clickListener?.onItemClick(bean.id)
            }
            // The cover is loaded with a corner radius of 6 and then hidden when the URL is null
            // or empty, so a missing cover takes no space in the card.
            ImageLoaderUtil.loadImageWithRoundedCorners(itemView.context,bean.cover, itemView.findViewById(R.id.ivCover),6)
            itemView.findViewById<ImageView>(R.id.ivCover).visibility =
                if (bean.cover.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvArticle).text = bean.title
            // The age tag is hidden when empty, but its text is still set to the same value.
            itemView.findViewById<TextView>(R.id.tvAge).visibility =
                if (bean.stage.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvAge).text = bean.stage
            itemView.findViewById<TextView>(R.id.tvRecentlyLevel).text =
                String.format("难度:%s", bean.lexile)
            // These lookups use nullable types and safe calls, so the card can be bound without
            // the words, click-ratio or accuracy views in the layout.
            itemView.findViewById<TextView?>(R.id.tvWords)?.text = String.format("%s词", bean.wordNum)
            itemView.findViewById<TextView?>(R.id.tvClickRatio)
                ?.setTextColor(getClickRatioColor(bean.color))
            itemView.findViewById<TextView?>(R.id.tvClickRatio)?.text =
                String.format("点击:%.1f%%", bean.clickRatio * 100)
            itemView.findViewById<TextView>(R.id.tvLabel).text = bean.typeName
            // The label background is cast to GradientDrawable and recoloured, so the layout must
            // give it a shape background. bean.type is 1-based: type 1 reads colorArray[0], and a
            // type outside 1 to the array's size throws.
            itemView.findViewById<TextView>(R.id.tvLabel).background.apply {
                (this as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        itemView.context, CommonUtils.colorArray[bean.type - 1]
                    )
                )
            }
            // The click-ratio colour and icon both come from bean.color, so the text and its icon
            // always share the same band.
            getClickRatioLeftDrawable(bean.color)?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                itemView.findViewById<TextView?>(R.id.tvClickRatio)
                    ?.setCompoundDrawables(it, null, null, null)
            }
            // Accuracy is a fraction and the percentage is truncated, not rounded: 0.876 becomes
            // "题:87%".
            itemView.findViewById<TextView?>(R.id.tvAccuracy)?.text =
                String.format("题:%s%%", (bean.accuracy * 100).toInt().toString())
            itemView.findViewById<TextView?>(R.id.tvAccuracy)
                ?.setTextColor(getAccuracyColor(bean.accuracy))
            // The icon is chosen by the same thresholds as the text colour, so the two stay in
            // step.
            getAccuracyDrawable(bean.accuracy)?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                itemView.findViewById<TextView?>(R.id.tvAccuracy)
                    ?.setCompoundDrawables(it, null, null, null)
            }
        }
    }

    /**
     * Bands are [0, 0.5), [0.5, 0.75), [0.75, 1.0) and everything else; a full score of 1.0 gets
     * the fourth colour, and so do values outside 0 to 1. For example 0.75 is in the third band,
     * not the second.
     */
    private fun getAccuracyColor(accuracy: Double): Int {
        val colorResId = when (accuracy) {
            in (0.0..<0.5) -> {
                R.color.color_correct_ratio_1
            }

            in (0.5..<0.75) -> {
                R.color.color_correct_ratio_2
            }

            in (0.75..<1.0) -> {
                R.color.color_correct_ratio_3
            }

            else -> {
                R.color.color_correct_ratio_4
            }
        }
        return ContextCompat.getColor(itemView.context, colorResId)
    }

    /**
     * Uses the same limits as getAccuracyColor; if one set of limits changes, the other must
     * change with it or the icon and the colour will show different bands.
     */
    private fun getAccuracyDrawable(accuracy: Double): Drawable? {
        val drawableId = when (accuracy) {
            in (0.0..<0.5) -> {
                R.drawable.ic_correct_ratio_1
            }

            in (0.5..<0.75) -> {
                R.drawable.ic_correct_ratio_2
            }

            in (0.75..<1.0) -> {
                R.drawable.ic_correct_ratio_3
            }

            else -> {
                R.drawable.ic_correct_ratio_4
            }
        }
        return ContextCompat.getDrawable(itemView.context, drawableId)
    }

    /**
     * Codes 1 to 5 choose a colour; any other value, 0 included, gets the colour for code 1.
     */
    private fun getClickRatioColor(color: Int): Int {
        val colorResId = when (color) {
            1 -> R.color.color_click_ratio_1
            2 -> R.color.color_click_ratio_2
            3 -> R.color.color_click_ratio_3
            4 -> R.color.color_click_ratio_4
            5 -> R.color.color_click_ratio_5
            else -> R.color.color_click_ratio_1
        }
        return ContextCompat.getColor(itemView.context, colorResId)
    }

    /**
     * 获取点击率左边的图标
     */
    private fun getClickRatioLeftDrawable(color: Int): Drawable? {
        // Same code mapping as getClickRatioColor, with unknown codes falling back to the icon for
        // code 1.
        val drawableId = when (color) {
            1 -> R.drawable.ic_click_ratio_1
            2 -> R.drawable.ic_click_ratio_2
            3 -> R.drawable.ic_click_ratio_3
            4 -> R.drawable.ic_click_ratio_4
            5 -> R.drawable.ic_click_ratio_5
            else -> R.drawable.ic_click_ratio_1
        }
        return ContextCompat.getDrawable(itemView.context, drawableId)
    }

    /**
     * The banner is shown only when a config bean exists and its tips text is non-empty; otherwise
     * it is hidden. The close button is wired in both cases, and onCloseTips decides what a tap
     * does.
     */
    private fun setTipsBanner(itemView: View, bean: HomeConfigBean?) {
        if (bean != null && !TextUtils.isEmpty(bean.clickTips)) {
            itemView.findViewById<ConstraintLayout>(R.id.clTip)?.visibility = View.VISIBLE
            itemView.findViewById<TextView?>(R.id.tvTipContent)?.text = bean.clickTips
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.clTip)?.visibility = View.GONE
        }
        itemView.findViewById<ImageView?>(R.id.ivTipClose)?.singleClick {
            adapter?.clickListener?.onCloseTips()
        }

    }


    /**
     * Passes the content and default count to AutoFontSizeUtils with a base size of 27.
     */
    private fun getAutoFrontSize(content: String, defaultCount: Int): Float {
        return AutoFontSizeUtils.getFontSize(27f, defaultCount, content)
    }

}
