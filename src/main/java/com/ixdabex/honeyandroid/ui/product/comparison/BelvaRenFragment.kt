/*
 * Shows a comparison screen for the canonical product id in the navigation arguments. onCreate
 * builds the view model from that id and three callbacks, and onCreateView inflates the layout.
 * onViewCreated needs both, and attaches the view model and a list adapter to the layout. Each
 * list the view model publishes is diffed into the adapter. The callbacks let the view model open
 * another product, act on a chosen store or show an exclusions dialog.
 */
package com.ixdabex.honeyandroid.ui.product.comparison

import analytics.SdataTracker
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseActionBarFragment
import clicklisteners.ClickableTextItem
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction
import com.ixdabex.honeyandroid.ui.components.headers.ExpandableTextView
import com.ixdabex.honeyandroid.ui.shared.terms.TermsSecondFormatView
import app.databinding.TermsSecondFormatBinding
import delegates.adapterDelegate
import app.adapter.AdapterDelegate
import app.adapter.DelegateAdapter as DiffAdapter
import app.dialog.ExclusionsDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import intents.IntentUtils
import app.store.items.RetryItem
import kotlinx.coroutines.launch
import app.livedata.observeOnce
import logging.Logger2
import belvaren.BuyingOptionsTipItem
import belvaren.ComparisonCardView
import belvaren.ComparisonCardViewModel
import belvaren.ComparisonHeaderItem
import belvaren.ComparisonObserver
import belvaren.DismissibleComparisonHeaderView
import belvaren.NavigateToProductCoroutine
import belvaren.ProductDetailsOverviewHeaderView
import belvaren.BelvaRenFragmentArgs
import belvaren.BelvaRenViewModel
import app.store2.StoreDisplayFragment
import stores.storeId
import tracking.AnalyticsTracker

class BelvaRenFragment : BaseActionBarFragment() {

  private val navArgs by navArgs<BelvaRenFragmentArgs>()

  lateinit var viewModel: BelvaRenViewModel

  lateinit var binding: TermsSecondFormatBinding

  private lateinit var comparisonAdapter: DiffAdapter

  /** The comparison list's adapter, once the view is created. */
  val adapter: DiffAdapter? get() = if (::comparisonAdapter.isInitialized) comparisonAdapter else null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    title = getString(R.string.shopping_comparison_app_bar_title)

    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.shopping_comparison_fragment,
      container,
      false,
    )

    binding.lifecycleOwner = viewLifecycleOwner
    setHasOptionsMenu(true)

    // Sent each time the view is created, so coming back to this screen from the back stack sends
    // another view event.
    SdataTracker.fillAndSend(
      AppProductInteraction(
        "view",
        "app_canonical_pdp",
        navArgs.canonicalId,
      ),
    )


    binding.continueButton.setOnClickListener {
      // binding.viewModel stays null until onViewCreated, so a click before then does nothing.
      binding.viewModel?.addProductToCart()
    }
    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The callbacks passed here are property values set when the fragment was constructed, so they
    // are ready in onCreate; each captures this fragment.
    viewModel = getViewModel<BelvaRenViewModel> {
      parametersOf(navArgs.canonicalId, productIdCallback, storeSelectedCallback, storeDialogCallback)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.viewModel = viewModel
    // Each delegate pairs an item class with the view that draws items of that class.
    val viewsToDelegate = listOf<AdapterDelegate<*, *, *>>(
      ComparisonHeaderItem::class.java.adapterDelegate(
        ProductDetailsOverviewHeaderView::class.java,
        this,
      ),
      ClickableTextItem::class.java.adapterDelegate(
        ExpandableTextView::class.java,
        this,
      ),
      BuyingOptionsTipItem::class.java.adapterDelegate(
        DismissibleComparisonHeaderView::class.java,
        this,
      ),
      ComparisonCardViewModel::class.java.adapterDelegate(ComparisonCardView::class.java, this),
      RetryItem::class.java.adapterDelegate(
        TermsSecondFormatView::class.java,
        this,
      ),
    )

    comparisonAdapter = DiffAdapter(viewsToDelegate)
    val linearLayoutManager = LinearLayoutManager(context)
    binding.itemList.layoutManager = linearLayoutManager
    binding.itemList.adapter = comparisonAdapter
    comparisonAdapter = binding.itemList.adapter as DiffAdapter
    AnalyticsTracker.trackView(binding.headerView.root)

    // The current items are copied before the adapter's list is cleared and refilled, so the diff
    // compares old against new. The backing list must hold the new items before dispatchUpdatesTo
    // notifies the adapter. If ItemDiffCallback matches A and B to themselves, going from [A, B]
    // to [A, C, B] is sent as one insert at position 1.
    viewModel.items.observe(viewLifecycleOwner) { list ->
      val diff = DiffUtil.calculateDiff(app.adapter.ItemDiffCallback(Pair(ArrayList(comparisonAdapter.items) as List<app.adapter.Item>, list)))
      comparisonAdapter.items.run { clear(); addAll(list) }
      diff.dispatchUpdatesTo(comparisonAdapter)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Home goes back through the activity; every item, home or not, is reported as handled by
    // returning true.
    if (item.itemId == android.R.id.home) {
      val host = activity ?: return true
      host.onBackPressed()
    }
    return true
  }

  // Stores with this id are opened directly instead of resolving a store link.
  private val nativeCheckout = "1"

  fun openUrl(url: String) {
    val context = context ?: return
    val uri = Uri.parse(url)
    try {
      // A null intent starts nothing; if no activity can handle the intent, the error is logged
      // and the screen stays as it is.
      IntentUtils.resolveIntent(context, childFragmentManager, uri)?.let(::startActivity)
    } catch (exception: ActivityNotFoundException) {
      Logger2.error("Unable to Load URL")
    }
  }


  private val productIdCallback: (String) -> Unit = { productId ->
    lifecycleScope.launch {
      NavigateToProductCoroutine(this@BelvaRenFragment, productId)
    }
  }

  fun navigateToProduct(productId: String) = productIdCallback(productId)

  private val storeSelectedCallback = { canonicalUrl: String, store: StoreDisplayFragment ->
    if (store.storeId() == nativeCheckout) {
      openUrl(store.fragments.storeMinimalFragment.url)
    } else {
      // The store id is pushed into storeIdSource first, then a ComparisonObserver with the
      // canonical URL and store is registered on storeId through observeOnce, tied to the
      // fragment's lifecycle rather than the view's.
      val updatedStoreId = store.storeId()
      viewModel.storeIdSource.value = updatedStoreId
      viewModel.storeId.observeOnce(
        this,
        ComparisonObserver(this, canonicalUrl, store),
      )
    }
  }

  /**
   * Shows the exclusions dialog on the parent fragment manager, with a null argument and an empty
   * tag.
   */
  private val storeDialogCallback = {
    ExclusionsDialogFragment.Factory.newInstance(null).show(
      parentFragmentManager,
      "",
    )
  }

  companion object {
    const val NO_INDEX = 0
  }
}
