package droplist

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.droplist.newcollection.NewDroplistCollectionDialog
import observers.ObserverDispatcher
import com.ixdabex.honeyandroid.api.honey.model.StoreBasicInfo
import com.ixdabex.honeyandroid.sdata.SdataEvent

/**
 * Shows the dialogs to change the collections of a droplist product.
 *
 * @param fragment hosting fragment, used as lifecycle owner and to show the dialog
 */
class CollectionsDialogController(
    val fragment: Fragment,
) : DroplistItemCollectionsDialog.DroplistCollectionsListener {
    /**
     * Lazy without locking, because the controller is only used from the main thread. The view
     * model is resolved on first use through the fragment.
     */
    val viewModel: DroplistManagementViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getViewModel<DroplistManagementViewModel>()
    }

    private var collectionsObserved = false

    /**
     * Every collections change opens the dialog again.
     */
    override fun onCollectionsChanged() {
        showCollectionsDialog()
    }

    /** With no collections yet the new-collection sheet opens. */
    fun showEmptyState() = showCollectionsDialog()

    override fun onDismissed() {
        // no op
    }

    fun showCollectionsDialog() {
        if (!fragment.isAdded) return

        val txtEnterDroplistCollection = NewDroplistCollectionDialog()
        Bundle().also {
            txtEnterDroplistCollection.arguments = it
            it.putString("product_id", viewModel.productId)
            it.putString("product_image_url", viewModel.productImageUrl)
            it.putParcelable(
                "sdata_store",
                SdataEvent.SdataStore(id = viewModel.storeInfo?.storeId, name = viewModel.storeInfo?.name)
            )
        }

        txtEnterDroplistCollection.show(fragment.childFragmentManager, "")
    }

    /**
     * Values are stored before the fetch so the dialog shows the current product. The first call
     * registers the observer, and every emission, including the result of the fetch below,
     * opens the dialog.
     */
    fun bindProduct(storeInfo: StoreBasicInfo?, productId: String, productImageUrl: String) {
        viewModel.productId = productId
        viewModel.productImageUrl = productImageUrl
        viewModel.storeInfo = storeInfo

        if (!collectionsObserved) {
            collectionsObserved = true
            viewModel.collections.observe(fragment, ObserverDispatcher(10, this))
        }

        // request the droplist collections
        viewModel.fetchDroplistCollections()

    }
}
