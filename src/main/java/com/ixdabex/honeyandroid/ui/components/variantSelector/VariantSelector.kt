/*
 * Hosts a list of variant items. bindViewModel stores the VariantSelectorViewModel, hands it to
 * the data binding and wires its events. It then builds a RecyclerView adapter for one row type,
 * fed by the model's items stream. setupCategories relies on bindViewModel having set viewModel
 * first.
 */
package com.ixdabex.honeyandroid.ui.components.variantSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import f.a.a.b.f.b.VariantSelectorViewModel
import f.a.a.b.f.b.g.VariantItem
import f.a.a.b.f.b.g.VariantItemView
import f.a.a.b.h0.ViewEvent
import f.a.a.i0.VariantSelectorBinding
import f.a.a.j0.AdapterItemBinder
import f.a.a.j0.BindableView
import f.a.a.j0.GroupAdapter

class VariantSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BindableView<VariantSelectorViewModel> {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout as soon
     * as the view is constructed.
     */
    private val binding = VariantSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: VariantSelectorViewModel? = null

    private fun setupCategories(lifecycleOwner: LifecycleOwner) {
        val groups = listOf(
            AdapterItemBinder(
                VariantItem::class.java,
                VariantItemView::class.java,
                lifecycleOwner
            )
        )
        val adapter = GroupAdapter(groups)

        binding.categoriesList.layoutManager = LinearLayoutManager(context)
        binding.categoriesList.adapter = adapter

        // This block runs only when bindViewModel has already stored the model; with viewModel
        // null, the list gets no items from here and the categories view stays unbound.
        viewModel?.apply {
            // The lambda passes whatever list it receives straight to adapter.setItems, replacing
            // the rows shown.
            items.f(lifecycleOwner) { adapter.setItems(it) }
            binding.categories.bindViewModel(categoryEvent, lifecycleOwner)
        }
    }

    override fun bindViewModel(model: VariantSelectorViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = model
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(model)

        binding.events.bindViewModel(ViewEvent(model.events), lifecycleOwner)


        // Called last so that the viewModel field read inside setupCategories is already non-null.
        setupCategories(lifecycleOwner)
    }

    override fun onUnbind() {}
}
