/*
 * Turns the signed-in user's email and the droplist repository's state into one shared stream of
 * droplist items, and derives an empty-state flag and tag-grouped collections from that stream.
 * Each change of either input starts an inner flow that sets loadingState, emits the loaded list
 * (or an empty one), then clears the flag. flattenConcat runs these inner flows one after another.
 * The shared result replays its latest list to new collectors, and showEmptyState and groupedItems
 * both read it.
 */
package droplist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.network.Result
import app.repository.DataSource
import app.repository.FollowedStoresSource
import app.repository.UserRepository
import app.store2.DroplistFragment
import app.storefront.model.DroplistCollectionProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import java.util.Locale

class DroplistSharedViewModel(
  productOfferRepository: FollowedStoresSource,
  val droplistRepository: DataSource,
  val userRepository: UserRepository,
) : ViewModel() {

  /**
   * Only the droplistItems flow writes this flag; isLoading is the same object, exposed as a Java
   * field.
   */
  val loadingState = MutableStateFlow(value = false)
  @JvmField
  val isLoading = loadingState

  val searchQuery = MutableStateFlow("")
  private val searchQueryFlow = searchQuery.asStateFlow()

  val hasOffers = productOfferRepository.observeFollowedStores()

  // Reloads the user's droplist whenever the email or the droplist state changes
  val droplistItems = combine(
    userRepository.observeEmail().asFlow(),
    droplistRepository.observeState()
  ) { email, _ ->
    flow<List<DroplistFragment>> {
      // Set before every reload, including the no-email case, so the empty state stays hidden
      // until a list arrives.
      loadingState.value = true
      if (email.isNullOrEmpty()) {
        emit(emptyList())
        loadingState.value = false
        return@flow
      }

      val response = droplistRepository.loadUserDroplist(email, Dispatchers.IO)
      // A failed load becomes an empty list, which shows the empty state rather than an error.
      val data = if (response is Result.Success) response.value else emptyList()

      emit(data)
      loadingState.value = false
    }
  }
    .flattenConcat()
    .shareIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
      // The latest list is replayed: the tab's view, back within the 5 s its empty-state LiveData keeps the share
      // running, would otherwise show nothing until the droplist changes.
      replay = 1,
    )

  /**
   * True only when not loading and the list is empty. For example, loading false with one item
   * gives [false, true], so the result is false.
   */
  val showEmptyState = combine(
    *arrayOf(
      isLoading,
      droplistItems.map { it.isNotEmpty() },
    ),
  ) { values ->
    values.none { value -> value }
  }.asLiveData()

  // Groups the items into one collection with all of them and one per tag, tags compared without case
  val groupedItems = droplistItems.map { list ->
    if (list.isEmpty()) emptyMap<String, DroplistCollectionProducts>()
    else {
      val storeGroups = mutableMapOf<String, DroplistCollectionProducts>()

      storeGroups[ALL_DROPLIST_ITEMS] = DroplistCollectionProducts(
        collectionName = ALL_DROPLIST_ITEMS,
        products = list.sortedWith(ProductPriceComparator()).mapNotNull {
          // Items without a product are dropped after sorting.
          it.product?.fragments?.productDisplayFragment
        },
      )

      // distinctBy keeps the first spelling of each tag, so "Shoes" and "shoes" form one group
      // keyed "Shoes".
      val allGroups = list.mapNotNull { it.tags }.flatten().distinctBy { it.lowercase(Locale.getDefault()) }
      for (group in allGroups) {
        // Items with null tags never match.
        val groupData = list
          .filter { it.tags?.map { tag -> tag.lowercase(Locale.getDefault()) }?.contains(group.lowercase(Locale.getDefault())) ?: false }
          .sortedWith(PriceComparator())
          .mapNotNull { it.product?.fragments?.productDisplayFragment }

        // mutableMapOf keeps insertion order: the all-items entry comes first, then tags in order
        // of first appearance.
        storeGroups[group] = DroplistCollectionProducts(
          collectionName = group,
          products = groupData,
        )
      }

      storeGroups
    }
  }

  companion object {
    const val ALL_DROPLIST_ITEMS = "allDroplistItems"
  }
}
