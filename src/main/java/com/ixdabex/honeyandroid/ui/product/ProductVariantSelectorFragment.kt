/*
 * Shows a bottom-sheet variant picker for the product passed as a navigation argument and, on
 * close, reports a changed selection to the screen below. onCreate builds the view model from
 * productId and showOffers, onCreateView records the screen view and binds the variant selector to
 * the view model's product repository, and onViewCreated wires the dialog and apply button.
 * onDismiss reads the choice back from that repository's selectionTracker, so selector and
 * dismissal share one state.
 */
package com.ixdabex.honeyandroid.ui.product

import analytics.SdataTracker
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import databinding.ProductVariantSelectorFragmentBinding
import com.ixdabex.honeyandroid.ui.components.product.variantSelector.VariantSelector
import java.util.Date
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.core.context.GlobalContext
import app.product.BottomSheetShowListener
import app.product.ProductVariantSelectorFragmentArgs
import app.product.ProductVariantSelectorViewModel

class ProductVariantSelectorFragment: BottomSheetDialogFragment(
) {

    /**
     * Set in onCreate, before onCreateView and onDismiss read it.
     */
    lateinit var  viewModel: ProductVariantSelectorViewModel

    val navArgs: ProductVariantSelectorFragmentArgs by navArgs()

    private lateinit var binding: ProductVariantSelectorFragmentBinding

    @SuppressLint("DefaultLocale")
    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (dialog as BottomSheetDialog?)?.let {
            val behaviorShowListener =
                BottomSheetShowListener(
                    it,
                    this
                )
            it.setOnShowListener(
                behaviorShowListener
            )
        } ?: SdataTracker.fillAndSend(
            AppMobileInteraction(
                "dialog_is_null_failed_to_set_show_listener",
                ProductVariantSelectorFragment::class.java.canonicalName
            )
        )
        // The apply button starts the checkout browser on the chosen variant; the selection is
        // handed back in onDismiss when the sheet is closed.
        binding.applyButton.setOnClickListener(
            app.click.ClickHandler(17, this)
        )
    }

    override
    fun onDismiss(
        dialog: DialogInterface
    ) {
        // Example: opened for product A, if the user settles on B the previous entry receives
        // "product_id" = B, and if the selection is still A nothing is written.
        if (navArgs.productId != viewModel.productRepository.selectionTracker.productId) {
            // hand the newly selected product back to the previous non-graph destination
            val lastNavPath =
                findNavController()
                    .previousBackStackEntry

            lastNavPath?.let {
                it.savedStateHandle
                    ?.set(
                        "product_id",
                        viewModel.productRepository.selectionTracker.productId
                    )
            }
        }
        // Called after the write so the sheet is still on top of the back stack when
        // previousBackStackEntry is read.
        super.onDismiss(dialog)
    }

    override
    fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )

        // Scoped to this fragment's ViewModelStore, so the factory and its arguments are used only
        // on first creation, and a configuration change reuses the same instance.
        viewModel =
            ViewModelProvider(
                this,
                ProductVariantSelectorViewModel.ProductVariantSelectorViewModelFactory(navArgs.productId, navArgs.showOffers)
            ).get(ProductVariantSelectorViewModel::class.java)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // record the screen view only when the screen changes
        val sdataTracker = GlobalContext.get().get<SdataTracker>()
        val screenName = "product_variant_selection"
        // Repeated views of this sheet in a row send no further event.
        if (screenName != sdataTracker.currentScreen) {
            val date = Date()
            sdataTracker.previousScreen = sdataTracker.currentScreen
            sdataTracker.currentScreen = screenName
            sdataTracker.currentScreenStart = date
            sdataTracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
        binding =
            ProductVariantSelectorFragmentBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                viewModel = this@ProductVariantSelectorFragment.viewModel
                // The layout follows the fragment's lifecycle, while the selector is bound to the
                // view lifecycle and to the same productRepository whose selectionTracker
                // onDismiss compares with the argument, and the cast throws if that view is not a
                // VariantSelector.
                lifecycleOwner = this@ProductVariantSelectorFragment
                (variantSelector as VariantSelector)
                    .bind(
                        this@ProductVariantSelectorFragment.viewModel.productRepository,
                        viewLifecycleOwner
                    )
            }
        return binding.root
    }
}
