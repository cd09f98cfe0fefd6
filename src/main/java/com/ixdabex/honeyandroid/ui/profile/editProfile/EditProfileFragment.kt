/*
 * Shows the edit-profile screen as a DiffAdapter list of rows: an about-me header, first and last
 * name fields, a change-email row and a delete-account row. Name edits go straight into the
 * fragment-scoped EditProfileViewModel. The change-email row opens a bottom sheet, and its
 * dismissal comes back through onDismiss, which shows and then clears any message left in the
 * activity-scoped ProfileSharedViewModel. onCreateView must run before onViewCreated or onDismiss,
 * because both read the lateinit binding and shared model it sets. Back presses are caught once so
 * the view model can react before normal back navigation.
 */
package com.ixdabex.honeyandroid.ui.profile.editprofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app.BaseFragment
import com.example.app.analytics.AnalyticsClient
import com.example.app.databinding.EditProfileFragmentBinding
import com.example.app.diffAdapter.AdapterItem
import com.example.app.diffAdapter.ClassItemBinder
import com.example.app.diffAdapter.DiffAdapter
import com.example.app.navigation.LinkIntents
import com.example.app.ui.RecaptchaEnterpriseListener
import com.example.app.ui.profile.AboutMeItem
import com.example.app.ui.profile.AboutMeView
import com.example.app.ui.profile.editprofile.ChangeEmailBottomSheetFragment
import com.example.app.ui.profile.editprofile.ChangeEmailItem
import com.example.app.ui.profile.editprofile.ChangeEmailType
import com.example.app.ui.profile.editprofile.ChangeEmailView
import com.example.app.ui.profile.editprofile.DeleteAccountItem
import com.example.app.ui.profile.editprofile.DeleteAccountView
import com.example.app.ui.profile.editprofile.EditProfileViewModel
import com.example.app.ui.profile.editprofile.NameItem
import com.example.app.ui.profile.editprofile.NameView
import com.example.app.ui.profile.editprofile.ProfileSharedViewModel
import com.example.app.util.dismissBottomSheets
import com.example.app.util.showToast
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.sdata.events.AppProfileInteraction

class EditProfileFragment : BaseFragment(), RecaptchaEnterpriseListener,
    ChangeEmailBottomSheetFragment.Listener {

    override var recaptchaClient: f.l.a.d.m.d? = null

    private lateinit var binding: EditProfileFragmentBinding
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so other screens of the same activity
     * share this instance. It is assigned in onCreateView.
     */
    private lateinit var sharedViewModel: ProfileSharedViewModel

    /**
     * Given to the first-name row. Each text change overwrites the view model's value, so the
     * latest text wins.
     */
    private val firstNameChanged: (String) -> Unit = { viewModel.firstName.value = it }
    private val lastNameChanged: (String) -> Unit = { viewModel.lastName.value = it }
    /**
     * Passes the EMAIL type under the "type" argument key. The sheet is shown on
     * childFragmentManager, so it belongs to this fragment, and it is tagged so it can be found by
     * that name.
     */
    private val changeEmailAction: () -> Unit = {
        val args = bundleOf(
            "type" to ChangeEmailType.EMAIL.name
        )
        (ChangeEmailBottomSheetFragment().apply {
            arguments = args
        }).show(
            childFragmentManager,
            "change_email_bottom_sheet_fragment"
        )
    }
    /**
     * The analytics event is recorded first. If externalBrowser returns null, no activity is
     * started.
     */
    private val deleteAccountAction: () -> Unit = {
        AnalyticsClient.trackEvent(AppProfileInteraction("learn_more_delete_account"))
        LinkIntents.externalBrowser(context, parentFragmentManager, Uri.parse(DELETE_URL))?.let {
            startActivity(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsClient.trackScreen("profile_edit")
        mTitle = getString(R.string.edit_profile_toolbar_title)
        binding = EditProfileFragmentBinding.inflate(inflater, container, false)
        // Must be set here, before onViewCreated or onDismiss read it; otherwise the lateinit
        // access throws.
        sharedViewModel = ViewModelProvider(requireActivity())[ProfileSharedViewModel::class.java]

        return binding.root
    }

    override fun onDestroy() {
        // Skipped when the fragment is no longer attached to an activity.
        activity?.let { activity ->
            dismissBottomSheets(
                this,
                activity
            )
        }

        super.onDestroy()
    }

    override fun onDismiss() {
        // Shows the pending message, if there is one, then clears it so a later dismissal does not
        // show it again.
        sharedViewModel.messageLiveData.value?.let { showToast(this, it) }
        sharedViewModel.messageLiveData.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editProfileCategories.layoutManager = LinearLayoutManager(context)
        binding.editProfileCategories.adapter = DiffAdapter(
            listOf(
                ClassItemBinder.ViewBinder(AboutMeItem::class.java, AboutMeView::class.java, this),
                ClassItemBinder.ViewBinder(ChangeEmailItem::class.java, ChangeEmailView::class.java, this),
                ClassItemBinder.ViewBinder(NameItem::class.java, NameView::class.java, this),
                ClassItemBinder.ViewBinder(DeleteAccountItem::class.java, DeleteAccountView::class.java, this),
            ),
        )
        // The list order is the on-screen order: about me, first name, last name, email, delete
        // account. updateWithNoDiff loads it without comparing against earlier contents.
        val dataSet = mutableListOf<AdapterItem>(
            AboutMeItem(AboutMeItem.Type.PROFILE_ABOUT_ME),
            NameItem(NameItem.Field.FIRST_NAME, firstNameChanged),
            NameItem(NameItem.Field.LAST_NAME, lastNameChanged),
            ChangeEmailItem(changeEmailAction),
            DeleteAccountItem(deleteAccountAction)
        )
        (binding.editProfileCategories.adapter as DiffAdapter).updateWithNoDiff(dataSet)
        // Tied to the view's lifecycle and re-enabled each time the view is created, since a
        // back press turns it off.
        activity?.let {
            backPressCallback.isEnabled = true
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        }
    }

    /**
     * Starts enabled. On a back press it lets the view model react, then disables itself before
     * calling the activity's onBackPressed. That call therefore skips this callback and reaches
     * the default back handling instead of coming back here.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.run {
                viewModel.handleBackPress()
                isEnabled = false
                this.onBackPressed()
            }
        }
    }

    override fun onRecaptchaEnterpriseAction(action: RecaptchaEnterpriseListener.Action) {}

    override fun onRecaptchaEnterpriseResult(
        action: RecaptchaEnterpriseListener.Action,
        responseMap: Map<String, String>
    ) {
    }

    override fun onRecaptchaEnterpriseError(
        action: RecaptchaEnterpriseListener.Action,
        responseMap: Map<String, String>?
    ) {
        f2.a.a.b(
            "handleRecaptchaEnterpriseError :: Failed to get a reCAPTCHA token for current profile type: NAME :: action: ${action.actionName}"
        )
    }

    override fun onRecaptchaEnterpriseSuccess(
        action: RecaptchaEnterpriseListener.Action,
        responseMap: Map<String, String>
    ) {
        f2.a.a.a("handleRecaptchaEnterpriseSuccess :: Successfully got a reCAPTCHA token for current profile type: NAME :: action: ${action.actionName}")
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * The page that deleteAccountAction opens in an external browser.
         */
        private const val DELETE_URL = "https://help.shopping.example/article/304-delete-account-on-mobile"
    }
}
