package animation

import android.view.View
import androidx.viewbinding.ViewBinding

// Swaps a product grid for its loading placeholder (ObserverWrapper kind 6).
object GridAnimations {
	fun showPlaceholder(grid: View, placeholder: Any) {
		grid.visibility = View.GONE
		val view = placeholder as? View ?: (placeholder as? ViewBinding)?.root
		view?.visibility = View.VISIBLE
	}
}
