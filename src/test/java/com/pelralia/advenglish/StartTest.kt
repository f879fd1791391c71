/*
 * Checks the first launch: with fresh preferences, the activity that LaunchApp.launch resolves as
 * the launcher is LoginPhoneActivity, and the user-agreement dialog is open over it.
 */
package com.pelralia.advenglish

import com.pelralia.advenglish.ui.activity.LoginPhoneActivity
import com.pelralia.advenglish.ui.dialog.ProtocolDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = AppServerRule()

    @Test
    fun aFirstRunOpensTheLoginScreenWithTheUserAgreement() {
        val activity = LaunchApp.launch()

        assertEquals(LoginPhoneActivity::class.java, activity.javaClass)
        val dialog = ShadowDialog.getLatestDialog()
        // getLatestDialog gives the dialog shown last, so this also shows that no other dialog
        // opened after the agreement.
        assertTrue(dialog is ProtocolDialog && dialog.isShowing)
    }
}
