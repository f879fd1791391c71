/*
 * Lets the signed-in user edit their avatar, nickname, birthday and sex on a screen pre-filled
 * from the user stored by SPUtil, and keeps every edit in the `user` field until Save. Save needs
 * a chosen sex. If a new avatar has been prepared in imgPath, Save first uploads that file with
 * UploadUtils, puts the returned URL into `user`, then calls the view model's modifyUserInfo;
 * otherwise it calls modifyUserInfo directly. The modifyData observer stores the returned user,
 * shows a toast and closes the screen. Camera and album picks go through a permission check,
 * resume in onRequestPermissionsResult through isWhoPermission, and are compressed on a background
 * coroutine that sets imgPath.
 */
package com.pelralia.advenglish.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.ImageResult
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityUserInfoBinding
import com.pelralia.advenglish.ext.safeFormatDate
import com.pelralia.advenglish.gson.GsonUtils
import com.pelralia.advenglish.pictureselector.FileUtils
import com.pelralia.advenglish.pictureselector.ImageUtils
import com.pelralia.advenglish.pictureselector.PictureBean
import com.pelralia.advenglish.pictureselector.PictureSelectUtils
import com.pelralia.advenglish.pictureselector.SelectBottomDialog
import com.pelralia.advenglish.ui.dialog.TwoButtonDialog
import com.pelralia.advenglish.ui.view.CircleImageView
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.UploadUtils
import com.pelralia.advenglish.viewmodel.UserInfoViewModel
import com.zhongke.common.utils.singleClick
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserInfoViewModel>() {

    /**
     * Lower bound of the birthday picker; initView sets it to 1900-01-01.
     */
    private var startDate: Calendar? = null
    /**
     * Upper bound of the birthday picker, set to the current moment in initView, so a future
     * birthday cannot be chosen.
     */
    private var endDate: Calendar? = null
    /**
     * Date the birthday picker opens on, which is the current date.
     */
    private var selectedDate: Calendar? = null
    private var birthDate: Date? = null
    /**
     * 0 means no sex chosen, 1 is male and 2 is female, matching user.sex; Save is refused while
     * this is 0 or less.
     */
    private var sex = 0
    private var selectBottomDialog: SelectBottomDialog? = null
    /**
     * Lets the "open permissions manually" toast show at most once per permission result, even
     * when several permissions were permanently denied.
     */
    private var isToast = true
    /**
     * Records which picker to open once permissions are granted: 1 is the camera and 2 is the
     * album. It is set only when a permission was missing, just before the rationale dialog
     * appears.
     */
    var isWhoPermission = 0
    /**
     * Path of the compressed avatar, written from IO coroutines and read on the main thread when
     * Save is tapped; an empty value means no new avatar, so Save skips the upload.
     */
    @Volatile var imgPath = ""

    companion object {
        private const val TAG = "UserInfoActivity"
        private const val PERMISSION_CODE_FIRST = 20
        /**
         * Cropping is off, so the crop size and ratio values below are only passed through to
         * PictureSelectUtils.onActivityResult.
         */
        private const val mCropEnabled = false
        private const val mRatioWidth = 1
        private const val mRatioHeight = 1
        private const val mCropWidth = 200
        private const val mCropHeight = 200

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_user_info
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTopBar()
        supportActionBar?.hide()

        selectedDate = Calendar.getInstance()

        startDate = Calendar.getInstance()
        // Calendar months start at 0, so this sets January 1, 1900.
        startDate?.set(1900, 0, 1)
        endDate = Calendar.getInstance()

        // With no stored user the rest of initView is skipped and user stays empty.
        val user = SPUtil.getUserBean(this@UserInfoActivity) ?: return
        // Binds the field declared further down to the stored object; later edits change this
        // object, so fields the user leaves alone are sent back with their stored values.
        this.user = user
        if (!user.headImgUrl.isNullOrBlank()) {
            // If the avatar URL fails to load, the app logo is shown instead.
            val options = RequestOptions().error(R.drawable.ic_logo_92x92)
            Glide.with(this@UserInfoActivity).load(user.headImgUrl).apply(options)
                .into(findViewById<CircleImageView>(R.id.ivHead))
        }
        if (!user.nickName.isNullOrBlank()) {
            findViewById<TextView>(R.id.tvNick).text = user.nickName
        }
        if (!user.birthday.isNullOrBlank()) {
            findViewById<TextView>(R.id.tvBirth).text = user.birthday
        }
        // A sex value other than 0, 1 or 2 leaves the sex text view as it is.
        when (user.sex) {
            0 -> {//未选择
                findViewById<TextView>(R.id.tvSex).hint = "请设置性别"
            }

            1 -> {//男
                findViewById<TextView>(R.id.tvSex).text = "男"
            }

            2 -> {//女
                findViewById<TextView>(R.id.tvSex).text = "女"
            }
        }
        sex = user.sex


    }


    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            this@UserInfoActivity.finish()
        }
        findViewById<TextView>(R.id.base_tv_title).text = "个人资料"
        findViewById<TextView>(R.id.base_tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.base_tv_right).text = "保存"
        // The sex check comes first, so a failed check shows no loading indicator and starts no
        // request.
        findViewById<TextView>(R.id.base_tv_right).singleClick {
            if (sex <= 0) {
                CustomToast.showToast(this@UserInfoActivity, "你还没有选择性别哦~")
                return@singleClick
            }
            // imgPath is only filled once compression has finished, so a Save tapped before then
            // goes down the modify() path with the old avatar URL.
            if (imgPath.isNotBlank()) {
                uploadHeadImgAndModify()
            } else {
                modify()
            }

            // Loading is dismissed in the modifyData observer, or when the avatar upload fails.
            this@UserInfoActivity.showLoading()
        }
    }

    override fun onCreateObserver() {
        // A null result only dismisses the loading indicator, so the user stays on the screen with
        // their edits.
        viewModel?.modifyData?.observe(this) {
            this@UserInfoActivity.dismissLoading()
            it?.let {
                SPUtil.setUserBean(this@UserInfoActivity, it)
                CustomToast.showToast(this@UserInfoActivity, "保存成功!")
                finish()
            }
        }
    }

    private var user = UserBean()

    override fun initListener() {
        findViewById<TextView>(R.id.tvBirth).singleClick {
            showDatePop()
        }
        findViewById<TextView>(R.id.tvSex).singleClick {
            sexDialog()
        }
        findViewById<TextView>(R.id.tvNick).singleClick {
            initNickDialog()
        }
        findViewById<android.widget.RelativeLayout>(R.id.rlHead).singleClick {
            showSelectBottomDialog()
        }

        // Callers can pass "isBirthday" = true to open the birthday picker as soon as the screen
        // starts.
        val isBirthday = intent.getBooleanExtra("isBirthday", false)
        if (isBirthday) {
            findViewById<TextView>(R.id.tvBirth).performClick()
        }
    }

    override fun loadData() {

    }

    /**
     * Returns the permissions from the input that are not yet granted, in input order; an empty
     * list means all are granted.
     */
    private fun checkPermissionFirst(permission: Array<String>): List<String> {
        val neededPermissions: MutableList<String> = ArrayList()
        for (p in permission) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(p)
            }
        }
        return neededPermissions
    }

    /**
     * OK requests only the missing permissions under PERMISSION_CODE_FIRST. Cancel and close just
     * dismiss the dialog, so no picker opens.
     */
    private fun showPermissionAlertDialog(permissions: List<String>, msg: String) {
        val dialog = TwoButtonDialog(this@UserInfoActivity)
        dialog.setMsg(msg).setOkText("确定").setCancelText("取消").setShowClose(true)
        dialog.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onSpeakerClick() {
            }

            override fun onOkClick() {
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                    this@UserInfoActivity,
                    permissions.toTypedArray(),
                    PERMISSION_CODE_FIRST
                )
            }

            override fun onCloseClick() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun uploadHeadImgAndModify() {
        // OkHttp calls these callbacks off the main thread, which is why uploadFailed switches to
        // the UI thread.
        UploadUtils.upLoadFile(this@UserInfoActivity, Constants.Host.UPLOAD_IMG, mutableListOf(imgPath), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("UploadUtils", "UserInfoActivity--图片上传失败！")
                uploadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                //删除缓存的图片
                FileUtils.deleteAllCacheImage(this@UserInfoActivity)

                var result = ImageResult()
                if (response.body != null) {
                    val str = response.body!!.string()
                    // If the body does not parse, the fresh ImageResult created above is kept, and
                    // the data check below decides what happens.
                    result = runCatching { GsonUtils.getGsonInstance().fromJson(str, ImageResult::class.java) }.getOrNull() ?: result
                    // The save only proceeds when the server returns a non-blank image URL; on
                    // failure or empty data nothing is saved and the user is told.
                    if (!result.data.isNullOrBlank()) {
                        user.headImgUrl = result.data
                        modify()
                    } else uploadFailed()
                } else {
                    Log.e("UserInfoActivity", "上传图片接口返回为空！")
                    uploadFailed()
                }
            }
        })
    }

    /**
     * Runs on the UI thread because the OkHttp callbacks call it from a background thread; it
     * clears the loading indicator that Save showed.
     */
    private fun uploadFailed() = runOnUiThread {
        dismissLoading()
        CustomToast.showToast(this, "图片上传失败,请重试~")
    }

    /**
     * Sends the current `user`, including a headImgUrl that uploadHeadImgAndModify may have just
     * set.
     */
    private fun modify() {
        viewModel?.modifyUserInfo(this@UserInfoActivity, user)
    }

    /**
     * The dialog and its items are created on first use and then reused; a second tap while it is
     * showing does nothing.
     */
    private fun showSelectBottomDialog() {
        if (selectBottomDialog == null) {
            selectBottomDialog = SelectBottomDialog(this@UserInfoActivity, createSelectBottomItemList())
        }

        selectBottomDialog?.let {
            if (it.isShowing) {
                return
            } else {
                it.show()
            }
        }
    }

    private fun createSelectBottomItemList(): List<SelectBottomDialog.SelectBottomItem> {
        val selectBottomItemList = mutableListOf<SelectBottomDialog.SelectBottomItem>()
        // Turns the bundled logo into an upload candidate: the bitmap is written as a JPEG at
        // quality 100 to cache/image1.jpg, then compressed like a picked photo, so Save uploads it
        // as any other avatar.
        selectBottomItemList.add(SelectBottomDialog.SelectBottomItem("使用默认头像") {

            val resourceId = resources.getIdentifier("ic_logo_92x92", "drawable", packageName)
            val drawable = resources.getDrawable(resourceId, null)
            val bitmap: Bitmap = (drawable as BitmapDrawable).bitmap
            // 保存 Bitmap 到本地文件
            val file = File(applicationContext.cacheDir, "image1.jpg")
            try {
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                // compressImage returns a nullable future; when it is null, or never completes,
                // imgPath keeps its previous value.
                GlobalScope.launch(Dispatchers.IO) {
                    FileUtils.compressImage(this@UserInfoActivity, file.absolutePath)
                        ?.thenApply { t: String ->
                            imgPath = t
                        }
                }
                // The preview shows the drawable at once, without waiting for compression.
                Glide.with(this@UserInfoActivity)
                    .load(drawable)
                    .into(findViewById<CircleImageView>(R.id.ivHead))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            selectBottomDialog?.takeIf { it.isShowing }?.dismiss()
        })

        selectBottomItemList.add(SelectBottomDialog.SelectBottomItem("拍照") {
            // If the camera permission is granted, the camera opens now; if not, isWhoPermission
            // becomes 1 and the camera opens after the grant.
            checkAndRequestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                "适趣高阶英语申请访问相机权限用于上传图片更新头像",
                ::getByCamera
            ) { isWhoPermission = 1 }
        })

        selectBottomItemList.add(SelectBottomDialog.SelectBottomItem("从相册选择") {
            // Asks for both storage permissions, but the dialog requests only those still missing;
            // after a full grant, isWhoPermission 2 opens the album.
            checkAndRequestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                "适趣高阶英语申请访问相册权限用于上传图片更新头像",
                ::getByAlbum
            ) { isWhoPermission = 2 }
        })
        return selectBottomItemList
    }

    /**
     * The denied callback runs before the dialog so that isWhoPermission is already set when the
     * system result arrives.
     */
    private fun checkAndRequestPermissions(
        permissions: Array<String>,
        msg: String,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: () -> Unit
    ) {
        val needPerList = checkPermissionFirst(permissions)
        if (needPerList.isNotEmpty()) {
            onPermissionsDenied()
            showPermissionAlertDialog(needPerList, msg)
        } else {
            onPermissionsGranted()
        }
    }

    /**
     * Starts the system camera through PictureSelectUtils; the photo comes back in
     * onActivityResult. The bottom dialog is closed afterwards if it is still open.
     */
    fun getByCamera() {
        PictureSelectUtils.getByCamera(this@UserInfoActivity)
        selectBottomDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun getByAlbum() {
        PictureSelectUtils.getByAlbum(this@UserInfoActivity)
        selectBottomDialog?.takeIf { it.isShowing }?.dismiss()
    }


    @SuppressLint("SimpleDateFormat")
    private fun showDatePop() {
        // On confirm, the date is formatted as yyyy年MM月dd日 and passed through safeFormatDate, and
        // user.birthday is copied from the text view, so the saved string matches what is shown.
        val pvTime = TimePickerBuilder(this@UserInfoActivity) { date, _ ->
            birthDate = date
            findViewById<TextView>(R.id.tvBirth).text =
                SimpleDateFormat("yyyy年MM月dd日").format(date)
                    .safeFormatDate()
            user.birthday = findViewById<TextView>(R.id.tvBirth).text.toString()
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))//是否显示年月日时分秒
            .setCancelText("取消")
            .setSubmitText("确认")
            .setTitleText("生日")
            .setContentTextSize(18)//滚轮文字大小
            .setTitleSize(20)//标题文字大小
            .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .setTitleColor(Color.BLACK)//标题文字颜色
            .setSubmitColor(Color.BLUE)//确定按钮文字颜色
            .setCancelColor(Color.BLUE)//取消按钮文字颜色
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build()
        pvTime.show()
    }

    private fun sexDialog() {
        val items = arrayOf("男", "女")
        // Maps the shown sex to a list index: "男" gives 0, "女" gives 1, and anything else,
        // including an empty hint, gives 0.
        var whichItem = when (findViewById<TextView>(R.id.tvSex).text.toString()) {
            "男" -> {
                0
            }

            "女" -> {
                1
            }

            else -> 0
        }
        val builder = QMUIDialog.CheckableDialogBuilder(this)
        builder
            .setCheckedIndex(if (sex == 0) sex else whichItem)
            .addItems(
                items
            ) { which, index ->
                sex = index + 1
                user.sex = index + 1
                whichItem = index
                findViewById<TextView>(R.id.tvSex).text = if (index == 0) "男" else "女"
                which.dismiss()
            }
            .show()
    }

    private fun initNickDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this@UserInfoActivity)
        builder
            .setTitle("输入昵称！")
            .setPlaceholder("请输入的昵称")
            .setDefaultText(findViewById<TextView>(R.id.tvNick).text.toString())
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, index ->
                dialog.dismiss()
            }
            .addAction("确定") { dialog, index ->
                val nick = builder.editText.text.toString().trim()
                if (nick.isNotEmpty()) {
                    findViewById<TextView>(R.id.tvNick).text = nick
                    user.nickName = nick
                    dialog.dismiss()
                } else {
                    CustomToast.showToast(this@UserInfoActivity, "请填入昵称")
                }
            }
            .show()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The result counts as granted only if no entry is denied. For example, with storage read
        // granted and write denied, no picker opens.
        var permissionsGranted = true
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionsGranted = false
                // When no rationale should be shown, the user chose not to be asked again, so only
                // a manual change in settings can grant the permission.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@UserInfoActivity,
                        permissions[i])
                ) {
                    //勾选了不再询问
                    if (isToast) {
                        CustomToast.showToast(this@UserInfoActivity, "请手动打开该应用需要的权限")
                        isToast = false
                    }
                }
            }
        }

        // Reset here so the next result can show the toast again.
        isToast = true
        if (!permissionsGranted) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 权限不允许")
        } else {
            // requestCode is not checked; a full grant opens whichever picker isWhoPermission
            // recorded, and any other value does nothing.
            when (isWhoPermission) {
                1 -> {
                    Log.d("onRequestPermission", "onRequestPermissionsResult: 相机")
                    getByCamera()
                }

                2 -> {
                    Log.d("onRequestPermission", "onRequestPermissionsResult: 相册")
                    getByAlbum()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // PictureSelectUtils turns the camera or album result into a file path; the crop arguments
        // have no effect while mCropEnabled is false.
        val path = PictureSelectUtils.onActivityResult(
            this@UserInfoActivity,
            requestCode,
            resultCode,
            data,
            mCropEnabled,
            mCropWidth,
            mCropHeight,
            mRatioWidth,
            mRatioHeight
        )
        if (resultCode == RESULT_CANCELED) {
            Log.d("PictureSelectUtils", "用户还未获取到图片点击返回键了")
        } else {
            if (path.isNotEmpty()) {
                val temp = PictureBean()
                temp.setPath(path)
                temp.setCut(mCropEnabled)
                // From Android 10 a content URI from ImageUtils is used; older versions use a
                // plain file URI.
                val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //android 10
                    ImageUtils.getImageUri(this@UserInfoActivity, path)
                } else {
                    Uri.fromFile(File(path))
                }
                temp.setUri(uri)

                // Compression reads through the content resolver on an IO coroutine and sets
                // imgPath when it finishes, which is the value Save checks.
                GlobalScope.launch(Dispatchers.IO) {
                    temp.uri?.let {
                        FileUtils.compressImage(this@UserInfoActivity, contentResolver, it)
                            ?.thenApply { s: String ->
                                imgPath = s
                            }
                    }
                }
                // Memory and disk caching are skipped so that a new image at a reused path is not
                // shown from an old cached copy.
                Glide.with(this@UserInfoActivity).load(temp.uri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(findViewById<CircleImageView>(R.id.ivHead))
            }

        }
    }
}
