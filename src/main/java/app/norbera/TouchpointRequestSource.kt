/*
 * Builds a touchpoint request from global settings, the view model's cookie and store, and network
 * session ids. postValue hands it to the main thread, so quick repeated calls may deliver only the
 * last.
 */
package app.norbera

import androidx.lifecycle.MediatorLiveData
import app.data.UserSession
import settings.CheckoutSettings
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointRequestData
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.NetworkSettingsManager
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.contracts.Touchpoint

// Posts a request only once the settings ids, the credit cookie and the store URL are all known.
fun postTouchpointRequest(
        mediator: MediatorLiveData<TouchpointRequestData?>,
        viewModel: CheckoutViewModel
) {
    // A page URL selects the tooltip touchpoint; otherwise the modal one is used.
    val touchpoint = if (viewModel.pageUrl != null) Touchpoint.HNY_IAB_TOOLTIP_PROMO else Touchpoint.HNY_IAB_MODAL_PROMO

    val accountId = CheckoutSettings.accountId ?: return
    val accountKey = CheckoutSettings.accountKey ?: return
    val cookie = viewModel.creditCookie.value ?: return
    val store = viewModel.store.value ?: return
    val url = store.url ?: return
    val storeDomain = url.replace("https://www.", "")

    val manager = NetworkSettingsManager

    val sessionId = manager.sessionId.toString()
    val deviceId = manager.deviceId
    val userId = UserSession.userIdSource.value
    // The user id wins; with none, the mobile install id is sent.
    val otherId = userId ?: manager.mobileInstallId
    mediator.postValue(TouchpointRequestData(
            touchpoint,
            accountId,
            accountKey,
            cookie,
            storeDomain,
            sessionId,
            deviceId,
            otherId
    ))
}
