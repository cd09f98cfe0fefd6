package com.ixdabex.honeyandroid.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.SdataTracker
import app.analytics.AnalyticsTracker
import app.config.RemoteConfig
import app.databinding.SearchBinding
import app.navigation.CoroutineUtils
import app.search.header.IntIdListItem
import app.search.header.SearchHeaderView
import app.search2.GlobalSearchViewModel
import app.search2.ObserveDataContinuation
import app.search2.ObserveSearchContinuation
import app.search2.SaveRecentSearchContinuation
import app.search2.SearchKeyListener
import app.search3.SearchProductItemView
import app.search3.SearchResultItem
import app.ui2.BaseActionBarFragment
import app.ui2.SearchResultsArgs
import app.ui2.StoresSearchArgs
import app.util2.CrashLogger
import app.util2.LogLevel
import bits.CollectionUtils
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.diffAdapter.DiffAdapter
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.sdata.SDataSearchType
import com.ixdabex.honeyandroid.sdata.events.SearchbarPageView
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import search.SearchStoreItemView
import search.StoreItem
import search.message.SearchMessageItem
import search.message.SearchMessageItemView

class GlobalSearchFragment : BaseActionBarFragment() {

  lateinit var binding: SearchBinding

  private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<GlobalSearchViewModel>() }
  val viewModel by viewModelLazy

  private lateinit var searchAdapter: DiffAdapter

  override fun onResume() {
    super.onResume()

    // Send the SData Screen Event
    val now = Date()
    // With no recorded install date, elapsed time falls back to 0.
    val installDate = SdataTracker.getInstance().installDate ?: now
    // Milliseconds since installDate, e.g. an installDate 1500 ms before now sends 1500.
    // onCreateView resets installDate when the referrer changes, so this often measures time since
    // this screen was entered.
    SearchbarPageView(now.time - installDate.time).let {
      SdataTracker.fillAndSend(it)
    }
    AnalyticsTracker.trackScreen(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val items = CollectionUtils.toList(
      CollectionUtils.delegate(IntIdListItem::class.java, SearchHeaderView::class.java, requireActivity()),
      CollectionUtils.delegate(StoreItem::class.java, SearchStoreItemView::class.java, requireActivity()),
      CollectionUtils.delegate(SearchResultItem::class.java, SearchProductItemView::class.java, requireActivity()),
      CollectionUtils.delegate(SearchMessageItem::class.java, SearchMessageItemView::class.java, requireActivity()),
    )

    searchAdapter = DiffAdapter(items)
    binding.searchRecyclerView.adapter = searchAdapter
    binding.searchRecyclerView.layoutManager = LinearLayoutManager(context)

    val searchBarPlaceholderText = RemoteConfig.getInstance().getString("searchBarPlaceholderText")

    // A non-empty remote placeholder wins. Otherwise a local string is chosen by the enabled flag,
    // and with no context the query is "".
    viewModel.query =
      when (searchBarPlaceholderText.isEmpty()) {
        true ->
          context?.resources?.getString(
            when (viewModel.localPreferencesRepository.observeEnabled().value == true) {
              true -> R.string.explore_search_bar_placeholder_fallback_text_input_hint
              else -> R.string.explore_search_bar_simple_app_input_hint
            }
          ) ?: ""
        else -> searchBarPlaceholderText
      }

    binding.cancelButton.setOnClickListener(onSearchBarClickListener)

    // The bar is focused first because the keyboard is shown for the focused view.
    binding.searchBar.requestFocus()
    // Requires an attached context; the cast fails if context is null.
    val inputMethodManager =
      context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(binding.searchBar, InputMethodManager.SHOW_IMPLICIT)

    binding.searchBar.setOnKeyListener(SearchKeyListener(this))

    requireActivity().lifecycleScope.i(ObserveDataContinuation(this, null))

    requireActivity().lifecycleScope.i(ObserveSearchContinuation(this, null))
  }

  private val onSearchBarClickListener = View.OnClickListener {
    findNavController().popBackStack()
  }

  fun submitSearch(query: String, source: SDataSearchSource) {
    // The recent search is saved only when a user id is present; navigation happens either way.
    viewModel.userRepository.getCurrentUserId().value?.let {
      requireActivity().lifecycleScope.launch(block = SaveRecentSearchContinuation(this, query, it, null))
    }

    // The same flag that picks the placeholder decides between product results and store search.
    if (viewModel.localPreferencesRepository.observeEnabled().value == true) {
      CoroutineUtils.navigate(
        findNavController(),
        SearchResultsArgs(query, null, null, SDataSearchType.PRODUCT, source, "explore")
      )
    } else {
      CoroutineUtils.navigate(
        findNavController(),
        StoresSearchArgs(query)
      )
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    val referrer = "explore_search_all"
    val sDataTracker = GlobalContext.get().get<SdataTracker>()
    // Runs only when the referrer changes: the old referrer becomes affiliateId, installDate
    // restarts at now and one screen view is sent. Recreating the view with the same referrer
    // sends nothing.
    if (referrer != sDataTracker.referrer) {
      val now = Date()
      sDataTracker.affiliateId = sDataTracker.referrer
      sDataTracker.referrer = referrer
      sDataTracker.installDate = now
      sDataTracker.networkSDataRepository.sendScreenView(referrer)
      CrashLogger.log("ScreenView: $referrer", LogLevel.BREADCRUMB)
    }

    binding = SearchBinding.inflate(inflater, container, false)
    // Lets the layout bind to the view model and follow LiveData with this fragment's lifecycle.
    binding.viewModel = viewModel
    binding.lifecycleOwner = this

    return binding.root
  }
}
