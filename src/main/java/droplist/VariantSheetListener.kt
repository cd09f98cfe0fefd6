/*
 * Handles the variant sheet's dismiss and save actions by passing them to the sheet and its view
 * model. Saving runs in a coroutine tied to the sheet's view lifecycle. It saves the item, updates
 * settings and sends a save event. It then either refreshes the sheet or shows the notifications
 * dialog, depending on the user's droplist notification setting. Failures other than cancellation
 * are logged and passed to the view model with a localized message.
 */
package droplist

import analytics.SdataTracker
import androidx.lifecycle.lifecycleScope
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.DroplistSave
import app.ui.common2.BindingViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger2
import app.deals.mapping.getDetailsMap
import app.deals.mapping.getOriginalPrice
import app.store2.UserFragment

class VariantSheetListener(private val fragment: VariantSelectionSheet) : BindingViewModel {
    override fun onDismiss() {
        fragment.dismiss()
    }

    override fun onSaveClick() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            kotlin.runCatching {
                // A false result ends the coroutine quietly, skipping settings, analytics and the
                // follow-up UI, and it is not treated as a failure.
                if (!fragment.viewModel.saveDroplistItem()) return@launch
                if (fragment.viewModel.requiresSync) {
                    fragment.viewModel.removeOriginal()
                }
                fragment.viewModel.droplistRepository.saveSettings(fragment.viewModel.variantId, false, true)
                // The first price is 95% of the original price, truncated toward zero, so 200.0
                // gives 190. All three prices are null when droplistItem is null.
                val data = DroplistWatchData(
                    fragment.viewModel.droplistItem?.let { (getOriginalPrice(it) * 0.95).toInt() },
                    fragment.viewModel.droplistItem?.let(::getOriginalPrice),
                    fragment.viewModel.droplistItem?.let(::getOriginalPrice),
                    true,
                )
                val event = DroplistSave(
                    fragment.viewModel.variantId,
                    fragment.viewModel.droplistItem?.let { item ->
                        getDetailsMap(item.fragments.productDisplayFragment)
                    },
                    data,
                    SdataEvent.SdataStore(fragment.viewModel.getStoreId()),
                    fragment.pendingProductId,
                )
                SdataTracker.fillAndSend(event)
                // A null user state and a null pushNotificationDroplist both lead to the
                // notifications dialog.
                val fragment1 = fragment.viewModel.userRepository.observeUserState().value as UserFragment?
                if (fragment1?.pushNotificationDroplist != null) {
                    fragment.syncViewState()
                } else {
                    fragment.showNotificationsDialog()
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Any throwable except CancellationException ends up here, because cancellation is
                // rethrown so the coroutine still cancels normally.
                Logger2.log("onSaveClick Failure $throwable")
                // The message falls back to empty when the sheet has no context.
                val errorMessage = fragment.context?.resources?.getString(
                    R.string.droplist_variant_selection_save_button_error_message,
                ) ?: ""
                fragment.viewModel.reportSaveFailure(errorMessage)
            }
        }
    }
}
