/*
 * Builds the settings screen as a fixed list of items in a RecyclerView served by a delegate
 * adapter. The list always has an account header, a country entry and a version entry, and a
 * password-reset entry plus divider only when the view model reports a password. The view model is
 * shared with the hosting activity, so another screen can leave a message in errorMessage, which
 * onStart shows once and then clears. onCreateView must assign binding before onViewCreated reads
 * binding.list.
 */
package com.ixdabex.honeyandroid.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ClassDelegate
import app.adapter.Item
import app.ui.click.showSuccessAlert
import app.databinding.RecyclerListBinding2
import app.ui.divider.ThickDividerItem
import app.ui.divider.ThickDividerView
import app.editprofile.EditProfileErrorViewModel
import app.ui.country.CountryNavigationItem
import app.ui.country.CountrySettingsItemView
import app.ui.country.PasswordResetNavigationItem
import app.ui.country.PasswordResetView
import app.ui.country.SettingsToEditProfileDirections
import app.ui.country.VersionItem
import app.ui.country.VersionView
import app.ui2.BaseActionBarFragment
import com.ixdabex.honeyandroid.R
import app.adapter.DelegateAdapter as DiffAdapter
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetType
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import profile.AccountHeaderView
import profile.ProfilePageItem

class SettingsFragment : BaseActionBarFragment() {

  private lateinit var binding: RecyclerListBinding2

  /**
   * getSharedViewModel scopes the view model to the hosting activity, so values written by another
   * fragment of that activity are visible here.
   */
  private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<EditProfileErrorViewModel>() }
  private val viewModel by viewModelLazy

  override fun onStart() {
    super.onStart()

    // Shows any pending message at most once. The value is cleared right after, so coming back to
    // this screen does not repeat the alert.
    viewModel.errorMessage.value?.let { publicKey ->
      showSuccessAlert(publicKey)
    }
    viewModel.errorMessage.value = null
  }

  /**
   * findNavController is evaluated only when the lambda is invoked by the list item, not when the
   * fragment is constructed.
   */
  private val navigateToCountrySettings: () -> Unit = {
    findNavController().navigate(
      ActionOnlyNavDirections(R.id.action_settings_fragment_to_country_settings_fragment)
    )
  }

  /**
   * Navigates to the edit-profile destination with the PASSWORD bottom sheet type as its argument.
   */
  private val openPasswordSheet: () -> Unit = {
    findNavController().navigate(
      SettingsToEditProfileDirections(
        EditProfileBottomSheetType.PASSWORD
      )
    )
  }

  /**
   * binding is a lateinit assigned in onCreateView; reading it before then would throw.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val layoutManager = LinearLayoutManager(context)

    binding.list.layoutManager = layoutManager

    // Registers one delegate per item class that can appear in the list. The ThickDividerItem
    // delegate is needed only when the password branch below adds a divider.
    val items = listOf(
      ClassDelegate(
        ProfilePageItem::class.java,
        AccountHeaderView::class.java,
        this
      ),
      ClassDelegate(
        PasswordResetNavigationItem::class.java,
        PasswordResetView::class.java,
        this
      ),
      ClassDelegate(
        CountryNavigationItem::class.java,
        CountrySettingsItemView::class.java,
        this
      ),
      ClassDelegate(
        VersionItem::class.java,
        VersionView::class.java,
        this
      ),
      ClassDelegate(
        ThickDividerItem::class.java,
        ThickDividerView::class.java,
        this
      ),
    )

    val adapter = DiffAdapter(items)

    binding.list.adapter = adapter

    // Insertion order is display order. With a password the list is header, password reset,
    // divider, country, version (5 items); without one it is header, country, version (3 items).
    val settingsItems = mutableListOf<Item>()
    settingsItems.add(ProfilePageItem(ProfilePageItem.PageType.SETTINGS_SECURITY))

    // hasPassword is checked only when the view is created, so the list is rebuilt only when the
    // view is recreated.
    if (viewModel.hasPassword()) {
      settingsItems.add(PasswordResetNavigationItem(navigation = openPasswordSheet))
      settingsItems.add(ThickDividerItem())
    }

    settingsItems.add(CountryNavigationItem(navigation = navigateToCountrySettings))
    settingsItems.add(VersionItem())

    (binding.list.adapter as DiffAdapter).submitItems(settingsItems)

    focusPageTitle()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    // The title is set before inflation, on every view creation.
    title = this.getString(R.string.settings_app_bar_title)

    // Inflate the layout for this fragment
    binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false)
    // Lets LiveData bound in the layout follow this fragment's view lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }
}
