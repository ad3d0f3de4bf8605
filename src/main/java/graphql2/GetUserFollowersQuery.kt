/*
 * Fetches one page of a user's followers using cursor paging: the caller passes the user ID, a
 * page size in first and a cursor in after. Each node carries the follower's identity, avatar
 * URLs, permalink and whether they are followed. serializeVariables writes the three variables in
 * the order the document declares them. adapter() decodes the reply into Data, whose pageInfo
 * tells the caller where the next page starts. The text, hash and name come from the companion
 * object.
 */
package graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.adapters2.UsersAdapter
import app.graphql.users.FollowersQuery

    /**
     * after is non-nullable, matching String! in the document, so every request, the first
     * included, has to supply some cursor string.
     */
    data class GetUserFollowersQuery(
      val `userId`: Int,
      val `first`: Int,
      val `after`: String
    ) : Query<GetUserFollowersQuery.Data> {
      override fun id(): String = OPERATION_ID

      override fun document(): String = OPERATION_DOCUMENT

      override fun name(): String = OPERATION_NAME

      override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
          CustomScalarAdapters): Unit {
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, this@GetUserFollowersQuery.userId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, this@GetUserFollowersQuery.first)
        writer.name("after")
        // Only name/value pairs are written here, so the writer must already be inside an open
        // JSON object when this runs.
        StringAdapter.toJson(writer, customScalarAdapters, this@GetUserFollowersQuery.after)
      }

      override fun adapter(): Adapter<Data> {
        return UsersAdapter.obj(false)
      }

      override fun rootField(): CompiledField {
        val _builder = CompiledField.Builder("data", QueryType.type)
        return _builder.selections(FollowersQuery.usersRootFields).build()
      }

      public data class Data(
        val `users`: GetUserFollowersQueryUsers?
      ) : Query.Data

      /**
       * To fetch the next page, pass pageInfo.endCursor as after in a new query and stop once
       * hasNextPage is false. pageInfo and hasNextPage are non-nullable here, while edges and each
       * node may be null.
       */
      public data class GetUserFollowersQueryUsers(
        val `pageInfo`: GetUserFollowersQueryPageInfo,
        val `edges`: List<GetUserFollowersQueryEdge>?
      )

      public data class GetUserFollowersQueryPageInfo(
        val `endCursor`: String?,
        val `hasNextPage`: Boolean
      )

      public data class GetUserFollowersQueryEdge(
        val `node`: GetUserFollowersQueryNode?
      )

      public data class GetUserFollowersQueryNode(
        val `id`: String?,
        val `email`: String?,
        val `avatarUrl`: List<String>?,
        val `avatarImgproxyUrl`: List<String>?,
        val `permalink`: String?,
        val `isFollowing`: Boolean?,
        val `fullNameOrPermalink`: String?
      )

      public companion object {
        // Hash identifying the operation on the server
        public const val OPERATION_ID: String = """aa2709585ba4371cc80495e9c15a3ceee2d155d5ea074534f78b88bd1d4c8d3c"""

        public val OPERATION_DOCUMENT: String
          get() = """query GetUserFollowers(${'$'}userId: Int!, ${'$'}first: Int!, ${'$'}after: String!) { users(filter: "followers", filterParams: ${'$'}userId, first: ${'$'}first, after: ${'$'}after) { pageInfo { endCursor hasNextPage } edges { node { id email avatarUrl avatarImgproxyUrl permalink isFollowing fullNameOrPermalink } } } }"""

        public const val OPERATION_NAME: String = "GetUserFollowers"
      }
    }
