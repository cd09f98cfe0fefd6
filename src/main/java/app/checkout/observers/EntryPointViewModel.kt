/*
 * Derives the bottom-bar savings button's state from the checkout view model and the savings
 * banner; the mapped LiveData values update only while they have observers.
 */
package app.checkout.observers

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ui3.SavingsBannerState
import org.koin.core.context.GlobalContext

/** The bottom bar's savings button: pulses while found savings are unread, counts deals, opens the sheet. */
class EntryPointViewModel(private val viewModel: StoreCheckoutViewModel, banner: SavingsBannerState) {
    /**
     * True only for SAVINGS_FOUND_UNREAD; any other status stops the pulse.
     */
    val pulseAnimation: LiveData<Boolean> = banner.savingsStatus.map { it == SavingsBannerState.SavingsStatus.SAVINGS_FOUND_UNREAD }
    /**
     * Null when the deal list itself is null; an empty list gives 0.
     */
    val dealCount: LiveData<Int?> = viewModel.getMelreTix().map { it?.size }
    /**
     * Returns this same object, so deviceState.isAccessibilityEnabled reads the property below.
     */
    val deviceState get() = this
    /**
     * Read from the system service on each access, through the Context held by Koin.
     */
    val isAccessibilityEnabled: Boolean
        get() = (GlobalContext.get().get<Context>().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

    fun onEntryPointClicked() = viewModel.setSheetState(StoreCheckoutViewModel.SheetState.Full)
}
