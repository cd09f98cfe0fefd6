/*
 * Prepares explore collections for display. Blank, null or BASE templates are rewritten to
 * PRODUCT_CAROUSEL, and then any collection whose template names no CarouselType is dropped. Empty
 * input and an empty result each report their own error, tagged with the country code.
 */
package app.explore

import com.ixdabex.honeyandroid.ui.model.ExploreCollection
import app.ui.explore.CarouselType

fun filterCollections(
        collections: List<ExploreCollection>,
        countryCode: String,
        checkout: Boolean,
        knownCollectionIds: MutableList<String>,
        errorTracker: (String, String) -> Unit
): List<ExploreCollection> {

    return if (collections.isEmpty()) {
        errorTracker("explore_page_has_no_content_error", countryCode)
        emptyList()
    } else collections.mapNotNull { collection ->
        collection.normalizeCollectionType()
        if (collection.isKnownCollectionType()) collection else null
    }.also { filtered ->
        if (checkout) {
            // In checkout mode the kept ids are appended to the caller's list, without removing
            // ids that are already there.
            knownCollectionIds.addAll(filtered.map { it.collectionId })
        }
        if (filtered.isEmpty()) {
            errorTracker("explore_page_filtered_out_content_error", countryCode)
        }
    }
}

fun ExploreCollection.isKnownCollectionType(): Boolean {
    // The template must equal an enum constant name exactly, including case.
    return template?.let { t ->
        CarouselType.values().any { it.name == t }
    } ?: false
}

fun ExploreCollection.normalizeCollectionType() {
    if (template.isNullOrBlank() || template == "BASE") {
        template = CarouselType.PRODUCT_CAROUSEL.name
    }
}
