package app.checkout.observers

import android.view.View
import android.widget.FrameLayout
import app.checkout.observers.StoreCheckoutViewModel.SheetState
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Turns drags and settled states of the bottom sheet into SheetState values in the view model.
 */
internal class SheetStateCallback(
    private val controller: BottomSheetController,
    private val behavior: BottomSheetBehavior<FrameLayout>,
) : BottomSheetBehavior.BottomSheetCallback() {
    /* gesture tracking */
    private var slideDirectionUp: Boolean? = null // null before first drag
    /**
     * The previous slide offset, compared with the next one to find the drag direction.
     */
    private var lastOffset = 0f

    /** Called on every pixel the user drags */
    override fun onSlide(sheet: View, offset: Float) {
        // Convert 0-1 range to 0-0.5 range, kept within 0-1
        val scroll = controller.viewModel.scrollProgress
        // Example: offset 0.6 gives 0.3 and 1.0 gives 0.5. Offsets below 0 or above 2 are clamped.
        val halfOffset = offset / 2f
        when {
            halfOffset > 1f -> scroll.value = 1f
            halfOffset < 0f -> scroll.value = 0f
            else -> scroll.value = halfOffset
        }

        // An offset below 0 means the sheet was dragged under its peek height, so it is forced
        // back to collapsed.
        if (offset < 0f) behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // remember drag direction
        slideDirectionUp = when {
            // At either end the direction is cleared, so a settle that starts there changes
            // nothing.
            offset == 0f -> null // sheet at EXPANDED/COLLAPSED
            offset == 1f -> null
            // An unchanged offset counts as dragging toward collapsed.
            offset > lastOffset -> true // dragging toward expanded
            else -> false // dragging toward collapsed
        }
        lastOffset = offset
    }

    /** Called *after* the final state is reached */
    override fun onStateChanged(sheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_SETTLING -> {
                // User let go of the drag and the sheet is now animating
                when (slideDirectionUp) {
                    // The checks keep the same state from being posted twice.
                    true -> if (controller.viewModel.sheetStateLive.value != SheetState.Full)
                        controller.viewModel.setSheetState(SheetState.Full) // user is really trying to expand
                    false -> if (controller.viewModel.sheetStateLive.value != SheetState.BottomBar)
                        controller.viewModel.setSheetState(SheetState.BottomBar) // user is really trying to collapse
                    null -> Unit
                }
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                if (controller.viewModel.sheetStateLive.value != SheetState.Full)
                    controller.viewModel.setSheetState(SheetState.Full)
                // Only this callback sets the flag, and it never clears it.
                controller.fullyExpanded = true
            }

            // Hidden and half-expanded count as collapsed, since the sheet state is only Full or
            // BottomBar.
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HIDDEN,
            BottomSheetBehavior.STATE_HALF_EXPANDED,
            -> {
                if (controller.viewModel.sheetStateLive.value != SheetState.BottomBar)
                    controller.viewModel.setSheetState(SheetState.BottomBar)
            }
        }
    }
}
