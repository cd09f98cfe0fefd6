/*
 * Loads the category items through the fragment's view model and hands them to its adapter.
 * Nothing is submitted when the adapter is null.
 */
package onboarding.categories

import com.ixdabex.honeyandroid.ui.allaTra.onboarding.categorySelect.OnboardingCategorySelectionFragment

suspend fun setupRecyclerView(fragment: OnboardingCategorySelectionFragment) {
    val categories = fragment.categoryViewModel.getCategoryViewModels() ?: emptyList()
    fragment.adapter?.submitItems(categories)
}
