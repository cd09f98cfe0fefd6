/*
 * Row view for an ExclusionsInfoItem, with two buttons that report which modal state to open. Each
 * button passes either the terms constant or the exclusions constant from AffiliateTermsFragment
 * to the bound item's onExclusionsClick. bind pushes the item into the binding, attaches the
 * lifecycle owner and paints the row background.
 */
package app.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import app.adapter.DataBindingView
import app.databinding.DualButtonBinding3 as TermsViewBinding
import com.ixdabex.honeyandroid.R

class TermsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DataBindingView<TermsViewBinding, ExclusionsInfoItem>(context, attrs, defStyleAttr) {

    override val binding: TermsViewBinding =
        TermsViewBinding.inflate(LayoutInflater.from(context), this, true)
            .also { termsBinding ->
                termsBinding.primaryButton.setOnClickListener {
                    // viewModel is null until bind runs, so clicks before that do nothing on either
                    // button.
                    termsBinding.viewModel?.onExclusionsClick?.invoke(AffiliateTermsFragment.EXTRA_EXCLUSIONS_MODAL_STATE_TERMS)
                }

                termsBinding.secondaryButton.setOnClickListener {
                    termsBinding.viewModel?.onExclusionsClick?.invoke(AffiliateTermsFragment.EXTRA_EXCLUSIONS_MODAL_STATE_EXCLUSIONS)
                }
            }

    override fun bind(item: ExclusionsInfoItem, owner: LifecycleOwner) {
        binding.setUiState(item)
        binding.lifecycleOwner = owner
        // iconResId is used as a colour resource here. When it is null, the row falls back to
        // grey50, resolved against the current theme.
        val backgroundColorId = item.iconResId ?: R.color.grey50
        val backgroundColor = ResourcesCompat.getColor(context.resources, backgroundColorId, context.theme)
        binding.root.setBackgroundColor(backgroundColor)
    }
}
