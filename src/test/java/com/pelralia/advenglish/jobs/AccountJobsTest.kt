/*
 * Runs account jobs end to end through their screens: the consent dialog, SMS and password login,
 * registration, an invalid session, switching accounts, logout, deletion and nickname edits. Each
 * test starts activities with start, drives views by id or by shown text, and runs the main looper
 * with awaitMain until a reply lands. It then checks both the app's preferences and AppServer's
 * users and sessions. twoAccounts logs the default user in, adds a second server user with its own
 * session, and saves both as accounts, with the one in use first.
 */
package com.pelralia.advenglish.jobs

import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.DEBOUNCE_MS
import com.pelralia.advenglish.R
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.awaitStart
import com.pelralia.advenglish.bean.AccountManager
import com.pelralia.advenglish.bean.LoginAccountBean
import com.pelralia.advenglish.all
import com.pelralia.advenglish.click
import com.pelralia.advenglish.clickText
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.dialogView
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.start
import com.pelralia.advenglish.toast
import com.pelralia.advenglish.type
import com.pelralia.advenglish.ui.activity.AccountInvalidDialogActivity
import com.pelralia.advenglish.ui.activity.AccountManagerActivity
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.LoginAccountActivity
import com.pelralia.advenglish.ui.activity.LoginPhoneActivity
import com.pelralia.advenglish.ui.activity.RegisterActivity
import com.pelralia.advenglish.ui.activity.UserInfoActivity
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account, consent and profile jobs, each through its screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val rule = AppServerRule()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun agreeingStoresConsentAndDecliningLeaves() {
        val agreed = start<LoginPhoneActivity>()
        // dialogView idles the main looper first, so the agreement dialog shown when the screen
        // opens is laid out before its text is searched.
        dialogView().clickText("同意")
        assertTrue(SPUtil.getBooleanValue(app, Constants.SP.AGREE_PROTOCOL))

        // Clearing the stored consent makes the next LoginPhoneActivity show the dialog again;
        // declining must finish only that second screen.
        SPUtil.setBooleanValue(app, Constants.SP.AGREE_PROTOCOL, false)
        val declined = start<LoginPhoneActivity>()
        dialogView().clickText("不同意并退出")
        assertTrue(declined.isFinishing)
        assertFalse(agreed.isFinishing)
    }

    @Test
    fun smsLoginOpensHomeWithTheSession() {
        val screen = start<LoginPhoneActivity>()
        screen.type(R.id.tel_et, "13800138000")
        // Asking for a code makes AppServer keep it for the number, and the test reads it back
        // with lastSmsCode.
        screen.click(R.id.code_btn)
        awaitMain("the SMS code") { screen.viewModel.smsData.value != null }
        screen.type(R.id.code_et, rule.server.lastSmsCode("13800138000")!!)

        screen.click(R.id.login_btn)
        assertEquals("请先勾选同意用户协议&隐私政策", toast())

        screen.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        // A click on the same view within DEBOUNCE_MS of the last one is dropped, so the test
        // waits before clicking login again.
        Thread.sleep(DEBOUNCE_MS)
        screen.click(R.id.login_btn)
        awaitStart(HomeActivity::class.java)
        val sid = SPUtil.getStringValue(app, Constants.SP.SID)
        // The stored SID has to be a key of the server's sessions that belongs to this phone,
        // which shows that the app kept the sid the server issued.
        assertEquals("13800138000", rule.server.sessions[sid]!!.phone)
        assertTrue(SPUtil.getBooleanValue(app, Constants.SP.IS_LOGIN))
        assertEquals(listOf(sid), AccountManager(app).getAccounts().map { it.sid })
    }

    @Test
    fun aNewNumberRegistersItsProfile() {
        val login = start<LoginPhoneActivity>()
        login.type(R.id.tel_et, "13900000002")
        login.click(R.id.code_btn)
        awaitMain { login.viewModel.smsData.value != null }
        login.type(R.id.code_et, rule.server.lastSmsCode("13900000002")!!)
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        login.click(R.id.login_btn)
        // A number the server has not yet registered leads to RegisterActivity instead of home.
        // Robolectric only records the started intent, so the test starts the screen itself.
        awaitStart(RegisterActivity::class.java)

        val screen = start<RegisterActivity>()
        awaitMain("the identity list") { screen.viewModel.identityData.value != null }
        screen.click(R.id.ivSubmit)
        assertEquals("请选择头像", toast())
        screen.click(R.id.ivLogo)
        dialogView().clickText("使用默认头像")
        Thread.sleep(DEBOUNCE_MS)
        screen.click(R.id.radioButton2)
        screen.type(R.id.etNickname, "Amy")
        screen.click(R.id.tvBirthdaySelect)
        dialogView().clickText("确认")
        screen.findViewById<org.angmarch.views.NiceSpinner>(R.id.levelSpinner).selectedIndex = 2
        screen.click(R.id.ivSubmit)
        awaitStart(HomeActivity::class.java)

        val user = rule.server.users.first { it.phone == "13900000002" }
        assertTrue(user.registered)
        assertEquals("Amy", user.nickName)
        assertEquals("初中生", user.identity)
        // The chosen default avatar ends up as a file under AppServer's files/ path, as the URL
        // prefix shows.
        assertTrue(user.headImgUrl.startsWith(rule.server.url + "files/"))
        assertTrue(SPUtil.getBooleanValue(app, Constants.SP.IS_LOGIN))
    }

    @Test
    fun accountLoginStoresTheSession() {
        val screen = start<LoginAccountActivity>()
        screen.type(R.id.et_account, "reader")
        screen.type(R.id.et_password, "wrong")
        screen.click(R.id.iv_login)
        // The refusal arrives after the request returns, so the test waits for the exact toast
        // text instead of checking it at once.
        awaitMain("the refusal") { toast() == "账号或密码错误" }

        screen.type(R.id.et_password, "reader123")
        Thread.sleep(DEBOUNCE_MS)
        screen.click(R.id.iv_login)
        awaitStart(HomeActivity::class.java)
        assertEquals("13800138000", rule.server.sessions[SPUtil.getStringValue(app, Constants.SP.SID)]!!.phone)
        assertEquals("小读者", SPUtil.getUserBean(app).nickName)
    }

    @Test
    fun anInvalidSessionLeadsBackToLogin() {
        SPUtil.setStringValue(app, Constants.SP.SID, "expired")
        SPUtil.setBooleanValue(app, Constants.SP.IS_LOGIN, true)
        // A HomeViewModel outside any activity is enough: its user-info request with the unknown
        // sid starts AccountInvalidDialogActivity.
        HomeViewModel().getUserInfo(app)
        val intent = awaitStart(AccountInvalidDialogActivity::class.java)

        // The intent from awaitStart was only recorded, so the dialog activity is built from it
        // here in order to press its OK button.
        val dialog = org.robolectric.Robolectric.buildActivity(AccountInvalidDialogActivity::class.java, intent).setup().get()
        dialog.click(R.id.iv_ok)
        awaitStart(LoginPhoneActivity::class.java)
        // Confirming resets the invalid-dialog flag, turns the login flag off and leaves the
        // stored sid empty or absent.
        assertFalse(ResponseCallBack.showInvalidDialog)
        assertFalse(SPUtil.getBooleanValue(app, Constants.SP.IS_LOGIN))
        assertTrue(SPUtil.getStringValue(app, Constants.SP.SID).isNullOrEmpty())
    }

    private fun twoAccounts(): String {
        rule.login()
        // The second user is added straight to the server's users, with a fresh id and session, so
        // the app can switch to it without logging in.
        val other = appserver.User(rule.server.newId(), "13700000000", "86").also { rule.server.users += it }
        val otherSid = rule.server.newSession(other)
        // The sid in use goes first, so adapter position 0 is the current account and position 1
        // is the other.
        AccountManager(app).saveAccounts(listOf(
            LoginAccountBean(SPUtil.getStringValue(app, Constants.SP.SID), "13800138000", "小读者"),
            LoginAccountBean(otherSid, "13700000000", "Other")))
        return otherSid
    }

    @Test
    fun tappingAnotherAccountSwitchesTheSession() {
        val otherSid = twoAccounts()
        val screen = start<AccountManagerActivity>()
        val list = screen.findViewById<RecyclerView>(R.id.accountRecycler)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the account already in use starts nothing.
        assertTrue(shadowOf(app).nextStartedActivity == null)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitStart(HomeActivity::class.java)
        assertEquals(otherSid, SPUtil.getStringValue(app, Constants.SP.SID))
    }

    @Test
    fun anotherAccountIsTakenWhenTheOneInUseIsNotSaved() {
        val otherSid = twoAccounts()
        // Dropping the first saved account leaves only the other one, so the session in use is no
        // longer listed; tapping position 0 then switches to that other session.
        AccountManager(app).saveAccounts(AccountManager(app).getAccounts().drop(1))
        start<AccountManagerActivity>().findViewById<RecyclerView>(R.id.accountRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitStart(HomeActivity::class.java)
        assertEquals(otherSid, SPUtil.getStringValue(app, Constants.SP.SID))
    }

    /** With two accounts saved, confirms the account screen's [button] and waits for the login screen. */
    private fun confirmOnAccounts(button: Int) {
        twoAccounts()
        val screen = start<AccountManagerActivity>()
        screen.click(button)
        dialogView().findViewById<android.view.View>(R.id.tvOk).performClick()
        awaitStart(LoginPhoneActivity::class.java)
    }

    @Test
    fun logoutForgetsEveryAccount() {
        confirmOnAccounts(R.id.tvLogout)
        assertTrue(AccountManager(app).getAccounts().isEmpty())
        assertFalse(SPUtil.getBooleanValue(app, Constants.SP.IS_LOGIN))
    }

    @Test
    fun deletingTheAccountRemovesItFromTheServer() {
        confirmOnAccounts(R.id.deleteAccountBtn)
        // Deleting removes the user from AppServer itself, not only from the saved accounts.
        assertNull(rule.server.users.firstOrNull { it.phone == "13800138000" })
    }

    @Test
    fun editingTheNicknameSavesTheProfile() {
        twoAccounts()
        val screen = start<UserInfoActivity>()
        screen.click(R.id.tvNick)
        dialogView().all().filterIsInstance<EditText>().first().setText("Reader Two")
        dialogView().clickText("确定")
        // base_tv_right is the title bar's right-hand action; here it saves the profile, and the
        // screen finishes once the save returns.
        screen.click(R.id.base_tv_right)
        awaitMain("the save") { screen.isFinishing }
        assertEquals("Reader Two", rule.server.users.first { it.phone == "13800138000" }.nickName)
        assertEquals("保存成功!", toast())

        // With no user stored the nickname is still taken.
        SPUtil.setUserBean(app, null)
        val bare = start<UserInfoActivity>()
        bare.click(R.id.tvNick)
        dialogView().all().filterIsInstance<EditText>().first().setText("Ann")
        dialogView().clickText("确定")
        // dialogView gives the latest dialog, so this checks that the nickname dialog itself has
        // closed.
        assertFalse(dialogView().isShown)
    }

    @Test
    fun theAccountInUseCannotBeRemoved() {
        twoAccounts()
        val screen = start<AccountManagerActivity>()
        // Here base_tv_right puts the list into its removal mode; the looper is idled so that the
        // rows are bound before they are tapped.
        screen.click(R.id.base_tv_right)
        val list = screen.findViewById<RecyclerView>(R.id.accountRecycler)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Position 0 is the session in use, so its tap is ignored and both accounts stay saved.
        assertEquals(2, AccountManager(app).getAccounts().size)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("13800138000"), AccountManager(app).getAccounts().map { it.phoneNum })
    }
}
