/*
 * Hosts a horizontal-style list of reward carousel rows inside a FrameLayout that inflates its own
 * binding at construction. Binding wires a delegate adapter that maps each CarouselItem to a
 * CarouselItemView, attaches it to listView, then starts collecting the view model's items so
 * every emitted list replaces the adapter contents. Any earlier collection is cancelled first, so
 * only the most recent bind feeds the list.
 */
package rewards.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import databinding.RewardsCarouselViewBinding
import bits.CollectionUtils
import kotlinx.coroutines.Job
import rewards.carousel.item.CarouselItem
import rewards.carousel.item.CarouselItemView

class RewardsCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : FrameLayout(context, attrs, defStyleAttrs), BindableView<RewardsCarouselViewModel> {
    val binding: RewardsCarouselViewBinding

    // -----------------------------------------------------------------------------
    // region Constructor
    // -----------------------------------------------------------------------------
    init {
        // Init view
        val inflater = LayoutInflater.from(context);
        // Passing this with attach set to true makes the inflated layout a child of this
        // FrameLayout, so no separate addView call is needed.
        binding = RewardsCarouselViewBinding.inflate(inflater, this, true)
    }

    // endregion

    // -----------------------------------------------------------------------------
    // region Bind
    // -----------------------------------------------------------------------------
    override fun onRecycled() {}

    override fun bind(viewModel: RewardsCarouselViewModel, lifecycleOwner: LifecycleOwner) {
        // Init adapter
        val adapter: DelegateAdapter = DelegateAdapter(
            listOf(
                ClassDelegate(
                    CarouselItem::class.java, CarouselItemView::class.java,
                    lifecycleOwner
                )
            )
        )
        binding.listView.adapter = adapter

        // Collect items
        collectJob?.cancel()
        // Cancelling the previous job keeps a rebind from leaving an older collector writing into
        // a discarded adapter; launchWhenStarted suspends collection while the owner is below
        // STARTED.
        collectJob = lifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.items.collect { items -> adapter.replaceItems(items) } }
    }

    /**
     * Null until the first bind; holds the only handle to the running collection.
     */
    private var collectJob: Job? = null

    // endregion



}
