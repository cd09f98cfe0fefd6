/*
 * Shows a bottom sheet whose title, body and confirm-button text come from a
 * TouchpointResponseData passed in the fragment arguments, and records an impression once the view
 * is ready. onCreateView builds the binding by hand from the inflated layout and throws
 * NullPointerException if a required child is absent. onViewCreated then copies the arguments into
 * the view model, fills the views and calls trackUrl. The confirm and close controls both just
 * dismiss, and onDismiss then calls the optional onDismissListener, so a caller learns of every
 * dismissal through that one hook.
 */
package app.tortezo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.IabTorteZoFragmentBinding
import app.view.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.models.TouchpointResponseData
import com.paypal.uicomponents.UiButton
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Bottom sheet dialog fragment that is launched with pay in four content and CTA.
 */
class TorteZoDialogFragment : BottomSheetDialogFragment() {

    /**
     * Resolved through Koin on first access without synchronisation, so it must only be read on
     * one thread; the first read is in onViewCreated.
     */
    val viewModel: TorteZoDialogFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TorteZoDialogFragmentViewModel>()
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IabTorteZoFragmentBinding

    var onDismissListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when there are no arguments or no entry under this key; the texts then receive null
        // and trackUrl sends nothing.
        viewModel.touchpointResponse = arguments?.getParcelable<TouchpointResponseData>("touchpoint_response_data")
        binding.torteZoTitle.text = viewModel.touchpointResponse?.title
        binding.torteZoBody.text = viewModel.touchpointResponse?.subtitle
        binding.confirm.run {
            text = viewModel.touchpointResponse?.ctaText
            setOnClickListener {
                dismiss()
            }
        }
        binding.close.run {
            ViewUtils.setVisible(this, true)
            setOnClickListener {
                dismiss()
            }
        }
        // Must follow the assignment above, because trackUrl reads touchpointResponse.
        viewModel.trackUrl()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                setOnShowListener(BottomSheetShowListener(this@TorteZoDialogFragment))
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass handling on every dismissal path: confirm, close, or
        // dismissing the sheet in some other way.
        onDismissListener?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogView: View = inflater.inflate(R.layout.iab_pay_in_four_fragment, container, false)
        val close = ViewBindings.findChildViewById<FrameLayout>(dialogView, R.id.close) ?: throw NullPointerException(
            "Missing required view with ID: ${dialogView.resources.getResourceName(R.id.close)}"
        )
        val confirm = ViewBindings.findChildViewById<UiButton>(dialogView, R.id.confirm) ?: throw NullPointerException(
            "Missing required view with ID: ${dialogView.resources.getResourceName(R.id.confirm)}"
        )
        val torteZoBody = ViewBindings.findChildViewById<TextView>(dialogView, R.id.pay_in_four_body) ?: throw NullPointerException(
            "Missing required view with ID: ${dialogView.resources.getResourceName(R.id.pay_in_four_body)}"
        )
        val torteZoTitle = ViewBindings.findChildViewById<TextView>(dialogView, R.id.pay_in_four_title) ?: throw NullPointerException(
            "Missing required view with ID: ${dialogView.resources.getResourceName(R.id.pay_in_four_title)}"
        )
        // Assumes the layout root is a FrameLayout; any other root throws ClassCastException here.
        val rootView = dialogView as FrameLayout
        binding = IabTorteZoFragmentBinding(rootView, close, confirm, torteZoBody, torteZoTitle)
        return binding.root
    }
}
