/*
 * Exercises AccountManager's saved login accounts: adding them, looking them up by sid and phone,
 * updating every field but the sid, and deleting by index or all at once. Each test builds its
 * manager on the Robolectric application, whose preferences start empty for every test, so the
 * accounts of one test never reach another.
 */
package com.pelralia.advenglish.bean

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    private val manager = AccountManager(RuntimeEnvironment.getApplication())

    @Test
    fun savedAccountsAreFoundBySidAndPhone() {
        manager.addAccount(LoginAccountBean("sid-1", "13800000001", "Ann"))
        manager.addAccount(LoginAccountBean("sid-2", "13800000002", "Bob"))

        // A second manager on the same application reads the same list back in insertion order, so
        // an added account is stored, not only held by the first instance.
        assertEquals(listOf("sid-1", "sid-2"), AccountManager(RuntimeEnvironment.getApplication()).getAccounts().map { it.sid })
        assertTrue(manager.isSidExists("sid-2"))
        assertFalse(manager.isSidExists("sid-3"))
        assertTrue(manager.isPhoneNumberExists("13800000001"))
        assertFalse(manager.isPhoneNumberExists("13800000009"))
    }

    @Test
    fun updateKeepsTheSid() {
        manager.addAccount(LoginAccountBean("sid-1", "13800000001", "Ann"))
        manager.addAccount(LoginAccountBean("sid-2", "13800000002", "Bob"))

        manager.updateAccountExceptSid(0, LoginAccountBean("other", "13900000000", "Carl"))
        // Both replacements carry a different sid, yet the expected list keeps sid-1 and sid-2, so
        // only phone and name change. The Last variant targets index 1 of this two-account list.
        manager.updateLastAccountExceptSid(LoginAccountBean("", "13900000002", "Dora"))

        assertEquals(
            listOf(LoginAccountBean("sid-1", "13900000000", "Carl"), LoginAccountBean("sid-2", "13900000002", "Dora")),
            manager.getAccounts()
        )
    }

    @Test
    fun deleteByIndexAndDeleteAll() {
        manager.addAccount(LoginAccountBean("sid-1", "1", "Ann"))
        manager.addAccount(LoginAccountBean("sid-2", "2", "Bob"))

        // With two accounts, index 2 (one past the end) and -1 are both out of range; the size
        // check shows that both calls leave the list as it was instead of throwing.
        manager.deleteAccount(2)
        manager.deleteAccount(-1)
        assertEquals(2, manager.getAccounts().size)

        manager.deleteAccount(0)
        assertEquals(listOf("sid-2"), manager.getAccounts().map { it.sid })

        manager.deleteAllAccounts()
        assertTrue(manager.getAccounts().isEmpty())
    }
}
