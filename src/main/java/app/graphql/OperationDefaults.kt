/*
 * Supplies the Operation members that are identical for every Apollo operation, so an operation
 * class implements only its document, name, variables and response mapper. Every parse overload
 * funnels into SimpleOperationResponseParser, and every composeRequestBody overload funnels into
 * OperationRequestBodyComposer with default scalar adapters where none are given.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * The Operation members that Apollo's code generator writes the same way for every operation;
 * the app's operations give only their document, name, variables and mapper.
 */
interface OperationDefaults<D : Operation.Data, T, V : Operation.Variables> : Operation<D, T, V> {
    /**
     * The id is the SHA-256 hex of the query document, so any change to the document text yields a
     * new id.
     */
    override fun operationId(): String = queryDocument().encodeUtf8().sha256().hex()

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they go through the BufferedSource parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<T> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<T> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Sends the full document and does not use automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
}

/**
 * Marker combining Query with the shared defaults, as AutocompleteQuery uses.
 */
interface QueryOperation<D : Operation.Data, T, V : Operation.Variables> : Query<D, T, V>, OperationDefaults<D, T, V>

interface MutationOperation<D : Operation.Data, T, V : Operation.Variables> : Mutation<D, T, V>, OperationDefaults<D, T, V>
