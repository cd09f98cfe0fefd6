/*
 * Handles the size dialog's cancel and apply actions from the tabs binding. Cancel reports an
 * empty set, while apply reports the view model's sizes, and both then close the dialog.
 */
package app.sizefilter

import app.ui.common2.BindingViewModel
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings

class SizeFilterCallbacks(private val fragment: ProductSizeFilterDialogFragment) : BindingViewModel {

    override fun onCancel() {
        fragment.callbackRef?.get()?.onSizesSelected(emptySet())
        fragment.dismiss()
    }

    override fun onApply() {
        val newSelections = fragment.viewModel.settingsData.value?.selectedSizes ?: emptySet()
        val initialSelections = (fragment.arguments?.getParcelable<ProductSortFilterSettings>("initial_settings") ?: ProductSortFilterSettings()).selectedSizes
        // When the sizes match the initial arguments, the listener hears nothing.
        if (newSelections != initialSelections) {
            fragment.callbackRef?.get()?.onSizesSelected(newSelections)
        }
        fragment.dismiss()
    }
}
