/*
 * Asks the view's store repository whether the item's store is saved and puts the answer into the
 * item's activation state. When the store is not saved, it shows an error toast and sends an
 * activation-error analytics event.
 */
package app.store.doublegold

import analytics.SdataTracker
import android.widget.Toast
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.Explore2DoubleGoldActivationError

suspend fun StoreDoubleGoldView.activateDoubleGoldAction(item: StoreDoubleGoldViewModel) {
    val store = StoreDoubleGoldView.repositoryOf(this).isStoreSaved(item.store.storeId)

    item.activatedLiveData.value = store
    if (store) {
        item.setActivationState(ActivationState.ACTIVATED)
    } else {
        item.setActivationState(ActivationState.UNACTIVATED)

        Toast.makeText(context, binding.actionButton.context.resources?.getString(R.string.double_gold_activation_error), Toast.LENGTH_LONG).show()
        // The event is built from the bound view model and is skipped when none is bound. Inside
        // apply, the local Boolean store hides the receiver's property, so this.store is needed to
        // reach the Store.
        binding.viewModel?.apply {
            SdataTracker.fillAndSend(
                Explore2DoubleGoldActivationError(
                    collection_id = collectionId,
                    store_id = this.store.storeId
                )
            )
        }
    }
}
