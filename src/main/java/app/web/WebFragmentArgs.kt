/*
 * Holds the web screen's navigation arguments and rebuilds them from a Bundle, using the declared
 * defaults for any key that is absent.
 */
package app.web

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the web fragment.
 *
 * @property url The initial URL to display in the WebView.
 */
data class WebFragmentArgs(
    val url: String = " ",
    val title: String = " ",
    val recaptchaAction: String? = "null",
    val failedRecaptchaToken: String? = "null",
) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Set before any read, so the bundle unparcels its values with this class's loader.
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            val url: String
            // A present key that holds null is rejected with IllegalArgumentException, whereas a
            // missing key takes the default.
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                url = " "
            }
            val title: String
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = " "
            }

            // The nullable arguments start at their default, and a present key overwrites it even
            // with null, so an explicit null is kept.
            var recaptchaAction: String? = "null"
            if (bundle.containsKey("recaptchaAction")) {
                recaptchaAction = bundle.getString("recaptchaAction")
            }

            var failedRecaptchaToken: String? = "null"
            if (bundle.containsKey("failedRecaptchaToken")) {
                failedRecaptchaToken = bundle.getString("failedRecaptchaToken")
            }

            return WebFragmentArgs(
                url = url,
                title = title,
                recaptchaAction = recaptchaAction,
                failedRecaptchaToken = failedRecaptchaToken
            )
        }
    }
}
