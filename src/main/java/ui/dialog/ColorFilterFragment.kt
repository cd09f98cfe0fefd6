/*
 * Shows the available product colors in a grid and keeps the chosen ones in the activity-scoped
 * ProductSortFilterViewModel, so other screens of the same activity see the same filter settings.
 * Colors come from filterData and the starting selection from settingsData. Each toggle rebuilds
 * selectedColors from the latest settings and writes them back through setSettings. A host found
 * in onAttach, with the parent fragment preferred over the activity, receives the title and
 * navigation visibility in onStart.
 */
package ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import analytics.SdataTracker
import databinding.ProductColorFilterFragmentBinding
import app.decoration.GridSpacingItemDecoration
import app.format.DensityUtils
import app.listeners.ProductFilterAdapter
import app.productsort.ProductSortFilterViewModel
import app.util2.CrashLogger
import app.util2.LogLevel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.api.honey.model.ProductSortFilterSettings
import java.lang.ref.WeakReference
import java.util.Date

class ColorFilterFragment() : Fragment() {
    private lateinit var binding: ProductColorFilterFragmentBinding
    private val viewModel: ProductSortFilterViewModel by activityViewModels()
    /**
     * Held weakly so this fragment does not keep its host alive; if the host is gone, the calls in
     * onStart are skipped.
     */
    private var listener: WeakReference<ColorFilterListener>? = null
    val createdTimeMillis = System.currentTimeMillis()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    interface ColorFilterListener {
        fun showTitle(header: String)
        fun setNavigationVisible(loading: Boolean)
    }

    override fun onStart() {
        super.onStart()
        listener?.get()?.showTitle(getString(R.string.product_color_filter_fragment_colors_title))
        listener?.get()?.setNavigationVisible(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            // The parent fragment is checked first, so it wins when both it and the activity
            // implement the interface.
            getParentFragment() is ColorFilterListener ->
                WeakReference(getParentFragment() as ColorFilterListener)

            context is ColorFilterListener -> WeakReference<ColorFilterListener>(context)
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
            // The previous screen must be saved before currentScreen is overwritten; recreating
            // the view while this screen is already current records nothing.
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = now
            tracker.screenListener.trackScreen(screenName)
            CrashLogger.log("ScreenView: $screenName", LogLevel.BREADCRUMB)
        }
        binding = ProductColorFilterFragmentBinding.inflate(inflater, container, false)

        val metadata = viewModel.filterData
        val colors = metadata?.colors ?: emptyList()
        val settings = viewModel.settingsData.value
        // A mutable copy of the settings' selection, handed to the adapter; null settings give an
        // empty selection.
        val selection = settings?.selectedColors?.toMutableSet() ?: mutableSetOf()

        val adapter = ProductFilterAdapter(colors, selection) { color, isSelected ->
            val currentSettings = viewModel.settingsData.value
            // Reads the settings at click time, not the values captured above, so earlier toggles
            // are kept; for example, {red} with blue turned on becomes {red, blue}.
            val selectedColorsList = currentSettings?.selectedColors?.toMutableList() ?: mutableListOf()
            if (isSelected) selectedColorsList.add(color) else selectedColorsList.remove(color)
            viewModel.setSettings(currentSettings?.copy(selectedColors = selectedColorsList.toSet()))
        }
        binding.recyclerView.adapter = adapter
        val spacingInPixels = DensityUtils.dpToPx(8)
        val itemDecoration = GridSpacingItemDecoration(spacingInPixels, false, 16)
        binding.recyclerView.addItemDecoration(itemDecoration)
        return binding.root
    }
}
