/*
 * Shows a terms block with an action button and a terms-of-use link, with a background color taken
 * from the bound view model. Both click listeners use ClickHandler, where kind chooses the
 * behavior and target is cast to match. Kind 0 expects this TermsView and calls the view model's
 * action. Kind 1 expects a Context and opens the terms URL in HoneyWebActivity.
 */
package com.ixdabex.honeyandroid.ui.shared.terms

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.common.core.base.BindingView
import app.databinding.DualButtonBinding3 as TermsViewBinding
import app.common.core.ui.shared.terms.TermsViewModel
import app.common.core.util.LegalUrls
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity

class TermsView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BindingView<TermsViewBinding, TermsViewModel>(context, attributeSet, defStyleAttr) {

    private val binding: TermsViewBinding

    init {
        binding = TermsViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The target type must match the kind: kind 0 casts to TermsView and kind 1 casts to
        // Context, so a mismatch throws ClassCastException on click.
        binding.actionButton.setOnClickListener(ClickHandler(0, this))
        binding.termsOfUseLink.setOnClickListener(ClickHandler(1, context))
    }

    override fun bind(viewModel: TermsViewModel, lifecycleOwner: LifecycleOwner) {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)

        // backgroundColor is treated as a color resource id, with grey50 used when it is null, and
        // is resolved against the current theme.
        val bgColor = viewModel.backgroundColor ?: R.color.grey50
        val color = context.resources.getColor(bgColor, context.theme)
        binding.termsContainer.setBackgroundColor(color)
    }

    override fun getBinding(): TermsViewBinding {
        return binding
    }

    class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    // The action comes from the binding's view model, while the argument below
                    // comes from getViewModel(), so both need to be set for the call to receive a
                    // value.
                    val action = (target as TermsView).getBinding().viewModel

                    // Invoke the action only if it is set
                    action?.onAction?.invoke(target.getViewModel()?.actionValue)
                }
                1 -> { // Text click action
                    val intent = Intent(target as Context, HoneyWebActivity::class.java)
                    // The extras use plain string keys, so the receiving activity has to read the
                    // same names.
                    intent.putExtra("url", LegalUrls.termsOfUseUrl())
                    // An empty title is used when resources is null.
                    intent.putExtra("webViewTitle", target.resources?.getString(R.string.web_legal_honey_terms_of_use_app_bar_title) ?: "")
                    (target as Context).startActivity(intent)
                }
                else -> {
                }
            }

        }
    }
}
