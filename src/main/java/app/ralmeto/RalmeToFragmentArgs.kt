/*
 * Reads the screen's single navigation argument, isTabChild, from a Bundle; the flag is false when
 * the key is missing.
 */
package app.ralmeto

import android.os.Bundle
import androidx.navigation.NavArgs

data class RalmeToFragmentArgs(
    val isTabChild: kotlin.Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RalmeToFragmentArgs {
            bundle.setClassLoader(RalmeToFragmentArgs::class.java.classLoader)

            val isTabChild = if (bundle.containsKey("isTabChild"))
                bundle.getBoolean("isTabChild")
            else false

            return RalmeToFragmentArgs(
                isTabChild = isTabChild
            )
        }
    }
}
