/*
 * Describes a GraphQL read that fetches the url of one course file by its numeric id. The id is
 * written as the only variable. The response is decoded into ResourceData, which holds an optional
 * CourseFile with an optional url. As a result, a missing file and a file without a url both reach
 * callers as null.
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
import app.graphql.adapter2.CourseFileAdapter
import app.graphql.selections.CourseFileSelections

// URL of the course file with the given id
class GetResourceQuery(
    val id: Int
) : Query<GetResourceQuery.ResourceData> {
  override fun name(): String = "GetResource"

  // Operation id
  override fun id(): String = "09a66ec19aa269901739e0490e7c75b59ef816c9f810e3b7bc82fe5f161972eb"

  // Query document
  override fun document(): String =
      "query GetResource(\$id: Int!) { courseFile(id: \$id) { url } }"

  // Root field of the response
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(CourseFileSelections.courseFileSelections)
      .build()

  // Response adapter
  override fun adapter(): ObjectAdapter<ResourceData> = CourseFileAdapter.obj(false)

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable name id matches $id in the document, and the value is written as an Int.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  companion object {}

  /**
   * Only id decides equality and hash, so two queries for the same file are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetResourceQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "GetResourceQuery(id=$id)"

  /**
   * Check courseFile before reading url, because either level may be null.
   */
  class ResourceData(val courseFile: CourseFile?) : Query.Data {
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
