/*
 * Collects actions that detach LiveData observers, so a caller can later run them all to
 * unregister every observer at once.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverBag {
    val removalActions = ArrayList<() -> Unit>()

    /**
     * Only the removal is recorded here, so the caller must still register the observer itself.
     */
    fun <T> addRemoval(data: LiveData<T>, observer: Observer<T>) {
        removalActions.add(RemoveObserverAction(data, observer))
    }

    class RemoveObserverAction<T>(
        private val data: LiveData<T>,
        private val observer: Observer<T>,
    ) :
        Function0<Unit> {
        override fun invoke() {
            data.removeObserver(observer)
        }
    }
}
