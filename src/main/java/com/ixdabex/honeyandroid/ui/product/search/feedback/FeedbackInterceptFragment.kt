/*
 * Shows a feedback form after a search and reports each step as a click-stream interaction. The
 * view model is scoped to the activity, so the selected reason, text inputs, listener and current
 * interaction outlive this fragment's view. When the view is created, the fragment clears the
 * form, sends a view event listing the offered reasons and starts observing selection and
 * submission. Back, close and submit each copy the stored interaction with a new navigation
 * action, store it back and send it. Back and close then leave the screen, while submit hands the
 * selected reason to the mutableEvent observer.
 */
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
import analytics.SdataTracker
import app.databinding.CheckoutFormBinding as FeedbackInterceptFragmentBinding
import app.ui.common2.BindingViewModel
import feedback.FeedbackInterceptFragmentArgs
import feedback.FeedbackInterceptViewModel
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

    lateinit var binding: FeedbackInterceptFragmentBinding

    /**
     * Read lazily from the fragment arguments; searchType may be null.
     */
    private val navArgs: FeedbackInterceptFragmentArgs by navArgs()

    /**
     * Set only when searchType matches the store-front value; otherwise it stays null, which the
     * radio visibility check treats as not store front.
     */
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

        // Runs on every view creation, so returning from the back stack tracks the screen again.
        SdataTracker.instance.networkSDataRepository.trackScreen("product_feedback")

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.feedback_intercept_fragment,
                container,
                false
            )
        // Lets the layout's LiveData bindings follow this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the layout the activity-scoped view model, so bound inputs write straight into its
        // LiveData fields.
        binding.setViewState(viewModel)

        // The search source is passed in the navigation arguments.
        navArgs.searchType?.let {
            // Only the store-front string is recognized; "explore_search" or any other value
            // leaves searchSource null and viewModel.listener with whatever earlier value the
            // shared view model held.
            if (it == FeedbackSource.STORE_FRONT_SEARCH.value) {
                searchSource = FeedbackSource.STORE_FRONT_SEARCH
                viewModel.listener = FeedbackSource.STORE_FRONT_SEARCH
            }
        }

        // Needed for onOptionsItemSelected to receive the toolbar home click.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is handled; any other id falls through to the final return.
        when (item.itemId) {
            android.R.id.home -> {

                // Record the back navigation click before leaving the screen.
                val vm = viewModel
                // If no interaction has been stored yet, copy yields null, nothing is sent, and
                // the screen still closes.
                val interaction = vm.interaction?.copy(
                    action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
                    sub_action = FeedbackInterceptInteraction.InterceptStage.FORM_NAVIGATION.value,
                    form_navigation = FeedbackInterceptInteraction.FormNavigation(
                        FeedbackInterceptInteraction.FormNavigation.NavigationAction.BACK.value
                    )
                )
                vm.interaction = interaction
                interaction?.let { SdataTracker.fillAndSend(it) }
                activity?.onBackPressed()
            }
        }

        // Returns true for every item, so all menu clicks are reported as consumed.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header's close and submit actions arrive through this anonymous BindingViewModel.
        binding.headerBinding.setStyle(object : BindingViewModel {
            override fun onClose() {
                // Record the close click before leaving the screen.
                val vm = viewModel
                val interaction = vm.interaction?.copy(
                    action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
                    sub_action = FeedbackInterceptInteraction.InterceptStage.FORM_NAVIGATION.value,
                    form_navigation = FeedbackInterceptInteraction.FormNavigation(
                        FeedbackInterceptInteraction.FormNavigation.NavigationAction.CLOSE.value
                    )
                )
                vm.interaction = interaction
                interaction?.let { SdataTracker.fillAndSend(it) }
                activity?.onBackPressed()
            }

            override fun onSubmit() {
                val vm = viewModel
                // With no reason selected, both value and position fall back to empty strings.
                val value = vm.selectedReason.value?.value ?: ""
                val position = vm.selectedReason.value?.position ?: ""

                // Pick the text input that belongs to the selected option.
                val textFeedback = when (vm.selectedReason.value?.ordinal) {
                    0 -> vm.headerText
                    1 -> vm.subheaderText
                    3 -> vm.footerText
                    else -> MutableLiveData("")
                }
                // Saved so the mutableEvent observer can pass it on as textInput.
                vm.currentTextFeedback = textFeedback

                // Record the submit click together with the submitted form content.
                val content = FeedbackInterceptInteraction.FeedbackFormContent(
                    value,
                    position,
                    textFeedback.value
                )
                // The sent content array holds just the one submitted entry, replacing the list
                // from the view event.
                val interaction = vm.interaction?.copy(
                    action = FeedbackInterceptInteraction.InteractionType.CLICK.value,
                    sub_action = FeedbackInterceptInteraction.InterceptStage.FORM_NAVIGATION.value,
                    form_navigation = FeedbackInterceptInteraction.FormNavigation(
                        FeedbackInterceptInteraction.FormNavigation.NavigationAction.SUBMIT.value
                    ),
                    form_content_array = listOf(content)
                )
                vm.interaction = interaction
                interaction?.let { SdataTracker.fillAndSend(it) }

                // When submit button is clicked, the current feedback option is selected.
                vm.mutableEvent.value = vm.selectedReason.value
                // lastQuery is set on every submit, even when no reason is selected.
                vm.lastQuery = vm.searchTerm
            }
        })

        // Reset the form state, then build and send the form content view event.
        val vm = viewModel
        // The view model outlives this view, so the interaction and the three text fields are
        // cleared to keep an earlier visit's input out of this form.
        vm.interaction = null
        vm.headerText.value = ""
        vm.subheaderText.value = ""
        vm.footerText.value = ""
        // The store-front form has three reasons, with no NO_STORE, rated ONE to THREE. The other
        // form inserts NO_STORE at TWO, which moves NO_FILTER to THREE and OTHER to FOUR.
        val formContents = if (vm.listener == FeedbackSource.STORE_FRONT_SEARCH) {
            listOf(
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.IRRELEVANT.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.ONE.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.NO_FILTER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.TWO.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.OTHER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.THREE.value
                )
            )
        } else {
            listOf(
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.IRRELEVANT.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.ONE.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.NO_STORE.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.TWO.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.NO_FILTER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.THREE.value
                ),
                FeedbackInterceptInteraction.FeedbackFormContent(
                    FeedbackInterceptInteraction.FeedbackFormContent.ContentReason.OTHER.value,
                    FeedbackInterceptInteraction.FeedbackFormContent.Rating.FOUR.value
                )
            )
        }
        // This interaction becomes the base that the back, close and submit handlers copy.
        val interaction = FeedbackInterceptInteraction(
            vm.searchTerm,
            vm.pageName,
            action = FeedbackInterceptInteraction.InteractionType.VIEW.value,
            sub_action = FeedbackInterceptInteraction.InterceptStage.FORM_CONTENT.value,
            form_content_array = formContents
        )
        // Stored before sending, so the navigation handlers always find a base to copy once the
        // view exists.
        vm.interaction = interaction
        SdataTracker.fillAndSend(interaction)

        // The option radio is shown for every source except store front, including when no search
        // type was passed.
        binding.optionRadio.visibility = if (searchSource != FeedbackSource.STORE_FRONT_SEARCH) View.VISIBLE else View.GONE

        // region Observers

        viewModel.mutableEvent.observe(
            viewLifecycleOwner,
            Observer {
                // A null event, as from submit with no reason selected, is ignored. An empty
                // position closes the screen instead of recording a selection.
                it?.let { feedback ->
                    if (feedback.position.isNotEmpty()) {

                        // Clear the text for input types that are not currently selected.
                        viewModel.resetTextState()

                        // Reads currentTextFeedback, which onSubmit set just before it posted the
                        // event.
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
        viewModel.selectedReason.observe(
            viewLifecycleOwner,
            Observer {
                // LiveData also delivers the current value to a new observer, so a reason kept in
                // the shared view model is reported again when the view is recreated.
                it?.let {
                    // Click stream interaction for feedback selected.
                    viewModel.feedbackOptionSelectedAndClicked(it.value, it.position)
                }
            }
        )

        // endregion

        context?.let { ctx ->
            ctx.resources?.let { resources ->
                binding.passwordInput.hint = resources.getString(R.string.search_feedback_option_one_text_field_hint)
                // Only three inputs get hints, from the option one, two and four strings; the
                // submit mapping has no text field for ordinal 2.
                binding.confirmInput.hint = resources.getString(R.string.search_feedback_option_two_text_field_hint)
                binding.emailInput.hint = resources.getString(R.string.search_feedback_option_four_text_field_hint)
            }
        }
    }

    /**
     * Each value is the string compared against navArgs.searchType in onCreateView.
     */
    enum class FeedbackSource(val value: String) {
        STORE_FRONT_SEARCH("store_front_search"),
        EXPLORE_SEARCH("explore_search")
    }
}
