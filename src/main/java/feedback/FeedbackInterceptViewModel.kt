package feedback

import analytics.SdataTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel as BaseViewModel
import com.ixdabex.honeyandroid.sdata.events.FeedbackInterceptInteraction
import com.ixdabex.honeyandroid.ui.search.results.feedback.FeedbackInterceptFragment
import livedata.transform

class FeedbackInterceptViewModel : BaseViewModel() {
    var interaction: FeedbackInterceptInteraction? = null
    var pageName: String? = null
    var listener: FeedbackInterceptFragment.SearchSource? = null

    val reasonLiveData = MutableLiveData<FeedbackInterceptReason>()
    val selectedReasonLiveData = MutableLiveData<FeedbackInterceptReason>()

    /**
     * True while a reason is held. recordClick resets it to false.
     */
    val reasonIsSet = reasonLiveData.transform { it != null }

    private var sessionId: String = ""
    var lastQuery: String = ""

    val headerText = MutableLiveData("")
    val subheaderText = MutableLiveData("")
    val footerText = MutableLiveData("")
    val otherReasonText = MutableLiveData("")

    fun onToolTipClick() {
        // Builds on the last recorded interaction. Before recordView or recordClick it is null,
        // and nothing is sent.
        interaction = interaction?.copy(
            action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
            code = FeedbackInterceptInteraction.InterceptStage.SYSTEM_FEEDBACK.value,
            systemFeedback = FeedbackInterceptInteraction.SystemFeedback(
                FeedbackInterceptInteraction.SystemFeedback.FeedbackAction.TOOL_TIP.value
            )
        )
        interaction?.let {
            SdataTracker.fillAndSend(it)
        }
    }

    fun recordView() {
        // Starts a new interaction and drops every field of the previous one.
        interaction = FeedbackInterceptInteraction(
            sessionId = sessionId,
            pageName = pageName,
            action = FeedbackInterceptInteraction.InteractionType.VIEW.value,
            code = FeedbackInterceptInteraction.InterceptStage.FEEDBACK_INTERCEPT.value
        )
        interaction?.let {
            SdataTracker.fillAndSend(it)
        }
    }

    /**
     * Clears both reasons and the listener first, so each click starts a fresh intercept.
     */
    fun recordClick() {
        selectedReasonLiveData.value = null
        reasonLiveData.value = null
        listener = null
        // This replaces the previous interaction, so later tool-tip events copy this CLICK record.
        interaction = FeedbackInterceptInteraction(
            sessionId = sessionId,
            pageName = pageName,
            action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
            code = FeedbackInterceptInteraction.InterceptStage.FEEDBACK_INTERCEPT.value
        )
        interaction?.let {
            SdataTracker.fillAndSend(it)
        }
    }
}
