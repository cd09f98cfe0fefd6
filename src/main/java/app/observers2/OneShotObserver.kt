/*
 * Ignores the value and unregisters itself from liveData on the first change.
 */
package app.observers2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class OneShotObserver(val liveData: LiveData<Any?>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        liveData.removeObserver(this)
    }
}
