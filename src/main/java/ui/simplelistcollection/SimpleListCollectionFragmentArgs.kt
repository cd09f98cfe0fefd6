/*
 * Reads the navigation argument collectionId from a Bundle and requires it.
 */
package ui.simplelistcollection

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimpleListCollectionFragmentArgs(
    val collectionId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleListCollectionFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SimpleListCollectionFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            val collectionId =
                    if (bundle.containsKey("collectionId")) {
                        bundle.getString("collectionId") ?: throw IllegalArgumentException("Argument \"collectionId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"collectionId\" is missing and does not have an android:defaultValue")
                    }
            return SimpleListCollectionFragmentArgs(collectionId)
        }
    }
}
