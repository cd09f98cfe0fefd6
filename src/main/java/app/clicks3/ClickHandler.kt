/*
 * Routes one View click to one of many behaviours, picked by the integer kind, with target cast to
 * the type that kind expects. Each branch then closes or dismisses UI, forwards to a view model
 * callback, channel or flow, sends an analytics event, or starts an activity, chooser or sheet.
 * Kind and target must be paired correctly when the listener is built, because a mismatched target
 * throws a ClassCastException only at click time. Any kind without its own branch falls through to
 * the support email branch, which still casts target to SupportFragment.
 */
package app.clicks3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import login.AuthScreen
import app.cbs.storecarousel.StoreCashbackViewModel
import app.shopbycategory.ShopByCategoryDialog
import app.lanvirio.WebViewCheckoutBottomToastView
import com.ixdabex.cyrivik.debug.CyriVikDebugActivity
import com.ixdabex.honeyandroid.MainActivity
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.genericBrowser.GenericBrowserActivity
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutBottomBarFragment
import com.ixdabex.honeyandroid.sdata.CollectionDataItem
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview.ItemClick
import com.ixdabex.honeyandroid.sdata.events.ProductDetailSaveStart
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment
import com.ixdabex.honeyandroid.ui.login.LoginActivity
import com.ixdabex.honeyandroid.ui.login.LoginFragment
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingCarouselFragment
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingWelcomeFragment
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetType
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.alerts.UpdatesOnboardingAlertsFragment
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment as DirectorySearchFragment
import com.ixdabex.honeyandroid.ui.support.SupportFragment
import app.repository.HoneyUrls
import app.explore2.ExploreCarouselView
import app.ui.explore.CarouselType as CollectionLayout
import app.ui2.ActionGlobalToProductCollection as CollectionDirection
import tracking.AnalyticsTracker
import rewards.balance.RewardsBalanceView as TeBalanceView
import app.ui.collections.CollectionsHeroView
import intents.IntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.common2.NavTarget
import navigation.navigateSafely
import app.productTile.ExploreType
import producttile.ProductTileYSectionFeature
import profilelist.ProfileListItemView as ProfileActionHolder
import analytics2.ItemType as ClickElement
import app.sizefilter.ProductSizeFilterDialogFragment as SizeFilterDialog
import app.store.ui.StoreCouponGoldView
import explore.StoreCarouselItemView as ExploreCarouselItemHolder

import search.SearchStoreItemView
import app.tortezo.TorteZoDialogFragment
import analytics.SdataTracker
import app.shopping.ui.AllaTraStoresViewAllView
import droplist.VariantSelectionSheet
import app.inappbrowser.genericbrowser.GenericBrowserFragment

