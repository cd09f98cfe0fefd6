/*
 * Bottom sheet for picking a product variant for a droplist item, built through Factory with a
 * product id and an editing flag that onCreate passes to a Koin-provided DroplistVariantViewModel.
 * onCreateView binds that view model into the layout, so the arguments must already have been read
 * by then. Results go back through a weakly held SelectionListener chosen in onAttach.
 * syncViewState either keeps the sheet open in info mode and hands the product to the collections
 * controller, or closes the sheet. The class also takes callbacks from the notification prompt and
 * the collection dialogs, and onDismissed shows a top snackbar whose undo removes the product
 * again.
 */
package droplist

import analytics.SdataTracker
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.databinding.VariantSelectorBinding
import app.deals.mapping.getMerchantName
import app.deals.mapping.getProductCode
import app.deals.mapping.getProductCodeOf
import app.deals.mapping.getStoreCode
import app.deals.mapping.toStoreBasicInfo
import app.droplist.newcollection.NewDroplistCollectionDialog
import app.reward.ui.OptionDialogFragment
import app.storefront.model.OptionDialogFragmentSettings
import org.koin.core.parameter.parametersOf
import app.ui.click.AlertPosition
import app.ui.click.AlertType
import app.ui.click.getActionBarHeight
import app.ui.click.getAlertColor
import app.ui.click.layoutParamsFor
import app.repository.UserPreferences
import app.util2.CrashLogger
import app.util2.LogLevel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.DroplistWatchData
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.DroplistRemove
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import java.util.Date

