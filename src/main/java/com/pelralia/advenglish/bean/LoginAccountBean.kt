package com.pelralia.advenglish.bean

/**
 * One saved account of the account switcher, stored by AccountManager.
 */
data class LoginAccountBean(val sid: String?, val phoneNum: String?, val name: String?)
