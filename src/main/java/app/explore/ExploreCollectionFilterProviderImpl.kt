/*
 * Declares the contract for cleaning a page of explore collections and a default implementation.
 * The implementation passes everything to the package-level filterCollections function, turning a
 * null list into an empty one. The interface also provides two helpers that default to extension
 * functions on ExploreCollection.
 */
package app.explore

import com.ixdabex.honeyandroid.ui.model.ExploreCollection

/** Cleans each loaded page of explore collections (CollectionRepository's collectionCleaner). */
interface ExcludePartType {
    /**
     * seenCollectionIds is the caller's own mutable list, so the filter can update it across
     * pages; onCollectionInvalid takes two strings per rejected collection.
     */
    fun filterCollections(
        collections: List<ExploreCollection>?,
        country: String,
        useFullLoad: Boolean,
        seenCollectionIds: MutableList<String>,
        onCollectionInvalid: (String, String) -> Unit
    ): List<ExploreCollection>

    /**
     * Implementations get this behaviour unless they override it.
     */
    fun normalizeCollectionType(collection: ExploreCollection) = collection.normalizeCollectionType()

    fun isKnownCollectionType(collection: ExploreCollection) = collection.isKnownCollectionType()
}

class ExploreCollectionFilterProviderImpl : ExcludePartType {
    /**
     * The fully qualified name calls the top-level function instead of recursing into this
     * override.
     */
    override fun filterCollections(
        collections: List<ExploreCollection>?,
        country: String,
        useFullLoad: Boolean,
        seenCollectionIds: MutableList<String>,
        onCollectionInvalid: (String, String) -> Unit
    ) = app.explore.filterCollections(collections.orEmpty(), country, useFullLoad, seenCollectionIds, onCollectionInvalid)
}
