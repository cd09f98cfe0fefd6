/*
 * Shows a row of chips, one per related search term, inside a FrameLayout that inflates its own
 * chip-group layout. bind stores the view model and lifecycle owner on the binding and runs the
 * model's relatedSearchView callback. It then replaces all chips with new ones for the current
 * terms. Each chip's click listener receives this view, its term and one list of index/term pairs
 * that all chips share. onRecycled does nothing.
 */
package app.relatedsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableView
import app.databinding.ChipGroupBinding2
import com.google.android.material.chip.Chip
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.SDataRelatedSearch

class RelatedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BindableView<RelatedSearchViewModel> {

    val binding: ChipGroupBinding2

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.related_product_search_view,
            this,
            true
        )

        // The view fills its parent's width and takes only the height its chips need.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(item: RelatedSearchViewModel, lifecycleOwner: LifecycleOwner) {
        binding.chipState = item
        binding.lifecycleOwner = lifecycleOwner

        // Runs on every bind, before the chips are built and even when there are no related
        // searches.
        binding.chipState?.relatedSearchView?.invoke()

        binding.chipState?.let { viewModel ->
            val chipGroup = binding.chipGroup
            // A null list returns before removeAllViews, so any chips from an earlier bind stay
            // visible.
            val relatedSearches = viewModel.relatedSearches ?: return@let
            val inflater = LayoutInflater.from(context)

            chipGroup.run {
                // Clears old chips so that binding again does not add duplicates.
                removeAllViews()

                // Built once per bind, with each term paired with its list position, e.g. the
                // second term gets index 1.
                val impressionResults = ArrayList<SDataRelatedSearch>();
                for ((index, search) in relatedSearches.withIndex()) {
                    impressionResults.add(SDataRelatedSearch(index, search))
                }

                for (search in relatedSearches) {
                    this.addView(
                        (inflater.inflate(R.layout.related_searches_chip, this, false) as Chip).apply {
                            text = search

                            setOnClickListener(RelatedSearchClickListener(this@RelatedSearchView, search, impressionResults))
                        }
                    )
                }
            }
        }
    }

    override fun onRecycled() {
    }
}
