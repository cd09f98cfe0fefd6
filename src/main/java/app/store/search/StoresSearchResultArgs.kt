/*
 * Rebuilds the stores search result arguments from a Bundle. Both entries are optional and fall
 * back to the constructor's defaults, a null query and false for global search.
 */
package app.store.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoresSearchResultArgs(
    val query: String? = null,
    val isGlobalSearch: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoresSearchResultArgs {
            bundle.setClassLoader(StoresSearchResultArgs::class.java.classLoader)
            val __query: String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            val __isGlobalSearch : Boolean
            // A present key is read with getBoolean, which returns false if the stored value is
            // not a boolean.
            if (bundle.containsKey("isGlobalSearch")) {
                __isGlobalSearch = bundle.getBoolean("isGlobalSearch")
            } else {
                __isGlobalSearch = false
            }
            return StoresSearchResultArgs(__query, __isGlobalSearch)
        }
    }
}
