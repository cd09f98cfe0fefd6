/*
 * Shows the about screen: onCreateView records a screen view, sets the app bar title and inflates
 * the binding, then onViewCreated makes the returns link navigate to the returns screen through
 * the fragment's nav controller.
 */
package com.ixdabex.honeyandroid.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.common.core.BaseFragment
import app.common.core.analytics.AnalyticsClient
import app.common.core.databinding.AboutFragmentBinding
import navigation.navigateSafely as navigateTo
import com.ixdabex.honeyandroid.R

class AboutHoneyFragment : BaseFragment() {

  /**
   * Assigned only in onCreateView, so it must not be read before that runs; onViewCreated depends
   * on that call order.
   */
  lateinit var binding: AboutFragmentBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    AnalyticsClient.trackScreen("about_honey")
    appBarTitle = getString(R.string.about_honey_app_bar_title)
    binding = AboutFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.returnsLink.setOnClickListener {
      val action = ActionOnlyNavDirections(R.id.action_about_honey_fragment_to_returns_fragment)
      NavHostFragment.findNavController(this).navigateTo(action)
    }
  }
}
