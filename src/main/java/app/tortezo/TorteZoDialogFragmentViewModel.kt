/*
 * Holds the dialog's touchpoint data and, when it carries an impression URL, sends that URL to the
 * repository in a coroutine that lives as long as the view model.
 */
package app.tortezo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.CreditPresentmentSource
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import kotlinx.coroutines.launch

class TorteZoDialogFragmentViewModel(val repository: CreditPresentmentSource) : ViewModel() {
    var touchpointResponse: TouchpointResponseData? = null

    fun trackUrl() {
        touchpointResponse?.impressionUrl?.let { impressionUrl ->
            viewModelScope.launch { repository.trackEvent(impressionUrl) }
        }
    }
}
