/*
 * Passes one value to a OneShotObserver delegate, then stops observing liveData itself.
 */
package app.observers2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class DelegatingOnceObserver(val liveData: LiveData<Any?>,
                             val delegate: OneShotObserver) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        delegate.onChanged(t)
        liveData.removeObserver(this)
    }
}
