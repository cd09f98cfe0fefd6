/*
 * Shows a product offer, passed in through navigation arguments, in a bottom sheet, logs two
 * analytics interactions when the view is created, and saves a preference flag so the overlay is
 * not shown again after it is dismissed. onCreateView inflates the data-bound layout and gives it
 * both view models. onViewCreated then copies the arguments and two string resources into the
 * fragment-scoped view model, and attaches the button handlers. onResume opens the sheet expanded.
 * The get-product button sends its request to the activity-scoped view model, which outlives the
 * sheet.
 */
package com.ixdabex.honeyandroid.ui.product

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.shared.core.analytics.AnalyticsClient
import app.shared.core.databinding.HoneyGoldOffersBottomSheetBinding
import app.shared.core.prefs.AppPreferences
import app.shared.core.ui.product.HoneyGoldOffersBottomSheetViewModel
import app.shared.core.ui.product.HoneyGoldOffersViewModel
import app.shared.core.ui.product.OffersEventObserver
import app.shared.core.ui.product.OffersStateObserver
import app.shared.core.ui.product.ProductOfferDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R

class HoneyGoldOffersBottomSheetFragment() : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to this fragment, so each new sheet starts with fresh values, which onViewCreated
     * fills again.
     */
    private val viewModel: HoneyGoldOffersViewModel by viewModels()
    /**
     * Shared with the hosting activity, so a request made here just before dismiss() remains
     * available after the sheet is gone.
     */
    private val offersViewModel: HoneyGoldOffersBottomSheetViewModel by activityViewModels()
    private val args: ProductOfferDetails by navArgs()
    /**
     * Assigned in onCreateView; onViewCreated reads it, so it relies on onCreateView running
     * first.
     */
    private lateinit var binding: HoneyGoldOffersBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsClient.also {
            it.trackInteractionAction("offers_onboarding_product_modal")
            it.trackInteractionAction("product_honey_gold_offer")
        }
        binding = HoneyGoldOffersBottomSheetBinding
            .inflate(inflater, container, false)
            .apply {
                // Giving the binding a lifecycle owner lets the layout update from the observable
                // values on both view models.
                lifecycleOwner = this@HoneyGoldOffersBottomSheetFragment
                vm = viewModel
                posModel = offersViewModel
            }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once dismissed, the overlay is not shown again
        context?.also { context ->
            val sharedPrefs = AppPreferences.fromContext(context)
            // apply() writes the flag asynchronously; nothing is written if the fragment has no
            // context when it is dismissed.
            sharedPrefs.store.sharedPreferences.edit()
                .putBoolean("SHOULD_SHOW_HONEY_GOLD_OFFERS_OVERLAY", false)
                .apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Open the sheet fully expanded
        dialog?.let { dlg ->
            dlg.findViewById<View>(R.id.design_bottom_sheet)?.apply {
                // Runs only if the dialog contains the view with the material bottom-sheet id;
                // otherwise the sheet keeps its default state.
                BottomSheetBehavior.from(this).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the navigation arguments into the view model each time the view is created, so
        // the bound layout shows them.
        viewModel.productImageUrl.value = args.imageURL
        viewModel.productTitle.value = args.productTitle
        viewModel.productPrice.value = args.productPrice
        viewModel.productOfferId.value = args.productOfferId
        viewModel.productDiscount.value = args.productDiscount

        // If the fragment has no context, the title and description stay unset.
        context?.resources?.apply {
            viewModel.title.value = getString(R.string.honey_gold_offer_overlay_title)
            viewModel.description.value = getString(R.string.honey_gold_offer_overlay_description)
        }

        binding.DSLogoButton.setOnClickListener {
            // Navigates first and then dismisses; dismissal also runs onDismiss and saves the
            // preference flag.
            findNavController().navigate(R.id.navigation_discoverGoldOffers_bottomSheet)
            dismiss()
        }
        binding.GetProductButton.setOnClickListener {
            // Passes the product details to the shared view model before dismissal, so the request
            // stays with the activity.
            offersViewModel.getDetails(args.imageURL, args.href, args.refId, args.store)
            dismiss()
        }
        binding.dismissButton.setOnClickListener {
            dismiss()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates when this
        // view is destroyed.
        viewModel.honeyGoldUserData.observe(viewLifecycleOwner, OffersStateObserver(this))
        viewModel.usHoneyGoldUserInfo.observe(viewLifecycleOwner, OffersEventObserver(this))
    }
}
