/*
 * Shows the user's orders. loadData asks the view model for the list, and the orderData observer
 * either shows an empty-data toast or attaches an OrderAdapter over the returned list to rv_order.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.OrderBean
import com.pelralia.advenglish.databinding.ActivitySettingBinding
import com.pelralia.advenglish.ui.adapter.OrderAdapter
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.viewmodel.OrderModel
import com.zhongke.common.utils.singleClick

class OrderActivity : BaseActivity<ActivitySettingBinding, OrderModel>(){

    override fun initView() {
        initTitleBar()
    }

    private fun initTitleBar() {
        findViewById<TextView>(R.id.base_tv_title)?.text = "订单列表"
        //标题栏返回按钮
        findViewById<ImageView>(R.id.base_iv_back)?.singleClick {
            finish()
        }
    }

    override fun loadData() {
        // The result arrives only through orderData, so the list appears only if the observer in
        // onCreateObserver is registered.
        viewModel?.getOrderList(this)
    }

    override fun onCreateObserver() {
        viewModel?.orderData?.observe(this) {
            // Null and empty lists are handled the same way: a toast is shown and no adapter is
            // set.
            if (it == null || it.isEmpty()) {
                CustomToast.showToast(this, "暂无数据~")
            } else {
                initRv(it)
            }
        }
    }

    private fun initRv(list: List<OrderBean>) {
        // A new adapter is attached on every non-empty emission instead of updating the existing
        // one.
        findViewById<RecyclerView>(R.id.rv_order)?.adapter = OrderAdapter(this, list)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_order
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
