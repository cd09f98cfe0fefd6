/*
 * Shows a full-screen dialog, tracked as the how_it_works screen, with footer text chosen through
 * pickByRegion and a terms button tied to the exclusions dialog. onCreateView records the screen
 * view and inflates the binding, and onViewCreated then wires it up. Both the primary and the
 * secondary button only dismiss the dialog.
 */
package com.ixdabex.honeyandroid.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.ixdabex.honeyandroid.R

import app.dialog.ExclusionsDialogFragment
import app.dialog.ExclusionsTextItem

import app.reward.ui.RewardIconSelector

import analytics.SdataTracker

import app.databinding.TermsFooterBinding

import app.util2.CrashLogger
import app.util2.LogLevel

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

import java.util.Date

class OnboardingLearnMoreDialogFragment : DialogFragment() {
  companion object { const val DEFAULT_FLAGS = 0 }

  lateinit var binding: TermsFooterBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run before the dialog is created, so it is called here rather than in
    // onCreateView.
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val screenTracker = get<SdataTracker>()
    // Tracks the view only when another screen is current, copying previousScreen before
    // currentScreen is replaced.
    if ("how_it_works" != screenTracker.currentScreen) {
      val now = Date()
      screenTracker.previousScreen = screenTracker.currentScreen
      screenTracker.currentScreen = "how_it_works"
      screenTracker.currentScreenStart = now
      screenTracker.networkSDataRepository.trackScreen("how_it_works")
      CrashLogger.log("ScreenView: " + "how_it_works", LogLevel.BREADCRUMB)
    }

    this.binding =
      DataBindingUtil.inflate<TermsFooterBinding>(inflater, R.layout.onboarding_learn_more_dialog_fragment, container, false)
        .apply { this.lifecycleOwner = this@OnboardingLearnMoreDialogFragment }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.secondaryButton.setOnClickListener {
      dismiss()
    }

    binding.primaryButton.setOnClickListener {
      dismiss()
    }

    // Binds the terms button to a text item that carries infoDialogAction, which shows
    // ExclusionsDialogFragment for a given exclusion type in the child fragment manager.
    binding.termsButton.bind(
      ExclusionsTextItem(R.string.onboarding_terms_text_button, this.infoDialogAction),
      this,
    )

    binding.footerText.text = getString(
      dependency.pickByRegion(
        R.string.onboarding_learn_more_content_3,
        R.string.onboarding_learn_more_content_3_paypal_legal
      )
    )
  }

  val infoDialogAction: (String?) -> Unit = { exclusionType ->
    val dialog = ExclusionsDialogFragment.Factory.newInstance(exclusionType)
    dialog.show(childFragmentManager, "")
  }

  val dependency: RewardIconSelector by inject()
}
