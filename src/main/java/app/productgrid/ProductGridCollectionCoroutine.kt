/*
 * Fetches the collection named by the view model from its repository and emits it into the
 * LiveData.
 */
package app.productgrid

import androidx.lifecycle.LiveDataScope
import app.network.Result
import com.ixdabex.honeyandroid.ui.model.ExploreCollection

internal suspend fun LiveDataScope<ExploreCollection>.loadExploreCollection(viewModel: ProductGridViewModel) {
        viewModel.collectionName?.let {
            // A null name, a non-success result or a null value emits nothing.
            when (val result = viewModel.collectionRepository.getCollectionById(it)) {
                is Result.Success -> result.value?.let { collection -> emit(collection) }
                else -> Unit
            }
        }
    }
