/*
 * Rebuilds the store screen's navigation arguments from a Bundle, requiring a non-null storeId and
 * treating query and source as optional.
 */
package app.store.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreFragmentArgs(
    val storeId: String,
    val query: String?,
    val source: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreFragmentArgs {
            // The class loader is set before any read so the Bundle can unpack values using this
            // app's classes.
            bundle.setClassLoader(StoreFragmentArgs::class.java.classLoader)
            val __storeId: String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __query: String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            val __source: String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                __source = null
            }
            return StoreFragmentArgs(__storeId, __query, __source)
        }
    }
}
