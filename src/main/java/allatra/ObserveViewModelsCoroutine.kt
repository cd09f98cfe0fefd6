package allatra

import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's items into the fragment's list; never completes.
 */
class ObserveViewModelsCoroutine(
		private val fragment: AllaTraFragment
) : suspend (CoroutineScope) -> Unit {

	/**
	 * The scope argument is unused. collect suspends until the flow ends or is cancelled.
	 */
	override suspend fun invoke(scope: CoroutineScope) {
		fragment.viewModel.cards.collect(AllaTraCollector(fragment))
	}
}
