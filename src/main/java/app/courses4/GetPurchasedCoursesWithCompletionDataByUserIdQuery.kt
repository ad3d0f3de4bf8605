/*
 * Describes a GraphQL read of the same visible purchased courses for one user, asking only for
 * each course's id, unit count, completion flag and startsAt. serializeVariables writes the userId
 * variable. The response is decoded through the adapter and selection set named here into
 * CompletionData, then Courses, then a list of CourseCompletionNode values. The response types
 * compare and hash by all their fields, with null counted as a value of its own.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.adapter2.CourseListAdapter2
import app.graphql.selections.EnrolledCoursesSelections

// Purchased courses of the user with the given userId, with completion data
class GetPurchasedCoursesWithCompletionDataByUserIdQuery(
    val userId: Int
) : Query<GetPurchasedCoursesWithCompletionDataByUserIdQuery.CompletionData> {
  /**
   * Matches the operation name declared in document().
   */
  override fun name(): String = "GetPurchasedCoursesWithCompletionDataByUserId"

  // Operation id
  override fun id(): String = "bd7d4c2299ba731844390427ffde82897584d466bed9e762f11a8efeb4117a1a"

  // Query document
  override fun document(): String =
      "query GetPurchasedCoursesWithCompletionDataByUserId(\$userId: Int!) { courses(userId: \$userId, filter: \"visible_purchased\") { nodes { id courseUnitsCount completedByUser startsAt } } }"

  // Root field of the response
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(EnrolledCoursesSelections.coursesSelections)
      .build()

  // Response adapter
  override fun adapter(): ObjectAdapter<CompletionData> = CourseListAdapter2.obj(false)

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes only the userId name/value pair into the variables object the caller has opened. The
    // name must come before its value.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  companion object {}

  /**
   * Equality and hash depend only on userId, so two instances for one user are interchangeable as
   * map or set keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPurchasedCoursesWithCompletionDataByUserIdQuery) return false
    return userId == other.userId
  }

  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String =
      "GetPurchasedCoursesWithCompletionDataByUserIdQuery(userId=$userId)"

  class CompletionData(val courses: Courses?) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompletionData) return false
      return courses == other.courses
    }

    override fun hashCode(): Int = courses?.hashCode() ?: 0

    override fun toString(): String = "Data(courses=$courses)"
  }

  class Courses(val nodes: List<CourseCompletionNode>?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Courses) return false
      return nodes == other.nodes
    }

    override fun hashCode(): Int = nodes?.hashCode() ?: 0

    override fun toString(): String = "Courses(nodes=$nodes)"
  }

  /**
   * Every field is nullable, and startsAt is kept as the Int that was decoded, with no conversion
   * here.
   */
  class CourseCompletionNode(
    val id: String?,
    val courseUnitsCount: Int?,
    val completedByUser: Boolean?,
    val startsAt: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseCompletionNode) return false
      if (id != other.id) return false
      if (courseUnitsCount != other.courseUnitsCount) return false
      if (completedByUser != other.completedByUser) return false
      return startsAt == other.startsAt
    }

    /**
     * Uses the same 31-based fold as the other response types. With courseUnitsCount 3 and every
     * other field null, the steps give 0, then 3, then 93, then 2883.
     */
    override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (courseUnitsCount?.hashCode() ?: 0)
      result = 31 * result + (completedByUser?.hashCode() ?: 0)
      result = 31 * result + (startsAt?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Node(id=$id, courseUnitsCount=$courseUnitsCount, completedByUser=$completedByUser, startsAt=$startsAt)"
  }
}
