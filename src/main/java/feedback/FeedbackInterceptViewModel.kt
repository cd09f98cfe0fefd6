/*
 * Holds the state of the feedback intercept form and sends its analytics events. recordView and
 * recordClick each build a new FeedbackInterceptInteraction from searchTerm and pageName. The
 * tooltip and option methods copy that stored interaction with a new action, so they send nothing
 * until one of the two has run. selectedReason drives reasonIsSet, and mutableEvent decides which
 * option texts resetTextState keeps.
 */
package feedback

import analytics.SdataTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdabex.honeyandroid.sdata.events.FeedbackInterceptInteraction
import androidx.lifecycle.LiveData
import app.livedata.map
import com.ixdabex.honeyandroid.ui.product.search.feedback.FeedbackInterceptFragment

class FeedbackInterceptViewModel : ViewModel() {
    @JvmField
    var interaction: FeedbackInterceptInteraction? = null
    var pageName: String? = null
    var listener: FeedbackInterceptFragment.FeedbackSource? = null

    @JvmField
    val selectedReason = MutableLiveData<FeedbackInterceptReason>()
    val mutableEvent = MutableLiveData<FeedbackInterceptReason>()
    /** A reason picked but not yet handled; the results screen clears it with the others. */
    @JvmField var pendingReason: FeedbackInterceptReason? = null

    /**
     * Derived from selectedReason: false whenever it is null, as after recordClick.
     */
    @JvmField
    val reasonIsSet = selectedReason.map { it != null }

    var searchTerm: String = ""
    var lastQuery: String = ""

    @JvmField
    val headerText = MutableLiveData("")
    @JvmField
    val subheaderText = MutableLiveData("")
    @JvmField
    val footerText = MutableLiveData("")
    val otherReasonText = MutableLiveData("")
    var currentTextFeedback: LiveData<String> = MutableLiveData("")

    fun onToolTipClick() {
        // Replaces the stored interaction with the tooltip variant, so later copies start from it.
        interaction = interaction?.copy(
            action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
            sub_action = FeedbackInterceptInteraction.InterceptStage.SYSTEM_FEEDBACK.value,
            system_feedback = FeedbackInterceptInteraction.SystemFeedback(
                FeedbackInterceptInteraction.SystemFeedback.FeedbackAction.TOOL_TIP.value
            )
        )
        interaction?.let {
            SdataTracker.fillAndSend(it)
        }
    }

    fun recordView() {
        interaction = FeedbackInterceptInteraction(
            search_query = searchTerm,
            search_source = pageName,
            action = FeedbackInterceptInteraction.InteractionType.VIEW.value,
            sub_action = FeedbackInterceptInteraction.InterceptStage.FEEDBACK_INTERCEPT.value
        )
        interaction?.let {
            SdataTracker.fillAndSend(it)
        }
    }

    fun recordClick() {
        // Clears the picked reason and the listener before tracking, so a new click starts the
        // form with nothing selected.
        mutableEvent.value = null
        selectedReason.value = null
        listener = null
        // Builds a new interaction instead of copying one, which drops any fields set by earlier
        // events.
        interaction = FeedbackInterceptInteraction(
            search_query = searchTerm,
            search_source = pageName,
            action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
            sub_action = FeedbackInterceptInteraction.InterceptStage.FEEDBACK_INTERCEPT.value
        )
        interaction?.let {
            SdataTracker.fillAndSend(it)
        }
    }

    /** Clears the text of every option other than the submitted one. */
    fun resetTextState() {
        val selected = mutableEvent.value
        // For example, if OTHER was submitted, headerText and subheaderText are cleared while
        // footerText and otherReasonText stay. A null value clears all four.
        if (selected != FeedbackInterceptReason.IRRELEVANT_SEARCH) headerText.value = ""
        if (selected != FeedbackInterceptReason.FIND_STORE) subheaderText.value = ""
        if (selected != FeedbackInterceptReason.OTHER) footerText.value = ""
        if (selected != FeedbackInterceptReason.OTHER) otherReasonText.value = ""
    }

    /** Sends the submitted option, with its text, as form content. */
    fun feedbackOptionSelected(clickstreamReason: String, position: String, textInput: String?) {
        // Without an earlier recordView or recordClick the interaction is null and nothing is
        // sent.
        interaction = interaction?.copy(
            action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
            sub_action = FeedbackInterceptInteraction.InterceptStage.FORM_CONTENT.value,
            form_content_array = listOf(FeedbackInterceptInteraction.FeedbackFormContent(clickstreamReason, position, textInput))
        )
        interaction?.let { SdataTracker.fillAndSend(it) }
    }

    /** Sends the option just picked, before any submit. */
    fun feedbackOptionSelectedAndClicked(clickstreamReason: String, position: String) =
        feedbackOptionSelected(clickstreamReason, position, null)
}
