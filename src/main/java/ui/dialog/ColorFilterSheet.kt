/*
 * Shows a bottom sheet where the user picks colors from a list passed in the arguments, starting
 * from a preselected set. The selection lives in a ColorFilterViewModel scoped to this fragment.
 * The same set object is given to the adapter and later reported by the header's apply action.
 * Cancel reports a clear and apply reports the set, and both then dismiss the sheet. The listener
 * is the parent fragment or else the activity, and the sheet opens fully expanded.
 */
package ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.SdataTracker
import app.databinding.RecyclerBinding7 as ProductColorFilterBottomSheetBinding
import app.decoration.GridSpacingItemDecoration
import app.format.DensityUtils
import app.listeners.ProductFilterAdapter
import app.ui.common2.BindingViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import java.lang.ref.WeakReference
import java.util.Date

class ColorFilterSheet() : BottomSheetDialogFragment() {
    private lateinit var binding: ProductColorFilterBottomSheetBinding
    private val viewModel: ColorFilterViewModel by viewModels()
    /**
     * Weak so the sheet does not keep its host alive; if the host has been collected, cancel and
     * apply only dismiss.
     */
    private var listener: WeakReference<ColorSelectionListener>? = null

    interface ColorSelectionListener {
        fun onColorsSelected(selectedColors: Set<String>)
        fun onColorsCleared()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    object ColorFilterSheetFactory {
        /**
         * Stores both lists under the keys read in onCreateView; a sheet built without this has no
         * arguments and shows an empty list with nothing selected.
         */
        fun newInstance(
            availableColors: List<String>,
            selectedColors: Set<String>
        ): ColorFilterSheet {
            return ColorFilterSheet().apply {
                arguments = Bundle().apply {
                    putStringArrayList("available_colors", ArrayList(availableColors))
                    putStringArrayList("selected_colors", ArrayList(selectedColors))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog as? BottomSheetDialog
        // Waits until the dialog is shown, when the sheet view exists; if that view is not found,
        // the sheet keeps its default state.
        dialog?.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down hides the sheet instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
            bottomSheet.requestLayout()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            getParentFragment() is ColorSelectionListener ->
                WeakReference(getParentFragment() as ColorSelectionListener)

            context is ColorSelectionListener -> WeakReference(context)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Records the screen view only when the current screen changes
        val tracker = org.koin.core.context.GlobalContext.get().get<SdataTracker>()
        val screenName = "filter_modal_color"
        if (screenName != tracker.currentScreen) {
            val now = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = now
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
        binding = ProductColorFilterBottomSheetBinding.inflate(inflater, container, false)

        // Each view creation reloads the selection from the arguments, replacing whatever the view
        // model held.
        viewModel.selectedColors =
            arguments?.getStringArrayList("selected_colors")?.toMutableSet() ?: mutableSetOf()

        binding.header.setStyle(object : BindingViewModel {
            override fun onCancel() {
                listener?.get()?.onColorsCleared()
                // The listener is notified before dismiss(). With no listener, dismiss() still runs.
                dismiss()
            }

            override fun onApply() {
                // Passes the view model's set itself, not a copy.
                listener?.get()?.onColorsSelected(viewModel.selectedColors)
                dismiss()
            }
        })

        val colors = arguments?.getStringArrayList("available_colors")?.toList() ?: emptyList()
        // No callback is passed; the adapter shares the same set instance, so any changes it makes
        // to that set are what onApply reports.
        val adapter = ProductFilterAdapter(colors, viewModel.selectedColors, null)
        binding.listRecyclerView.adapter = adapter

        val spacingInPixels = DensityUtils.dpToPx(8)
        val itemDecoration = GridSpacingItemDecoration(spacingInPixels, false, 16)
        binding.listRecyclerView.addItemDecoration(itemDecoration)

        return binding.root
    }
}
