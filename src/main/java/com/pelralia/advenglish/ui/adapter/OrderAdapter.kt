/*
 * Binds purchase orders to item_order rows showing order number, title, buy time, purchase result,
 * a reading status, validity period and amount. The user bean is read from SPUtil once, when the
 * adapter is built, and every row's freeze check uses that same snapshot. The reading status is
 * chosen in a fixed priority: unpaid, then frozen, then not yet started, then expired, else
 * reading. Views are looked up with findViewById on every bind, because the holder keeps no
 * references.
 */
package com.pelralia.advenglish.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.OrderBean
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.YUtils

class OrderAdapter(val mContext: Context, private val mList: List<OrderBean?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only at construction, so a later change to the user's pause flag shows only after a new
     * adapter is created.
     */
    private val mUser: UserBean? = SPUtil.getUserBean(mContext)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so mList is non-null here; a null entry returns
        // early without binding anything.
        val bean = mList!![position] ?: return
        // Read once so that both window comparisons below use the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        holder.itemView.findViewById<TextView>(R.id.num_tv).text = bean.userOrderNo
        holder.itemView.findViewById<TextView>(R.id.name_tv).text = bean.goodsTitle
        holder.itemView.findViewById<TextView>(R.id.date_tv).text = bean.buyTime
        holder.itemView.findViewById<TextView>(R.id.order_status_tv).text = if (!TextUtils.isEmpty(
                bean.buyTime
            )
        ) "购买成功" else "购买失败"
        // A value with no space is taken as date-only and gets " 00:00:00" appended, so that both
        // strings fit the yyyy-MM-dd HH:mm:ss pattern passed to strDateTolong.
        val i = bean.startTime.indexOf(" ")
        val i1 = bean.expireTime.indexOf(" ")
        val startTime = if (i > -1) bean.startTime else "${bean.startTime} 00:00:00"
        val endTime = if (i1 > -1) bean.expireTime else "${bean.expireTime} 00:00:00"
        val longToStrDate = YUtils.strDateTolong(startTime, "yyyy-MM-dd HH:mm:ss")
        val longToStrDate1 = YUtils.strDateTolong(endTime, "yyyy-MM-dd HH:mm:ss")

        // Branch order matters: an order with no buy time shows unpaid even for a frozen user, and
        // a frozen user's paid orders never show waiting or expired.
        when {
            TextUtils.isEmpty(bean.buyTime) -> {
                holder.itemView.findViewById<TextView>(R.id.study_tv).text = "未支付"
                holder.itemView.findViewById<TextView>(R.id.study_tv).setTextColor(Color.parseColor("#CCCCCC"))
            }
            isFreezeVip() -> {
                holder.itemView.findViewById<TextView>(R.id.study_tv).text = "冻结中"
                holder.itemView.findViewById<TextView>(R.id.study_tv).setTextColor(Color.parseColor("#757575"))
            }
            // Both comparisons are strict, so a current time exactly at the start or expiry falls
            // through to the reading branch.
            currentTimeMillis < longToStrDate -> {
                holder.itemView.findViewById<TextView>(R.id.study_tv).text = "待阅读"
                holder.itemView.findViewById<TextView>(R.id.study_tv).setTextColor(Color.parseColor("#FF7448"))
            }
            currentTimeMillis > longToStrDate1 -> {
                holder.itemView.findViewById<TextView>(R.id.study_tv).text = "已过期"
                holder.itemView.findViewById<TextView>(R.id.study_tv).setTextColor(Color.parseColor("#CCCCCC"))
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.study_tv).text = "阅读中"
                holder.itemView.findViewById<TextView>(R.id.study_tv).setTextColor(Color.parseColor("#008AF9"))
            }
        }

        // Uses the raw startTime, not the padded string built above.
        val startTimeFormatted = YUtils.switchYMdHms2YpMpd(bean.startTime).toString()
        // Hidden whenever the user is frozen, matching the frozen status text.
        holder.itemView.findViewById<TextView>(R.id.expired_tv).visibility = if (isFreezeVip()) View.GONE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.expired_tv).text = String.format(
            "有效期：%s-%s", startTimeFormatted, YUtils.switchYMdHms2YpMpd(bean.expireTime)
        )
        // The amount is formatted with %s, so it appears as its string form followed by the yuan
        // sign.
        val money = String.format("%s元", bean.orderAmount)
        holder.itemView.findViewById<TextView>(R.id.money_tv).text = money
    }

    /**
     * Only pause == 1 counts as frozen; a missing user bean is never frozen.
     */
    private fun isFreezeVip(): Boolean {
        return mUser != null && mUser.pause == 1
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

}
