/*
 * Fetches one page of the users that a given user follows, with the same variables, paging and
 * node fields as the followers query. The text differs from that query only in the filter value
 * "following", and this query also uses a different adapter and compiled selections.
 * serializeVariables writes userId, first and after. adapter() decodes the reply into Data, and
 * rootField supplies the compiled selection set. The text, hash and name come from the companion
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
import app.graphql.adapters2.UsersWrapperAdapter
import app.graphql.users.FollowingQuery

    /**
     * Because this is a data class, two queries with the same userId, first and after are equal
     * and compare as the same request.
     */
    data class GetUserFollowingQuery(
      val `userId`: Int,
      val `first`: Int,
      val `after`: String
    ) : Query<GetUserFollowingQuery.Data> {
      override fun id(): String = OPERATION_ID

      override fun document(): String = OPERATION_DOCUMENT

      override fun name(): String = OPERATION_NAME

      override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
          CustomScalarAdapters): Unit {
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, this@GetUserFollowingQuery.userId)
        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, this@GetUserFollowingQuery.first)
        writer.name("after")
        StringAdapter.toJson(writer, customScalarAdapters, this@GetUserFollowingQuery.after)
      }

      override fun adapter(): Adapter<Data> {
        return UsersWrapperAdapter.obj(false)
      }

      /**
       * The compiled selections come from FollowingQuery rather than FollowersQuery, and they must
       * keep matching the field list in OPERATION_DOCUMENT.
       */
      override fun rootField(): CompiledField {
        val _builder = CompiledField.Builder("data", QueryType.type)
        return _builder.selections(FollowingQuery.usersRootFields).build()
      }

      public data class Data(
        val `users`: GetUserFollowingQueryUsers?
      ) : Query.Data

      public data class GetUserFollowingQueryUsers(
        val `pageInfo`: GetUserFollowingQueryPageInfo,
        val `edges`: List<GetUserFollowingQueryEdge>?
      )

      /**
       * The endCursor of one page becomes the after of the next request. When hasNextPage is
       * false, there is no further page to ask for.
       */
      public data class GetUserFollowingQueryPageInfo(
        val `endCursor`: String?,
        val `hasNextPage`: Boolean
      )

      public data class GetUserFollowingQueryEdge(
        val `node`: GetUserFollowingQueryNode?
      )

      public data class GetUserFollowingQueryNode(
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
        public const val OPERATION_ID: String = """326dad9f712400a1904aa29c2666310b1d88215d9016f78e90569eb1985f24ea"""

        public val OPERATION_DOCUMENT: String
          get() = """query GetUserFollowing(${'$'}userId: Int!, ${'$'}first: Int!, ${'$'}after: String!) { users(filter: "following", filterParams: ${'$'}userId, first: ${'$'}first, after: ${'$'}after) { pageInfo { endCursor hasNextPage } edges { node { id email avatarUrl avatarImgproxyUrl permalink isFollowing fullNameOrPermalink } } } }"""

        public const val OPERATION_NAME: String = "GetUserFollowing"
      }
    }
