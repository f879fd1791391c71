/*
 * Collects a new user's avatar, sex, nickname, birthday and identity, uploads the avatar,
 * registers the account with the returned image address, then saves the session and opens
 * HomeActivity. loadData fetches the identity list, and its observer fills the spinner. The avatar
 * comes from a bottom dialog offering a default image, the camera or the album, and permission
 * prompts come first when needed. Each chosen image is compressed on an IO coroutine into imgPath.
 * register() validates the form and uploads imgPath, the upload response supplies httpImgPath to
 * the view model's register call, and the registerData observer finishes the login.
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
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.AccountManager
import com.pelralia.advenglish.bean.IdentityData
import com.pelralia.advenglish.bean.ImageResult
import com.pelralia.advenglish.bean.LoginAccountBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.ActivityRegisterBinding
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
import com.pelralia.advenglish.viewmodel.RegisterViewModel
import com.zhongke.common.utils.singleClick

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.angmarch.views.NiceSpinner

class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterViewModel>() {

    /**
     * Lower bound of the birthday picker, set to 1 January 2000 in initView.
     */
    private var startDate: Calendar? = null
    /**
     * Upper bound of the birthday picker, the moment initView runs.
     */
    private var endDate: Calendar? = null
    /**
     * Date the picker wheels start on when opened.
     */
    private var selectedDate: Calendar? = null
    private var isSelectSex = 0 // 1 或 2，0=未选择
    /**
     * Becomes true when the default avatar is chosen or a picked image returns a non-empty path;
     * register refuses to proceed until then.
     */
    private var isSelectHead = false
    private var selectBottomDialog: SelectBottomDialog? = null
    /**
     * 1 means camera and 2 means album; set when a permission is missing so
     * onRequestPermissionsResult knows which picker to open after the grant.
     */
    private var isWhoPermission = 0
    /**
     * Limits the "open permissions manually" toast to one per permission result.
     */
    private var isToast = true
    @Volatile private var imgPath = "" //本地图片路径
    /**
     * Server address of the uploaded avatar, filled from the upload response and sent with the
     * register request.
     */
    private var httpImgPath = "" // http图片路径
    private var birthDate: Date? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTopBar()
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        // Calendar months are zero-based, so (2000, 0, 1) is 1 January 2000; with endDate at now,
        // the picker spans that day through today.
        startDate?.set(2000, 0, 1) // 设置开始时间
        endDate = Calendar.getInstance()
        // 设置结束时间
    }

    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            finish()
        }
        findViewById<TextView>(R.id.base_tv_title).text = "注册信息"
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivSubmit).singleClick { register() }
        findViewById<CircleImageView>(R.id.ivLogo).singleClick { showSelectBottomDialog() }
        findViewById<TextView>(R.id.tvBirthdaySelect).singleClick {
            showDatePop()
        }

        // Only the two radio ids map to 1 and 2; any other id leaves isSelectSex unchanged.
        findViewById<RadioGroup>(R.id.rgSex).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radioButton1 -> {
                    isSelectSex = 1
                }

                R.id.radioButton2 -> {
                    isSelectSex = 2
                }
            }
        }
    }

    /**
     * Returns the subset not yet granted, in input order; an empty list means everything is
     * granted, and checkAndRequestPermissions then runs the action directly.
     */
    private fun checkPermissionFirst(permissions: Array<String>): List<String> {
        val deniedPermissionList = mutableListOf<String>()
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permission)
            }
        }
        return deniedPermissionList
    }

    /**
     * Only the OK button issues the system request, with PERMISSION_CODE_FIRST and just the denied
     * permissions; cancel and close dismiss without requesting.
     */
    private fun showPermissionAlertDialog(permissions: List<String>, msg: String) {
        val dialog = TwoButtonDialog(this)
        dialog.setMsg(msg)
            .setOkText("确定").setCancelText("取消").setShowClose(true)
        dialog.setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onOkClick() {
                dialog.dismiss()
                ActivityCompat.requestPermissions(this@RegisterActivity, permissions.toTypedArray(), PERMISSION_CODE_FIRST)
            }

            override fun onSpeakerClick() {
            }

            override fun onCloseClick() {
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showDatePop() {
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ -> // 选中事件回调
            birthDate = date
            findViewById<TextView>(R.id.tvBirthdaySelect).setText(SimpleDateFormat("yyyy年MM月dd日").format(date))
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确认")
            .setTitleText("生日")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLUE)
            .setCancelColor(Color.BLUE)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .build()
        pvTime.show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: avatar, sex,
     * nickname, birthday text, identity. Spinner index 0 holds the header entry, so it counts as
     * no identity chosen. Loading is shown after the upload call is started.
     */
    private fun register() {
        if (!isSelectHead) {
            CustomToast.showToast(this, "请选择头像")
            return
        }
        if (isSelectSex <= 0) {
            CustomToast.showToast(this, "请点击选择性别")
            return
        }
        val nickname = findViewById<EditText>(R.id.etNickname).text.toString()
        if (TextUtils.isEmpty(nickname)) {
            CustomToast.showToast(this, "请输入昵称")
            return
        }
        val birthday = findViewById<TextView>(R.id.tvBirthdaySelect).text.toString()
        if (TextUtils.isEmpty(birthday)) {
            CustomToast.showToast(this, "请选择生日")
            return
        }
        val selectedIndex = findViewById<NiceSpinner>(R.id.levelSpinner).selectedIndex
        if (selectedIndex == 0) {
            CustomToast.showToast(this, "请选择身份")
            return
        }
        uploadHeadImgAndRegister(nickname, birthday)
        showLoading()
    }

    /**
     * 用于实际注册接口
     */
    private fun triggerRegister(nickname: String, birthday: String, isSelectSex: String, level: String) {
        viewModel?.register(
            this, nickname, httpImgPath, birthday, isSelectSex, level, ""
        )
    }

    /**
     * 上传头像并注册
     */
    private fun uploadHeadImgAndRegister(nickname: String, birthday: String) {
        // Registration runs only from the upload response, and only once that response carries a
        // non-blank image address. The loading indicator shown in register() is dismissed by the
        // registerData observer, or here when the upload fails.
        UploadUtils.upLoadFile(this, Constants.Host.UPLOAD_IMG, mutableListOf(imgPath),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e("UploadUtils", "RegisterActivity--图片上传失败！")
                    uploadFailed()
                }

                override fun onResponse(call: Call, response: Response) {
                    // 清除缓存图片
                    FileUtils.deleteAllCacheImage(this@RegisterActivity)

                    // This empty result is kept when the body can't be parsed, so malformed JSON
                    // ends in uploadFailed through the blank-data check below.
                    var resultBean = ImageResult()
                    val responseBody = response.body
                    if (null != responseBody) {
                        // string() reads the whole body, so the body is read only here.
                        val string = responseBody.string()
                        resultBean = runCatching {
                            GsonUtils.getGsonInstance()
                                .fromJson(string, ImageResult::class.java)
                        }.getOrNull() ?: resultBean
                        // 存储http 图片地址
                        // 用于请求注册接口
                        if (resultBean.data == null || resultBean.data.isBlank()) return uploadFailed()
                        httpImgPath = resultBean.data
                        // The displayed birthday text goes through safeFormatDate first; the level
                        // sent is the spinner's displayed text, not its index.
                        triggerRegister(
                            nickname, birthday.safeFormatDate(),
                            isSelectSex.toString(), this@RegisterActivity.findViewById<NiceSpinner>(R.id.levelSpinner).text.toString()
                        )
                    } else {
                        Log.e(TAG, "上传图片接口返回为空！")
                        uploadFailed()
                    }
                }
            })
    }

    /** Ends a registration whose avatar did not upload: the loading goes and the user is told. */
    private fun uploadFailed() = runOnUiThread {
        dismissLoading()
        CustomToast.showToast(this, "图片上传失败,请重试~")
    }

    /**
     * The dialog is built once on first use and reused afterwards; it is shown only when not
     * already visible.
     */
    private fun showSelectBottomDialog() {
        if (null == selectBottomDialog) {
            selectBottomDialog = SelectBottomDialog(this, createSelectBottomItemList())
        }
        if (null != selectBottomDialog) {
            if (!selectBottomDialog!!.isShowing) {
                selectBottomDialog!!.show()
            }
        }
    }

    private fun createSelectBottomItemList(): List<SelectBottomDialog.SelectBottomItem> {
        val selectBottomItemList = mutableListOf<SelectBottomDialog.SelectBottomItem>()
        // 默认头像获取路径
        selectBottomItemList.add(SelectBottomDialog.SelectBottomItem("使用默认头像") {
            isSelectHead = true
            val defaultAvatar = resources.getDrawable(
                resources.getIdentifier("ic_logo_92x92", "drawable", packageName), null
            )
            val bitmap: Bitmap = (defaultAvatar as BitmapDrawable).bitmap
            val file = File(applicationContext.cacheDir, "image1.jpg")
            try {
                file.createNewFile()
                val fileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()

                GlobalScope.launch(Dispatchers.IO) {
                    val imagePath = FileUtils.compressImage(this@RegisterActivity,file.absolutePath)
                    imagePath?.thenApply {
                        imgPath = it
                    }
                }
                // The preview shows at once from the drawable, before compression finishes.
                Glide.with(this@RegisterActivity).load(defaultAvatar)
                    .into(findViewById<CircleImageView>(R.id.ivLogo))
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Runs after both the success path and a caught IOException, so the dialog closes
            // either way.
            if (null != selectBottomDialog) {
                if (selectBottomDialog!!.isShowing) {
                    selectBottomDialog!!.dismiss()
                }
            }
        })

        // 若获取手机相机权限
        selectBottomItemList.add(SelectBottomDialog.SelectBottomItem("拍照") {
            // With permission, the camera opens now; otherwise isWhoPermission becomes 1 and the
            // explanation dialog asks, so the result handler can open the camera later.
            checkAndRequestPermissions(arrayOf(Manifest.permission.CAMERA),
                "适趣高阶英语申请访问相机权限用于上传图片更新头像",
                { getByCamera() },
                { isWhoPermission = 1 })
        })
        // 若获取手机读写权限
        selectBottomItemList.add(SelectBottomDialog.SelectBottomItem("从相册选择") {
            // Both storage permissions are checked, and only those denied are requested;
            // isWhoPermission becomes 2 for the album.
            checkAndRequestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                "适趣高阶英语申请访问相册权限用于上传图片更新头像",
                { getByAlbum() },
                { isWhoPermission = 2 })
        })
        return selectBottomItemList
    }

    private fun checkAndRequestPermissions(
        permissions: Array<String>,
        msg: String,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: () -> Unit
    ) {
        // onPermissionsDenied runs before the dialog appears, so the marker is set before any
        // system result can come back.
        val deniedPermissionList = checkPermissionFirst(permissions)
        if (deniedPermissionList.isNotEmpty()) {
            onPermissionsDenied()
            showPermissionAlertDialog(deniedPermissionList, msg)
        } else {
            onPermissionsGranted()
        }
    }

    /**
     * Called from the dialog item and from onRequestPermissionsResult; the bottom dialog is
     * dismissed after the picker is launched.
     */
    internal fun getByCamera() {
        PictureSelectUtils.getByCamera(this)
        if (null != selectBottomDialog) {
            if (selectBottomDialog!!.isShowing) {
                selectBottomDialog!!.dismiss()
            }
        }
    }

    internal fun getByAlbum() {
        PictureSelectUtils.getByAlbum(this)
        if (null != selectBottomDialog) {
            if (selectBottomDialog!!.isShowing) {
                selectBottomDialog!!.dismiss()
            }
        }
    }

    override fun onCreateObserver() {
        // The register result is stored as the session id string; a null result is ignored and
        // leaves the loading shown.
        viewModel?.registerData?.observe(this) { resultBean ->
            if (resultBean != null) {
                dismissLoading()
                // 登录成功
                SPUtil.setStringValue(applicationContext, Constants.SP.SID, resultBean)
                SPUtil.setBooleanValue(applicationContext, Constants.SP.IS_LOGIN, true)
                val accountManager = AccountManager(applicationContext)
                accountManager.addAccount(LoginAccountBean(resultBean, null, null))
                // NEW_TASK together with CLEAR_TASK removes this screen and everything below it,
                // so Back from HomeActivity does not return here.
                startActivity(
                    Intent(this, HomeActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
                finish()
            }
        }

        // Ends the loading started in loadData; a null result still fills the spinner from the
        // resource array.
        viewModel?.identityData?.observe(this) { resultBeans: IdentityData? ->
            dismissLoading()
            initSpinner(resultBeans)
        }
    }

    private fun initSpinner(data: IdentityData?) {
        findViewById<NiceSpinner>(R.id.levelSpinner).attachDataSource(getGradeArray(data))
    }

    /**
     * A server list gets its header inserted at index 0, matching the selectedIndex == 0 check in
     * register. For example, ["a","b"] becomes ["我的身份","a","b"]. The list inside data is changed
     * in place.
     */
    private fun getGradeArray(data: IdentityData?): List<String> {
        return if (data != null && data.identityList != null) {
            data.identityList.add(0, "我的身份")
            data.identityList
        } else {
            resources.getStringArray(R.array.gradeArrays).toMutableList()
        }
    }

    /**
     * Same pattern as getGradeArray, with the exam header and the examArrays resource.
     */
    private fun getExamArray(data: IdentityData?): List<String> {
        return if (data != null && data.examLevel != null) {
            data.examLevel.add(0, "我希望通过的考试")
            data.examLevel
        } else {
            resources.getStringArray(R.array.examArrays).toMutableList()
        }
    }

    override fun loadData() {
        // This loading is dismissed by the identityData observer.
        showLoading()
        viewModel?.getIdentityList(applicationContext)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts true and turns false on any denied entry. A denied permission for which
        // shouldShowRequestPermissionRationale is false also triggers the manual-settings toast,
        // at most once per result.
        var permissionsGranted = true
        for (i in permissions.indices) {
            val value = grantResults[i]
            if (value == PackageManager.PERMISSION_DENIED) { // 未授权
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // 未授权，并且授权对话框不再弹出
                    if (isToast) {
                        CustomToast.showToast(this, "请手动打开该应用需要的权限")
                        isToast = false
                    }
                }
                permissionsGranted = false
            }
        }
        // Reset so the next permission result can show the toast again.
        isToast = true
        // Opens the picker recorded in isWhoPermission; with 0 nothing opens.
        if (permissionsGranted) { // 权限申请成功
            if (isWhoPermission == 1) { // 相机申请
                Log.d("onRequestPermission", "onRequestPermissionsResult: 相机")
                getByCamera()
            } else if (isWhoPermission == 2) { // 相册申请
                Log.d("onRequestPermission", "onRequestPermissionsResult: 相册")
                getByAlbum()
            }
        } else { // 权限申请失败
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop is disabled here, so the size and ratio arguments go along unchanged. An empty path
        // leaves the avatar state as it was, and a cancelled result only logs.
        val path = PictureSelectUtils.onActivityResult(
            this,
            requestCode,
            resultCode,
            data,
            mCropEnabled, // 是否剪切图片
            mCropWidth, // 剪切图片的宽度
            mCropHeight, // 剪切图片的高度
            mRatioWidth, // 剪切宽度比例
            mRatioHeight // 剪切高度比例
        )
        if (resultCode == RESULT_CANCELED) { // 点击返回按钮了
            Log.d("PictureSelectUtils", "用户还未获取到图片点击返回键了")
        } else {
            if (path.isNotEmpty()) {
                val pictureBean = PictureBean()
                pictureBean.path = path
                pictureBean.isCut = mCropEnabled
                pictureBean.uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageUtils.getImageUri(this, path)
                    } else {
                        Uri.fromFile(File(path))
                    }

                // Compression reads the image through contentResolver from the uri and sets
                // imgPath when it finishes; the preview below does not wait for it.
                GlobalScope.launch(Dispatchers.IO) {
                    // 压缩图片后保存本地路径
                    val compressImageResult = pictureBean.uri?.let { FileUtils.compressImage(this@RegisterActivity, contentResolver, it) }
                    compressImageResult?.thenApply {
                        imgPath = it
                    }
                }

                // Set immediately, before the background compression has updated imgPath.
                isSelectHead = true
                // Memory and disk caches are skipped, so the preview loads from this uri instead
                // of a cached entry.
                Glide.with(this).load(pictureBean.uri)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(findViewById<CircleImageView>(R.id.ivLogo))
            }
        }
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden when the touch falls outside the focused
     * EditText; the event is then dispatched as usual in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 获取触摸动作
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获取当前焦点
            val view = currentFocus
            // 获取触摸的x，y坐标
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideKeyboard(token: IBinder?) {
        // A null token, as when no view holds focus, does nothing.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    companion object {
        private const val TAG = "RegisterActivity"
        /**
         * Cropping is off; the size and ratio values describe a 200 by 200 crop at 1:1.
         */
        private const val mCropEnabled = false // 是否剪切图片
        private const val mCropWidth = 200 // 剪切图片的宽度
        private const val mCropHeight = 200 // 剪切图片的高度
        private const val mRatioWidth = 1 // 剪切宽度比例
        private const val mRatioHeight = 1 // 剪切高度比例

        // 权限申请判断常量
        /**
         * 第一次权限弹出请求码
         */
        private const val PERMISSION_CODE_FIRST = 20
    }
}
