/*
 * Defines a GraphQL query that fetches tracking details for the course with the given id: its
 * category, units and lessons, audio languages, and whether the user bought it. The query supplies
 * its text, operation id and name, and writes the single id variable. It leaves parsing of the
 * response to the root adapter and to the compiled selections built from the course selections.
 */
package app.playertracking

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.QueryRootType
import app.graphql.QueryType
import graphql.queries.CourseQueries
import player.course.PlayerTrackingInfoConnection

class GetPlayerTrackingInfoQuery(val id: Int) : Query<GetPlayerTrackingInfoQuery.Data> {

  companion object {
    /**
     * The query text that is sent; the variable declared here must match the one
     * serializeVariables writes, so a rename must change both.
     */
    const val OPERATION_DEFINITION = "query GetPlayerTrackingInfo(${'$'}id: Int!) { course: courses(id: ${'$'}id) { __typename ...PlayerTrackingInfoConnection } }  fragment PlayerTrackingInfo on Course { id mainCategory { id } isBasic courseUnits { id courseLessons { id } } availableAudioLanguages purchasedByUser }  fragment PlayerTrackingInfoConnection on CourseConnection { nodes { __typename ...PlayerTrackingInfo } }"
    const val OPERATION_ID = "b91306cf67924f52b8260300950568a7e85854c7b4de1d41944247d5a12ac041"
  }

  /**
   * course is nullable, so callers must handle a response that has no course.
   */
  data class Data(
    val course: Course?
  ) : Query.Data

  data class Course(
    val __typename: String,
    val playerTrackingInfoConnection: PlayerTrackingInfoConnection
  )

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.type)
    with(builder) {
      selections(CourseQueries.courseSelections)
    }
    return builder.build()
  }

  override fun adapter(): Adapter<Data> {
    return QueryRootType.type.obj(false)
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DEFINITION

  /**
   * Writes only the id variable, as the Int the document declares with $id: Int!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, id)
  }

  override fun name(): String = "GetPlayerTrackingInfo"

  override fun toString() = "GetPlayerTrackingInfoQuery(id=$id)"

  /**
   * Equality and hash use id alone, so two queries for the same id compare equal.
   */
  override fun hashCode() = id.hashCode()

  override fun equals(other: Any?) = this === other || other is GetPlayerTrackingInfoQuery && id == other.id
}
