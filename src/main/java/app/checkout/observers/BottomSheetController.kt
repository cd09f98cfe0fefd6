/*
 * Sets up the checkout bottom sheet once, when the controller is built, and links it to the view
 * model in both directions. Drags and settled states go out through SheetStateCallback into the
 * view model's sheet state. The view model's sheetStateLive and the merged stream of checkout
 * flags and header state come back in through observers tied to lifecycleOwner. fullyExpanded is
 * state shared with the chrome client, which reads it before showing the tooltip.
 */
package app.checkout.observers

import android.util.TypedValue
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.mergeUnique
import observers.ObserverDispatcher
import unnamed.SwitchingObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.binding.WebViewCheckoutBinding

class BottomSheetController(
    binding: WebViewCheckoutBinding,
    val viewModel: StoreCheckoutViewModel,
    private val lifecycleOwner: LifecycleOwner,
) {
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    /**
     * SheetStateCallback sets this to true when the sheet reaches STATE_EXPANDED.
     */
    var fullyExpanded = false

    init {
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            isHideable = false
            addBottomSheetCallback(SheetStateCallback(this@BottomSheetController, this@apply))
            // Set peek height programmatically (in pixels)
            binding.root.context?.let { context ->
                val peekHeightDp = 77f
                // 77dp is scaled by the screen density and then truncated, so at density 2.75 it
                // gives 211.75, which becomes 211 pixels.
                peekHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    peekHeightDp,
                    context.resources.displayMetrics
                ).toInt()

                val additionalOffsetDp = 56f
                // With fit-to-contents off, the expanded sheet stops expandedOffset pixels (56dp)
                // below the top of its parent.
                isFitToContents = false
                halfExpandedRatio = 0.000001f
                expandedOffset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    additionalOffsetDp,
                    context.resources.displayMetrics
                ).toInt()
            }
        }

        // Observe sheet state
        viewModel.sheetStateLive.observe(lifecycleOwner, SwitchingObserver(3, this@BottomSheetController))

        // Observe checkout flags together with header state
        viewModel.checkoutFlags.status().mergeUnique(
            viewModel.headerState,
        ).observe(lifecycleOwner, ObserverDispatcher(4, this@BottomSheetController))
    }
}
