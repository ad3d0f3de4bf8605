/*
 * Describes one GraphQL read of the courses a user has purchased, and the shape of its answer. The
 * client takes the name, id and document text from this object and writes the single userId
 * variable through serializeVariables. It then decodes the response with the adapter and
 * root-field selections into PurchasedCoursesData, which holds Courses, whose nodes are CourseNode
 * values with nested MainCategory, Cover and Teacher2. Each response type is a read-only holder
 * whose equality and hash use all its fields, with null counted as a value of its own.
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
import app.graphql.adapter2.CourseListFieldAdapter
import app.graphql.selections.PurchasedCoursesSelections

// Purchased courses of the user with the given userId.
class GetPurchasedCoursesByUserIdQuery(
    val userId: Int
) : Query<GetPurchasedCoursesByUserIdQuery.PurchasedCoursesData> {
  /**
   * Same name as the operation declared in the document text below.
   */
  override fun name(): String = "GetPurchasedCoursesByUserId"

  // Operation id
  override fun id(): String = "8acb8dc65ab652f7f769d1db2bf21e29257535fd1de03b2be5ca1fce32ab3fd7"

  // Query document
  override fun document(): String =
      "query GetPurchasedCoursesByUserId(\$userId: Int!) { courses(userId: \$userId, filter: \"visible_purchased\") { nodes { id title aasmState userAccess coverColor mainCategory { id } cover { imgproxyUrl } teacher { fullNameOrPermalink id } } } }"

  // Root field of the response
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
     .selections(PurchasedCoursesSelections.coursesSelections)
     .build()

  // Response adapter
  override fun adapter(): ObjectAdapter<PurchasedCoursesData> = CourseListFieldAdapter.obj(false)

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name is written before its value because JsonWriter pairs each name with the next value.
    // No object is opened here, so the pair lands in the variables object the caller has opened.
    // The visible_purchased filter is fixed in the document and is never sent as a variable.
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, userId)
  }

  companion object {}

  /**
   * Two queries are equal exactly when their userId matches.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPurchasedCoursesByUserIdQuery) return false
    return userId == other.userId
  }

  /**
   * Only userId feeds the hash, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String = "GetPurchasedCoursesByUserIdQuery(userId=$userId)"

  /**
   * Both courses and its nodes are nullable, so callers see an absent list and an empty list as
   * different states.
   */
  class PurchasedCoursesData(val courses: Courses?) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PurchasedCoursesData) return false
      return courses == other.courses
    }

    /**
     * A null courses hashes to 0, and equals treats two nulls as equal.
     */
    override fun hashCode(): Int = courses?.hashCode() ?: 0

    override fun toString(): String = "Data(courses=$courses)"
  }

  class Courses(val nodes: List<CourseNode>?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Courses) return false
      return nodes == other.nodes
    }

    override fun hashCode(): Int = nodes?.hashCode() ?: 0

    override fun toString(): String = "Courses(nodes=$nodes)"
  }

  class CourseNode(
    val id: String?,
    val title: String?,
    val aasmState: String?,
    val userAccess: Boolean?,
    val coverColor: String?,
    val mainCategory: MainCategory?,
    val cover: Cover?,
    val teacher: Teacher2?,
  ) {
    /**
     * Fields are compared in declaration order, and the first difference returns false. Nested
     * values such as cover and teacher use their own equals, so separate objects with equal
     * content compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseNode) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (aasmState != other.aasmState) return false
      if (userAccess != other.userAccess) return false
      if (coverColor != other.coverColor) return false
      if (mainCategory != other.mainCategory) return false
      if (cover != other.cover) return false
      return teacher == other.teacher
    }

    /**
     * Each field is folded in as 31 * result + fieldHash, and null fields add 0. For example, a
     * node with every field null hashes to 0.
     */
    override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (aasmState?.hashCode() ?: 0)
      result = 31 * result + (userAccess?.hashCode() ?: 0)
      result = 31 * result + (coverColor?.hashCode() ?: 0)
      result = 31 * result + (mainCategory?.hashCode() ?: 0)
      result = 31 * result + (cover?.hashCode() ?: 0)
      result = 31 * result + (teacher?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Node(id=$id, title=$title, aasmState=$aasmState, userAccess=$userAccess, coverColor=$coverColor, mainCategory=$mainCategory, cover=$cover, teacher=$teacher)"
  }

  class MainCategory(val id: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MainCategory) return false
      return id == other.id
    }

    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "MainCategory(id=$id)"
  }

  /**
   * List equality compares elements in order, so the same URLs in a different order make two
   * covers unequal.
   */
  class Cover(val imgproxyUrl: List<String>?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Cover) return false
      return imgproxyUrl == other.imgproxyUrl
    }

    override fun hashCode(): Int = imgproxyUrl?.hashCode() ?: 0

    override fun toString(): String = "Cover(imgproxyUrl=$imgproxyUrl)"
  }

  class Teacher2(val fullNameOrPermalink: String?, val id: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Teacher2) return false
      if (fullNameOrPermalink != other.fullNameOrPermalink) return false
      return id == other.id
    }

    /**
     * Worked case: with fullNameOrPermalink null and id "a", the result is 31 * 0 + 97 = 97,
     * because "a".hashCode() is 97.
     */
    override fun hashCode(): Int {
      var result = fullNameOrPermalink?.hashCode() ?: 0
      result = 31 * result + (id?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Teacher(fullNameOrPermalink=$fullNameOrPermalink, id=$id)"
  }
}
