/*
 * Holds the required canonicalId navigation argument and rebuilds it from a Bundle. Reading fails
 * with IllegalArgumentException when the key is absent or maps to null.
 */
package belvaren

import android.os.Bundle
import androidx.navigation.NavArgs

data class BelvaRenFragmentArgs(
    val canonicalId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelvaRenFragmentArgs {
            bundle.setClassLoader(BelvaRenFragmentArgs::class.java.classLoader)
            // Key presence is checked before reading, so an absent argument and an explicit null
            // value produce different error messages.
            if (!bundle.containsKey("canonicalId")) {
                throw IllegalArgumentException("Required argument \"canonicalId\" is missing and does not have an android:defaultValue")
            }
            val canonicalId = bundle.getString("canonicalId")
                ?: throw IllegalArgumentException("Argument \"canonicalId\" is marked as non-null but was passed a null value.")
            return BelvaRenFragmentArgs(canonicalId)
        }
    }
}
