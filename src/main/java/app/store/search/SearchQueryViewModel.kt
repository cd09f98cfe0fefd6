package app.store.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the query text. It starts with a non-null value, so observers get a string straight away.
 */
class SearchQueryViewModel : ViewModel() {
    val searchQuery = MutableLiveData<String>("")

    /** The typed search text; the same value as searchQuery. */
    val searchText: MutableLiveData<String> get() = searchQuery
    /** The store search field's filter text, as the clear click reads it. */
    @JvmField val filterText: MutableLiveData<String> = searchQuery
}
