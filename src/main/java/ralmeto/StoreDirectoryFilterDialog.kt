package ralmeto

import androidx.core.os.bundleOf
import app.sortsheet.StoreSortSheet

/** The stores tab's filter: the store sort sheet opened on [defaultFilter] (a ProductInsightMetric name). */
object StoreDirectoryFilterDialog {
    fun newInstance(defaultFilter: String): StoreSortSheet =
        StoreSortSheet().apply { arguments = bundleOf("selected_sort_type" to defaultFilter) }
}
