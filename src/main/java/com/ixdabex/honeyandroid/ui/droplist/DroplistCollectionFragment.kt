/*
 * Shows one droplist collection as a grid of a header item and product tiles, backed by the shared
 * droplist view model. onCreateView records a screen view and inflates the binding. onViewCreated
 * then builds the delegate adapter, the grid and its spacing, and launches lifecycle-bound
 * collectors that are handed this fragment. The fragment also listens for variant selection and
 * collection changes, and it reopens the collections dialog through its
 * CollectionsDialogController. Because the binding and adapter are lateinit, onCreateView must run
 * before onViewCreated.
 */
package com.ixdabex.honeyandroid.ui.droplist

import analytics.SdataTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.droplist.DroplistCollectionItem as DroplistCollectionHeaderItem
import app.droplist.DroplistCollectionHeaderView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import app.databinding.LoadingListBinding
import app.decoration.GridSpacingItemDecoration
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.format.DensityUtils
import droplist.CollectionsDialogController
import droplist.DroplistCollectionFragmentArgs
import droplist.DroplistItemCollectionsDialog
import droplist.DroplistAnnouncementCollector
import droplist.DroplistGridLayoutCollector
import droplist.DroplistItemsCollector
import droplist.DroplistSharedViewModel
import droplist.GridSpanSizeLookup
import droplist.VariantSelectionSheet
import app.ui2.BaseActionBarFragment
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import app.productTile.ProductTileViewModel
import app.ui.click.showSuccessAlert
import java.util.Date

class DroplistCollectionFragment : BaseActionBarFragment(), VariantSelectionSheet.SelectionListener,
    DroplistItemCollectionsDialog.DroplistCollectionsListener {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: LoadingListBinding
    val args: DroplistCollectionFragmentArgs by navArgs()

    /**
     * Created on first access with no locking, so concurrent first access from several threads is
     * not guarded.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DroplistSharedViewModel>()
    }
    private lateinit var adapter: DelegateAdapter
    
    /**
     * Built during field initialisation, with this fragment passed in.
     */
    val lifecycleObserver: CollectionsDialogController = CollectionsDialogController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val screenTracker = GlobalContext.get().get<SdataTracker>()
        // A view rebuilt on the same screen logs nothing again. The old current screen is copied
        // into previousScreen before it is overwritten, so these two assignments must stay in this
        // order.
        if ("droplist_collection" != screenTracker.currentScreen) {
            val date = Date()
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = "droplist_collection"
            screenTracker.currentScreenStart = date
            screenTracker.screenListener.trackScreen("droplist_collection")
            CrashLogger.log("ScreenView: droplist_collection", LogLevel.BREADCRUMB)
        }
        setSecureFlag(true)
        binding = LoadingListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view lifecycle is used so that bound observers stop when the view is destroyed, even
        // if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = DelegateAdapter(arrayOf(
            ClassDelegate(DroplistCollectionHeaderItem::class.java, DroplistCollectionHeaderView::class.java, this),
            ClassDelegate(ProductTileViewModel::class.java, ProductTileView::class.java, this)
        ).toList())
        binding.listRecyclerView.adapter = adapter

        // Falls back to the phone layout when there is no context.
        val isLarge = context?.resources?.getBoolean(R.bool.isLargeScreen) ?: false
        if (isLarge) {
            binding.listRecyclerView.layoutManager = GridLayoutManager(context, 3)
        } else {
            binding.listRecyclerView.layoutManager = GridLayoutManager(context, 2)
        }
        (binding.listRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = GridSpanSizeLookup(isLarge)
        val spanCount = if (isLarge) 3 else 2
        // This is 32dp on large screens and 8dp otherwise, converted to pixels.
        val spacingDp = DensityUtils.dpToPx(if (isLarge) 32 else 8)
        binding.listRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                true,
                spanCount,
                0,
                1,
                spacingDp
            )
        )

        // Collection is suspended whenever the view drops below STARTED and picks up again when it
        // is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            DroplistItemsCollector(this@DroplistCollectionFragment).collectItems()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // This one waits for RESUMED and also receives the coroutine scope.
            DroplistGridLayoutCollector(this@DroplistCollectionFragment, this).attachGridLayout()
        }

        // Spoken announcements are only set up while accessibility services are on
        if (context?.getSystemService(AccessibilityManager::class.java)?.isEnabled == true) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                DroplistAnnouncementCollector(this@DroplistCollectionFragment).collectAnnouncements()
            }
        }
    }

    /**
     * Both ids are ignored. The success message is shown only while a context is attached.
     */
    override fun onVariantSelected(pid: String?, variantPid: String?) {
        context?.resources?.getString(
            R.string.droplist_collection_item_saved_success_message)?.let {
            showSuccessAlert(it)
        }

    }

    override fun onDismissed() {

    }


    /**
     * Called from the collections dialog listener to show the dialog again.
     */
    override fun onCollectionsChanged() {
        lifecycleObserver.showCollectionsDialog()
    }
}
