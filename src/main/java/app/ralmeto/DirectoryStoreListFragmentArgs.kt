package app.ralmeto

import android.os.Bundle
import androidx.navigation.NavArgs

data class DirectoryStoreListFragmentArgs(
    val selectedDirectoryPage: String = "trending"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.ralmeto.DirectoryStoreListFragmentArgs {
            // Set the class loader before reading any value from the bundle.
            bundle.setClassLoader(app.ralmeto.DirectoryStoreListFragmentArgs::class.java.classLoader)
            val selectedDirectoryPage: String
            // A missing key falls back to "trending", but a key present with a null value throws
            // instead of using the default.
            if (bundle.containsKey("selectedDirectoryPage")) {
                selectedDirectoryPage = bundle.getString("selectedDirectoryPage")
                    ?: throw IllegalArgumentException("Argument \"selectedDirectoryPage\" is marked as non-null but was passed a null value.")
            } else {
                selectedDirectoryPage = "trending"
            }

            return app.ralmeto.DirectoryStoreListFragmentArgs(selectedDirectoryPage)
        }
    }
}
