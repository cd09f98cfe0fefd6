package droplist

import androidx.lifecycle.viewModelScope
import app.deals.mapping.getProductCodeOf
import app.deals.mapping.getProductMerchantName
import app.deals.mapping.getStoreIdOf
import app.deals.mapping.getStoreNameOf
import app.store2.ProductFragment as ProductFragment2
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.launch

class DroplistItemActions(
  private val fragment: DroplistCollectionFragment,
) : ProductActionListener {

  /**
   * Opens the variant selection dialog for the product
   */
  override fun onProductAdded(item: ProductFragment2) {
    VariantSelectionSheet.Factory.newInstance(
      productId = item.getProductCodeOf(),
      isEditable = true,
    ).show(fragment.childFragmentManager, "")
  }

  /**
   * Removes the product from the droplist of the signed-in user, if there is one
   */
  override fun onProductRemoved(item: ProductFragment2) {
    val viewModel = fragment.viewModel
    val productId = item.getProductCodeOf()
    // Reads only the current value. With no email set, the removal is skipped, not queued.
    val email = viewModel.userRepository.observeEmail().value
    if (email != null) {
      // Runs in the view model's scope, so it can finish after this call returns. It is cancelled
      // if the view model is cleared.
      viewModel.viewModelScope.launch {
        viewModel.droplistRepository.removeFromDroplist(email, productId)
      }
    }
  }

  /**
   * Hands the product's store, code and merchant name to the fragment's handler
   */
  override fun onProductChanged(item: ProductFragment2) {
    // A missing merchant name is passed on as an empty string.
    fragment.lifecycleObserver.bindProduct(
      StoreBasicInfo(
        item.store.fragments.storeDisplayFragment.getStoreIdOf(),
        item.store.fragments.storeDisplayFragment.getStoreNameOf(),
      ),
      item.getProductCodeOf(),
      productImageUrl = item.fragments.productDisplayFragment.fragments.productMinimalFragment.imageUrlPrimary ?: ""
    )
  }
}
