/*
 * Key-value storage contract: store, read and remove strings, and read booleans with a default.
 */
package uk.co.elnero.android.core_injection.modules.shared_preferences

interface SharedPreferencesInterface {
    fun putString(key: String, value: String)
    fun getString(key: String, defValue: String = ""): String?
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun removeData(key: String)
}
