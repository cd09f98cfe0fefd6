/*
 * Supplies EditProfileErrorViewModel with a user repository from the scope; no caller parameters
 * are read.
 */
package app.di

import app.editprofile.EditProfileErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val editProfileErrorViewModelDefinition: Scope.(ParametersHolder) -> Any = { it ->
    EditProfileErrorViewModel(
        userRepository = get()
    )
}
