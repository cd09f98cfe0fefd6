/*
 * Defines a GraphQL query that fetches the store categories a user can follow, with an optional
 * userId variable. The query text is minified once in the companion and sent with the variables
 * object, which writes userId only when its Input is defined. On a response, parse hands the bytes
 * to SimpleOperationResponseParser, which calls DataFieldMapper; that reads the list field and
 * passes each element to CategoryMapper to build a Category2. wrapData returns the data unchanged,
 * so the query's data and view types are the same Data class.
 */
package app.graphql3

import app.graphql.QueryOperation

import app.search.CustomScalarType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.ByteString

class GetStoreCategoriesToFollowQuery(
	val userId: Input<String> = Input.absent()
) : QueryOperation<GetStoreCategoriesToFollowQuery.Data, GetStoreCategoriesToFollowQuery.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			if (userId.defined) {
				writer.writeCustom("userId", CustomScalarType.ID, userId.value)
			}
		}

		// Matches the marshaller: the map holds userId only when it is defined, so an absent input
		// gives an empty map.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			if (userId.defined) {
				this["userId"] = userId.value
			}
		}
	}

	override fun queryDocument(): String = OPERATION_QUERY

	override fun name(): OperationName = OPERATION_NAME

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

	override fun variables(): Operation.Variables = variables

	override fun wrapData(data: Data?): Data? = data

	override fun parse(byteString: ByteString): Response<Data> {
		// Parsing uses ScalarTypeAdapters.DEFAULT, not adapters supplied by a caller.
		val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
		val buffer = Buffer().write(byteString)
		return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
	}

	data class Data(
		val categories: List<Category2>
	) : Operation.Data {
		override fun toString(): String {
			return "Data(getStoreCategoriesToFollow=$categories)"
		}

		override fun marshaller() = com.apollographql.apollo.api.internal.ResponseFieldMarshaller { w ->
			w.writeList(FIELDS[0], categories) { items, l -> items?.forEach { c -> l.writeObject(com.apollographql.apollo.api.internal.ResponseFieldMarshaller { it.writeString(Category2.FIELDS[0], c.typename) }) } }
		}

		companion object {
			/**
			 * The argument map marks userId as a Variable named userId, so the field's argument is
			 * filled from the operation's variables and not from a literal.
			 */
			val FIELDS = mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")).let {
				arrayOf(
					ResponseField.forList("getStoreCategoriesToFollow", "getStoreCategoriesToFollow", it, false, null)
				)
			}
		}
	}

	data class Category2(
		val isLeaf: Boolean,
		val typename: String,
		val categoryValue: String,
		val imageUrl: String?,
		val normalizedCategoryId: String
	) {
		/**
		 * Compares all five properties, so two categories are equal only when every property
		 * matches.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Category2) return false

			if (typename != other.typename) return false
			if (categoryValue != other.categoryValue) return false
			if (imageUrl != other.imageUrl) return false
			if (isLeaf != other.isLeaf) return false
			if (normalizedCategoryId != other.normalizedCategoryId) return false
			return true
		}

		override fun hashCode(): Int {
			// Folds the same properties that equals uses, multiplying by 31 at each step; a null
			// imageUrl adds 0, and isLeaf adds 1 when true and 0 when false.
			var result = typename.hashCode()
			result = 31 * result + categoryValue.hashCode()
			result = 31 * result + (imageUrl?.hashCode() ?: 0)
			result = 31 * result + (if (isLeaf) 1 else 0)
			result = 31 * result + normalizedCategoryId.hashCode()
			return result
		}

		override fun toString(): String {
			return "GetStoreCategoriesToFollow(__typename=$typename, categoryValue=$categoryValue, " +
				"imageUrl=$imageUrl, isLeaf=$isLeaf, normalizedCategoryId=$normalizedCategoryId)"
		}

		companion object {
			/**
			 * CategoryMapper reads these entries by index, so their order must stay typename,
			 * categoryValue, imageUrl, isLeaf, normalizedCategoryId; only imageUrl is marked
			 * nullable.
			 */
			val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("categoryValue", "categoryValue", null, false, null),
				ResponseField.forString("imageUrl", "imageUrl", null, true, null),
				ResponseField.forBoolean("isLeaf", "isLeaf", null, false, null),
				ResponseField.forCustomType(
					"normalizedCategoryId", "normalizedCategoryId", null, false, CustomScalarType.ID, null
				)
			)
		}
	}

	class DataFieldMapper : ResponseFieldMapper<Data> {
		/**
		 * with(Data) makes FIELDS mean Data.FIELDS; a missing list and any null element both throw
		 * at their !! assertions.
		 */
		override fun map(reader: ResponseReader) = with(Data) {
			// Every list entry is required to be present
			Data(reader.readList(FIELDS[0]) { it.readObject(CategoryMapper) }!!.map { it!! })
		}
	}

	companion object {
		/**
		 * Returns the same operation name that the query text declares.
		 */
		val OPERATION_NAME = object : OperationName {
			override fun name(): String {
				return "mobile_getStoreCategoriesToFollow"
			}
		}

		/**
		 * Minified once when the companion is initialized, and every instance returns this same
		 * text from queryDocument.
		 */
		private val OPERATION_QUERY = QueryDocumentMinifier.minify(
			"query mobile_getStoreCategoriesToFollow(\$userId: ID) {\n" +
				"  getStoreCategoriesToFollow(userId: \$userId) {\n" +
				"    __typename\n" +
				"    categoryValue\n" +
				"    imageUrl\n" +
				"    isLeaf\n" +
				"    normalizedCategoryId\n" +
				"  }\n" +
				"}"
		)
	}

	/**
	 * Equality and hashCode depend only on userId, the query's one input.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetStoreCategoriesToFollowQuery) return false

		if (userId != other.userId) return false
		return true
	}

	override fun hashCode(): Int {
		return userId.hashCode()
	}

	override fun toString(): String {
		return "Mobile_getStoreCategoriesToFollowQuery(userId=$userId)"
	}
}
