/*
 * Reads one list item as a string, which may be null.
 */
package app.graphql3

import com.apollographql.apollo.api.internal.ResponseReader

val FragmentsFieldReader = { reader: ResponseReader.ListItemReader -> reader.readString() }
