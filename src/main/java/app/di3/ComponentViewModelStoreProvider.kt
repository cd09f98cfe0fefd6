package app.di3

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner as a_2

class ComponentViewModelStoreProvider(
    private val callbacks: ComponentCallbacks,
) :
    Function0<a_2> {
    override fun invoke(): a_2 {
        // Throws ClassCastException unless callbacks is a ViewModelStoreOwner.
        val storeOwner = callbacks as ViewModelStoreOwner
        // Optional: null when callbacks is not a SavedStateRegistryOwner.
        val registryOwner = callbacks as? SavedStateRegistryOwner
        return a_2(
            storeOwner,
            registryOwner,
        )
    }
}
