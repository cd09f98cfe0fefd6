package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.simplelistcollection.SimpleListCollectionViewModel

/**
 * The caller must supply the collection id as a parameter. Both repositories are resolved from the
 * scope.
 */
val simpleListCollectionViewModelDefinition: Scope.(ParametersHolder) -> Any = { params ->
    SimpleListCollectionViewModel(
        collectionId = params.get(),
        doubleGoldStoreRepository = get(),
        collectionRepository = get()
    )
}
