package app.livedata

import androidx.lifecycle.MutableLiveData
import com.ixdabex.honeyandroid.api.honey.resource.Status
import api.resource.Resource

class DelayedSuccessPoster(
    private val startTime: Long,
    private val target: MutableLiveData<Resource<Any>>,
    private val value: Int?
) : () -> Unit {

    override fun invoke() {
        timestamps

        // Reads the shared timestamp map; the value itself is not used
        // startTime must not exceed 290, since Thread.sleep throws on a negative delay; startTime
        // 90 sleeps 200 ms.
        val delay = 290 - startTime

        // Blocks the calling thread, and postValue may be called from any thread.
        Thread.sleep(delay)
        val result = Resource<Any>(Status.SUCCESS, value)
        target.postValue(result)
    }
}
