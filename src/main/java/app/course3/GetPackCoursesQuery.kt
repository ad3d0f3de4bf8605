/*
 * Defines a GraphQL query that fetches course cards by id, including each course's base-tier price
 * for one country. Variables are written as JSON under the names the operation text declares. The
 * response is parsed through CoursesAdapter into the nested Data classes, whose fields are all
 * nullable. The Query overrides return the companion constants for the id, name and text.
 */
package app.course3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.QueryType
import app.graphql.courses.CourseCardFields
import app.graphql3.CoursesAdapter

data class GetPackCoursesQuery(
  val ids: List<Int>,
  val countryCode: String
) : Query<GetPackCoursesQuery.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Writes ids as an array of ints, then countryCode as a string, matching $ids and $countryCode
   * in OPERATION_DOCUMENT; for example ids [3, 7] and "US" write ids: [3,7] and countryCode: "US".
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("ids")
    ListAdapter(IntAdapter).toJson(writer, customScalarAdapters, ids)

    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, countryCode)
  }

  override fun adapter(): Adapter<Data> = CoursesAdapter.obj(false)

  override fun rootField(): CompiledField {
    // The selections come from CourseCardFields.cardCourseListFields, not from the data classes
    // declared below.
    return CompiledField.Builder("data", QueryType.type).selections(CourseCardFields.cardCourseListFields).build()
  }

  data class Data(val courses: Courses?) : Query.Data

  data class Courses(val nodes: List<Node>?)

  data class Node(
    val id: String?,
    val title: String?,
    val teacher: Teacher?,
    val teachers: List<Teacher1>?,
    val cover: Cover?,
    val baseTier: BaseTier?,
    val coverColor: String?
  )

  data class Teacher(val fullNameOrPermalink: String?)

  /**
   * Entry of the teachers list, with more fields than Teacher, which holds only the name of the
   * single teacher field.
   */
  data class Teacher1(
    val id: String?,
    val fullNameOrPermalink: String?,
    val avatarImgproxyUrl: List<String?>?,
    val aboutMe: String?,
    val descriptionMd: String?
  )

  data class Cover(val url: List<String?>?)

  data class BaseTier(
    val tierStem: String?,
    val tierName: String?,
    val countryCode: String?,
    val currencyCode: String?,
    val retailPrice: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "85d8d1c3033cac3cc0275a87a44f4e8f7819b69bc33c4992876612ebb1cdd267"

    const val OPERATION_NAME: String = "GetPackCourses"

    /**
     * baseTier receives the countryCode variable plus a fixed os argument, and cover asks for a
     * single 200 by 200 url size.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetPackCourses(${'$'}ids: [Int!]!, ${'$'}countryCode: String!) { courses(ids: ${'$'}ids) { nodes { id title teacher { fullNameOrPermalink } teachers { id fullNameOrPermalink avatarImgproxyUrl aboutMe descriptionMd } cover { url(sizes: [{ width: 200 height: 200 } ]) } baseTier(countryCode: ${'$'}countryCode, os: \"android\") { tierStem tierName countryCode currencyCode retailPrice } coverColor } } }"
  }
}
