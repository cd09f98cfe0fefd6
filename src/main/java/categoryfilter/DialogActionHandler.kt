/*
 * Maps the dialog's cancel and apply actions to the fragment's listener, reporting null or
 * selectedCategory, then dismisses the fragment; a missing or collected listener is skipped.
 */
package categoryfilter

import app.ui.common2.BindingViewModel

class DialogActionHandler internal constructor(internal val fragment: CategoryFilterDialogFragment) : BindingViewModel {
    override fun onCancel() {
        val listener = fragment.listenerRef?.get()
        listener?.onCategorySelected(null)

        fragment.dismiss()
    }

    override fun onApply() {
        val listener = fragment.listenerRef?.get()
        listener?.onCategorySelected(fragment.selectedCategory)

        fragment.dismiss()
    }
}
