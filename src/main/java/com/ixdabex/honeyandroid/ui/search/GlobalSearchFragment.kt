/*
 * Runs the global search screen. On view creation it records a screen view with the tracker, but
 * only when the referrer changes. It then wires a delegate adapter for headers, stores, products
 * and messages, and fills the view model's query with a placeholder from Remote Config or a local
 * string. It focuses the search bar, opens the keyboard, and starts the data and search observers
 * in the activity's lifecycleScope. submitSearch saves a recent search when an email is known. It
 * then navigates to product results or store search, depending on the preference flag.
 */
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.databinding.SearchBinding
import app.search.header.IntIdListItem
import app.search.header.SearchHeaderView
import app.search2.GlobalSearchViewModel
import app.search2.observeData
import app.search2.observeSearch
import app.search2.saveRecentSearch
import app.search2.SearchKeyListener
import app.search3.SearchProductItemView
import app.search3.SearchResultItem
import app.ui2.BaseActionBarFragment
import app.ui2.SearchResultsArgs
import app.ui2.StoresSearchArgs
import app.util2.CrashLogger
import app.util2.LogLevel
import app.adapter.ClassDelegate
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter as DiffAdapter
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

  /**
   * Public lateinit assigned in onViewCreated; any read before that point throws.
   */
  lateinit var searchAdapter: DiffAdapter

  override fun onResume() {
    super.onResume()

    // Send the SData Screen Event
    val now = Date()
    // Without a stored install date, now is used, so the elapsed value sent is 0. An install date
    // 5000 ms before now sends 5000.
    val installDate = SdataTracker.instance.installDate ?: now
    SearchbarPageView(now.time - installDate.time).let {
      SdataTracker.fillAndSend(it)
    }
    AnalyticsTracker.trackScreen(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val items = listOf(
      ClassDelegate(IntIdListItem::class.java, SearchHeaderView::class.java, requireActivity()),
      ClassDelegate(StoreItem::class.java, SearchStoreItemView::class.java, requireActivity()),
      ClassDelegate(SearchResultItem::class.java, SearchProductItemView::class.java, requireActivity()),
      ClassDelegate(SearchMessageItem::class.java, SearchMessageItemView::class.java, requireActivity()),
    )

    searchAdapter = DiffAdapter(items)
    binding.searchRecyclerView.adapter = searchAdapter
    binding.searchRecyclerView.layoutManager = LinearLayoutManager(context)

    // Remote Config returns an empty string when the key has no value, which selects the local
    // fallback below.
    val searchBarPlaceholderText = FirebaseRemoteConfig.getInstance().getString("searchBarPlaceholderText")

    // query gets the remote text when it is non-empty. Otherwise it gets a string resource chosen
    // by the enabled flag, or an empty string if the fragment has no context.
    viewModel.query =
      when (searchBarPlaceholderText.isEmpty()) {
        true ->
          context?.resources?.getString(
            when (viewModel.localUserPreferencesRepository.observeEnabled().value == true) {
              true -> R.string.explore_search_bar_placeholder_fallback_text_input_hint
              else -> R.string.explore_search_bar_simple_app_input_hint
            }
          ) ?: ""
        else -> searchBarPlaceholderText
      }

    binding.cancelButton.setOnClickListener(onSearchBarClickListener)

    binding.searchBar.requestFocus()
    // The keyboard is requested after the search bar takes focus; SHOW_IMPLICIT marks the request
    // as not explicitly made by the user.
    val inputMethodManager =
      context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(binding.searchBar, InputMethodManager.SHOW_IMPLICIT)

    binding.searchBar.setOnKeyListener(SearchKeyListener(this))

    // Both observers run in the activity's lifecycleScope, so they live until the activity is
    // destroyed rather than this fragment's view.
    requireActivity().lifecycleScope.launch { observeData(this@GlobalSearchFragment) }

    requireActivity().lifecycleScope.observeSearch(this)
  }

  /**
   * This property is initialized at construction, so it is already set when onViewCreated attaches
   * it, even though it is declared below.
   */
  private val onSearchBarClickListener = View.OnClickListener {
    findNavController().popBackStack()
  }

  fun submitSearch(query: String, source: SDataSearchSource) {
    // The recent search is saved only when observeEmail holds a non-null value. Navigation below
    // happens either way.
    viewModel.userRepository.observeEmail().value?.let {
      requireActivity().lifecycleScope.launch { saveRecentSearch(this@GlobalSearchFragment, query, it) }
    }

    // A null flag counts as false and routes to store search with only the query.
    if (viewModel.localUserPreferencesRepository.observeEnabled().value == true) {
      // Product results are opened with no values for the two optional arguments, the PRODUCT
      // type, the caller's source and "explore".
      findNavController().navigate(
        SearchResultsArgs(query, null, null, SDataSearchType.PRODUCT, source, "explore")
      )
    } else {
      findNavController().navigate(StoresSearchArgs(query))
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

    // This runs on every view creation, but the tracker changes only when its referrer differs.
    // Re-entering while the referrer is already explore_search_all sends no second screen event.
    val referrer = "explore_search_all"
    val sDataTracker = GlobalContext.get().get<SdataTracker>()
    if (referrer != sDataTracker.referrer) {
      val now = Date()
      // The previous referrer moves into affiliateId before being overwritten, and installDate is
      // reset to the current time.
      sDataTracker.affiliateId = sDataTracker.referrer
      sDataTracker.referrer = referrer
      sDataTracker.installDate = now
      sDataTracker.networkSDataRepository.trackScreen(referrer)
      CrashLogger.log("ScreenView: $referrer", LogLevel.BREADCRUMB)
    }

    // The view model and lifecycle owner are set after inflation so the layout's bindings can
    // resolve.
    binding = SearchBinding.inflate(inflater, container, false)
    // Lets the layout bind to the view model and follow LiveData with this fragment's view lifecycle.
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }
}
