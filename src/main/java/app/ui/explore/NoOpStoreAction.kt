package app.ui.explore

import com.ixdabex.honeyandroid.api.honey.model.Store

// Store impression handler that does nothing.
object NoOpStoreAction : (Store, Int) -> Unit {
    /**
     * Fits the (store, position) impression callback so ExploreStoresViewModel can accept it.
     */
    override fun invoke(store: Store, position: Int) {}
}
