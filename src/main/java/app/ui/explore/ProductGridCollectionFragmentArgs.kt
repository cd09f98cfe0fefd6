/*
 * Holds the navigation arguments for the product grid collection screen and rebuilds them from a
 * Bundle. collectionId is required, and isRecommendedCollection is optional and defaults to false.
 */
package app.ui.explore

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductGridCollectionFragmentArgs(
  val collectionId: String,
  val isRecommendedCollection: Boolean = false
) : NavArgs {
  companion object {
    @Throws(IllegalArgumentException::class)
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductGridCollectionFragmentArgs {
      // Sets the class loader so the bundle can read its values using this app's classes.
      bundle.classLoader = ProductGridCollectionFragmentArgs::class.java.classLoader
      val __collectionId : String?
      if (bundle.containsKey("collectionId")) {
        __collectionId = bundle.getString("collectionId")
        if (__collectionId == null) {
          throw IllegalArgumentException("Argument \"collectionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
      }
      val __isRecommendedCollection : Boolean
      // When the key is absent, the value is false, matching the constructor default.
      __isRecommendedCollection = if (bundle.containsKey("isRecommendedCollection")) {
        bundle.getBoolean("isRecommendedCollection")
        } else {
          false
      }
      return ProductGridCollectionFragmentArgs(__collectionId, __isRecommendedCollection)
    }
  }
}
