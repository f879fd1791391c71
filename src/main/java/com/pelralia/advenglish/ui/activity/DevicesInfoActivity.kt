/*
 * Displays read-only device details under a "device management" title: app version, phone model,
 * OS release and network type. Each value is read once in initView and written straight into its
 * TextView. It uses EmptyViewModel and loadData does nothing, so no data is fetched.
 */
package com.pelralia.advenglish.ui.activity

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityDeviceinfoBinding
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.util.YUtils
import com.pelralia.advenglish.viewmodel.EmptyViewModel
import com.zhongke.common.utils.singleClick

class DevicesInfoActivity : BaseActivity<ActivityDeviceinfoBinding, EmptyViewModel>() {

    override fun initView() {
        // The shared title bar is set up before the info rows are filled.
        initTitleBar()
        //版本
        findViewById<TextView>(R.id.tvVersionValue).text = YUtils.getAppVersion(applicationContext)
        //设备类型
        findViewById<TextView>(R.id.tvDevicesTypeValue).text = Build.MODEL
        //系统版本
        findViewById<TextView>(R.id.tvSysVersionValue).text = Build.VERSION.RELEASE
        //网络类型
        findViewById<TextView>(R.id.tvNetworkValue).text = DeviceInfoUtils.getNetworkType(applicationContext)
    }

    /**
     * Same title-bar pattern as the other activities: set the title text and make the back arrow
     * finish.
     */
    private fun initTitleBar() {
        findViewById<TextView>(R.id.base_tv_title).apply {
            text = "设备管理"
        }
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            finish()
        }
    }

    override fun loadData() {
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_deviceinfo
    }


}
