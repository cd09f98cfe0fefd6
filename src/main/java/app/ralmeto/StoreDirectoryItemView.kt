/*
 * Shows one store card bound to a StoreDirectoryItem. Tapping the card or the buy button passes
 * the store's id and name to onShopStoreClick. The wishlist button checks the store against the
 * current followed stores, then either follows it right away or opens a confirmation dialog. A
 * FilterDialogClickListener created with this view handles that dialog's positive button. onBind
 * tracks the gold label once per item, using the item's highlighted flag.
 */
package app.ralmeto

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.ProductCardBinding2 as StoreDirectoryListItemBinding
import app.timing.CyriVikManager
import com.ixdabex.honeyandroid.R

class StoreDirectoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : DataBindingView<StoreDirectoryListItemBinding, StoreDirectoryItem>(context, attrs, defStyle) {

    /**
     * The layout is inflated and attached to this view, which becomes its parent.
     */
    override val binding: StoreDirectoryListItemBinding = StoreDirectoryListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The card fills the parent's width and wraps its content's height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Until an item is bound, cardState is null and taps do nothing.
        binding.root.setOnClickListener { binding.cardState?.let { it.onShopStoreClick(it.store.storeId, it.store.name) } }
        // A followed store asks before unfollowing; any other is followed at once.
        binding.wishlistButton.setOnClickListener {
            binding.cardState?.let { item -> if (item.storeDirectoryApi.observeFavoriteStores().value.any { it.storeId == item.store.storeId }) showConfirmationDialog() else item.followUpdateListener(item.store, item.position, true) }
        }
        binding.buyButton.setOnClickListener { binding.cardState?.let { it.onShopStoreClick(it.store.storeId, it.store.name) } }
    }

    override fun onBind(viewModel: StoreDirectoryItem, lifecycleOwner: LifecycleOwner) {
        // Report the displayed gold amount only once per item
        if (!viewModel.highlighted) {
            viewModel.highlighted = true
            // The item is marked highlighted even when it has no label, so nothing is tracked for
            // it on later binds.
            viewModel.label?.let {
                CyriVikManager.instance.goldCache.trackFeatureEvent(viewModel.store.storeId, it)
            }
        }
    }

    fun showConfirmationDialog() {
        val storeName = binding.cardState?.nameData?.value ?: ""
        val alertDialogTitle = resources.getString(R.string.store_directory_alert_dialog_title, storeName)
        val positiveButtonDialogText = resources.getString(R.string.store_directory_alert_dialog_positive_button_text)
        val negativeButtonDialogText = resources.getString(R.string.store_directory_alert_dialog_negative_button_text)

        // The negative button only dismisses the dialog; only the positive one acts on the follow
        // state.
        val dialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(alertDialogTitle)
            .setPositiveButton(positiveButtonDialogText, FilterDialogClickListener(this))
            .setNegativeButton(
                negativeButtonDialogText,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
            .create()
        dialog.show()
    }
}
