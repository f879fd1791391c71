package com.pelralia.advenglish.bean

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelralia.advenglish.util.SPUtil

/**
 * Keeps every account in one JSON array under a single key, so each change reads, edits and
 * rewrites the whole list.
 */
class AccountManager(private val context: Context) {
    private val PREF_NAME = "allUser"
    private val KEY_ACCOUNTS = "accountList"

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    // Save the list of accounts to SharedPreferences
    fun saveAccounts(accounts: List<LoginAccountBean>) {
        val json = gson.toJson(accounts)
        val editor = sharedPreferences.edit()
        editor.putString(KEY_ACCOUNTS, json)
        // apply() writes to disk in the background, but the new value is visible at once to a
        // following getAccounts().
        editor.apply()
    }

    /**
     * Changes the final stored entry, keeping its sid and copying only phoneNum and name; an empty
     * list is left unsaved.
     */
    fun updateLastAccountExceptSid(newAccount: LoginAccountBean) {
        val accounts = getAccounts().toMutableList()
        if (accounts.isNotEmpty()) {
            val index = accounts.size - 1
            accounts[index] = LoginAccountBean(
                sid = accounts[index].sid,
                phoneNum = newAccount.phoneNum,
                name = newAccount.name
            )
            saveAccounts(accounts)
        }
    }

    // Retrieve the list of accounts from SharedPreferences
    fun getAccounts(): ArrayList<LoginAccountBean> {
        val json = sharedPreferences.getString(KEY_ACCOUNTS, null)
        return if (json != null) {
            // The TypeToken keeps the element type, which is erased at runtime; Gson builds an
            // ArrayList for a List type.
            val type = object : TypeToken<List<LoginAccountBean>>() {}.type
            gson.fromJson(json, type)
        } else {
            arrayListOf()
        }
    }

    // Update an account at the specified index
    fun updateAccountExceptSid(index: Int, newAccount: LoginAccountBean) {
        val accounts = getAccounts().toMutableList()
        // An index outside the list is ignored and nothing is written.
        if (index in 0 until accounts.size) {
            accounts[index] = LoginAccountBean(
                sid = accounts[index].sid,  // Keep the existing sid
                phoneNum = newAccount.phoneNum,
                name = newAccount.name
            )
            saveAccounts(accounts)
        }
    }

    // Update an account at the specified index
    fun updateAccount(index: Int, newAccount: LoginAccountBean) {
        val accounts = getAccounts().toMutableList()
        if (index in 0 until accounts.size) {
            accounts[index] = newAccount
            saveAccounts(accounts)
        }
    }

    // Add a new account to the list
    fun addAccount(newAccount: LoginAccountBean) {
        val accounts = getAccounts().toMutableList()  // Convert ArrayList to MutableList
        accounts.add(newAccount)  // Add the new account to the list
        saveAccounts(accounts)  // Save the updated list
    }

    fun deleteAccount(index: Int) {
        val accounts = getAccounts().toMutableList()
        if (index in 0 until accounts.size) {
            accounts.removeAt(index)
            saveAccounts(accounts)
        }
    }

    fun getCurrentAccount(accounts: List<LoginAccountBean>): LoginAccountBean? {
        // Matches on the logged-in user's phone number; with duplicates the first entry wins, and
        // null means no match.
        return accounts.firstOrNull { it.phoneNum == SPUtil.getUserBean(context).phoneNumber }
    }

    // Delete all accounts
    fun deleteAllAccounts() {
        val accounts = getAccounts().toMutableList()
        // Stores an empty JSON array rather than removing the key, so getAccounts() returns an
        // empty list.
        accounts.clear()
        saveAccounts(accounts)
    }

    // Check if an account with the specified phone number already exists
    fun isPhoneNumberExists(phoneNumber: String): Boolean {
        val accounts = getAccounts()
        // Exact string match, so numbers differing in spacing or prefix count as different.
        return accounts.any { it.phoneNum == phoneNumber }
    }

    // Check if an account with the specified sid already exists
    fun isSidExists(sid: String): Boolean {
        val accounts = getAccounts()
        return accounts.any { it.sid == sid }
    }
}
