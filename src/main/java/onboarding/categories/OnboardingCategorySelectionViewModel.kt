/*
 * Loads the onboarding categories and wraps each one in a CategoryItemState wired to a
 * CategoryFollowCallback. It keeps those items so the callback can filter them. mutableCategories
 * holds the followed items, and categoriesState becomes true once at least three are followed.
 */
package onboarding.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.network.Result
import app.repository.CategoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import category.CategoryItemState

class OnboardingCategorySelectionViewModel(val categoryRepository: CategoryRepository) :
    ViewModel() {

    /**
     * Null until a load succeeds. After that it holds the items the follow callback filters.
     */
    var categoryViewModels: List<CategoryItemState>? = null

    val isLoading = MutableLiveData<Boolean>(true)

    val mutableCategories = MutableStateFlow<List<CategoryItemState>>(emptyList())
    val categories = mutableCategories.asStateFlow()
    val categoriesState: LiveData<Boolean> = categories.map {
        // For example, two followed items give false, and following a third makes it true.
        it.size >= 3
    }.asLiveData()

    suspend fun getCategoryViewModels(): List<CategoryItemState> {
        val result = categoryRepository.getCategories()
        // Loading is cleared whether the fetch succeeds or fails.
        isLoading.value = false
        return if (result is Result.Success) {
            result.value.map { category ->
                CategoryItemState(category, CategoryFollowCallback(this))
            }.apply {
                this@OnboardingCategorySelectionViewModel.categoryViewModels = this
            }
        } else {
            // On failure an empty list is returned, and categoryViewModels keeps its previous
            // value.
            emptyList()
        }
    }
}
