/*
 * Shows cashback stores in a two-column grid whose first item spans the full width, with a
 * progress bar while loading. onCreateView builds the binding by hand and installs a diff adapter
 * with one delegate for section headers and one for small cards. onViewCreated then gets the view
 * model, observes its load state and item list, sets the state to Idle and starts loadCashbacks on
 * the IO dispatcher. The adapter getter reads back the adapter set in onCreateView, so it works
 * only after that call.
 */
package com.ixdabex.android.cashbackstores.internal.ui.cashbacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers.CashbackListViewModel
import app.observers.loadCashbacks
import app.ui.cards.SectionHeaderView
import app.ui.cards.SmallCardView
import app.ui.color.LoadState
import com.ixdabex.honeyandroid.R
import app.adapter.ClassDelegate
import com.ixdabex.honeyandroid.diffAdapter.DiffAdapter
import com.ixdabex.honeyandroid.diffAdapter.ItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.CashbackListBinding
import listitems.SectionHeaderViewModel
import listitems.SmallCardViewModel
import androidx.viewbinding.ViewBindings

internal class CashbackListFragment : Fragment() {
    private lateinit var viewModel: CashbackListViewModel
    private lateinit var binding: CashbackListBinding
    private val adapter: DiffAdapter
        get() = binding.list.adapter as DiffAdapter

    private val spanSizeLookup = HeaderSpanSizeLookup()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's context instead of the given inflater
        val view = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.honey_cbs_cashback_stores_list_fragment, container, false)
        val root = view as ConstraintLayout
        // missingId follows which lookup is in progress, so the thrown message names the first
        // required child that was not found.
        var missingId = R.id.cashbackStoresList
        val list = ViewBindings.findChildViewById(view, R.id.cashbackStoresList) as RecyclerView?
        if (list != null) {
            missingId = R.id.cashbackStoresProgress
            val progress = ViewBindings.findChildViewById(view, R.id.cashbackStoresProgress) as ProgressBar?
            if (progress != null) {
                binding = CashbackListBinding(root, root, list, progress)

                // Span count 2 matches HeaderSpanSizeLookup, which gives position 0 both spans and
                // every other item one.
                val layoutManager = GridLayoutManager(list.context, 2)
                layoutManager.spanSizeLookup = spanSizeLookup
                list.layoutManager = layoutManager

                // Each delegate maps an item view-model class to the view class that renders it
                // inside this fragment.
                val classDelegates: List<ItemDelegate> = listOf(
                    ClassDelegate(SectionHeaderViewModel::class.java, SectionHeaderView::class.java, this),
                    ClassDelegate(SmallCardViewModel::class.java, SmallCardView::class.java, this)
                )
                list.adapter = DiffAdapter(classDelegates)

                return binding.root
            }
        }
        // Reached only when the list or the progress bar is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(CashbackListViewModel::class.java)

        // The progress bar is visible only while the state is Idle, and any other state hides it.
        viewModel.state.observe(this) { state ->
            binding.progress.visibility =
                if (state is LoadState.Idle) View.VISIBLE else View.GONE
        }

        viewModel.items.observe(this) { items ->
            adapter.submitItems(items)
        }

        val listViewModel = viewModel
        // Idle is set before the load is launched, so the state observer gets the loading state
        // before any result arrives.
        listViewModel.state.value = LoadState.Idle
        // The load runs off the main thread on the view model's scope, so it is cancelled when the
        // view model is cleared rather than with this fragment's view.
        listViewModel.viewModelScope.launch(Dispatchers.IO) {
            loadCashbacks(listViewModel)
        }
    }

    // The first item spans both columns of the grid.
    class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Example: position 0 returns 2 and fills a whole row, then positions 1 and 2 share the
         * next row.
         */
        override fun getSpanSize(position: Int) = when (position) {
            DEFAULT_POSITION -> 2
            else -> 1
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
