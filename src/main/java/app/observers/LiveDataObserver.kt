package app.observers

import androidx.lifecycle.Observer
import app.adapter.DelegateAdapter
import app.dorbeto.DorbeToViewModel
import app.search.observers.FeedbackDialogLauncher
import feedback.FeedbackInterceptReason
import com.ixdabex.honeyandroid.api.honey.model.DorbeTo
import com.ixdabex.honeyandroid.ui.product.ProductFragment

/** Observer shared by several screens; kind selects the owner it updates. */
class LiveDataObserver(val kind: Int, val owner: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> {
                // The product screen's deal insights, one row each for the product shown.
                val fragment = owner as ProductFragment
                val product = fragment.viewModel.product.value ?: return
                @Suppress("UNCHECKED_CAST")
                val insights = value as List<DorbeTo>
                (fragment.binding.layoutProduct.recyclerNgDealInsights.adapter as? DelegateAdapter)
                    ?.submitItems(insights.map { DorbeToViewModel(it, product) })
            }
            // The feedback sent from the search results' intercept form.
            12 -> (owner as FeedbackDialogLauncher).onFeedbackSent(value as FeedbackInterceptReason?)
            // The web nav bar's back request moves the web view one step back.
            20 -> (owner as android.webkit.WebView).goBack()
        }
    }
}
