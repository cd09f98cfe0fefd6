/*
 * Options for a two-button dialog: the right button text and both click callbacks are nullable,
 * and the icon may be given by id or URI.
 */
package app.storefront.model

data class OptionDialogFragmentSettings(
    val iconId: Int? = null,
    val iconURI: String? = null,
    val iconDescription: String? = null,
    val title: String,
    val subtitle: String,
    val content: String?,
    val leftButtonText: String,
    val rightButtonText: String?,
    val onLeftButtonClicked: (() -> Unit)? = null,
    val onRightButtonClicked: (() -> Unit)? = null,
    val cancelOnTouchOutside: Boolean = false,
    val nonStandardIconSize: Boolean = false,
)
