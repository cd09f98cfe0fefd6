/*
 * Builds the bottom bar of the web-view checkout sheet and connects it to StoreCheckoutViewModel.
 * onCreateView inflates the layout and resolves every child view into `binding`. onViewCreated
 * then reads that binding, so the two must run in that order. Its taps go to the view model: the
 * hit target opens the full sheet, the monogram button opens the deals entry point, back and
 * forward move through visited stores, and reload clears follow status. Observers on the view
 * lifecycle keep the pulse, the button's enabled state and the arrow tints in step with LiveData.
 */
package com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.checkout.observers.StoreCheckoutViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.components.HoneyMonogram
import com.paypal.uicomponents.UiButton
import ui.binding.WebViewCheckoutBottomBarBinding
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.map as mapValue
import theme.getThemeAttrFlag
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.lifecycle.ViewModelProvider

class WebViewCheckoutBottomBarFragment : Fragment() {
    /**
     * Fetched from the activity's ViewModelProvider, so every fragment in the same activity gets
     * this same instance. The first access must happen while the fragment is attached, because
     * requireActivity throws otherwise. The lazy block has no locking, so it is meant for
     * main-thread use only.
     */
    val viewModel: StoreCheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
    }
    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewCheckoutBottomBarBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Tapping anywhere on the hit target expands the sheet to Full.
        binding.hitTarget.setOnClickListener {
            viewModel.setSheetState(StoreCheckoutViewModel.SheetState.Full)
        }

        // entry point button inside the monogram; it pulses unless the theme turns the animation off
        val entryPoint = viewModel.entryPointViewModel
        val lifecycleOwner = viewLifecycleOwner
        val monogram = binding.honeyMonogram
        // If there is no context or the flag lookup yields null, the pulse is shown by default.
        val showPulse =
            monogram.context?.getThemeAttrFlag(R.attr.iab_deals_button_show_pulse_animation) ?: true
        val monogramBinding = monogram.binding
        // INVISIBLE rather than GONE keeps the frame's space in the layout. A null or false
        // emission hides the pulse just as false does.
        if (showPulse) {
            entryPoint.pulseAnimation.observe(lifecycleOwner) {
                (monogram.binding.pulseFrame as FrameLayout).visibility =
                    if (it == true) View.VISIBLE else View.INVISIBLE
            }
        } else {
            (monogramBinding.pulseFrame as FrameLayout).visibility = View.INVISIBLE
        }
        val button = monogramBinding.button as UiButton
        // Only null disables the button. A deal count of 0 is non-null, so it still enables the
        // button.
        entryPoint.dealCount.mapValue { it != null }.observe(lifecycleOwner) {
            button.isEnabled = it
        }
        button.setOnClickListener {
            entryPoint.onEntryPointClicked()
        }
        // Sent once, when the view is created, so that accessibility services move focus onto the
        // deals button.
        if (entryPoint.deviceState.isAccessibilityEnabled) {
            button.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        binding.backButton.setOnClickListener {
            viewModel.checkoutViewModel.navBackVisitedStores()
        }

        // True enables the back arrow and tints it blue. False or null disables it and tints it
        // gray, using the current theme for the color lookup.
        viewModel.checkoutViewModel.canGoBack.observe(viewLifecycleOwner) {
            binding.backButton.isEnabled = it == true
            binding.backImage.setColorFilter(
                resources.getColor(
                    if (it == true) {
                        R.color.icon_blue
                    } else {
                        R.color.graymatter_dark
                    },
                    context?.theme,
                ),
            )
        }

        // set up the forward button
        binding.forwardButton.setOnClickListener {
            viewModel.checkoutViewModel.navForwardVisitedStores()
        }

        // Uses the same rule as back: only a true canGoForward enables the button and turns it
        // blue.
        viewModel.checkoutViewModel.canGoForward.observe(viewLifecycleOwner) {
            binding.forwardButton.isEnabled = it == true
            binding.forwardImage.setColorFilter(
                resources.getColor(
                    if (it == true) {
                        R.color.icon_blue
                    } else {
                        R.color.graymatter_dark
                    },
                    context?.theme,
                ),
            )
        }

        // The reload button's only action here is clearing the checkout view model's follow
        // status.
        binding.reloadButton.setOnClickListener {
            viewModel.checkoutViewModel.clearFollowStatus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment manager.
        val view = inflater.inflate(R.layout.iab_web_view_checkout_bottom_bar_fragment, container, false)
        // resolve every required child view; the error names the first one missing
        var missingId = R.id.back_button
        val backButton = findChildViewById(view, R.id.back_button) as FrameLayout?
        if (backButton != null) {
            missingId = R.id.back_image
            val backImage = findChildViewById(view, R.id.back_image) as ImageView?
            if (backImage != null) {
                missingId = R.id.forward_button
                val forwardButton = findChildViewById(view, R.id.forward_button) as FrameLayout?
                if (forwardButton != null) {
                    missingId = R.id.forward_image
                    val forwardImage = findChildViewById(view, R.id.forward_image) as ImageView?
                    if (forwardImage != null) {
                        missingId = R.id.hit_target
                        val hitTarget = findChildViewById(view, R.id.hit_target) as FrameLayout?
                        if (hitTarget != null) {
                            missingId = R.id.honey_monogram
                            val honeyMonogram = findChildViewById(view, R.id.honey_monogram) as HoneyMonogram?
                            if (honeyMonogram != null) {
                                missingId = R.id.reload_button
                                val reloadButton = findChildViewById(view, R.id.reload_button) as FrameLayout?
                                if (reloadButton != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException.
                                    binding =
                                        WebViewCheckoutBottomBarBinding(
                                            view as LinearLayout,
                                            backButton,
                                            backImage,
                                            forwardButton,
                                            forwardImage,
                                            hitTarget,
                                            honeyMonogram,
                                            reloadButton,
                                        )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the ID of that lookup:
        // with back_button and back_image present but forward_button absent, the message names
        // forward_button.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
