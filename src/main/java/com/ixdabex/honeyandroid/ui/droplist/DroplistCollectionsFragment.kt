/*
 * Lists droplist collections, meaning an "everything" entry plus one entry per collection. It
 * shows them as a vertical list, or as a two-column grid on large screens. Selecting a collection
 * name navigates with that name through collectionSelectListener. The rows are filled by
 * ObserveDroplistCollections, which runs in the view's lifecycle scope. Screen-view tracking is
 * done in the clearSecureFlag override, not in onCreateView.
 */
package com.ixdabex.honeyandroid.ui.droplist

import analytics.SdataTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.droplist2.DroplistCollectionItem
import app.droplist2.DroplistCollectionItemView
import app.droplist2.DroplistEverythingItem
import app.droplist2.DroplistEverythingItemView
import com.ixdabex.honeyandroid.R
import databinding.DroplistCollectionsFragmentBinding
import app.decoration.GridSpacingItemDecoration
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.format.DensityUtils
import droplist.DroplistCollectionsNavAction
import droplist.ObserveDroplistCollections
import droplist.DroplistSharedViewModel
import app.ui2.BaseActionBarFragment
import kotlinx.coroutines.flow.collect
import app.util2.CrashLogger
import app.util2.LogLevel
import navigation.navigateSafely
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import java.util.Date

class DroplistCollectionsFragment : BaseActionBarFragment() {

    lateinit var binding: DroplistCollectionsFragmentBinding

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DroplistSharedViewModel>()
    }

    /**
     * Wraps the chosen collection name in a nav action and hands it to navigateSafely on this
     * fragment's nav controller.
     */
    val collectionSelectListener: (String) -> Unit = { collectionName: String ->
        findNavController().navigateSafely(
            DroplistCollectionsNavAction(collectionName)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both base-class settings are assigned before the binding is inflated.
        showAppBar = false
        title = getString(R.string.droplist_collections_app_bar_title)

        binding = DroplistCollectionsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isLarge = context?.resources?.getBoolean(R.bool.isLargeScreen) ?: false
        if (isLarge) {
            // On large screens the list uses a two-span grid with 8dp spacing; other screens get a
            // plain vertical list.
            binding.listRecyclerView.layoutManager = GridLayoutManager(context, 2)

            binding.listRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    true,
                    2,
                    DensityUtils.dpToPx(0),
                    0,
                    DensityUtils.dpToPx(8)
                )
            )
            // This lets items draw into the list's padding area while scrolling.
            binding.listRecyclerView.clipToPadding = false
        } else {
            binding.listRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        val delegates = arrayOf(
            ClassDelegate(
                DroplistEverythingItem::class.java,
                DroplistEverythingItemView::class.java,
                this),
            ClassDelegate(
                DroplistCollectionItem::class.java,
                DroplistCollectionItemView::class.java,
                this)
        ).toList()

        val adapter = DelegateAdapter(delegates)
        binding.listRecyclerView.adapter = adapter

        // This starts once the view lifecycle is CREATED, which is earlier than the STARTED
        // collectors in the single-collection screen.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            ObserveDroplistCollections(this@DroplistCollectionsFragment).run()
        }
    }

    /**
     * Runs the base clearing first and then sets the flag off. It records a "droplist" screen view
     * only when that screen is not already current, moving the old name into previousScreen first.
     */
    override fun clearSecureFlag() {
        super.clearSecureFlag()
        setSecureFlag(false)
        val screenTracker = GlobalContext.get().get<SdataTracker>()
        if ("droplist" != screenTracker.currentScreen) {
            val date = Date()
            screenTracker.previousScreen = screenTracker.currentScreen
            screenTracker.currentScreen = "droplist"
            screenTracker.currentScreenStart = date
            screenTracker.screenListener.trackScreen("droplist")
            CrashLogger.log("ScreenView: droplist", LogLevel.BREADCRUMB)
        }
    }
}
