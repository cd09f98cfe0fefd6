/*
 * Shows a bottom-sheet confirmation dialog whose title, subtitle and button text come from string
 * arguments. onAttach picks a listener from the parent fragment, or else from the host context.
 * onCreateView binds the layout and wires the cancel and confirm actions, and onDismiss reports
 * dismissal to that listener. If the dialog is missing when the view is created, an analytics
 * event is sent instead of installing the show listener.
 */
package belritro

import androidx.databinding.DataBindingUtil
import com.ixdabex.honeyandroid.R

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AbstractIconBinding
import app.ui.common2.BindingViewModel
import analytics.SdataTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import ui.dialog.DialogShowListener
import java.lang.ref.WeakReference

class GenericConfirmationDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: AbstractIconBinding

    companion object {
        const val DEFAULT_THEME = 0
    }

    /**
     * Held weakly, so get() returns null once the host is gone; every use goes through ?.get()?
     * and then does nothing.
     */
    var listener: WeakReference<GenericConfirmationDialogListener>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog?)?.let { it.setOnShowListener(DialogShowListener(it, 1)) }
            ?: SdataTracker.fillAndSend(
                AppMobileInteraction(
                    action = "dialog_is_null_failed_to_set_show_listener",
                    subSrc = GenericConfirmationDialogFragment::class.java.canonicalName
                )
            )
    }

    /**
     * Tells the listener before the base class finishes dismissal; this also runs for cancel
     * clicks, since they call dismiss().
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.get()?.onDismiss()

        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener is taken from the parent fragment first, then from the host context
        val hostContext = this.context
        // Recomputed on each attach and set to null when neither candidate implements the
        // interface, so a listener from an earlier host is not kept.
        if (parentFragment is GenericConfirmationDialogListener) {
            listener = WeakReference(parentFragment as GenericConfirmationDialogListener)
        } else if (hostContext is GenericConfirmationDialogListener) {
            listener = WeakReference(hostContext)
        } else {
            listener = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<AbstractIconBinding>(inflater, R.layout.generic_confirmation_dialog, container, false)
        binding.lifecycleOwner = this

        // A missing argument or a null value skips the assignment and leaves the layout's own
        // text.
        arguments?.getString("dialog_title", null)?.let {
            binding.subtitleView.text = (it)
        }

        arguments?.getString("dialog_subtitle", null)?.let {
            binding.titleView.text = (it)
        }

        arguments?.getString("dialog_positive_button_text", null)?.let {
            binding.iconView.setTitle(it)
        }

        binding.setItem(object : BindingViewModel {
            override fun onCancelClick() {
                dismiss()
            }

            // Confirm only notifies the listener; unlike cancel, it does not dismiss the dialog
            // here.
            override fun onConfirmClick() {
                listener?.get()?.onConfirm()
            }
        })

        return binding.root
    }

    interface GenericConfirmationDialogListener {
        fun onDismiss()
        fun onConfirm()
    }
}
