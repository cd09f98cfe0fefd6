/*
 * Suspends while collecting autocomplete items and pushes each emitted list into the adapter,
 * skipping it while the adapter is null.
 */
package app.onboarding.stores

import com.ixdabex.honeyandroid.ui.allaTra.onboarding.storeSelect.OnboardingFollowStoresFragment

suspend fun OnboardingFollowStoresFragment.StoreFollowObserverCoroutine() {
    val onboardingViewModel = viewModel.value

    onboardingViewModel.autocompleteViewModels.collect {
        adapter?.replaceItems(it)
    }
}
