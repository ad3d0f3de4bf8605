package app.courses4

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.QueryType
import app.graphql.adapter2.CourseFileAdapter
import app.graphql.selections.CourseFileSelections

// URL of the course file with the given id
class GetResourceQuery(
    val id: Int
) : P_2<GetResourceQuery.ResourceData> {
  /**
   * d() declares $id as Int!, matching the non-null id. The dollar signs are escaped so Kotlin
   * does not treat them as string templates.
   */
  override fun name(): String = "GetResource"

  // Operation id
  override fun c(): String = "09a66ec19aa269901739e0490e7c75b59ef816c9f810e3b7bc82fe5f161972eb"

  // Query document
  override fun d(): String =
      "query GetResource(\$id: Int!) { courseFile(id: \$id) { url } }"

  // Root field of the response
  override fun a(): p_2 = p_2.a_2("data", QueryType.type)
      .b(CourseFileSelections.courseFileSelections)
      .a()

  // Response adapter
  override fun b(): K_2<ResourceData> = c_2.b(CourseFileAdapter, false)

  // Writes the query variables
  override fun e(writer: e_2, customScalarAdapters: y_2) {
    writer.V0("id")
    c_2.b.b(writer, customScalarAdapters, id)
  }

  companion object

  /**
   * Only id decides equality and hashCode, so queries for the same file are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetResourceQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "GetResourceQuery(id=$id)"

  /**
   * Both courseFile and its url are nullable, so reading the URL means checking two null levels.
   */
  class ResourceData(val courseFile: CourseFile?) : P_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResourceData) return false
      return courseFile == other.courseFile
    }

    override fun hashCode(): Int = courseFile?.hashCode() ?: 0

    override fun toString(): String = "Data(courseFile=$courseFile)"
  }

  class CourseFile(val url: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseFile) return false
      return url == other.url
    }

    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun toString(): String = "CourseFile(url=$url)"
  }
}
