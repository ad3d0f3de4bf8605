/*
 * Describes one GraphQL query for an Apollo Kotlin client that asks whether the user with a given
 * Int id is followed. The query supplies its text, operation name and fixed id, writes its single
 * variable as JSON, and hands response parsing to an object adapter. The parsed result nests as
 * Data → UserProfile → isFollowing, and each level may be null. Equality, hashing and toString
 * depend only on the value fields, so two queries with the same userId compare equal.
 */
package graphql2

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.adapters2.UserProfileAdapter2
import app.graphql.users.UserIsFollowingQuery as IsUserFollowingQuerySelections
import app.misc.GeneralHelper

/**
 * Query telling whether the user with the given id is followed.
 */
class IsUserFollowingQuery(
  val userId: Int
) : Query<IsUserFollowingQuery.Data> {
  /**
   * Roots the selection tree at a field named "data" on the query type, using the shared selection
   * set that the client reads when it parses or caches the response.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.type)
    builder.selections(IsUserFollowingQuerySelections.userProfileFields)
    return builder.build()
  }

  /**
   * The \$ escapes keep $userId literal in the GraphQL text rather than triggering Kotlin string
   * templates. The variable is declared Int!, which matches the Int property written in
   * serializeVariables.
   */
  override fun document(): String = "query isUserFollowing(\$userId: Int!) { userProfile(id: \$userId) { isFollowing } }"

  override fun name(): String = "isUserFollowing"

  override fun id(): String = "2f10770fee4cf840e7bc699527a8457de1b15fd5f53e31b74d3cc3f820ef6655"

  /**
   * obj(false) wraps the adapter as an unbuffered object adapter.
   */
  override fun adapter(): ObjectAdapter<Data> = UserProfileAdapter2.obj(false)

  /**
   * Writes exactly one "userId" key. The name is emitted before its value, and the key must match
   * the $userId variable declared in document().
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters,
        userId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IsUserFollowingQuery) return false
    if (userId != other.userId) return false
    return true
  }

  /**
   * Hashes only userId, so it stays consistent with equals.
   */
  override fun hashCode(): Int {
    var result = userId.hashCode()
    return result
  }

  override fun toString(): String = GeneralHelper.appendIntSuffix(StringBuilder("IsUserFollowingQuery(userId="), userId, ")")

  class UserProfile(
    val isFollowing: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserProfile) return false
      if (isFollowing != other.isFollowing) return false
      return true
    }

    override fun hashCode(): Int {
      // A null isFollowing hashes to 0, so an unknown follow state hashes like any other value
      // that hashes to 0.
      var result = isFollowing?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "UserProfile(isFollowing=$isFollowing)"
  }

  class Data(
    val userProfile: UserProfile?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (userProfile != other.userProfile) return false
      return true
    }

    override fun hashCode(): Int {
      var result = userProfile?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(userProfile=$userProfile)"
  }

  companion object {
  }
}
