/*
 * Binds a VariantSelectorViewModel to its layout and shows the model's category chips in a
 * vertical RecyclerView, where a DelegateAdapter renders each ChipGroupViewModel item as a
 * CategoryChipView. bind stores the model before calling setupCategories, which reads that field.
 * Updates to categoryStates are pushed into the adapter, and the model's selectionTracker is
 * handed to the nested selected-product view.
 */
package com.ixdabex.honeyandroid.ui.components.product.variantSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableView
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter
import app.category.VariantSelectorViewModel
import app.chips.CategoryChipView
import app.chips.ChipGroupViewModel
import com.ixdabex.honeyandroid.R
import app.databinding.SelectedProductBinding

class VariantSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    BindableView<VariantSelectorViewModel> {
    val binding: SelectedProductBinding =
        SelectedProductBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    var viewModel: VariantSelectorViewModel? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onRecycled() {
    }

    /**
     * Each call builds a new adapter and an observer tied to the given lifecycle owner.
     */
    private fun setupCategories(lifecycleOwner: LifecycleOwner) {
        val adapter =
            DelegateAdapter(
                listOf(
                    ClassDelegate(
                        ChipGroupViewModel::class.java,
                        CategoryChipView::class.java,
                        lifecycleOwner,
                    ),
                ),
            )

        binding.run {
            recyclerView.apply {
                this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this.adapter = adapter
            }

            // Qualified to read the field that bind assigns; while it is null, no list is observed
            // and the nested view stays unbound.
            this@VariantSelector.viewModel?.apply {
                categoryStates.observe(lifecycleOwner) {
                    adapter.submitItems(it)
                }

                binding.selectedProductView.bind(selectionTracker, lifecycleOwner)
            }
        }
    }

    override fun bind(
        viewModel: VariantSelectorViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Must come before setupCategories, which reads this field.
        this.viewModel = viewModel

        binding.run {
            this.lifecycleOwner = lifecycleOwner
            this.variant = viewModel
        }

        setupCategories(lifecycleOwner)
    }
}
