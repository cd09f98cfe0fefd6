/*
 * Renders a RetryItem as a pair of action buttons on a tinted container. Both buttons call the
 * bound model's onRetry, the primary button's label is fixed once at construction, and bind
 * supplies the model, its lifecycle owner and the background colour.
 */
package com.ixdabex.honeyandroid.ui.shared.terms

import app.adapter.DataBindingView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import app.databinding.ActionButtonsBinding
import app.reward.ui.RewardIconSelector
import org.koin.core.context.GlobalContext
import app.store.items.RetryItem

class TermsSecondFormatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<ActionButtonsBinding, RetryItem>(context, attrs, defStyleAttr) {

    /**
     * Fetched from Koin on first use, which is the label lookup in init.
     */
    private val legalResourceProvider: RewardIconSelector by lazy { GlobalContext.get().get<RewardIconSelector>() }

    override val binding: ActionButtonsBinding = ActionButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // wire all click handlers
        binding.primaryButton.setOnClickListener {
            // Clicks before bind find no model and do nothing.
            binding.model?.let { model ->
                model.onRetry()
            }
        }
        binding.secondaryButton.setOnClickListener {
            binding.model?.let { model ->
                model.onRetry()
            }
        }

        // pickByRegion chooses between the two terms strings; the label does not change when a new
        // model is bound.
        binding.primaryButton.setText(legalResourceProvider.pickByRegion(R.string.disclaimer_terms_apply_honey,R.string.disclaimer_terms_apply_honey_paypal_legal))
    }

    override fun bind(viewModel: RetryItem, lifecycleOwner: LifecycleOwner) {
        binding.setModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
        // messageRes is read as a colour resource; null falls back to grey50, resolved against the
        // current theme.
        binding.container.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                when (viewModel.messageRes) {
                    null -> R.color.grey50
                    else -> viewModel.messageRes
                },
                context.theme
            )
        )

    }
}
