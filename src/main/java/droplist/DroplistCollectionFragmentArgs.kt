/*
 * Rebuilds navigation arguments from a Bundle, where a non-null "tagName" string is required.
 */
package droplist

import android.os.Bundle
import androidx.navigation.NavArgs

data class DroplistCollectionFragmentArgs(
    @JvmField
    val tagName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DroplistCollectionFragmentArgs {
            bundle.setClassLoader(DroplistCollectionFragmentArgs::class.java.classLoader)
            return DroplistCollectionFragmentArgs(
                tagName = bundle.containsKey("tagName").let {
                    // An absent key and a key holding null both throw IllegalArgumentException, so
                    // a built instance always has a non-null tagName.
                    if (it) bundle.getString("tagName") ?: throw IllegalArgumentException("Argument \"tagName\" is marked as non-null but was passed a null value.")
                    else
                        throw IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
