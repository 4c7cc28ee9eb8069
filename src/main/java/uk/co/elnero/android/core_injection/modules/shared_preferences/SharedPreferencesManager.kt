/*
 * Keeps strings in a private SharedPreferences file named after the app package, prefixing each
 * key with the package name and a space; edits are applied asynchronously.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(context: Context) : SharedPreferencesInterface {
    private var reader: SharedPreferences? =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private var packageName = context.packageName

    override fun putString(key: String, value: String) {
        val editor = reader?.edit()
        // For key "token" the stored key is "<packageName> token"; getString and removeData build
        // the same prefix, so they find it.
        editor?.putString("$packageName $key", value)
        editor?.apply()
    }

    override fun getString(key: String, defValue: String): String? {
        return reader?.getString("$packageName $key", defValue)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return reader?.getBoolean(key, defValue) ?: defValue
    }

    override fun removeData(key: String) {
        val editor = reader?.edit()
        editor?.remove("$packageName $key")
        editor?.apply()
    }
}
