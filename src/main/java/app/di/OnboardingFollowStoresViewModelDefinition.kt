/*
 * Creates an OnboardingFollowStoresViewModel from the category and store repositories resolved
 * from the scope; the parameters holder is not read.
 */
package app.di

import app.onboarding.stores.OnboardingFollowStoresViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val onboardingFollowStoresViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    OnboardingFollowStoresViewModel(
        categoryRepository = get(),
        storeRepository = get()
    )
}
