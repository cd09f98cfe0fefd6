/*
 * Describes the users_updateUserInfo GraphQL mutation, which sends a user id and a UserInfoInput
 * and gets back the updated object's __typename and userId. Both variables are required, so
 * nothing here is wrapped in Input or skipped. The variables live in an anonymous object that
 * closes over the constructor values, and replies are parsed through UpdateUserInfoFieldMapper and
 * then UpdateUserInfoMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.QueryDocumentMinifier

import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import com.apollographql.apollo.api.internal.ResponseReader

import app.search.UserInfoInput
import app.search.UserProfileInputSerializer
import app.search.CustomScalarType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.ByteString

data class UpdateUserInfoMutation (
            val userId: String, 
            val info: UserInfoInput
    ) : MutationOperation<UpdateUserInfoMutation.UpdateUserInfoData, UpdateUserInfoMutation.UpdateUserInfoData, Operation.Variables> {
    

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        override fun valueMap() : Map<String, Any?> {
            val builder = mutableMapOf<String, Any?>()
            builder["userId"] = userId
            builder["info"] = info
            return builder
        }

        // this@UpdateUserInfoMutation is needed because a plain this here would be the anonymous
        // Variables object.
        override fun marshaller() : InputFieldMarshaller {
            return UpdateUserInfoMutation.UpdateUserInfoVariablesMarshaller(this@UpdateUserInfoMutation)
        }

    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name() : OperationName {
        return UpdateUserInfoMutation.OPERATION_NAME
    }
    
    override fun variables() : Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<UpdateUserInfoData> {
            return UpdateUserInfoMutation.UpdateUserInfoFieldMapper()
        }

        override fun wrapData(data: UpdateUserInfoMutation.UpdateUserInfoData?): UpdateUserInfoMutation.UpdateUserInfoData? {
            return data
        }

        /**
         * Copies the reply bytes into a Buffer and parses them with this operation and the default
         * scalar adapters.
         */
        override fun parse(byteString: ByteString): Response<UpdateUserInfoMutation.UpdateUserInfoData> {
            val buffer:Buffer = Buffer().write(byteString)
            val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
            return SimpleOperationResponseParser.parse(buffer, this, scalarTypeAdapters)
        }

    override fun toString(): String {
        return "Users_updateUserInfoMutation(userId=" + userId + ", info=" + info + ")"
    }
    
    /**
     * Root data of the reply, holding the single updateUserInfo object.
     */
    data class UpdateUserInfoData(

            val updateUserInfo: UpdateUserInfo
                
    ) : Operation.Data {

        override fun toString(): String {
            return "Data(updateUserInfo=" + updateUserInfo + ")"
        }

        /**
         * Writes both fields of updateUserInfo back, nested under the root field; the cast is
         * needed because writeCustom takes a CustomTypeField.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(fields[0], ResponseFieldMarshaller {
                it.writeString(UpdateUserInfo.fields[0], updateUserInfo.__typename)
                it.writeCustom(UpdateUserInfo.fields[1] as ResponseField.CustomTypeField, updateUserInfo.userId)
            })
        }

        companion object {
            val fields: Array<ResponseField>


            init {
                // Binds the userId and info arguments to the variables of the same names.
                fields = arrayOf(
                        ResponseField.forObject("updateUserInfo", "updateUserInfo", linkedMapOf<String, Any>("userId" to linkedMapOf<String, Any>("kind" to "Variable", "variableName" to "userId".toString()), "info" to linkedMapOf<String, Any>("kind" to "Variable", "variableName" to "info".toString())), false, emptyList())
                )
            }
        }
    }

    data class UpdateUserInfo(
            val __typename : String, 
            val userId : String
    ) {

        companion object {
            val fields: Array<ResponseField>


            init {
                // Order matters: UpdateUserInfoMapper and the marshaller read __typename at index
                // 0 and userId at index 1.
                fields = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("userId", "userId", null, false, CustomScalarType.ID, null)
                )
            }
        }

    }


    /**
     * Reads the root object through fields[0] with UpdateUserInfoMapper; a null object throws via
     * !!.
     */
    class UpdateUserInfoFieldMapper : ResponseFieldMapper<UpdateUserInfoMutation.UpdateUserInfoData> {


            override fun map(responseReader: ResponseReader): UpdateUserInfoMutation.UpdateUserInfoData {
                return UpdateUserInfoData(responseReader.readObject<UpdateUserInfoMutation.UpdateUserInfo>(UpdateUserInfoMutation.UpdateUserInfoData.fields[0],
                    UpdateUserInfoMapper)!!)
            }
        }

    /**
     * Writes userId as the custom ID scalar and info as a nested object through
     * UserProfileInputSerializer, both on every call.
     */
    class UpdateUserInfoVariablesMarshaller(val input: UpdateUserInfoMutation) : InputFieldMarshaller {
            override fun marshal(writer : InputFieldWriter) {
                writer.writeCustom("userId", CustomScalarType.ID, input.userId)
                writer.writeObject("info", UserProfileInputSerializer(input.info))
            }
        }
    
    class UpdateUserInfoOperationName: OperationName {

                override fun name(): String {
                    return "users_updateUserInfo"
                }
        }
    
    companion object {
    /**
     * Both $userId and $info are declared non-null, which matches the marshaller writing both
     * unconditionally.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation users_updateUserInfo(\$userId: ID!, \$info: UserInfoInput!) {\n" + 
                "  updateUserInfo(userId: \$userId, info: \$info) {\n" + 
                "    __typename\n" + 
                "    userId\n" + 
                "  }\n" + 
                "}")

        val OPERATION_NAME: OperationName = UpdateUserInfoMutation.UpdateUserInfoOperationName()
    }
}
