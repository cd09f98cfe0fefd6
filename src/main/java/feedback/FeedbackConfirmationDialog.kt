/*
 * Shows a bottom sheet that confirms feedback, set up from fragment arguments, and reports each
 * step as a FeedbackInterceptInteraction event. onAttach picks the listener. onCreateView records
 * the screen, reads the arguments and wires the buttons. onViewCreated sends the view event, and
 * onDismiss sends a fallback event unless Done was pressed. The doneClicked flag stops Done and
 * dismissal from both reporting. Each step rewrites the stored interaction from a copy.
 */
package feedback

import androidx.databinding.DataBindingUtil

import analytics.SdataTracker
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.sdata.events.FeedbackInterceptInteraction
import app.ui.common2.BindingViewModel
import app.databinding.ButtonTextBinding
import app.util2.CrashLogger
import app.util2.LogLevel
import org.koin.android.ext.android.get
import ui.dialog.DialogShowListener
import java.lang.ref.WeakReference
import java.util.Date

class FeedbackConfirmationDialog : BottomSheetDialogFragment() {

    lateinit var binding: ButtonTextBinding
    var subtitle: String = ""
    var viewAllVisible: Boolean = false
    /**
     * Set only by onDone, just before dismiss. onDismiss checks it, so a Done press sends a DONE
     * event and not also a SEARCH_RESULTS one.
     */
    private var doneClicked: Boolean = false

    /**
     * Held weakly so the dialog does not keep its host alive. It is set in onAttach, which runs
     * before onCreateView.
     */
    private var hostRef: WeakReference<ConfirmationListener>? = null
    /**
     * Stays null when there is no sdata_event argument, and then every send below is skipped.
     */
    private var interaction: FeedbackInterceptInteraction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val tracker = get<SdataTracker>()
        val screenName = "product_feedback_confirmation"
        // Record the screen change only when it differs from the current one
        if (screenName != tracker.currentScreen) {
            val date = Date()
            tracker.previousScreen = tracker.currentScreen
            tracker.currentScreen = screenName
            tracker.currentScreenStart = date
            tracker.networkSDataRepository.trackScreen(screenName)
            CrashLogger.log("ScreenView: " + screenName, LogLevel.BREADCRUMB)
        }
        // With no arguments the defaults stay: an empty subtitle, a hidden view-all button and no
        // interaction.
        arguments?.let {
            subtitle = it.getString("dialog_subtitle", "")
            viewAllVisible = it.getBoolean("is_view_all_button_visible", false)
            interaction = it.getParcelable("sdata_event")
        }
        binding = DataBindingUtil.inflate<ButtonTextBinding>(inflater, R.layout.feedback_confirmation_dialog, container, false)
        binding.lifecycleOwner = this
        binding.setSubtitle(subtitle)
        binding.setTitle(context?.resources?.getString(R.string.search_feedback_confirmation_done_button))
        // The action button is shown and wired only when the argument asks for it. If the host is
        // null, a click only dismisses.
        if (viewAllVisible) {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener {
                hostRef?.get()?.onConfirm()
                dismiss()
            }
        }
        binding.setViewModel(object : BindingViewModel {
            override fun onClose() {
                dismiss()
            }

            override fun onDone() {
                interaction = interaction?.copy(
                    action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
                    sub_action = FeedbackInterceptInteraction.InterceptStage.SYSTEM_FEEDBACK.value,
                    system_feedback = FeedbackInterceptInteraction.SystemFeedback(
                        FeedbackInterceptInteraction.SystemFeedback.FeedbackAction.DONE.value
                    )
                )
                interaction?.let {
                    SdataTracker.fillAndSend(it)
                }
                doneClicked = true
                dismiss()
            }
        })
        return binding.root
    }

    /**
     * If the dialog is null the show listener cannot be set, so an AppMobileInteraction naming
     * this class is sent instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as BottomSheetDialog?)
            ?.apply { setOnShowListener(DialogShowListener(this, 0)) }
            ?: run {
                SdataTracker.fillAndSend(
                    AppMobileInteraction(
                        "dialog_is_null_failed_to_set_show_listener",
                        FeedbackConfirmationDialog::class.java.canonicalName
                    )
                )
            }

        // Sends a VIEW copy without storing it, so the stored interaction keeps the values from
        // the argument.
        interaction?.let {
            SdataTracker.fillAndSend(it.copy(action = FeedbackInterceptInteraction.InteractionType.VIEW.value))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal other than Done, including Close and the view-all button, is reported as
        // SEARCH_RESULTS.
        if (!doneClicked) {
            interaction = interaction?.copy(
                action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
                sub_action = FeedbackInterceptInteraction.InterceptStage.SYSTEM_FEEDBACK.value,
                system_feedback = FeedbackInterceptInteraction.SystemFeedback(
                    FeedbackInterceptInteraction.SystemFeedback.FeedbackAction.SEARCH_RESULTS.value
                )
            )
            interaction?.let {
                SdataTracker.fillAndSend(it)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragmentHost = this.parentFragment
        val activityHost = this.context
        // A parent fragment that implements ConfirmationListener wins over the context. If neither
        // implements it, hostRef is null.
        hostRef = when {
            fragmentHost is ConfirmationListener -> WeakReference(fragmentHost)
            activityHost is ConfirmationListener -> WeakReference(activityHost)
            else -> null
        }
    }

    interface ConfirmationListener {
        fun onConfirm()
    }
}
