/*
 * Maps any input, null included, to a new LiveData holding null, so the incoming request data is
 * not passed on.
 */
package app.norbera

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointRequestData

internal class ClearTouchpointMapper : Function<TouchpointRequestData?, LiveData<TouchpointRequestData?>> {
    override fun apply(data: TouchpointRequestData?): LiveData<TouchpointRequestData?> {
        return MutableLiveData(null)
    }
}
