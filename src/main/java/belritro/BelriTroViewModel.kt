/*
 * Holds state for the BelriTro screen: query, source and product values, plus LiveData for reason
 * events and the selected reason.
 */
package belritro

import androidx.lifecycle.MutableLiveData
import app.livedata.map
import com.ixdabex.honeyandroid.sdata.SdataProduct
import androidx.lifecycle.ViewModel

class BelriTroViewModel : ViewModel() {
    var query: String? = null
    var source: String? = null
    var product: SdataProduct? = null

    @JvmField
    val reasonEvents = MutableLiveData<BelriTroReason>()
    @JvmField
    val selectedReason = MutableLiveData<BelriTroReason>()
    /**
     * Derived from reasonEvents alone: true while it holds a non-null reason.
     */
    val isReasonSelected = reasonEvents.map { it != null }

    enum class BelriTroReason(val value: String) {
        PRICE("price"),
        INAPPROPRIATE("inappropriate"),
        IRRELEVANT("irrelevant")
    }
}
