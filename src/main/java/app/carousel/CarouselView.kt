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
) : DataBindingView<CarouselViewModel>(context, attributeSet, defStyle) {

    override val binding: RecyclerTextBinding = RecyclerTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        with(binding.carouselScrollArea) {
            // Card changes do not resize the list view itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context).apply {
                C = 2
                t0(true)
                e1(0)
            }
        }
    }

    /**
     * Keeps the scroll position on the view model so the next bind of that model can restore it.
     */
    override fun onRecycled() {
        viewModel?.scrollState = binding.carouselScrollArea.layoutManager?.g0()
    }

    override fun bind(viewModel: CarouselViewModel, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        // With a null list nothing here runs, and the title and cards from the previous bind stay
        // on screen.
        viewModel.cardItemsLive.value?.run {

            binding.titleView.text = viewModel.titleResId?.run { context.resources.getString(this) }

            val rv = binding.carouselScrollArea
            // The adapter is built on the first bind only, so it keeps that bind's lifecycleOwner.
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
            // scrollState is still null until this model's view has been recycled once.
            rv.layoutManager?.f0(viewModel.scrollState)

            (binding.carouselScrollArea.adapter as DelegateAdapter).replaceItems(this.mapIndexed { index, it ->
                CarouselCardItemViewModel(it, viewModel.onCardClick)
            })
        }
    }
}
