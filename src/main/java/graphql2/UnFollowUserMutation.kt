/*
 * Describes the GraphQL mutation that unfollows a user by calling followUser with follow fixed to
 * false. Only the String userId varies, and it is sent as the single JSON variable. The response
 * is parsed into Data → FollowUser → Error, and every level is nullable, so callers have to check
 * success and error on their own. Each nested class defines value-based equals and hashCode, and
 * multi-field hashes combine with the multiplier 31.
 */
package graphql2

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MutationType
import app.graphql.adapters2.FollowUserAdapter2
import app.graphql.users.UnfollowUserMutation as UnFollowUserMutationSelections
import app.misc.GeneralHelper

/**
 * un-follow user mutation
 */
class UnFollowUserMutation(
  val userId: String
) : Mutation<UnFollowUserMutation.Data> {
  /**
   * Roots the response at "data" on the mutation type, using the selection set shared with the
   * followUser fields.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", MutationType.type)
    builder.selections(UnFollowUserMutationSelections.followUserFields)
    return builder.build()
  }

  /**
   * The text hard-codes follow: false, so this class can only unfollow. The ID! variable is
   * carried as a plain String through StringAdapter.
   */
  override fun document(): String = "mutation UnFollowUser(\$userId: ID!) { followUser(userId: \$userId, follow: false) { success error { code description } } }"

  override fun name(): String = "UnFollowUser"

  override fun id(): String = "d3692a96f8b162be75312ce2b21e43aa6790ef803a0a89c12983cc698db6effa"

  override fun adapter(): ObjectAdapter<Data> = FollowUserAdapter2.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userId")
    // The key "userId" must match the $userId name in document(), or the server receives no value
    // for the required variable.
    StringAdapter.toJson(writer, customScalarAdapters, userId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnFollowUserMutation) return false
    // The comparison is by string content, so queries built separately with equal ids compare
    // equal.
    if (userId != other.userId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    return result
  }

  /**
   * The helper receives the prefix builder, the id and the closing parenthesis to form the text.
   */
  override fun toString(): String = GeneralHelper.appendString(StringBuilder("UnFollowUserMutation(userId="), userId, ")")

  /**
   * Holds the nested error object selected with code and description. Both may be null when the
   * server leaves them out.
   */
  class Error(
    val code: Int?,
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false
      if (code != other.code) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var result = code?.hashCode() ?: 0
      // Combines the two fields, with 0 standing in for null. For example, code=1 and a null
      // description give 31*1+0 = 31.
      result = 31 * result + (description?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Error(code=$code, description=$description)"
  }

  class FollowUser(
    val success: Boolean?,
    val error: Error?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FollowUser) return false
      if (success != other.success) return false
      if (error != other.error) return false
      return true
    }

    override fun hashCode(): Int {
      var result = success?.hashCode() ?: 0
      // The nested Error hash feeds in here, so two FollowUser values hash alike only when their
      // success flags and error contents hash alike.
      result = 31 * result + (error?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "FollowUser(success=$success, error=$error)"
  }

  class Data(
    val followUser: FollowUser?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (followUser != other.followUser) return false
      return true
    }

    override fun hashCode(): Int {
      var result = followUser?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(followUser=$followUser)"
  }

  companion object {
  }
}
