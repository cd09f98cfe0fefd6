/*
 * Forwards a ready load state to the carousel's render method, along with the lifecycle owner
 * captured at construction.
 */
package app.cbs.storecarousel

import androidx.lifecycle.LifecycleOwner
import app.ui.color.LoadState

internal class StateSuccessListener(
    private val carousel: StoreCarouselView,
    private val lifecycleOwner: LifecycleOwner
) : Function1<LoadState.Ready<*>, Unit> {
    override fun invoke(success: LoadState.Ready<*>) {
        carousel.render(success, lifecycleOwner)
    }
}
