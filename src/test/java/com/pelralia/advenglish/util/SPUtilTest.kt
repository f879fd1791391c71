package com.pelralia.advenglish.util

import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What log-out rests on: cleanUserData. */
@RunWith(RobolectricTestRunner::class)
class SPUtilTest {
    private val app = RuntimeEnvironment.getApplication()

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
