/*
 * Sends a GraphQL query that looks up one user's profile by numeric ID and returns only its
 * permalink. The companion object supplies the text, hash and name, and serializeVariables writes
 * the single userId variable as an integer. The adapter from adapter() turns the reply into Data.
 * Both userProfile and permalink are nullable, so a missing profile or permalink shows up as null
 * rather than as a value.
 */
package graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.adapters2.UserProfileAdapter
import app.graphql.users.UserPermalinkQuery

    data class GetPermalinkQuery(val `userId`: Int) : Query<GetPermalinkQuery.Data> {
      override fun id(): String = OPERATION_ID

      override fun document(): String = OPERATION_DOCUMENT

      override fun name(): String = OPERATION_NAME

      override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
          CustomScalarAdapters): Unit {
        writer.name("userId")
        // Unlike the follow mutation, userId here is an Int, written as a JSON number to match the
        // document's Int! declaration.
        IntAdapter.toJson(writer, customScalarAdapters, this@GetPermalinkQuery.userId)
      }

      override fun adapter(): Adapter<Data> {
        return UserProfileAdapter.obj(false)
      }

      override fun rootField(): CompiledField {
        val _builder = CompiledField.Builder("data", QueryType.type)
        return _builder.selections(UserPermalinkQuery.userProfileFields).build()
      }

      public data class Data(
        val `userProfile`: GetPermalinkQueryUserProfile?
      ) : Query.Data

      public data class GetPermalinkQueryUserProfile(
        val `permalink`: String?
      )

      public companion object {
        // Hash identifying the operation on the server
        public const val OPERATION_ID: String = """25731a07e0005a8ee4d9eb04a01cc453e206f14a3c8fcd4cc416bfbe470d28e6"""

        public val OPERATION_DOCUMENT: String
          get() = """query getPermalink(${'$'}userId: Int!) { userProfile(id: ${'$'}userId) { permalink } }"""

        public const val OPERATION_NAME: String = "getPermalink"
      }
    }
