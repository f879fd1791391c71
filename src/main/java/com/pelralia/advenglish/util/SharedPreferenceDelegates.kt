/*
 * Property delegates over the same preferences file that SPUtil uses, opened through the
 * application instance, so each side reads what the other writes. Each get and set goes to the
 * preferences, and the delegate keeps no cached copy.
 */
package com.pelralia.advenglish.util

import android.content.Context
import com.pelralia.advenglish.base.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private fun prefs() = BaseApplication.mInstance.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE)

/**
 * A Boolean kept in SPUtil's preferences file under key.
 */
class SharedPreferenceBoolean(private val key: String, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    // thisRef and property are ignored, so two properties with the same key share one value.
    override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs().getBoolean(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }
}

/**
 * An Int kept in SPUtil's preferences file under key.
 */
class SharedPreferenceInt(private val key: String, private val default: Int) : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs().getInt(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }
}
