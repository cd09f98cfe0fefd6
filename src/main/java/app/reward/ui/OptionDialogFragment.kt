/*
 * Shows a bottom sheet with texts, an icon and two buttons, all configured through fragment
 * arguments. Factory.newInstance packs OptionDialogFragmentSettings into a Bundle under the Key
 * constants. onCreateView reads them back into the data binding and the icon view. onViewCreated
 * then sets the show listener that expands the sheet, applies the icon sizing and sets the
 * touch-outside rule. onAttach finds the ActionListener, and each button click reports to it
 * before dismissing.
 */
package app.reward.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ProductInfoBinding3 as OptionDialogFragmentBinding
import com.ixdabex.honeyandroid.R
import app.storefront.model.OptionDialogFragmentSettings
import app.analytics.AnalyticsTracker
import app.ui.common2.BindingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import analytics.SdataTracker
import ui.loadInitials
import java.lang.ref.WeakReference

/**
 * Reusable dialog fragment for customizable options in bottom sheet.
 */
class OptionDialogFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(settings: OptionDialogFragmentSettings) = Factory.newInstance(settings)

        object Factory {
            /**
             * This returns a new instance of OptionDialogFragment with the given config.
             */
            @JvmStatic
            fun newInstance(
                settings: OptionDialogFragmentSettings
            ): OptionDialogFragment {
                // Each settings field goes under the Key constant beside it, whose string value
                // differs from the constant's name; for instance, settings.title is stored under
                // Key.ICON_URL. onCreateView must read with the same constants.
                val bundle = Bundle().apply {
                    putString(Key.ICON_URL, settings.title)
                    putString(Key.STORE_NAME, settings.subtitle)
                    putString(Key.TITLE, settings.content)
                    putString(Key.SUBTITLE, settings.leftButtonText)
                    putString(Key.PRICE, settings.rightButtonText)
                    putBoolean(Key.CANCEL_ON_TOUCH_OUTSIDE, settings.cancelOnTouchOutside)
                    putBoolean(Key.NON_STANDARD_ICON_SIZE, settings.nonStandardIconSize)
                    // The three optional icon values are put only when set, so an absent iconId
                    // later reads back as DEFAULT_VALUE.
                    settings.iconId?.let { putInt(Key.ICON_ID, it) }
                    settings.iconURI?.let { putString(Key.ICON_URI, it) }
                    settings.iconDescription?.let { putString(Key.ICON_DESCRIPTION, it) }
                }
                return OptionDialogFragment().apply {
                    arguments = bundle
                }
            }
        }

        /**
         * Zero marks no icon resource, which sends the icon to loadInitials instead.
         */
        const val DEFAULT_VALUE = 0

        private object Key {
            const val ICON_ID = "iconId"
            const val ICON_URL = "title"
            const val STORE_NAME = "subtitle"
            const val TITLE = "content"
            const val SUBTITLE = "left_button_text"
            const val PRICE = "right_button_text"
            const val CANCEL_ON_TOUCH_OUTSIDE = "cancel_on_touch_outside"
            const val ICON_URI = "iconUri"
            const val ICON_DESCRIPTION = "iconDescription"
            const val NON_STANDARD_ICON_SIZE = "nonStandardIconSize"
        }
    }

    lateinit var binding: OptionDialogFragmentBinding

    /**
     * Set in onAttach and held weakly, so the dialog does not keep its listener from being
     * collected; it is null when neither the parent fragment nor the context implements
     * ActionListener.
     */
    var listenerRef: WeakReference<ActionListener>? = null
    /**
     * Filled in onCreateView, which runs before onViewCreated reads it.
     */
    var nonStandardIconSize = false

    interface ActionListener {
        fun onRightButtonClick()
        fun onLeftButtonClick()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // If the dialog is null, no show listener can be set, so an analytics event records that
        // instead; the elvis branch fires only then, since the safe call otherwise yields a
        // non-null Unit.
        val dialog = dialog as BottomSheetDialog?

        dialog?.setOnShowListener(DialogShowListener(dialog))
            ?: SdataTracker.fillAndSend(AppMobileInteraction("dialog_is_null_failed_to_set_show_listener", OptionDialogFragment::class.java.canonicalName))

        if (nonStandardIconSize) {
            val param = binding.iconView.layoutParams
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.iconView.layoutParams = param
        }

        // Without arguments, the sheet does not cancel on an outside touch.
        dialog?.setCanceledOnTouchOutside(arguments?.getBoolean(Key.CANCEL_ON_TOUCH_OUTSIDE) ?: false)
        AnalyticsTracker.trackScreen(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the hosting context when both implement ActionListener.
        listenerRef = when {
            parentFragment is ActionListener -> WeakReference(parentFragment as ActionListener)
            getContext() is ActionListener -> WeakReference(getContext() as ActionListener)
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<OptionDialogFragmentBinding>(inflater, R.layout.option_dialog_fragment, container, false).apply {
            lifecycleOwner = this@OptionDialogFragment

            // Through the setters: each puts its text on its view (the binding's fields of the same
            // names hold other texts).
            setImageUrl(arguments?.getString(Key.ICON_URL, ""))
            setStoreName(arguments?.getString(Key.STORE_NAME, ""))
            setTitle(arguments?.getString(Key.TITLE))
            // The flags follow the texts: hasDiscount is true when the content text is non-null,
            // and selected is true only when the right-button text is neither null nor blank.
            hasDiscount = arguments?.getString(Key.TITLE) != null
            setSubtitle(arguments?.getString(Key.SUBTITLE))
            setPrice(arguments?.getString(Key.PRICE))
            selected = !arguments?.getString(Key.PRICE).isNullOrBlank()
            // Both clicks notify the listener only if it is still set and reachable, then always
            // dismiss.
            filter = object : BindingViewModel {
                override fun onLeftClick() {
                    listenerRef?.get()?.onLeftButtonClick()
                    dismiss()
                }

                override fun onRightClick() {
                    listenerRef?.get()?.onRightButtonClick()
                    dismiss()
                }
            }
        }

        // With no arguments iconId is null, and with no stored id it is DEFAULT_VALUE; both fall
        // back to initials from iconUri and iconDescription, so a null settings.iconId gives 0 and
        // then loadInitials. A real id is drawn only while the fragment has a context, since
        // resources needs one.
        val iconId = arguments?.getInt(Key.ICON_ID, DEFAULT_VALUE)
        val iconUri = arguments?.getString(Key.ICON_URI, null)
        val iconDescription = arguments?.getString(Key.ICON_DESCRIPTION, null)
        nonStandardIconSize = arguments?.getBoolean(Key.NON_STANDARD_ICON_SIZE, false) ?: false

        if (iconId == null || iconId == DEFAULT_VALUE) {
            binding.iconView.loadInitials(iconUri, iconDescription)
        } else if (context != null) {
            binding.iconView.setImageDrawable(ResourcesCompat.getDrawable(resources, iconId, null))
        }

        return binding.root
    }
}

/**
 * Expands the bottom sheet once the dialog is shown.
 */
internal class DialogShowListener(
    private val dialog: BottomSheetDialog,
) : DialogInterface.OnShowListener {

    /**
     * The sheet opens fully expanded rather than in its collapsed state.
     */
    override fun onShow(d: DialogInterface?) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
