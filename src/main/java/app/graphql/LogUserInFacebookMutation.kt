/*
 * Describes the users_logUserInFacebook GraphQL mutation, which holds a Facebook token plus
 * optional registration options and user id, and sends a fixed host value as the audience
 * variable. Variables come from a LogUserInFacebookVariables built once per instance from this
 * object. To read a reply, parse copies the bytes into an okio Buffer and hands them to
 * SimpleOperationResponseParser, which reads through LogUserInFacebookFieldMapper, then
 * LogUserInFacebookMapper, then AuthenticatedUserFragmentReader2. The variable names in the query
 * text, the field arguments and the variables code must stay in step.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.ResponseReader

import app.search.PostRegistrationOptions
import app.store2.AuthenticatedUserFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.ByteString

/**
 * The Input wrappers let a caller leave postRegistrationOptions and userId undefined, and only
 * defined ones are sent; facebookToken is always sent.
 */
data class LogUserInFacebookMutation (
            val facebookToken: String, 
            val postRegistrationOptions: Input<PostRegistrationOptions>, 
            val userId: Input<String>
    ) : MutationOperation<LogUserInFacebookMutation.LogUserInFacebookData, LogUserInFacebookMutation.LogUserInFacebookData, Operation.Variables> {
    
    /**
     * Sent as the audience variable. Because it sits outside the constructor, the generated equals
     * and copy leave it out, but it holds the same value for every instance.
     */
    val host: String = "d.app.example"

    @Transient
    private val variables: Operation.Variables = LogUserInFacebookVariables(this)

    /**
     * Returns the text that the companion object minifies once, not on every call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name() : OperationName {
        return LogUserInFacebookMutation.OPERATION_NAME
    }
    
    override fun variables() : Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<LogUserInFacebookData> {
            return LogUserInFacebookMutation.LogUserInFacebookFieldMapper()
        }

        /**
         * The data type and the result type are the same class, so data is returned unchanged,
         * null included.
         */
        override fun wrapData(data: LogUserInFacebookMutation.LogUserInFacebookData?): LogUserInFacebookMutation.LogUserInFacebookData? {
            return data
        }

        /**
         * Only the default scalar adapters are used here, so custom scalars such as ID are read
         * with those.
         */
        override fun parse(byteString: ByteString): Response<LogUserInFacebookMutation.LogUserInFacebookData> {
            val buffer:Buffer = Buffer().write(byteString)
            val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
            return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
        }

    /**
     * Folds in host, facebookToken and postRegistrationOptions, multiplying by 31 after each one,
     * then adds userId's hash without multiplying; if every part hashes to 1, that gives ((31 + 1)
     * * 31 + 1) * 31 + 1 = 30784.
     */
    override fun hashCode(): Int {
        var result = host.hashCode() * 31
        result = (result + facebookToken.hashCode()) * 31
        result = (result + postRegistrationOptions.hashCode()) * 31
        return userId.hashCode() + result
    }

    /**
     * Labels host as audience, the variable name it is sent under.
     */
    override fun toString(): String {
        return "Users_logUserInFacebookMutation(audience=" + host + ", facebookToken=" + facebookToken +
                ", postRegistrationOptions=" + postRegistrationOptions + ", userId=" + userId + ")"
    }
    
    /**
     * Root data of the reply: the single logUserInFacebook object, which the mapper requires.
     */
    data class LogUserInFacebookData(

            val logUserInFacebook: LogUserInFacebook
                
    ) : Operation.Data {
      // No normalized cache is used, so only the object's __typename is written back.
      override fun marshaller() = ResponseFieldMarshaller { writer ->
        writer.writeObject(fields[0], ResponseFieldMarshaller { it.writeString(LogUserInFacebook.fields[0], logUserInFacebook.__typename) })
      }


        override fun toString(): String {
            return "Data(logUserInFacebook=" + logUserInFacebook + ")"
        }

        /**
         * fields[0] names the root field and binds each of its four arguments to the variable of
         * the same name, so these names must match the keys that LogUserInFacebookVariables
         * writes.
         */
        companion object {
            val fields: Array<ResponseField>


            init {
                fields = arrayOf(
                        ResponseField.forObject("logUserInFacebook", "logUserInFacebook", linkedMapOf<String, Any>("audience" to linkedMapOf<String, Any>("kind" to "Variable", "variableName" to "audience".toString()), "facebookToken" to linkedMapOf<String, Any>("kind" to "Variable", "variableName" to "facebookToken".toString()), "postRegistrationOptions" to linkedMapOf<String, Any>("kind" to "Variable", "variableName" to "postRegistrationOptions".toString()), "userId" to linkedMapOf<String, Any>("kind" to "Variable", "variableName" to "userId".toString())), false, emptyList())
                )
            }
        }
    }

    /**
     * One logUserInFacebook result, holding its GraphQL type name and the fragment spread into it.
     */
    data class LogUserInFacebook(
            val __typename : String, 
            val fragments : Fragments
    ) {

        companion object {
            val fields: Array<ResponseField>


            init {
                fields = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )
            }
        }

        /**
         * Holds the authenticatedUserFragment parsed from the same object; fields[0] is the
         * descriptor handed to readFragment.
         */
        data class Fragments(

                        val authenticatedUserFragment: AuthenticatedUserFragment

        ) {

            companion object {
                val fields: Array<ResponseField>


                init {
                    fields = arrayOf<ResponseField>(
                            ResponseField.forFragment("__typename", "__typename", emptyList())
                    )
                }
            }
        }
    }


    /**
     * Entry point for reading a reply: it reads the root object through
     * LogUserInFacebookData.fields[0] with LogUserInFacebookMapper, and a missing object throws
     * via !!.
     */
    class LogUserInFacebookFieldMapper : ResponseFieldMapper<LogUserInFacebookMutation.LogUserInFacebookData> {


            override fun map(responseReader: ResponseReader): LogUserInFacebookMutation.LogUserInFacebookData {
                return LogUserInFacebookData(responseReader.readObject<LogUserInFacebookMutation.LogUserInFacebook>(LogUserInFacebookMutation.LogUserInFacebookData.fields[0],
                    LogUserInFacebookMapper)!!)
            }
        }

    
    class LogUserInFacebookOperationName: OperationName {

                override fun name(): String {
                    return "users_logUserInFacebook"
                }
        }
    
    /**
     * In the query text $audience and $facebookToken are non-null while the other two may be null,
     * which matches the variables code writing the first two unconditionally and the others only
     * when defined.
     */
    companion object {
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation users_logUserInFacebook(\$audience: String!, \$facebookToken: String!, \$postRegistrationOptions: PostRegistrationOptions, \$userId: ID) {\n" + 
                "  logUserInFacebook(audience: \$audience, facebookToken: \$facebookToken, postRegistrationOptions: \$postRegistrationOptions, userId: \$userId) {\n" + 
                "    __typename\n" + 
                "    ...authenticatedUserFragment\n" + 
                "  }\n" + 
                "}\n" + 
                "fragment authenticatedUserFragment on AuthenticatedUser {\n" + 
                "  __typename\n" + 
                "  accessToken\n" + 
                "  refreshToken\n" + 
                "  user {\n" + 
                "    __typename\n" + 
                "    bio\n" + 
                "    created\n" + 
                "    email\n" + 
                "    facebookId\n" + 
                "    firstName\n" + 
                "    hasImage\n" + 
                "    imageUrl\n" + 
                "    lastName\n" + 
                "    paypalId\n" + 
                "    referralToken\n" + 
                "    registerStatus\n" + 
                "    userId\n" + 
                "  }\n" + 
                "}")

        val OPERATION_NAME: OperationName = LogUserInFacebookMutation.LogUserInFacebookOperationName()
    }
}
