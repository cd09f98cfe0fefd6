/*
 * Renders a terms-of-use menu button whose title comes from the bound item's string resource and
 * which, when tapped, opens HoneyWebActivity with a terms URL picked by region. The click listener
 * is set at construction, so tapping works even before bind runs, while the title only appears
 * after bind. The region check goes through a provider fetched from the global Koin context each
 * time it is read.
 */
package com.ixdabex.honeyandroid.ui.components.legal

import android.content.Context
import android.content.Intent
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity
import app.adapter.DataBindingView
import app.databinding.ItemActionBinding
import org.koin.core.context.GlobalContext
import app.reward.ui.RewardIconSelector
import app.dialog.ExclusionsTextItem
import urls.WebUrls
import androidx.core.text.toSpannable

/**
 * View used for rendering a menu button for the terms of use
 */

class TermsMenuButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataBindingView<ItemActionBinding, ExclusionsTextItem>(
    context, attrs, defStyleAttr
) {

    /**
     * Every read goes through LegalResourceLazy, so it throws IllegalStateException if Koin has
     * not been started.
     */
    private val legalResourceProvider: RewardIconSelector
            by LegalResourceLazy()

    override val binding: ItemActionBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.terms_menu_button_view, this,
        true
    )

    init {
        binding.actionButton.setOnClickListener {
            // Opens Web View to correct terms of use based on locale
            openTermsOfUse()
        }
    }

    override fun bind(viewModel: ExclusionsTextItem, lifecycleOwner: LifecycleOwner) {
        binding.setItem(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)

        try {
            // getText returns a SpannedString only when the resource carries styling, and that
            // styling is kept. A plain resource comes back as a String, the cast throws, and the
            // catch falls back to getString.
            val text = (binding.root.context
                    .getText(viewModel.titleResId) as SpannedString).toSpannable()
            binding.actionButton.text = text
        } catch (ex: ClassCastException) {
            binding.actionButton.text = binding.root.context.getString(viewModel.titleResId)
        }
    }

    /**
     * Opens the appropriate terms of use document based on localization
     */
    fun openTermsOfUse() {
        val intent = Intent(context, HoneyWebActivity::class.java)
        // US users get usTermsUrl and all others get termsUrl, both passed under the "url" extra.
        if (legalResourceProvider.isUnitedStates()) {
            intent.putExtra("url", WebUrls.usTermsUrl)
        } else {
            intent.putExtra("url", WebUrls.termsUrl)
        }
        val webViewTitle: String? = context.resources?.getString(R.string.web_legal_honey_terms_of_use_app_bar_title)
        // orEmpty stores an empty title instead of null if resources are unavailable.
        intent.putExtra("webViewTitle", webViewTitle.orEmpty())
        context.startActivity(intent)
    }

    /**
     * Resolves the legal resource provider from the global Koin context on every access.
     */
    class LegalResourceLazy : Lazy<RewardIconSelector> {
        override val value: RewardIconSelector
            get() {
                val koinApplication = checkNotNull(GlobalContext.getOrNull()) { "KoinApplication has not been started" }
                return koinApplication.get()
            }

        /**
         * Always reports true, since value holds no cached state and is resolved again on each
         * read.
         */
        override fun isInitialized(): Boolean = true
    }
}
