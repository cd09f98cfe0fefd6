/*
 * Toast content and callbacks for the toast view, plus a signal stream: requestRefresh emits into
 * stateFlow, and the view dismisses itself on every value uiState delivers. The secondary
 * constructor always shows the arrow and maps null callbacks to the empty defaults.
 */
package app.lanvirio

import app.text.TextResource
import app.view.createStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

data class WebViewCheckoutBottomToastViewModel(
    val title: TextResource,
    val body: TextResource? = null,
    val button: TextResource? = null,
    val imageResourceId: Int,
    val closeButtonVisible: Boolean = false,
    val viewButtonVisible: Boolean = false,
    val _arrowVisible: Boolean = true,
    val onTap: () -> Boolean = FalseProvider,
    val onDismiss: () -> Unit = EmptyDismissAction,
    val hasLinkedText: Boolean = false,
    val jalbeRiaCallback: () -> Unit = EmptyJalbeRiaAction
) {
    /** The form with the arrow shown and null for a missing action. */
    constructor(
        title: TextResource, body: TextResource?, button: TextResource?, imageResourceId: Int, closeButtonVisible: Boolean,
        viewButtonVisible: Boolean, onTap: (() -> Boolean)?, onDismiss: (() -> Unit)?, hasLinkedText: Boolean, jalbeRiaCallback: (() -> Unit)?
    ) : this(
        title, body, button, imageResourceId, closeButtonVisible, viewButtonVisible, true, onTap ?: FalseProvider,
        onDismiss ?: EmptyDismissAction, hasLinkedText, jalbeRiaCallback ?: EmptyJalbeRiaAction
    )

    /**
     * Kept private so only requestRefresh can emit; views see the read-only uiState.
     */
    private val stateFlow: MutableSharedFlow<Unit> = createStateFlow()
    val uiState: SharedFlow<Unit> = stateFlow.asSharedFlow()

    fun requestRefresh() {
        // tryEmit does not suspend; its Boolean result is ignored, so a rejected emission is
        // dropped silently.
        stateFlow.tryEmit(Unit)
    }
}
