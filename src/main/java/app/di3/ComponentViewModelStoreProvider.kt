/*
 * Adapts an Android component into Koin's ViewModelOwner so view models live in that component's
 * own store.
 */
package app.di3

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ComponentViewModelStoreProvider(
    private val callbacks: ComponentCallbacks,
) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        // This is a hard cast, so a non-owner throws ClassCastException, while a missing
        // saved-state registry just becomes null.
        val storeOwner = callbacks as ViewModelStoreOwner
        val registryOwner = callbacks as? SavedStateRegistryOwner
        return ViewModelOwner(
            storeOwner,
            registryOwner,
        )
    }
}
