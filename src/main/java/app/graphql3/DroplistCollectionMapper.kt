/*
 * Builds a SimpleCollectionsQuery.GetSimpleCollectionsSection from a reader. It reads the required
 * string at FIELDS[0], then reads the fragment at Fragments.FIELDS[0] with SectionFragmentMapper
 * and wraps it in Fragments; a null for either value throws.
 */
package app.graphql3

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object DroplistCollectionMapper : Lambda<SimpleCollectionsQuery.GetSimpleCollectionsSection>(1),
    (ResponseReader) -> SimpleCollectionsQuery.GetSimpleCollectionsSection {
    override fun invoke(reader: ResponseReader): SimpleCollectionsQuery.GetSimpleCollectionsSection {
        return SimpleCollectionsQuery.GetSimpleCollectionsSection(
            reader.readString(SimpleCollectionsQuery.GetSimpleCollectionsSection.FIELDS[0])!!,
            SimpleCollectionsQuery.GetSimpleCollectionsSection.Fragments(
                reader.readFragment(
                    SimpleCollectionsQuery.GetSimpleCollectionsSection.Fragments.FIELDS[0],
                    SectionFragmentMapper
                )!!
            )
        )
    }
}
