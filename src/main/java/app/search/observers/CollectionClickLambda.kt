/*
 * Click handler that takes a collection id and navigates from the global search results fragment
 * to that product collection; the Lambda base is given arity 1 to match its single String
 * parameter.
 */
package app.search.observers

import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment
import app.ui2.ActionGlobalToProductCollection
import kotlin.jvm.internal.Lambda
import androidx.navigation.fragment.findNavController
import navigation.navigateSafely

class CollectionClickLambda(private val fragment: GlobalSearchResultsFragment ):Lambda<Unit>(1), Function1<String,Unit> {


    override fun invoke(collectionId: String) {
        val action = ActionGlobalToProductCollection(collectionId,true)
        fragment.findNavController().navigateSafely(action)
    }
}
