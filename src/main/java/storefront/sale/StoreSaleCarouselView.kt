/*
 * Horizontal carousel view that binds a StoreSaleCarouselViewModel. It titles the row with
 * carouselKey and fills a RecyclerView with one StoreSaleItemViewModel per deal collection. The
 * inner adapter is created on the first bind that has data and is reused afterwards; each bind
 * replaces its items. Scroll position travels through the view model's scrollState, written in
 * onRecycled and read back in bind.
 */
package storefront.sale

import app.adapter.ClassDelegate
import app.adapter.DataBindingView
import app.adapter.DelegateAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdabex.honeyandroid.R
import databinding.StoreSaleCarouselBinding as StoreSaleCarouselViewBinding

class StoreSaleCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<StoreSaleCarouselViewBinding, StoreSaleCarouselViewModel>(context, attrs, defStyleAttr) {

    override val binding: StoreSaleCarouselViewBinding =
        StoreSaleCarouselViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        with(binding.storeSaleCarouselScrollArea) {
            // Tells the RecyclerView that adapter changes do not change its own size, so item
            // updates need not relayout the carousel itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context).apply {
                // For a nested horizontal list, this asks the layout manager to prefetch two items
                // when the outer list brings the row into view.
                initialPrefetchItemCount = 2
                isItemPrefetchEnabled = true
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    override fun bind(viewModel: StoreSaleCarouselViewModel, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        // Nothing is bound when the LiveData holds null, so the title, adapter and items keep
        // whatever an earlier bind left. The data comes from collectionsLiveData, not from the
        // constructor list.
        viewModel.collectionsLiveData.value?.let { collections ->
            binding.storeSaleCarouselTitle.text = context.getString(
                R.string.global_search_store_sale_carousel_collection_title,
                viewModel.carouselKey
            )
            // The adapter is built only once per view. Its ClassDelegate therefore keeps the
            // lifecycleOwner from that first bind, even when later binds pass another.
            if (binding.storeSaleCarouselScrollArea.adapter == null) {
                binding.storeSaleCarouselScrollArea.adapter = DelegateAdapter(
                    listOf(
                        ClassDelegate(
                            StoreSaleItemViewModel::class.java,
                            StoreSaleItemView::class.java,
                            lifecycleOwner
                        )
                    )
                )
            }

            // The offset saved by onRecycled is restored before the new items go in. Each item
            // gets its list index as its position; for example, the third collection gets 2.
            binding.storeSaleCarouselScrollArea.layoutManager?.onRestoreInstanceState(viewModel.scrollState)
            (binding.storeSaleCarouselScrollArea.adapter as DelegateAdapter).replaceItems(
                collections.mapIndexed { index, collection ->
                    StoreSaleItemViewModel(
                        collection,
                        index,
                        viewModel.clickListener,
                        viewModel.sDataViewEventListener
                    )
                }
            )
        }
    }

    // Keeps the scroll position on the view model so bind can restore it.
    override fun onRecycled() {
        // Saves only when a view model is bound; otherwise scrollState is left as it was.
        viewModel?.let {
            it.scrollState = binding.storeSaleCarouselScrollArea.layoutManager?.onSaveInstanceState()
        }
    }
}
