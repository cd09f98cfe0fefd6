/*
 * Handles clicks on storefront buttons, choosing its behaviour from the actionType fixed at
 * construction. The carousel action logs an analytics event and opens a shop-by-category dialog
 * seeded with the fragment's carousel items, the view model's search settings and collection slug.
 * Any other action starts the fragment's follow update as a coroutine in the fragment's lifecycle
 * scope. The listener keeps no state of its own: the open dialog is stored on the fragment, so
 * later clicks, even from other listener instances, can see it.
 */
package app.store.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.deals.mapping.CouponUtils
import app.shopbycategory.ShopByCategoryDialog
import app.productsearch.ProductSearchSettings
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.StoreFrontCategoryInteraction
import com.ixdabex.honeyandroid.ui.store.StoreCategoryItem
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import analytics.SdataTracker
import kotlinx.coroutines.launch

class StoreButtonClickListener(val fragment: StoreFragment, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(actionType){
            // Action 0 is "view all" on the category carousel. Any other value follows or unfollows
            // the store (the header's Follow button).
            0 -> {
                SdataTracker.fillAndSend(StoreFrontCategoryInteraction("carousel", "view_all", "click", mobile_store = fragment.getMobileStore()))
                val carouselItems = fragment.carouselItems
                // With no carousel items the click only logs the event and opens no dialog.
                if(carouselItems.isNotEmpty()){

                    val callbacks = fragment.shopByCategoryDialog
                    // A dialog whose inner dialog is null counts as not showing, because null !=
                    // true, so a new one is built in that case as well.
                    if (callbacks == null || callbacks.dialog?.isShowing != true) {
                        // Default settings are used when the view model has none loaded yet.
                        val settings = fragment.viewModel.settings.value ?: ProductSearchSettings()
                        val initialTitle = fragment.context?.resources?.getString(R.string.shop_by_category_from_store_all_categories_title)
                        // The initial category is built from empty strings and null rather than
                        // taken from the carousel.
                        val initialCategory = StoreCategoryItem("", null, "")
                        val storeId = fragment.viewModel.collectionSlug
                        val dialog = ShopByCategoryDialog()
                        dialog.arguments = Bundle().apply {
                            putParcelable("search_settings", settings)
                            putParcelableArray("initial_categories", carouselItems.toTypedArray())
                            putParcelable("initial_category", initialCategory)
                            putString("initial_title", initialTitle)
                            putString("selected_store_id", storeId)
                        }
                        // The dialog becomes the fragment's callbacks before it is shown, so the
                        // next click opens no second dialog while it shows.
                        fragment.shopByCategoryDialog = dialog
                        dialog.show(fragment.parentFragmentManager, "")
                    }
                }
            }
            else -> {
                // The click does nothing unless the follow state, store and resources are all
                // available.
                if(( fragment.viewModel.isFollowed.value != null)){
                    val followStatus =  fragment.viewModel.isFollowed.value!!
                    val store = fragment.viewModel.storeSearchResults.value
                    if(store != null){
                        val resources =  fragment.context?.resources
                        if(resources != null)
                            // lifecycleScope cancels this coroutine when the fragment's lifecycle
                            // is destroyed, so the update may not finish if the fragment goes away
                            // first.
                            fragment.lifecycleScope.launch { fragment.updateStoreFollow(CouponUtils.getStoreId(store), resources, followStatus) }
                    }
                }
            }
        }
    }
}
