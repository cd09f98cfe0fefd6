package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.simplelistcollection.SimpleListCollectionViewModel

/**
 * The caller must supply collectionType as a parameter. Both repositories are resolved from the
 * scope.
 */
val simpleListCollectionViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    SimpleListCollectionViewModel(
        collectionType = params.get(),
        doubleGoldRepository = get(),
        collectionRepository = get()
    )
}
