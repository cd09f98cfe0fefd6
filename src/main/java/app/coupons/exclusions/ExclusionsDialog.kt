/*
 * Shows coupon exclusion terms in a bottom sheet that opens fully expanded. onCreateView inflates
 * the layout and builds the binding, failing fast if any child view is missing. onViewCreated then
 * fills in the title and the general terms, and shows affiliate restrictions from the arguments
 * only when present.
 */
package app.coupons.exclusions

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.paypal.uicomponents.UiButton
import app.view.ViewUtils
import app.reward.ui.RewardIconSelector as AeService
import app.di3.DefaultProvider as KoinProvider
import app.databinding.ExclusionsDialogBinding
import org.koin.core.component.inject

class ExclusionsDialog : BottomSheetDialogFragment() {

    /**
     * Injected lazily through KoinProvider. Its pickResource chooses which of two string resource
     * ids is displayed for every text this sheet sets.
     */
    private val strings: AeService by KoinProvider.inject()

    /**
     * Assigned only in onCreateView once every child view is found. Reading it earlier, or after a
     * missing view aborted creation, throws.
     */
    lateinit var binding: ExclusionsDialogBinding

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { dismiss() }

        // Joins the three description strings with an empty line between each. toString keeps only
        // the plain characters.
        binding.exclusionsBody.text = SpannableStringBuilder().apply {
            append(resources.getString(strings.pickResource(R.string.iab_store_coupons_exclusions_description1, R.string.iab_store_coupons_exclusions_description1_paypal_legal)))
            append('\n')
            append('\n')
            append(resources.getString(strings.pickResource(R.string.iab_store_coupons_exclusions_description2, R.string.iab_store_coupons_exclusions_description2_paypal_legal)))
            append('\n')
            append('\n')
            append(resources.getString(strings.pickResource(R.string.iab_store_coupons_exclusions_description3, R.string.iab_store_coupons_exclusions_description3_paypal_legal)))
        }.toString()

        // Absent arguments or a missing key give null here.
        var affiliateExclusions = arguments?.getString("affiliate_restrictions")

        // Null and empty are treated alike: both merchant views are hidden. Otherwise the subtitle
        // keeps its layout visibility and the body gets the text.
        if (affiliateExclusions.isNullOrEmpty()) {
            ViewUtils.setVisible(binding.merchantExclusionsBody, false)
            ViewUtils.setVisible(binding.merchantExclusionsSubtitle, false)
        } else {
            binding.merchantExclusionsBody.text = affiliateExclusions
        }

        binding.title.setText(strings.pickResource(R.string.iab_store_coupons_exclusions_title, R.string.iab_store_coupons_exclusions_title_paypal_legal))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass creating a BottomSheetDialog. The show listener runs
        // on each show, so reopening also expands.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            // Open the sheet fully expanded
            dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.iab_exclusions_dialog, container, false)
        // Looks up every required child view; yields the id of the first one that is missing
        val missingId = run {
            val closeButton = ViewBindings.findChildViewById<UiButton>(view, R.id.close_button)
                ?: return@run R.id.close_button
            val exclusionsBody = ViewBindings.findChildViewById<TextView>(view, R.id.exclusions_body)
                ?: return@run R.id.exclusions_body
            val exclusionsSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.exclusions_subtitle)
                ?: return@run R.id.exclusions_subtitle
            val grabberLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.grabber_layout)
                ?: return@run R.id.grabber_layout
            val merchantExclusionsBody = ViewBindings.findChildViewById<TextView>(view, R.id.merchant_exclusions_body)
                ?: return@run R.id.merchant_exclusions_body
            val merchantExclusionsSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.merchant_exclusions_subtitle)
                ?: return@run R.id.merchant_exclusions_subtitle
            val termsContent = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.terms_content)
                ?: return@run R.id.terms_content
            val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                ?: return@run com.appsflyer.R.id.title
            // Reached only when all eight lookups succeed. The root is cast to ConstraintLayout,
            // so a layout with another root type fails here.
            binding = ExclusionsDialogBinding(
                view as ConstraintLayout, closeButton, exclusionsBody, exclusionsSubtitle, grabberLayout,
                merchantExclusionsBody, merchantExclusionsSubtitle, termsContent, title
            )
            // Returns from onCreateView itself, not from run, so the lines after the block run
            // only when a lookup failed.
            return binding.root
        }
        // For example, if merchant_exclusions_body is absent, run yields its id and
        // getResourceName turns it into package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
