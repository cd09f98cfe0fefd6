/*
 * Waits one second, then launches the toast on the main thread in a new scope, so the function
 * returns without waiting for it. The toast is skipped if the fragment has no activity or no view
 * lifecycle owner by then.
 */
package app.checkout.observers

import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastView.ToastLauncher
import toast.ToastRequest

internal suspend fun offerActivationCoroutine(fragment: WebViewCheckoutFragment, toast: ToastRequest) {
    delay(1000)
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch {
        fragment.activity?.let {
            val owner = fragment.viewLifecycleOwnerLiveData.value ?: return@let
            ToastLauncher.show(it, owner, toast)
        }
    }
}