class VariantSelectionSheet : BottomSheetDialogFragment(),
    OptionDialogFragment.ActionListener, DroplistItemCollectionsDialog.DroplistCollectionsListener,
    NewDroplistCollectionDialog.CloseListener {
    lateinit var binding: VariantSelectorBinding
    lateinit var viewModel: DroplistVariantViewModel
    /**
     * Held weakly so the sheet does not keep the parent fragment or activity alive; it is set in
     * onAttach and stays null when neither one implements SelectionListener.
     */
    var listener: WeakReference<SelectionListener>? = null

    /**
     * Created while the fragment is being constructed and bound to this sheet; it receives product
     * info in syncViewState and opens the collections dialog in onCreateView's absence of other
     * triggers via onCollectionsChanged.
     */
    val bottomSheetHelper = CollectionsDialogController(fragment = this)
    /**
     * Decides what syncViewState does after reporting a selection: true keeps the sheet open for
     * the collections flow, false dismisses it.
     */
    var isInfoMode = false
    var pendingProductId: String? = null
    var showSavedMessage = true
    var source: String? = null

    interface SelectionListener {
        fun onVariantSelected(variantId: String?, merchantName: String?)
    }

    /**
     * Always reports the current variant id and merchant name first (either may be null), then
     * branches on isInfoMode; in info mode a missing droplistItem or display fragment means
     * nothing is bound.
     */
    fun syncViewState(){
        this.listener?.get()?.onVariantSelected(
            this@VariantSelectionSheet.viewModel.variantId,
            viewModel.droplistItem?.fragments?.productDisplayFragment?.let { getMerchantName(it) }
        )

        if (isInfoMode) {
            if(viewModel.droplistItem != null) {
                viewModel.droplistItem?.fragments?.productDisplayFragment?.run {
                    bottomSheetHelper.bindProduct(
                        toStoreBasicInfo(this),
                        getProductCodeOf(this) ?: "",
                        getMerchantName(this) ?: ""
                    )
                }
            }
        } else {
            dismiss()
        }
    }

    fun showNotificationsDialog() {
        // Does nothing when the fragment is not attached to a context.
        context?.let { ctxt ->
            val resources = ctxt.resources
            val tracker = GlobalContext.get().get<SdataTracker>()
            val screenName = "enable_notifications_light_box"
            // Records the screen view only when the current screen changes
            if (screenName != tracker.currentScreen) {
                val date = Date()
                tracker.previousScreen = tracker.currentScreen
                tracker.currentScreen = screenName
                tracker.currentScreenStart = date
                tracker.screenListener.trackScreen(screenName)
                CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
            }
            // The button choices come back through this class's ActionListener overrides,
            // onRightButtonClick and onLeftButtonClick.
            val dialog =
                OptionDialogFragment.newInstance(
                    OptionDialogFragmentSettings(
                        R.drawable.honey_notifications,
                        title = resources.getString(R.string.droplist_variant_selection_get_price_drop_notifications_dialog_title),
                        subtitle = resources.getString(R.string.droplist_variant_selection_get_price_drop_notifications_dialog_subtitle),
                        content = "",
                        leftButtonText = resources.getString(R.string.droplist_variant_selection_get_price_drop_notifications_dialog_maybe_later_button),
                        rightButtonText = resources.getString(R.string.droplist_variant_selection_get_price_drop_notifications_dialog_enable_button)
                    )
                )
            dialog.show(parentFragmentManager, "")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Passed to the show listener as a weak reference so the dialog's listener does not hold
        // the fragment strongly.
        val weakSheet = WeakReference(this)
        (dialog as BottomSheetDialog?)?.apply {
            setOnShowListener(BottomSheetShowListener(this, this@VariantSelectionSheet, weakSheet))
        }
    }

    override fun onCollectionsChanged() {
        bottomSheetHelper.showCollectionsDialog()
    }

    /**
     * Saves the notification preference before reporting the selection in the same way as
     * syncViewState, then closes the sheet.
     */
    override fun onRightButtonClick() {
        val userPreferenceRepository = GlobalContext.get().get<UserPreferences>()
        userPreferenceRepository.setNotificationsEnabled(true)
        listener?.get()?.onVariantSelected(viewModel.variantId, viewModel.droplistItem?.fragments?.productDisplayFragment?.let { getMerchantName(it) })
        dismiss()
    }

    override fun onLeftButtonClick() {
        dismiss()
    }

    override fun onDismissed() {
        // The sheet is dismissed first; the confirmation snackbar is attached to the activity's
        // views, not to the sheet, so it can still appear afterwards.
        dismiss()
        viewModel.droplistItem?.let { droplistItem ->
            /* shows message that product was added */
            val activity = requireActivity()
            val alertMessage = getString(R.string.droplist_item_has_been_droplisted)
            val undoText = getString(R.string.droplist_item_undo)
            // The undo action sends the removal analytics event at once, then removes the product
            // on a background coroutine using the view model and product code captured when undo
            // is tapped; a null product code becomes an empty string.
            val action = {
                SdataTracker.fillAndSend(
                    DroplistRemove(getProductCode(droplistItem).orEmpty(), DroplistWatchData(), SdataEvent.SdataStore(getStoreCode(droplistItem)))
                )
                val variantViewModel = viewModel
                val idOfProduct = getProductCode(droplistItem).orEmpty()
                CoroutineScope(Dispatchers.Default).launch {
                    variantViewModel.removeProductFromDroplist(idOfProduct)
                }
            }
            val alertType = AlertType.IMPORTANT
            val alertPosition = AlertPosition.TOP

            // Prefers the navigation host container and falls back to the activity's content root;
            // if neither exists, no message is shown and undo is not offered.
            val container: ViewGroup? = activity.findViewById<ViewGroup>(R.id.nav_host_fragment)
                ?: activity.findViewById<ViewGroup>(android.R.id.content)
            if (container != null) {
                val snackbar = Snackbar.make(container, alertMessage, Snackbar.LENGTH_LONG)
                val snackbarView = snackbar.view
                snackbar.setAction(undoText) { action() }
                val layoutParams = snackbarView.layoutParams
                // Replaces the snackbar's layout params so it sits at the top, offset by the
                // action bar height.
                snackbarView.layoutParams = snackbarView.layoutParamsFor(
                    layoutParams,
                    activity.getActionBarHeight(),
                    alertPosition
                )
                snackbarView.setBackgroundColor(
                    ContextCompat.getColor(container.context, getAlertColor(alertType))
                )
                // Tapping anywhere on the snackbar closes it, while the underlined action button
                // runs the undo.
                snackbarView.setOnClickListener { snackbar.dismiss() }

                // These ids belong to the Material snackbar layout; the lookups are asserted
                // non-null.
                val messageView = snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
                val actionButton = snackbarView.findViewById<Button>(R.id.snackbar_action)!!
                actionButton.paintFlags = actionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                messageView.gravity = Gravity.CENTER_VERTICAL
                messageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.droplist_button_manualsaved, 0, 0, 0)
                messageView.compoundDrawablePadding =
                    container.resources.getDimension(R.dimen.alert_text_icon_padding).toInt()
                // With alertType fixed to IMPORTANT above, the else branch applies, so the text is
                // grey000 on the important-alert background.
                val textColor = when (alertType) {
                    AlertType.INFO -> R.color.grey800
                    else -> R.color.grey000
                }
                messageView.setTextColor(ContextCompat.getColor(container.context, textColor))
                // Pixel units are used because getDimension already returns the size converted to
                // pixels.
                messageView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    container.resources.getDimension(R.dimen.alert_text_size_large)
                )
                messageView.typeface = ResourcesCompat.getFont(container.context, R.font.suisse_regular)
                snackbar.show()
            }
        }
    }

    override fun onClose() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first; the hosting context is used only when the parent
        // does not implement SelectionListener.
        listener = when {
            parentFragment is SelectionListener -> WeakReference(parentFragment as SelectionListener)
            getContext() is SelectionListener -> WeakReference(getContext() as SelectionListener)
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created only when a product_id argument exists; onCreateView reads it,
        // so the sheet must be built with Factory.newInstance or otherwise given that argument.
        arguments?.let { args ->
            args.getString("product_id")?.let {
                val isEditing = args.getBoolean("is_editing", false)
                // Koin receives the product id and editing flag in this order; is_editing defaults
                // to false when absent.
                viewModel = getViewModel<DroplistVariantViewModel> { parametersOf(it, isEditing) }
                val tracker = GlobalContext.get().get<SdataTracker>()
                val screenName = "droplist_save_product"
                // Records the screen view only when the current screen changes
                if (screenName != tracker.currentScreen) {
                    val date = Date()
                    tracker.previousScreen = tracker.currentScreen
                    tracker.currentScreen = screenName
                    tracker.currentScreenStart = date
                    tracker.screenListener.trackScreen(screenName)
                    CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = VariantSelectorBinding.inflate(
            inflater,
            container,
            false
        )

        /* data bindings */
        binding.model = viewModel
        // The fragment is set as lifecycle owner so observable bound values update the layout
        // while the sheet is active.
        binding.lifecycleOwner = this
        // The layout's viewModel variable receives a VariantSheetListener wrapping this sheet,
        // while the actual view model goes into model.
        binding.viewModel = VariantSheetListener(this)
        // The variant selector follows variantState using the view lifecycle, so it stops
        // observing when the view is destroyed.
        binding.variantSelector.bind(viewModel.variantState, viewLifecycleOwner)
        return binding.root
    }

    object Factory {
        /**
         * The bundle keys written here must match the ones onCreate reads; for example,
         * newInstance("p1", true) makes onCreate create the view model with ("p1", true).
         */
        fun newInstance(
            productId: String,
            isEditable: Boolean
        ) : VariantSelectionSheet {
            return VariantSelectionSheet().apply {
                arguments = Bundle().apply {
                    putString("product_id", productId)
                    putBoolean("is_editing", isEditable)
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