// Shared click listener; kind selects which behaviour runs for the given target.
class ClickHandler(
  val kind: Int,
  val target: Any
) : View.OnClickListener {

  /**
   * Branches use also only to scope the cast target; its return value is discarded, so each branch
   * runs purely for its side effects.
   */
  override fun onClick(v: View) {
    when (kind) {
      0 -> (target as PopupAnchorHolder).also { h ->
        h.anchorRef.get()?.viewTreeObserver?.removeOnScrollChangedListener(h.scrollListener)
        h.popup?.dismiss()
      }
      1 -> (target as StoreCashbackViewModel).also { vm ->
        vm.onClick(vm.store)
      }
      5 -> (target as WebViewCheckoutBottomBarFragment).also { f ->
        val alias = f.viewModel.bottomBarState.alias
        // The comparison with false lets the alias click through when aliasVisible is true or
        // still null; trySend does not suspend, and a send that the channel refuses is silently
        // dropped.
        if (alias.aliasVisible.value != false) {
          alias.aliasClicks.trySend(Unit)
        }
        val storeSelection = f.viewModel.storeSelection
        // The store click is sent only when a current store exists, so one tap can emit both an
        // alias click and a store click.
        storeSelection.currentStore()?.let { storeSelection.storeClicks.trySend(it) }
      }
      9 -> (target as ExploreCarouselView).also { view ->
        view.binding.mItemViewModel?.also { data ->
          data.collectionLiveData.value?.also { collection ->
            data.onItemClick(CollectionDirection(collection.collectionId, false))
          }
          // Navigation needs collectionLiveData to hold a value, but the header ItemClick event
          // below is sent whenever the item view model exists, reading data.collection instead.
          val collection = data.collection
          SdataTracker.fillAndSend(
            ItemClick(
              collection_id = collection.collectionId,
              collection_type = CollectionLayout.DAILY_DEALS_CAROUSEL.sDataType,
              item_data_collection = CollectionDataItem(collection.imageUrl),
              element_clicked = ClickElement.HEADER
            )
          )
        }
      }
      11 -> (target as ExploreCarouselItemHolder).also { h ->
        h.binding.model?.also { state ->
          h.trackItemClick(state, ClickElement.SEE_ALL)
          // The SEE_ALL click is tracked before the store callback runs, so the event is recorded
          // even if the callback navigates away.
          state.onStoreClick(state.store)
        }
      }
      13 -> (target as EmailLoginFragment).also { f ->
        val url: String = HoneyUrls.faqUrl
        // With no attached activity the branch returns early, and when resolveIntent yields null
        // nothing is started.
        IntentUtils.resolveIntent(f.context, f.activity?.supportFragmentManager ?: return@also, Uri.parse(url))?.let {
          f.startActivity(it)
        }
      }
      14 -> (target as LoginFragment).also { f ->
        (f.activity as LoginActivity).setResult(Activity.RESULT_CANCELED, null)
        f.activity?.finish()
      }
      15 -> (target as RegisterLegalAgreementFragment).also { f ->
        f.openLink(com.ixdabex.honeyandroid.ui.login.registerLegal.AppSource.openPrivacyPolicy)
      }
      16 -> (target as OnboardingCarouselFragment).also { f ->
        f.timer.cancel()
        f.timer.purge()
        val carouselType = f.carouselKey()
        // The get-started event is sent only when carouselKey returns a type; navigation happens
        // either way.
        if (carouselType != null)
          SdataTracker.fillAndSend(
            AppMobileInteraction("onboarding_getstarted", carouselType)
          )

        f.activity?.also {
          val intent = Intent(it, MainActivity::class.java)
          // The is_onboarding extra marks the launch for MainActivity, and finishing the current
          // activity keeps onboarding off the back stack.
          intent.putExtra("is_onboarding", true)
          it.startActivity(intent)
          it.finish()
        }
      }
      17 -> (target as OnboardingWelcomeFragment).also { f ->
        f.continueOnboarding(true)
      }
      27 -> (target as DirectorySearchFragment).also { f ->
        AnalyticsTracker.hideKeyboard(f)
        f.binding.queryInput.clearFocus()
        f.viewModel.isRefreshingData.value = true
      }
      20 -> (target as EditProfileBottomSheetFragment).also { f ->
        f.context?.also { ctx ->
          val subject =
            when (f.type) {
              // Only the PASSWORD type gets the password subject; every other sheet type uses the
              // change-email subject.
              EditProfileBottomSheetType.PASSWORD -> ctx.resources.getString(R.string.edit_profile_change_password_email_subject)
              else -> ctx.resources.getString(R.string.edit_profile_change_email_email_subject)
            }

          // ACTION_SENDTO with a mailto URI limits the handlers to email apps, while the address
          // and subject travel as extras.
          val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
          emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(ctx.resources.getString(R.string.honey_support_email))
          )
          emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

          // The chooser throws ActivityNotFoundException when no email app can take the intent; it
          // is caught and a short toast explains the problem instead.
          try {
            f.startActivity(Intent.createChooser(emailIntent, ctx.resources.getString(R.string.send_mail)))
          } catch (e: ActivityNotFoundException) {
            val errorMessage = f.resources.getString(
              R.string.edit_profile_change_email_password_error_no_email_client_message
            )
            Toast.makeText(ctx, errorMessage, Toast.LENGTH_SHORT).show()
          }
        }
      }
      21 -> (target as GlobalSearchFragment).also { f ->
        if (f.viewModel.query.isBlank()) {
          f.activity?.onBackPressed()
        } else {
          f.viewModel.query = ""
        }
      }
      6 -> (target as TeBalanceView).also { view ->
        val iabUrl = view.context.getString(R.string.iab_honey_gold_url)
        val context = view.context
        // Opens the in-app browser on the URL from resources, passed under the url extra, then
        // invokes onRefresh only if both the view model and the callback are set.
        val intent = Intent(context, GenericBrowserActivity::class.java)
        intent.putExtra("url", iabUrl)
        context.startActivity(intent)

        view.viewModel?.onRefresh?.invoke()
      }
      2 -> (target as CyriVikDebugActivity).also { activity ->
        activity.prefsHelper.preferences.edit().remove("overrides").apply()
        activity.refreshOverrides()
      }
      3 -> (target as TorteZoDialogFragment).also { f ->
        val vm = f.viewModel
        val response = vm.touchpointResponse
        // The click URL is tracked in viewModelScope rather than the fragment's scope, so the
        // request is not tied to the dialog, which is dismissed a few lines later.
        response?.clickUrl?.let { clickUrl ->
          vm.viewModelScope.launch {
            vm.repository.trackEvent(clickUrl)
          }
        }

        // The link opens only when one exists and the fragment still has a context; the dialog is
        // dismissed in every case.
        f.viewModel.touchpointResponse?.link?.also { link ->
          f.context?.also {
            IntentUtils.resolveIntent(it, f.childFragmentManager, Uri.parse(link))?.let { intent -> f.startActivity(intent) }
          }
        }
        f.dismiss()
      }
      4 -> (target as GenericBrowserFragment).also { f ->
        val state = f.viewModel.state
        // As with the alias channel above, a null submittingAlias still lets the submit through;
        // the boolean result of tryEmit is ignored.
        if (state.submittingAlias.value != false) {
          state.submitFlow.tryEmit(true)
        }

      }
      7 -> (target as WebViewCheckoutBottomToastView).also { view ->
        view.viewModel?.requestRefresh()
      }
      8 -> (target as ProductTileView).also { view ->
        val binding = view.binding
        binding.viewModel?.also { vm ->
          if (!vm.tracker.value.isLoggedIn()) {
            val intent = Intent(view.context, LoginActivity::class.java)
            intent.putExtra("target_directions", NavTarget.ADD_TO_DROPLIST as Parcelable)
            intent.putExtra("login_source", AuthScreen.PRODUCT_TILE.value)
            view.context.startActivity(intent)
          } else {
            // A known watch state means the tile is on the droplist and gets removed
            val removed = binding.viewModel?.getCollectionFlag()?.let {
              binding.viewModel?.also { current ->
                CoroutineScope(Dispatchers.IO).launch { current.removeWatch() }
              }
              binding.imageView.setImageState(intArrayOf(R.attr.droplist_not_watched), false)
            }
            if (removed == null) {
              val productId = binding.viewModel?.productData?.value?.productId
              // Without a product id the tap does nothing further; the store id falls back to an
              // empty value when the product has no store.
              if (productId != null) {
                val storeId = binding.viewModel?.productData?.value?.store?.storeId ?: ""

                SdataTracker.fillAndSend(
                  ProductDetailSaveStart(
                    productId,
                    SdataEvent.SdataStore(storeId)
                  )
                )

                // The variant sheet opens only when the view's context resolves to a
                // FragmentActivity.
                val fragmentManager = ProductTileView.getFragmentActivity(view.context)?.supportFragmentManager
                if (fragmentManager != null) {
                  // Example: an EXPLORE tile with no exploreType gives explore, EXPLORE_COLLECTION
                  // gives explore_collection, any other explore type gives null, and a SEARCH tile
                  // gives store_results.
                  val sourceType: String? = when (binding.viewModel?.tileSource) {
                    ProductTileYSectionFeature.EXPLORE ->
                      when (binding.viewModel?.exploreType) {
                        null -> "explore"
                        ExploreType.EXPLORE_COLLECTION -> "explore_collection"
                        ExploreType.EXPLORE_SEARCH_ALL -> "explore_search_all"
                        else -> null
                      }
                    ProductTileYSectionFeature.SEARCH -> "store_results"
                    else -> null
                  }
                  val fragment = VariantSelectionSheet.Factory.newInstance(productId, false).also {
                    // The sheet is set to show a saved message and carries the source chosen
                    // above.
                    it.showSavedMessage = true
                    it.source = sourceType
                  }
                  fragment.show(fragmentManager, "")
                }
              }
            }
          }
        }
      }
      10 -> (target as CollectionsHeroView).also { view ->
        view.binding.viewModel?.also { data ->
          val collection = data.collection
          // The hero click is tracked before navigation starts, using the HERO layout type and the
          // collection image.
          SdataTracker.fillAndSend(
            ItemClick(
              collection_id = collection.collectionId,
              collection_type = CollectionLayout.HERO.sDataType,
              item_data_collection = CollectionDataItem(collection.imageUrl),
              element_clicked = ClickElement.HERO
            )
          )
          val direction = CollectionDirection(collection.collectionId, false)
          data.onCollectionClick(direction)
        }
      }
      19 -> (target as SizeFilterDialog).also { f ->
        val page = f.currentPage
        // Page 0 closes the dialog; any later page steps back one, so page 2 shows page 1.
        if (page == 0) {
          f.dismiss()
        } else {
          f.viewPager.setCurrentItem(page - 1)
        }
      }
      12 -> (target as StoreCouponGoldView).also { view ->
        view.binding.mViewModel?.also { state ->
          val store = state.store
          // The card event records the carousel position and store id before the store callback
          // runs.
          SdataTracker.fillAndSend(
            ItemClick(
              collection_id = state.collectionId,
              collection_type = CollectionLayout.STORE_CAROUSEL.sDataType,
              item_position = state.position,
              item_id = store.storeId,
              element_clicked = ClickElement.ITEM_CARD
            )
          )
          state.onStoreClick(store)
        }
      }
      18 -> (target as ProfileActionHolder).also { holder ->
        holder.binding.item?.onClick?.invoke()
      }
      // dismissAllowingStateLoss also closes the dialog after the host has saved its state, where
      // a plain dismiss would throw.
      22 -> (target as ShopByCategoryDialog).also { f ->
        f.dismissAllowingStateLoss()
      }
      23 -> (target as SearchStoreItemView).also { view ->
        view.viewModel?.also { vm ->
          vm.onChange?.invoke(vm.label)
        }
      }
      24 -> (target as AllaTraFragment).also { f ->
        f.context?.also { context ->
          val loginIntent = Intent(context, LoginActivity::class.java)
          val loginSource = AuthScreen.SHOPPING_UPDATES.value
          // A null login source is sent as an empty extra.
          loginIntent.putExtra("login_source", loginSource ?: "")
          val loginInstructions = context.resources.getString(R.string.shopping_updates_login_or_join)
          loginIntent.putExtra("login_instructions", loginInstructions)
          // Launching through resultLauncher lets the fragment receive the login result when the
          // activity returns.
          f.resultLauncher.launch(loginIntent)
        }
      }
      25 -> (target as AllaTraStoresViewAllView).also { view ->
        view.viewModel?.onViewAll?.invoke()
      }
      26 -> (target as UpdatesOnboardingAlertsFragment).also { f ->
        SdataTracker.fillAndSend(
          AppPreferenceOnboarding("later", null, "updates_page")
        )
        f.findNavController().navigateSafely(

          ActionOnlyNavDirections(R.id.action_updates_onboarding_follow_stores_to_onboarding_loading)
        )
      }
      else -> (target as SupportFragment).also { f ->
        f.context?.also { context ->
          val intent = Intent(Intent.ACTION_SENDTO)
          intent.data = Uri.parse("mailto:support@mail.example")
          intent.putExtra(Intent.EXTRA_EMAIL, "support@mail.example")
          // The mail app starts only if some activity can resolve the mailto intent; otherwise the
          // click does nothing.
          if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
          }
        }
      }
    }
  }
}
