/*
 * Bottom sheet where a product, given by the product_id argument, is added to collections or
 * removed from them. onAttach resolves the listener, onCreateView inflates the binding and records
 * the screen view, and onViewCreated then uses that binding to build the adapter. The adapter is
 * fed from two sources: grouped collections from the shared view model, and the product from this
 * dialog's view model. Close, back and cancel report onDismissed before dismissing, while the
 * adapter's close path reports onCollectionsChanged.
 */
package droplist

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import analytics.SdataTracker
import app.coupons.exclusions.BottomSheetShowListener
import app.databinding.DroplistCollectionsBindingBase
import app.ui.common2.BindingViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

class DroplistItemCollectionsDialog : BottomSheetDialogFragment() {
    interface DroplistCollectionsListener {
        fun onCollectionsChanged()

        fun onDismissed()
    }

    val viewModel: DroplistItemCollectionsViewModel by viewModel()
    val collectionsViewModel: DroplistSharedViewModel by sharedViewModel()

    var listener: WeakReference<DroplistCollectionsListener>? = null

    lateinit var binding: DroplistCollectionsBindingBase

    lateinit var adapter: DroplistCollectionsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing product_id argument becomes an empty string before the refresh.
        viewModel.productId = arguments?.getString("product_id") ?: ""
        viewModel.onRefresh()
        (dialog as? BottomSheetDialog)?.setOnShowListener(BottomSheetShowListener(dialog as BottomSheetDialog, 1))
            ?: SdataTracker.fillAndSend(AppMobileInteraction("dialog_is_null_failed_to_set_show_listener", DroplistItemCollectionsDialog::class.java.canonicalName))

        adapter = DroplistCollectionsAdapter(
            callbacks = DialogCollectionCallbacks(this),
        )
        binding.droplistCollectionsList.adapter = adapter

        // launchWhenStarted suspends the collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The "allDroplistItems" group is dropped, so it never shows as a row. The whole list
            // is then rebound.
            collectionsViewModel.groupedItems.collect { newCollections ->
                adapter.items = newCollections.filterKeys { it != "allDroplistItems" }
                adapter.notifyDataSetChanged()
            }
        }

        // A new product changes which rows match its tags, so every row is rebound.
        viewModel.product.observe(viewLifecycleOwner) {
            adapter.state = it
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Cancelling, for example by tapping outside the sheet, is reported as a dismissal just like
     * the close and back buttons.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.get()?.onDismissed()
        this.dismiss()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the interface takes precedence over the host context.
        // The reference is weak, so each call site goes through get()?.
        listener = when {
            parentFragment is DroplistCollectionsListener -> WeakReference(parentFragment as DroplistCollectionsListener)
            getContext() is DroplistCollectionsListener -> WeakReference(getContext() as DroplistCollectionsListener)
            else -> null
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Record the screen view only when the tracked screen changes
        val sdataTracker = GlobalContext.get().get<SdataTracker>()
        // The view is recorded only when the tracker's current screen differs, so re-creating the
        // dialog while it is already current adds no second record.
        if ("droplist_add" != sdataTracker.currentScreen) {
            val date = Date()
            // The previous screen must be saved before currentScreen is overwritten.
            sdataTracker.previousScreen = sdataTracker.currentScreen
            sdataTracker.currentScreen = "droplist_add"
            sdataTracker.currentScreenStart = date
            sdataTracker.screenListener.trackScreen("droplist_add")
            CrashLogger.log("ScreenView: " + "droplist_add", LogLevel.BREADCRUMB)
        }
        // onViewCreated reads binding.droplistCollectionsList, so this lateinit must be assigned
        // here first.
        binding = DroplistCollectionsBindingBase.inflate(inflater, container, false).apply {
            lifecycleOwner = this@DroplistItemCollectionsDialog
            setOwner(viewModel)
            setText(arguments?.getString("product_image_url"))
            setDroplistItem(object : BindingViewModel {
                override fun onCloseClick() {
                    listener?.get()?.onDismissed()
                    dismiss()
                }

                override fun onBackClick() {
                    listener?.get()?.onDismissed()
                    dismiss()
                }
            })
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
