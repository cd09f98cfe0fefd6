/*
 * Reads the store resolver screen's arguments from a Bundle: storeId is required and must not be
 * null, while source is optional and defaults to null.
 */
package app.store.resolver

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreResolverFragmentArgs(
  val storeId: String,
  val source: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreResolverFragmentArgs {
      // The bundle's class loader is set to this class's before any value is read.
      bundle.classLoader = StoreResolverFragmentArgs::class.java.classLoader
      val __storeId : String?
      if (bundle.containsKey("storeId")) {
        __storeId = bundle.getString("storeId")
        if (__storeId == null) {
          throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
      } else {
        __source = null
      }
      return StoreResolverFragmentArgs(__storeId, __source)
    }
  }
}
