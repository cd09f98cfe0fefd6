/*
 * Callback that each onboarding category item runs when its follow state changes. It refreshes the
 * view model's list of followed items and saves the follow or unfollow in the background.
 */
package onboarding.categories

import androidx.lifecycle.viewModelScope
import app.search.FollowAction
import kotlinx.coroutines.launch
import category.CategoryItemState

class CategoryFollowCallback(private val viewModel: OnboardingCategorySelectionViewModel) :
    (CategoryItemState) -> Unit {
    override fun invoke(params: CategoryItemState) {
        // The list is rebuilt from every item rather than patched. If categoryViewModels is null,
        // the result is an empty list.
        viewModel.mutableCategories.value =
            viewModel.categoryViewModels?.filter { it.isFollowed.value == true } ?: emptyList()
        val toState =
            if (params.isFollowed.value == true) FollowAction.FOLLOW else FollowAction.UNFOLLOW
        // Launched in viewModelScope, so the saving coroutine is cancelled if the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.categoryRepository.insertCategory(params.category, toState)
        }
    }
}
