/*
 * Forwards the first value to the delegate, then unregisters itself so later values are not
 * delivered.
 */
package app.observers2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class DelegatingObserver(val liveData: LiveData<Any?>,
                         val delegate: Observer<Any?>) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        delegate.onChanged(t)
        liveData.removeObserver(this)
    }
}
