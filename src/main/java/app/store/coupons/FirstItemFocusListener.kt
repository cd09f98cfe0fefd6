/*
 * Moves accessibility focus to the fragment's first list row once, after the next layout of the
 * view it listens to.
 */
package app.store.coupons

import android.view.View
import util.setAccessibilityFocus as applyFocus
import com.ixdabex.honeyandroid.ui.store.storeCoupons.StoreCouponsFragment

class FirstItemFocusListener(val fragment: StoreCouponsFragment): View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
) {
    // only handle the first layout pass.
    v.removeOnLayoutChangeListener(this)

    // If no view holder is bound at position 0 yet, nothing gets focused.
    fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.applyFocus()
}

}
