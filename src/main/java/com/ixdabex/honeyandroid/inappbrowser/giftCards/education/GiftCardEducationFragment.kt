/*
 * Shows the education step of the gift-card flow, binding its header, continue button and bullets
 * to a GiftCardEducationViewModel scoped to this fragment. That view model is built from the
 * activity-scoped WebViewCheckoutViewModel's flowKey and current-savings holder, so onCreate must
 * obtain the checkout model first. The UI bindings are set up in onViewCreated against
 * viewLifecycleOwner. Continue is handed to the education view model, while the exclusions link
 * asks the checkout view model to switch to the Exclusions step.
 */
package com.ixdabex.honeyandroid.inappbrowser.giftCards.education

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.shared.ui.bindEnabled
import app.core.shared.ui.bindText
import app.core.shared.ui.checkout.WebViewCheckoutViewModel
import app.core.shared.ui.databinding.GiftCardEducationFragmentBinding
import app.core.shared.ui.giftcards.education.GiftCardEducationViewModel
import com.ixdabex.honeyandroid.R
import f.l.a.e.b.b
import f.l.a.e.h.e

/**
 * The education step accesses the view model owned by the activity, this works in conjunction with
 * [GiftCardEducationViewModel], the fragment subscribes to view model changes to enable/disable the button, and the
 * per discount bullet point.
 */
class GiftCardEducationFragment : Fragment() {

    private lateinit var binding: GiftCardEducationFragmentBinding

    private lateinit var webViewCheckoutViewModel: WebViewCheckoutViewModel

    private lateinit var viewModel: GiftCardEducationViewModel

    private lateinit var linkHandler: e

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewCheckoutViewModel = WebViewCheckoutViewModel.obtain(requireActivity())

        // This uses the fragment's own viewModelStore, so each fragment instance gets its own
        // education view model while the checkout model stays shared across the activity. The
        // savings holder itself is passed, not a snapshot of its value.
        viewModel = ViewModelProvider(
            viewModelStore, GiftCardEducationViewModel.Factory(
                webViewCheckoutViewModel.flowKey, webViewCheckoutViewModel.savings.currentSavings
            )
        ).get(
            GiftCardEducationViewModel::class.java
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return GiftCardEducationFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding with viewLifecycleOwner ties these observers to the view, so they stop when the
        // view is destroyed even if the fragment instance is kept.
        binding.header.bindText(viewModel.headerText, viewLifecycleOwner)
        binding.continueButton.bindText(viewModel.continueEnabled, viewLifecycleOwner)
        // The continue button is enabled in every state except Loading, including Error.
        binding.continueButton.bindEnabled(
            b.q1(viewModel.state) { it != GiftCardEducationViewModel.State.Loading }, viewLifecycleOwner
        )

        // The separate disabled-style button is enabled only in the Error state.
        binding.continueButtonDisabled.bindEnabled(
            b.q1(viewModel.state) { it == GiftCardEducationViewModel.State.Error }, viewLifecycleOwner
        )


        // Bullets 1 and 2, and bullet 3's marker and body, come from static string resources; only
        // bullet 3's title is driven by the view model.
        with(binding.bullet1) {
            bullet.setText(R.string.iab_gift_card_education_bullet_1)
            title.setText(R.string.iab_gift_card_education_bullet_1_title)
            body.setText(R.string.iab_gift_card_education_bullet_1_body)
        }

        with(binding.bullet2) {
            bullet.setText(R.string.iab_gift_card_education_bullet_2)
            title.setText(R.string.iab_gift_card_education_bullet_2_title)
            body.setText(R.string.iab_gift_card_education_bullet_2_body)
        }

        with(binding.bullet3) {
            bullet.setText(R.string.iab_gift_card_education_bullet_3)
            title.bindText(viewModel.bullet3Title, viewLifecycleOwner)
            body.setText(R.string.iab_gift_card_education_bullet_3_body)

        }

        binding.continueButton.setOnClickListener {
            viewModel.onContinueClicked()
        }

        // Exclusions are reached through the shared checkout view model's step change, not through
        // the gift-card flow's NavController.
        binding.viewExclusions.setOnClickListener {
            webViewCheckoutViewModel.navigateTo(
                WebViewCheckoutViewModel.Step.Exclusions
            )
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }
}
