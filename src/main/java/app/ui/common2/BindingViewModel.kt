package app.ui.common2

/**
 * The callbacks that a bound dialog, sheet or header gives its buttons. A screen overrides the
 * ones its layout uses; the others do nothing.
 */
interface BindingViewModel {
    fun onApply() {}
    fun onCancel() {}
    fun onClear() {}
    fun onClose() {}
    fun onDone() {}
    fun onSubmit() {}
    fun onDismiss() {}
    fun onLeftClick() {}
    fun onRightClick() {}
    fun onCancelClick() {}
    fun onConfirmClick() {}
    fun onCloseClick() {}
    fun onBackClick() {}
    fun onSaveClick() {}
}
