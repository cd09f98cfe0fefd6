/*
 * Shows the returns screen and lets the user contact support by e-mail. onCreateView records the
 * screen view, sets the app bar title and inflates the binding; onViewCreated then attaches the
 * button handler that builds a mailto intent and starts it.
 */
package com.ixdabex.honeyandroid.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.core.BaseFragment
import app.common.core.analytics.AnalyticsClient
import app.common.core.databinding.ReturnsFragmentBinding
import com.ixdabex.honeyandroid.R

class ReturnsFragment : BaseFragment() {

  /**
   * Set in onCreateView, which runs before onViewCreated reads it.
   */
  lateinit var binding: ReturnsFragmentBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    AnalyticsClient.trackScreen("profile_returns")
    appBarTitle = getString(R.string.returns_app_bar_title)
    binding = ReturnsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.contactSupportButton.setOnClickListener {
      // The fragment may be detached when the click arrives, so context can be null, and the click
      // then does nothing.
      val context = context
      context?.let {
        val intent =
          Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@company.example")
            putExtra(Intent.EXTRA_EMAIL, "support@company.example")
          }
        // Only launch when an e-mail app can handle the intent
        if (intent.resolveActivity(context.packageManager) != null) {
          context.startActivity(intent)
        }
      }
    }
  }
}
