package com.ixdabex.honeyandroid.ui.product.search.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.shared.core.analytics.AnalyticsClient
import app.databinding.CheckoutFormBinding as FeedbackInterceptFragmentBinding
import app.shared.core.tracking.ScreenTracker
import app.shared.core.ui.ActionsListener
import app.shared.core.ui.product.search.feedback.FeedbackInterceptFragmentArgs
import app.shared.core.ui.product.search.feedback.FeedbackInterceptViewModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.FeedbackInterceptInteraction

/**
 * The feedback intercept screen with options to select from for the user.
 *
 */
class FeedbackInterceptFragment : Fragment() {

    // region Privates

    companion object {
        const val initialFlag = 0
    }

    // endregion

    // region Variables

    private lateinit var binding: FeedbackInterceptFragmentBinding

    private val navArgs: FeedbackInterceptFragmentArgs by navArgs()

    private var searchSource: FeedbackSource? = null

    // endregion

    // region View Model

    private val viewModel: FeedbackInterceptViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    // endregion

    // region Fragment lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Sent each time the view is created, including on return from the back stack.
        AnalyticsClient.trackScreen("product_feedback")

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.feedback_intercept_fragment,
                container,
                false
            )
        // Lets the layout's LiveData bindings follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The search source is passed in the navigation arguments.
        navArgs.source?.let {
            // Only the store-front value is recognised; any other source, including
            // EXPLORE_SEARCH, leaves searchSource null and viewModel.feedbackSource unchanged.
            if (it == FeedbackSource.STORE_FRONT_SEARCH.value) {
                searchSource = FeedbackSource.STORE_FRONT_SEARCH
                viewModel.feedbackSource = FeedbackSource.STORE_FRONT_SEARCH
            }
        }

        // Needed for onOptionsItemSelected to receive the home button.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the view's lifetime, so it ends on every view destruction.
        ScreenTracker.traceEnd(this)
    }

    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {

                // Record the back navigation click before leaving the screen.
                val vm = viewModel
                val interaction = vm.interaction?.copy(
                    action = FeedbackInterceptInteraction.Action.CLICK.value,
                    category = FeedbackInterceptInteraction.Category.FORM_NAVIGATION.value,
                    formNavigation = FeedbackInterceptInteraction.FormNavigation(
                        FeedbackInterceptInteraction.FormNavigation.Type.BACK.value
                    )
                )
                vm.interaction = interaction
                interaction?.let { AnalyticsClient.trackEvent(it) }
                activity?.onBackPressed()
            }
        }

        // Every item is reported as handled, not only home.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionsLayout.setListener(object : ActionsListener {
            override fun onCloseClicked() {
                // Record the close click before leaving the screen.
                val vm = viewModel
                val interaction = vm.interaction?.copy(
                    action = FeedbackInterceptInteraction.Action.CLICK.value,
                    category = FeedbackInterceptInteraction.Category.FORM_NAVIGATION.value,
                    formNavigation = FeedbackInterceptInteraction.FormNavigation(
                        FeedbackInterceptInteraction.FormNavigation.Type.CLOSE.value
                    )
                )
                vm.interaction = interaction
                interaction?.let { AnalyticsClient.trackEvent(it) }
                activity?.onBackPressed()
            }

            override fun onSubmitClicked() {
                val vm = viewModel
                val value = vm.currentSelectedFeedback.value?.value ?: ""
                // Empty strings keep the form content non-null when nothing is selected; in that
                // case selectedFeedback becomes null and its observer does nothing.
                val position = vm.currentSelectedFeedback.value?.position ?: ""

                // Pick the text input that belongs to the selected option.
                val textFeedback = when (vm.currentSelectedFeedback.value?.ordinal) {
                    // Ordinal 0 maps to option one, 1 to option two and 3 to option four; any
                    // other ordinal, or no selection, gets a fresh empty LiveData so the submitted
                    // text is "".
                    0 -> vm.optionOneText
                    1 -> vm.optionTwoText
                    3 -> vm.optionFourText
                    else -> MutableLiveData("")
                }
                // Must be set before selectedFeedback is assigned below, because the
                // selectedFeedback observer reads currentTextFeedback for the text input.
                vm.currentTextFeedback = textFeedback

                // Record the submit click together with the submitted form content.
                val content = FeedbackInterceptInteraction.FeedbackFormContent(
                    value,
                    position,
                    textFeedback.value
                )
                // copy returns null until the view event below has stored an interaction, and then
                // no submit event is sent.
                val interaction = vm.interaction?.copy(
                    action = FeedbackInterceptInteraction.Action.CLICK.value,
                    category = FeedbackInterceptInteraction.Category.FORM_NAVIGATION.value,
                    formNavigation = FeedbackInterceptInteraction.FormNavigation(
                        FeedbackInterceptInteraction.FormNavigation.Type.SUBMIT.value
                    ),
                    formContent = listOf(content)
                )
                // The copy is stored so the next event is built from it; fields not passed to copy
                // keep their stored values.
                vm.interaction = interaction
                interaction?.let { AnalyticsClient.trackEvent(it) }

                // When submit button is clicked, the current feedback option is selected.
                vm.selectedFeedback.value = vm.currentSelectedFeedback.value
                vm.submittedFeedbackId = vm.feedbackId
            }
        })

        // Reset the form state, then build and send the form content view event.
        val vm = viewModel
        // The view model outlives this view, so interaction and the three text inputs are reset
        // here or text and events from an earlier visit would carry over.
        vm.interaction = null
        vm.optionOneText = MutableLiveData("")
        vm.optionTwoText = MutableLiveData("")
        vm.optionFourText = MutableLiveData("")
        val formContents = if (vm.feedbackSource == FeedbackSource.STORE_FRONT_SEARCH) {
            listOf(
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.IRRELEVANT.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.ONE.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.NO_FILTER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.TWO.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.OTHER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.THREE.value
                )
            )
        } else {
            listOf(
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.IRRELEVANT.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.ONE.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.NO_STORE.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.TWO.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.NO_FILTER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.THREE.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.Reason.OTHER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Position.FOUR.value
                )
            )
        }
        // This view event replaces any stored interaction, so later click events copy its
        // feedbackId and feedbackLabel.
        val interaction = FeedbackInterceptInteraction(
            vm.feedbackId,
            vm.feedbackLabel,
            action = FeedbackInterceptInteraction.Action.VIEW.value,
            category = FeedbackInterceptInteraction.Category.FORM_CONTENT.value,
            formContent = formContents
        )
        vm.interaction = interaction
        AnalyticsClient.trackEvent(interaction)

        // Option two is hidden for store-front search, whose form content list above has three
        // entries instead of four.
        binding.feedbackOption2.visibility = if (searchSource != FeedbackSource.STORE_FRONT_SEARCH) View.VISIBLE else View.GONE

        // region Observers

        viewModel.selectedFeedback.observe(
            viewLifecycleOwner,
            Observer {
                // LiveData hands its current value to a new observer, so a selection left in the
                // activity-scoped view model is handled again when the view is recreated.
                it?.let { feedback ->
                    if (feedback.position.isNotEmpty()) {

                        // Clear the text for input types that are not currently selected.
                        viewModel.resetTextState()

                        viewModel.feedbackOptionSelected(
                            clickstreamReason = feedback.value,
                            position = feedback.position,
                            textInput = viewModel.currentTextFeedback.value
                        )
                    } else {
                        // Otherwise leave the screen.
                        activity?.onBackPressed()
                    }
                }
            }
        )

        // Track the selection of a feedback option.
        viewModel.currentSelectedFeedback.observe(
            viewLifecycleOwner,
            Observer {
                // Runs on every change of the current selection, including the replayed value when
                // observing starts.
                it?.let {
                    // Click stream interaction for feedback selected.
                    viewModel.feedbackOptionSelectedAndClicked(it.value, it.position)
                }
            }
        )

        // endregion

        context?.let { ctx ->
            ctx.resources?.let { resources ->
                binding.optionOneEditText.hint = resources.getString(R.string.search_feedback_option_one_text_field_hint)
                binding.optionTwoEditText.hint = resources.getString(R.string.search_feedback_option_two_text_field_hint)
                binding.optionFourEditText.hint = resources.getString(R.string.search_feedback_option_four_text_field_hint)
            }
        }
    }

    enum class FeedbackSource(val value: String) {
        /**
         * Compared against the navigation argument string in onCreateView.
         */
        STORE_FRONT_SEARCH("store_front_search"),
        EXPLORE_SEARCH("explore_search")
    }
}
