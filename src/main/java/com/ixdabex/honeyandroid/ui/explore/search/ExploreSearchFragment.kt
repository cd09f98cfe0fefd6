/*
 * Drives the explore search screen. onCreateView inflates the layout and binds it to
 * ExploreSearchViewModel. onViewCreated builds a four-type RecyclerView adapter, chooses the
 * placeholder text, raises the keyboard, attaches a key listener and hands two coroutines to the
 * view lifecycle scope. The companion navigateToSearch records the query when a user id exists,
 * then routes to product search or query search depending on the USA flag. The clear button either
 * empties the query or leaves the screen. The current analytics page is set when the view is
 * created and a searchbar page view is logged on pause.
 */
package com.ixdabex.honeyandroid.ui.explore.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.SDataSearchSource
import com.ixdabex.honeyandroid.sdata.SDataSearchType
import com.ixdabex.honeyandroid.sdata.events.SearchbarPageView
import f.a.a.BaseFragment
import f.a.a.ProductSearchDirections
import f.a.a.QuerySearchDirections
import f.a.a.b.a.b.ExploreSearchViewModel
import f.a.a.b.a.b.ObserveSearchStateCoroutine
import f.a.a.b.a.b.SearchKeyListener
import f.a.a.b.a.b.SearchResultsLoader
import f.a.a.b.a.b.SearchTrackingCoroutine
import f.a.a.b.a.b.a.ExploreSearchSuggestion
import f.a.a.b.a.b.a.ExploreSearchSuggestionView
import f.a.a.b.a.b.b.ExploreSearchRecent
import f.a.a.b.a.b.b.ExploreSearchRecentView
import f.a.a.b.a.b.k.ExploreSearchItem
import f.a.a.b.a.b.k.ExploreSearchItemView
import f.a.a.b.a.b.l.ExploreSearchFooter
import f.a.a.b.a.b.l.ExploreSearchFooterView
import f.a.a.i0.ExploreSearchFragmentBinding
import f.a.a.j0.AdapterItemBinder
import f.a.a.j0.GroupAdapter
import f.a.a.k0.h.ScreenTracker
import f.a.a.t0.CountryCode
import app.data.UserSession
import f.a.a.v0.AnalyticsClient
import f.a.a.x0.RemoteConfigHolder
import navigation.navigateSafely
import kotlinx.coroutines.launch

class ExploreSearchFragment : BaseFragment() {

    companion object {

        /**
         * Must be called while the fragment has a view, since the tracking coroutine uses
         * viewLifecycleOwner's scope and navigation goes through findNavController.
         */
        @JvmStatic
        fun navigateToSearch(fragment: ExploreSearchFragment, searchString: String, searchSource: SDataSearchSource) {
            val userId = UserSession.userId.d()

            // Tracking is launched only when a user id is available; the navigation below happens
            // either way.
            if (userId != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = SearchTrackingCoroutine(searchString, userId))
            }

            // Comparing with true means a null country flag is treated as non-USA and takes the
            // query search route.
            if (CountryCode.isUSA.d() == true) {
                val action =
                    ProductSearchDirections(
                        searchString,
                        null,
                        null,
                        SDataSearchType.PRODUCT,
                        searchSource,
                        "explore"
                    )
                fragment.findNavController().navigateSafely(action)
            } else {
                val action = QuerySearchDirections(searchString, true)
                fragment.findNavController().navigateSafely(action)
            }
        }
    }

    val viewModel : ExploreSearchViewModel by viewModels()

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be touched before the
     * view is created.
     */
    private lateinit var binding : ExploreSearchFragmentBinding
    private lateinit var adapter : GroupAdapter


    //region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        // Set before the view exists; onPause later reads the page back through getCurrentPage
        // when logging the page view.
        AnalyticsClient.setCurrentPage("explore_search_all")

        binding = ExploreSearchFragmentBinding.inflate(inflater, container, false).apply {
            setViewModel(this@ExploreSearchFragment.viewModel)
            // Using the view lifecycle owner rather than the fragment ties binding observation to
            // the view's lifetime.
            lifecycleOwner = this@ExploreSearchFragment.viewLifecycleOwner
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        AnalyticsClient.logEvent(SearchbarPageView(AnalyticsClient.getCurrentPage()))

        ScreenTracker.trackPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One binder per row type, each pairing an item class with the view class that renders it,
        // all tied to the view lifecycle.
        val groups = listOf(
            AdapterItemBinder(
                ExploreSearchItem::class.java,
                ExploreSearchItemView::class.java,
                viewLifecycleOwner
            ),
            AdapterItemBinder(
                ExploreSearchSuggestion::class.java,
                ExploreSearchSuggestionView::class.java,
                viewLifecycleOwner
            ),
            AdapterItemBinder(
                ExploreSearchRecent::class.java,
                ExploreSearchRecentView::class.java,
                viewLifecycleOwner
            ),
            AdapterItemBinder(
                ExploreSearchFooter::class.java,
                ExploreSearchFooterView::class.java,
                viewLifecycleOwner
            )
        )

        adapter = GroupAdapter(groups)

        binding.searchRecyclerView.adapter = adapter
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this.context)

        // set correct placeholder text
        var placeholderText = RemoteConfigHolder.remoteConfig?.searchBarPlaceholderText
        // Remote config wins unless its text is null or empty. For example, an empty config value
        // in the USA yields the fallback text input hint, and in other countries the simple app
        // hint.
        if (placeholderText.isNullOrEmpty()) {
            placeholderText = this.context?.resources?.getString(
                if (CountryCode.isUSA.d() == true) {
                    R.string.explore_search_bar_placeholder_fallback_text_input_hint
                } else {
                    R.string.explore_search_bar_simple_app_input_hint
                }
            )
        }
        // Falls back to an empty string when there was no context to read the resource from.
        viewModel.placeholderText = placeholderText ?: ""

        // Bind clear view click action
        binding.clearView.setOnClickListener(clearClickListener)


        // Bring up keyboard.
        binding.searchBarUserInput.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT makes the keyboard an implicit request, following the focus just given to
        // the input field.
        imm.showSoftInput(binding.searchBarUserInput, InputMethodManager.SHOW_IMPLICIT)

        // Bind key action
        binding.searchBarUserInput.setOnKeyListener(SearchKeyListener(this))

        viewLifecycleOwner.lifecycleScope.c(ObserveSearchStateCoroutine(this@ExploreSearchFragment))

        viewLifecycleOwner.lifecycleScope.c(SearchResultsLoader(this@ExploreSearchFragment))
    }

    //endregion

    //region Listeners

    private val clearClickListener = View.OnClickListener {
        // if input is null or blank, close out
        if (viewModel.searchInput.query.d().isNullOrBlank()) {
            // A blank query leaves nothing to clear, so the button acts as back navigation
            // instead.
            activity?.onBackPressed()
        } else {
            viewModel.searchInput.query.j("")
        }
    }

    //endregion
}
