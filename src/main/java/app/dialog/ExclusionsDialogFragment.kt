/*
 * Shows a bottom sheet that explains coupon exclusions and, when one is given, a store's affiliate
 * restrictions. Factory.newInstance stores the restrictions string in the arguments. onCreateView
 * inflates the binding with ExclusionsViewModel as its item, then writes the joined exclusions
 * text and the restrictions into that view model's LiveData. onViewCreated attaches a show
 * listener to the dialog, makes the button dismiss the sheet and sets the title. Every text comes
 * from a pair of string resource ids, and stringResolver.pickByRegion chooses which one is used.
 */
package app.dialog

import analytics.SdataTracker
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.FourTextBinding
import app.reward.ui.RewardIconSelector
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UnnecessaryAbstractClass")
class ExclusionsDialogFragment : BottomSheetDialogFragment() {

    @Suppress("UndocumentedPublicClass", "UndocumentedPublicFunction")
    object Factory {
        /**
         * A null affiliateRestrictions is stored as is; onCreateView then skips it, so
         * affiliateText is left without a value.
         */
        fun newInstance(affiliateRestrictions: String?) = ExclusionsDialogFragment().apply {
            arguments = Bundle().apply {
                putString(AFFILIATE_RESTRICTIONS, affiliateRestrictions)
            }
        }
    }

    private val stringResolver: RewardIconSelector by inject()
    private val viewModel: ExclusionsViewModel by viewModel()
    private lateinit var binding: FourTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialogFragment
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FourTextBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // The binding needs a lifecycle owner to observe the view model's LiveData; without
            // it, LiveData-backed expressions in the layout would not update.
            lifecycleOwner = this@ExclusionsDialogFragment
            item = viewModel
        }

        // The text is three paragraphs, A, two newlines, B, two newlines, C, so each pair is
        // separated by one blank line. Each paragraph's resource id comes from pickByRegion
        // choosing between the plain and the alternative description. The text is rebuilt every
        // time the view is created.
        viewModel.exclusionsText.value = SpannableStringBuilder()
            .append(resources.getString(
                stringResolver.pickByRegion(
                      R.string.store_coupons_exclusions_description1
                    , R.string.store_coupons_exclusions_description1_paypal_legal
                )))
            .append('\n').append('\n')
            .append(resources.getString(
                stringResolver.pickByRegion(
                      R.string.store_coupons_exclusions_description2
                    , R.string.store_coupons_exclusions_description2_paypal_legal
                )))
            .append('\n').append('\n')
            .append(resources.getString(
                stringResolver.pickByRegion(
                      R.string.store_coupons_exclusions_description3
                    , R.string.store_coupons_exclusions_description3_paypal_legal
                )))
            .toString()

        // Only a non-null argument is written. An empty or blank string is still set, and
        // hasAffiliateText then maps it to false.
        arguments?.getString(AFFILIATE_RESTRICTIONS)?.let {
            viewModel.affiliateText.value = it
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // When there is no dialog, an analytics event is sent in place of the show listener, and
        // the sheet opens without BottomSheetExpander.
        val dialog = dialog as BottomSheetDialog?
        if (dialog == null) {
            SdataTracker.fillAndSend(
                    AppMobileInteraction(
                        "dialog_is_null_failed_to_set_show_listener",
                        ExclusionsDialogFragment::class.java.canonicalName))
        } else {
            dialog.setOnShowListener(BottomSheetExpander(dialog))
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }

        val fourthText = stringResolver.pickByRegion (
            R.string.store_coupons_exclusions_title,
            R.string.store_coupons_exclusions_title_paypal_legal
        )
        binding.fourthText.setText( fourthText )
    }

    companion object {
        private const val AFFILIATE_RESTRICTIONS = "affiliate_restrictions"
    }
}
