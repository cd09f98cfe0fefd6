/*
 * Shows cashback terms as a button and opens an exclusions dialog when it is tapped. The label
 * comes from a string resource, and annotations inside that resource set its styling. bind points
 * the click at the dialog with the terms' custom restrictions, then rebuilds the label. Spans
 * annotated style=underline get an underline, spans annotated style=emphasis get a bold typeface,
 * and text without spans falls back to getString.
 */
package com.ixdabex.android.cashbackstores.internal.ui.shared.terms

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import bindings.TermsMenuButtonBinding
import cashback.model.CashBackTerms
import com.ixdabex.honeyandroid.R
import app.adapter.BindableView
import extensions.findActivity
import app.dialog.ExclusionsDialogFragment
import spans.CustomTypefaceSpan

internal class TermsMenuButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyleAttr), BindableView<CashBackTerms> {

    // Inflates the layout into this view and binds its root button
    val binding: TermsMenuButtonBinding = LayoutInflater.from(context)
        .inflate(R.layout.honey_cbs_terms_menu_button_view, this, false)
        .let { view ->
            addView(view)
            if (view == null) {
                throw NullPointerException("rootView")
            }
            val button = view as Button
            TermsMenuButtonBinding(button, button)
        }

    /**
     * The text reaches the dialog under the "affiliate_restrictions" argument key. The !! throws
     * if the context does not resolve to a FragmentActivity.
     */
    val restrictionsHandler = { text: String? ->
        ExclusionsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("affiliate_restrictions", text)
            }
        }.show(
            (context.findActivity() as? FragmentActivity)?.supportFragmentManager!!,
            ""
        )
    }

    /**
     * No state is held between binds, so recycling has nothing to release.
     */
    override fun onRecycled() = Unit

    override fun bind(viewModel: CashBackTerms, lifecycleOwner: LifecycleOwner) {

        // The listener is replaced on every bind, so a tap always uses the most recently bound
        // terms.
        binding.button.setOnClickListener {
            restrictionsHandler(viewModel.customRestrictions)
        }

        val context = binding.root.context

        val stringId = viewModel.termsStringId

        val text = context.getText(stringId)

        var spannableString: SpannableString? = null

        // getText keeps styling, and only a SpannedString carries the annotations read below.
        val spanned = text as? SpannedString

        if (spanned != null) {
            val annotations = spanned.getSpans(
                0,
                spanned.length,
                Annotation::class.java
            )

            // The copy takes the new spans, while start and end offsets are still read from the
            // unchanged original.
            spannableString = SpannableString(spanned)

            for (annotation in annotations) {
                // Annotations with any other key, or a style value other than underline or
                // emphasis, leave the text unstyled.
                if (annotation.key == "style") {
                    if (annotation.value == "underline") {
                        spannableString.setSpan(
                            UnderlineSpan(),
                            spanned.getSpanStart(annotation),
                            spanned.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (annotation.value == "emphasis") {
                        spannableString.setSpan(
                            CustomTypefaceSpan(
                                Typeface.DEFAULT_BOLD
                            ),
                            spanned.getSpanStart(annotation),
                            spanned.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            binding.button.text = spannableString
        }

        // Covers text with no spans, where getText does not return a SpannedString.
        if (spannableString == null) {
            binding.button.text = binding.root.context.getString(stringId)
        }
    }

    companion object {
        @AttrRes
        private const val DEFAULT_STYLE = 0
    }
}
