package droplist

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * Held weakly so this callback does not keep the sheet alive. Hiding dismisses it only if it still
 * exists.
 */
class SheetHiddenCallback(private val fragmentRef: WeakReference<VariantSelectionSheet>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {}
    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragmentRef.get()?.dismiss()
        }
    }
}
