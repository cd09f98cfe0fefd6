/*
 * Hosts a titled horizontal list of cards and keeps each carousel's scroll position when the view
 * is recycled. bind sets the title, creates the card adapter once per view, restores the scroll
 * state saved in the view model, and then swaps in fresh card models built from the current list.
 * onRecycled writes the layout manager's state back into the bound view model, so a carousel that
 * is bound again returns to where it was left.
 */
package app.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTextBinding
import app.adapter.ClassDelegate
import app.adapter.DataBindingView
import app.adapter.DelegateAdapter

class CarouselView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : DataBindingView<RecyclerTextBinding, CarouselViewModel>(context, attributeSet, defStyle) {

    override val binding: RecyclerTextBinding = RecyclerTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Prefetching two items lets this nested horizontal list prepare its first cards ahead of
        // time.
        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context).apply {
                initialPrefetchItemCount = 2
                isItemPrefetchEnabled = true
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
    }

    override fun onRecycled() {
        viewModel?.scrollState = binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun bind(viewModel: CarouselViewModel, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        // Nothing is bound while the card list is null. A null title resource clears the title.
        viewModel.cardItemsLive.value?.run {

            binding.titleView.text = viewModel.titleResId?.run { context.resources.getString(this) }

            val rv = binding.recyclerView
            if (rv.adapter == null) {
                rv.adapter = DelegateAdapter(
                    listOf(
                        ClassDelegate(
                            CarouselCardItemViewModel::class.java,
                            CarouselCardItemView::class.java,
                            lifecycleOwner,
                        )
                    )
                )
            }
            rv.layoutManager?.onRestoreInstanceState(viewModel.scrollState)

            (binding.recyclerView.adapter as DelegateAdapter).replaceItems(this.mapIndexed { index, it ->
                CarouselCardItemViewModel(it, viewModel.onCardClick)
            })
        }
    }
}
