/*
 * Stores ints, longs and booleans in default SharedPreferences, and stores strings encrypted
 * through KeyStoreCipher in a separate file, with an in-memory cache. A string write updates the
 * cache at once and encrypts on an IO coroutine. A per-key version counter lets only the latest
 * write or removal reach disk, so an older write that finishes late is discarded.
 */
package app.util2

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.common.cache.CacheBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharedPreferencesHelper(context: Context) {

    val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    private val encryptedPrefs = context.getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE)

    private val cache = CacheBuilder.newBuilder().build<String, StringValue>()

    /**
     * Latest write or removal per key. A background write is stored only if it is still the latest.
     */
    private val writeVersions = HashMap<String, Long>()

    /**
     * Reentrant, so remove can call this while already holding the lock; successive writes to a
     * key get versions 1, 2 and so on.
     */
    private fun nextVersion(key: String): Long = synchronized(writeVersions) {
        val version = (writeVersions[key] ?: 0L) + 1
        writeVersions[key] = version
        version
    }

    fun putInt(value: Int, key: String) = prefs
        .edit()
            .putInt(key, value)
            .apply()

    fun getInt(key: String): Int {
        // Returns 0 when the key is absent; getLong behaves the same way.
        return prefs.getInt(key, 0)
    }

    fun putLong(value: Long, key: String) = prefs
        .edit()
            .putLong(key, value)
            .apply()

    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    fun putBoolean(key: String, value: Boolean) = prefs
        .edit()
            .putBoolean(key, value)
            .apply()

    fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    fun putString(key: String, value: String?) {
        if (value == null) {
            remove(key)
        } else {
            // This key is not cached on write; any copy that getString cached is dropped.
            if (key != "AUTHENTICATED_USER_KEY") {
                cache.put(key, StringValue(value))
            } else {
                cache.invalidate(key)
            }
            // The version is taken on the caller's thread, so the order of calls, not the order in
            // which coroutines finish, decides which value wins.
            val version = nextVersion(key)

            GlobalScope.launch(Dispatchers.IO) {
                val encrypted = KeyStoreCipher.encrypt(value)

                synchronized(writeVersions) {
                    // With writes v1 then v2, if v1's coroutine finishes last, 1 no longer equals
                    // 2, so it is dropped.
                    if (writeVersions[key] == version) {
                        encryptedPrefs
                            .edit()
                                .putString(key, encrypted)
                                .apply()
                        // Drops any older value that getString read and cached while this write
                        // was pending.
                        if (key == "AUTHENTICATED_USER_KEY") {
                            cache.invalidate(key)
                        }
                    }
                }
            }
        }
    }

    fun getString(key: String): String? {
        cache.getIfPresent(key)?.let { return it.value }
        val cipherText = encryptedPrefs.getString(key, null) ?: return null
        // A failed decrypt caches StringValue(null), so later reads return null without retrying
        // until the key is rewritten or removed.
        return KeyStoreCipher.decrypt(cipherText).also { value ->
            cache.put(key, StringValue(value))
        }
    }

    fun remove(key: String) {
        // Removal clears both the plain and the encrypted store for this key.
        prefs
            .edit()
            .remove(key)
            .apply()

        synchronized(writeVersions) {
            // Bumping the version stops any pending background write from restoring the removed
            // value.
            nextVersion(key)
            encryptedPrefs
                .edit()
                .remove(key)
                .apply()
        }

        cache.invalidate(key)
    }

    /**
     * Wrapper that allows a null decrypt result to be cached, since Guava caches reject null
     * values.
     */
    data class StringValue(val value: String?)
}
