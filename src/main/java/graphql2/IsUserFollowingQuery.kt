package graphql2

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.QueryType
import app.graphql.adapters2.UserProfileAdapter2
import app.graphql.selections.IsUserFollowingQuerySelections
import app.misc.GeneralHelper

/**
 * Query telling whether the user with the given id is followed.
 */
class IsUserFollowingQuery(
  val userId: Int
) : P_2<IsUserFollowingQuery.Data> {
  override fun a(): p_2 {
    val builder = p_2.a_2("data", QueryType.type)
    builder.b(IsUserFollowingQuerySelections.root)
    return builder.a()
  }

  /**
   * userId is declared Int! in the operation text, which matches the non-null Int property that
   * e() writes.
   */
  override fun d(): String = "query isUserFollowing(\$userId: Int!) { userProfile(id: \$userId) { isFollowing } }"

  override fun name(): String = "isUserFollowing"

  override fun c(): String = "2f10770fee4cf840e7bc699527a8457de1b15fd5f53e31b74d3cc3f820ef6655"

  override fun b(): K_2<Data> = c_2.b(UserProfileAdapter2, false)

  override fun e(writer: e_2, customScalarAdapters: y_2) {
    // This name must match the $userId variable in d(), or the value is not bound.
    writer.V0("userId")
    c_2.b.b(writer, customScalarAdapters,
        userId)
  }

  /**
   * Equality and hashCode depend only on userId, so two queries for the same id are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IsUserFollowingQuery) return false
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    return result
  }

  override fun toString(): String = GeneralHelper.appendIntAndString(StringBuilder("IsUserFollowingQuery(userId="), userId, ")")

  /**
   * isFollowing is nullable, so a null answer stays distinct from false.
   */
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
      // A null isFollowing hashes to 0.
      var result = isFollowing?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "UserProfile(isFollowing=$isFollowing)"
  }

  class Data(
    val userProfile: UserProfile?
  ) : P_2.a_2 {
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
