/*
 * On a view click, tells the fragment's intercept view model the tooltip was clicked, then
 * dismisses the fragment's balloon if it holds one.
 */
package app.store.search

import android.view.View
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment

class BalloonDismissClickListener(val fragment: StoreSearchResultsFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.interceptViewModel.onToolTipClick()
        fragment.balloon?.dismiss()
    }
}
