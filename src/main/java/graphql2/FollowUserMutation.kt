/*
 * Sends a GraphQL mutation that follows one user by ID and reads back a success flag plus an
 * optional error code and description. The operation text, its hash and its name come from the
 * companion object. serializeVariables writes the single userId variable, and the adapter from
 * adapter() decodes the reply into Data. rootField describes the same selection in compiled form.
 */
package graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MutationType
import app.graphql.adapters2.FollowUserAdapter
import app.graphql.users.FollowUserMutation as FollowUserSelections

    data class FollowUserMutation(val `userId`: String) : Mutation<FollowUserMutation.Data> {
      override fun id(): String = OPERATION_ID

      override fun document(): String = OPERATION_DOCUMENT

      override fun name(): String = OPERATION_NAME

      override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
          CustomScalarAdapters): Unit {
        writer.name("userId")
        // userId is written as a JSON string, matching the ID! type the document declares for it.
        StringAdapter.toJson(writer, customScalarAdapters, this@FollowUserMutation.userId)
      }

      override fun adapter(): Adapter<Data> {
        return FollowUserAdapter.obj(false)
      }

      override fun rootField(): CompiledField {
        val _builder = CompiledField.Builder("data", MutationType.type)
        // The compiled selections describe the same response as the field list in
        // OPERATION_DOCUMENT, so a change to one has to be made in the other.
        return _builder.selections(FollowUserSelections.followUserFields).build()
      }

      public data class Data(
        val `followUser`: FollowUserMutationFollowUser?
      ) : Mutation.Data

      public data class FollowUserMutationFollowUser(
        val `success`: Boolean?,
        val `error`: FollowUserMutationError?
      )

      public data class FollowUserMutationError(
        val `code`: Int?,
        val `description`: String?
      )

      public companion object {
        // Hash identifying the operation on the server
        public const val OPERATION_ID: String = """cd9d3bf3e393b2d5155f1e8812ba36f1404860d2698b52d79a29d8b6f663bc9a"""

        public val OPERATION_DOCUMENT: String
          get() = """mutation FollowUser(${'$'}userId: ID!) { followUser(userId: ${'$'}userId, follow: true) { success error { code description } } }"""

        public const val OPERATION_NAME: String = "FollowUser"
      }
    }
