/*
 * Bridges the dialog's cancel and apply actions to its weakly held selection listener, then
 * dismisses the dialog in both cases.
 */
package app.category.filter

import app.ui.common2.BindingViewModel

class FilterDialogListener(private val dialog: ProductCategoryFilterDialog) : BindingViewModel {

    override fun onCancel() {
        dialog.listenerRef?.get()?.onCategorySelected(null)
        dialog.dismiss()
    }

    override fun onApply() {
        dialog.viewModel.pathSource.value?.let { dialog.listenerRef?.get()?.onCategorySelected(it) }
        dialog.dismiss()
    }
}
