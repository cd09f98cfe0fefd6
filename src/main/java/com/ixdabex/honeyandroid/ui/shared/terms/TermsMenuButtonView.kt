/*
 * Draws an action button that opens a popup menu inflated from the terms menu resource and
 * forwards the chosen item to the bound view model.
 */
package com.ixdabex.honeyandroid.ui.shared.terms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import app.common.core.base.BindingView
import app.databinding.ItemActionBinding as TermsMenuButtonViewBinding
import app.common.core.ui.shared.terms.TermsMenuButtonViewModel
import com.ixdabex.honeyandroid.R

class TermsMenuButtonView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingView<TermsMenuButtonViewBinding, TermsMenuButtonViewModel>(context, attributeSet, defStyleAttr) {

    private val binding: TermsMenuButtonViewBinding

    init {
        // Inflated with attachToParent true, so the button layout becomes a child of this view.
        binding = TermsMenuButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

        // On click, display popup menu
        binding.menuButton.setOnClickListener {
            val popup = PopupMenu(it.context, it)
            popup.menuInflater.inflate(R.menu.terms_menu, popup.menu)
            popup.setOnMenuItemClickListener {
                // The safe call drops a pick made before a view model exists, but returning true
                // still reports the click as handled.
                viewModel?.onMenuItemClick(it)
                true
            }

            popup.show()
        }
    }

    override fun bind(viewModel: TermsMenuButtonViewModel, lifecycleOwner: LifecycleOwner) {
        // Setting the view model and lifecycle owner lets the layout's binding expressions read
        // the view model and observe it.
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)
    }

    override fun getBinding(): TermsMenuButtonViewBinding {
        return binding
    }


    companion object {
        const val defaultValue = 0
    }
}
