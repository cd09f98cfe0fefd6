/*
 * Builds the navigation arguments for the feedback intercept screen from a Bundle, where
 * searchType is optional.
 */
package feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackInterceptFragmentArgs(
    val searchType: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackInterceptFragmentArgs {
            bundle.setClassLoader(FeedbackInterceptFragmentArgs::class.java.classLoader)
            val __searchType : String?
            if (bundle.containsKey("searchType")) {
                __searchType = bundle.getString("searchType")
            } else {
                __searchType = null
            }
            return FeedbackInterceptFragmentArgs(__searchType)
        }
    }
}
