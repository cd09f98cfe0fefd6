/*
 * Builds a legal menu screen: a list of three rows whose tap actions open the terms page, open the
 * privacy page or start the open-source licenses activity. onCreateView inflates the layout, sets
 * up the recycler view with a delegate adapter and a divider, then submits the rows. Each row
 * carries one of the lambda fields as its handler. The screen itself and both web pages update a
 * tracker fetched from Koin's global context before they show.
 */
package com.ixdabex.honeyandroid.ui.legal

import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClassDelegate
import app.adapter.DelegateAdapter as DiffAdapter
import app.databinding.RecyclerListBinding4 as LegalFragmentBinding
import app.legal.ActionLegalFragmentToWebFragment
import app.decoration.DividerDecoration
import app.repository.HoneyUrls
import app.ui2.BaseActionBarFragment
import app.util2.CrashLogger
import app.util2.LogLevel
import analytics.SdataTracker
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.ixdabex.honeyandroid.R
import org.koin.core.context.GlobalContext
import profilelist.ChoiceItem
import profilelist.ProfileListItemView
import java.util.Date
import java.util.Locale

class LegalFragment : BaseActionBarFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: LegalFragmentBinding

    /**
     * The lambda captures this fragment, so findNavController is resolved at tap time and needs
     * the fragment to still sit in a navigation host.
     */
    val termsOfUseAction: () -> Unit = {

        val sDataRepository = GlobalContext.get().get<SdataTracker>()
        // Record the screen view only when the screen changes
        if ("profile_legal_honey_terms_of_use" != sDataRepository.currentScreen) {
            val date = Date()
            // previousScreen has to be copied before currentScreen is overwritten, or both would
            // end up holding the new name.
            sDataRepository.previousScreen = sDataRepository.currentScreen
            sDataRepository.currentScreen = "profile_legal_honey_terms_of_use"
            sDataRepository.currentScreenStart = date
            // The network report and the breadcrumb run only in the changed-screen branch, so a
            // repeated tap on the same row adds no second record.
            sDataRepository.networkSDataRepository.trackScreen("profile_legal_honey_terms_of_use")
            CrashLogger.log("ScreenView: profile_legal_honey_terms_of_use", LogLevel.BREADCRUMB)
        }

        val tag = context?.resources?.getString(R.string.web_legal_honey_terms_of_use_app_bar_title) ?: ""
        val action = ActionLegalFragmentToWebFragment(HoneyUrls.termsUrl, tag)
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Tracks the same way as the terms action, but builds its URL from the language code of the
     * device's default locale, so a German locale puts "de" into the path.
     */
    val privacyPolicyAction: () -> Unit = {

        val sDataRepository = GlobalContext.get().get<SdataTracker>()
        // Record the screen view only when the screen changes
        if ("profile_legal_honey_privacy_policy" != sDataRepository.currentScreen) {
            val date = Date()
            sDataRepository.previousScreen = sDataRepository.currentScreen
            sDataRepository.currentScreen = "profile_legal_honey_privacy_policy"
            sDataRepository.currentScreenStart = date
            sDataRepository.networkSDataRepository.trackScreen("profile_legal_honey_privacy_policy")
            CrashLogger.log("ScreenView: profile_legal_honey_privacy_policy", LogLevel.BREADCRUMB)
        }

        val tag = context?.resources?.getString(R.string.web_legal_honey_privacy_policy_app_bar_title) ?: ""
        val action = ActionLegalFragmentToWebFragment("https://www.ixdabex.com/${Locale.getDefault().language}/privacy?text", tag)
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * requireContext throws if the fragment is not attached when the row is tapped.
     */
    val licensesAction: () -> Unit = {

        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needs Koin to have been started; GlobalContext.get() fails otherwise.
        val sDataRepository = GlobalContext.get().get<SdataTracker>()
        // Record the screen view only when the screen changes
        if ("profile_legal" != sDataRepository.currentScreen) {
            val date = Date()
            sDataRepository.previousScreen = sDataRepository.currentScreen
            sDataRepository.currentScreen = "profile_legal"
            sDataRepository.currentScreenStart = date
            sDataRepository.networkSDataRepository.trackScreen("profile_legal")
            CrashLogger.log("ScreenView: profile_legal", LogLevel.BREADCRUMB)
        }

        title = getString(R.string.legal_app_bar_title)
        // Inflated with attachToParent false, because the fragment framework adds the returned
        // root to the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.legal_fragment, container, false)
        binding.invalidateList()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no context, the divider is simply left out.
        context?.also {
            ContextCompat.getDrawable(it, R.drawable.divider)?.also { drawable ->
                binding.recyclerView.addItemDecoration(DividerDecoration(drawable))
            }
        }

        val delegates = listOf(
            ClassDelegate(ChoiceItem::class.java, ProfileListItemView::class.java, this)
        )
        // The adapter must be set here, since the cast below assumes it is a DiffAdapter.
        binding.recyclerView.adapter = DiffAdapter(delegates)
        // If resources are unavailable, no items are submitted and the list stays empty.
        context?.resources?.let { res ->
            val items = mutableListOf<ChoiceItem>()
            // The order of the adds is the on-screen order: terms, then privacy policy, then
            // licenses.
            items.add(ChoiceItem(res.getString(R.string.legal_honey_terms_of_use_button), termsOfUseAction))
            items.add(ChoiceItem(res.getString(R.string.legal_honey_privacy_policy_button), privacyPolicyAction))
            items.add(ChoiceItem(res.getString(R.string.legal_licenses_button), licensesAction))
            (binding.recyclerView.adapter as DiffAdapter).submitItems(items)
        }

        focusPageTitle()

        return binding.root
    }
}
