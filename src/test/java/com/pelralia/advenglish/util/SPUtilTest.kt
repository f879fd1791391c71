package com.pelralia.advenglish.util

import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What login and log-out rest on: the cached user, and cleanUserData. */
@RunWith(RobolectricTestRunner::class)
class SPUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theCachedUserIsReadBack() {
        SPUtil.setUserBean(app, UserBean().apply { nickName = "Ann"; lexile = 600; setiCanSayLexile(500); isVip = true })
        val user = SPUtil.getUserBean(app)
        assertEquals("Ann", user.nickName)
        assertEquals(500, user.getiCanSayLexile())
        assertTrue(user.isVip)
        assertEquals(600, SPUtil.getLexile(app))
    }

    @Test
    fun cleaningLeavesNoUserFlagOrSession() {
        SPUtil.setUserBean(app, UserBean().apply { nickName = "Ann" })
        SPUtil.setBooleanValue(app, Constants.SP.IS_LOGIN, true)
        SPUtil.setStringValue(app, Constants.SP.SID, "sid-1")
        SPUtil.setBooleanValue(app, Constants.SP.AGREE_PROTOCOL, true)

        SPUtil.cleanUserData(app)
        assertNull(SPUtil.getUserBean(app))
        assertFalse(SPUtil.getBooleanValue(app, Constants.SP.IS_LOGIN))
        assertTrue(SPUtil.getStringValue(app, Constants.SP.SID).isNullOrEmpty())
        assertTrue(SPUtil.getBooleanValue(app, Constants.SP.AGREE_PROTOCOL))
    }
}
