/*
 * Builds the settings screen: title bar, links to the device and account screens, a link to an
 * external web page, and an app update entry. initView calls setUpdate, which reads cached update
 * JSON from preferences into updateInfo and shows a tip and red dot when its versionCode is above
 * the installed one. A click on the update row repeats that comparison on the same cached object
 * and either starts a DownloadManager download or shows an up-to-date toast.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.util.ApkUtil
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.UpdateInfo
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivitySettingBinding
import com.pelralia.advenglish.gson.GsonUtils
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.EmptyViewModel
import com.zhongke.common.utils.singleClick
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity<ActivitySettingBinding, EmptyViewModel>() {
    // Stays null when no update info is cached; both the click handler and setUpdate then treat
    // the app as current.
    private var updateInfo: UpdateInfo? = null

    override fun initVariableId() = BR.viewModel

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_setting

    override fun initView() {
        initTitleBar()
        setUpdate()
    }

    private fun initTitleBar() {
        base_tv_title.text = "设置"
        base_iv_back.singleClick { finish() }
    }

    override fun initListener() {
        tvDevices.singleClick { startActivity(Intent(this,DevicesInfoActivity::class.java)) }
        tvAccount.singleClick { startActivity(Intent(this,AccountManagerActivity::class.java)) }
        // The elvis branch handles a missing cache, and the inner else an installed code at least
        // as high; for example, installed 12 against cached 12 shows the toast, while cached 13
        // starts the download.
        clVersionUpdate.singleClick {
            updateInfo?.let { updateInfo ->
                if (ApkUtil.getVersionCode(this) < updateInfo.versionCode) startUpdate(updateInfo)
                else CustomToast.showToast(this,"已经是最新版了~")
            } ?: CustomToast.showToast(this,"已经是最新版了~")
        }
        tvNumber.singleClick {
            // Opens this address in whatever app handles ACTION_VIEW for web URLs.
            val uri = Uri.parse("https://beian.miit.gov.cn")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun setUpdate() {
        // run only executes on a non-null string, so a missing preference leaves updateInfo null;
        // otherwise Gson parses the stored JSON into UpdateInfo.
        updateInfo = SPUtil.getStringValue(this, Constants.SP.UPDATE_INFO)?.run {
            GsonUtils.getGsonInstance().fromJson(this, UpdateInfo::class.java)
        }

        updateInfo?.let { updateInfo ->
            if (ApkUtil.getVersionCode(this) < updateInfo.versionCode) {
                // Nothing here hides these again, so when no update exists they keep their layout
                // visibility.
                tvVersionTip.visibility = View.VISIBLE
                viewRedPoint.visibility = View.VISIBLE
            }
        }
    }

    override fun loadData() {}

    private fun startUpdate(updateInfo: UpdateInfo) {
        // build() is the last expression in run, so its result is what download() is called on;
        // the safe call skips the download if it is null.
        DownloadManager.Builder(this).run {
            apkUrl(updateInfo.updateAppUrl)
            apkName("适趣高阶英语v${updateInfo.appVersion}.apk")
            smallIcon(R.mipmap.ic_launcher)
            showNewerToast(true)
            apkVersionCode(updateInfo.versionCode)
            apkVersionName(updateInfo.appVersion)
            apkDescription(updateInfo.updateInfo)
            enableLog(true)
            jumpInstallPage(true)
            dialogButtonTextColor(Color.WHITE)
            showNotification(true)
            showBgdToast(true)
            dialogProgressBarColor(resources.getColor(R.color.app_update_progress))
            build()
        }?.download()
    }
}
