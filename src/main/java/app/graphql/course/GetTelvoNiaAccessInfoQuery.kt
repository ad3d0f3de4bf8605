/*
 * Describes one GraphQL query for the Apollo runtime: for a single course id it asks for the
 * course's connection of nodes, each with its id, the user's access and whether the user purchased
 * it. Apollo builds the request from the name, operation id and document. It writes the id
 * argument through serializeVariables, parses the reply through adapter() into Data, and takes its
 * cache selections from rootField.
 */
package app.graphql.course

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.courses2.CourseListSelectionsV1
import course.graphql.adapters.CourseDataAdapter
import courses.graphql.TelvoNiaAccessInfoConnection

class GetTelvoNiaAccessInfoQuery constructor(
    val id: Int,
) : Query<GetTelvoNiaAccessInfoQuery.Data> {
    override fun name(): String {
        return name
    }

    override fun id(): String {
        return operationId
    }

    override fun document(): String {
        return queryDocument
    }

    override fun adapter(): ObjectAdapter<Data> = CourseDataAdapter.obj(false)

    /**
     * Writes {"id": 7} for id 7; the key has to match the $id variable declared in queryDocument.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    /**
     * course may be null, so callers have to handle a reply that carries no course.
     */
    data class Data(
        val course: Course2?,
    ) : Query.Data

    data class Course2(
        val __typename: String,
        val telvoNiaAccessInfoConnection: TelvoNiaAccessInfoConnection,
    )

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
            .selections(CourseListSelectionsV1.coursesSelections)
            .build()
    }

    companion object {
        private const val operationId = "9ce37173a1311c55b1109b8c6865c555929c0ff8fe91cdd7d4962c36389b94ac"

        private val queryDocument =
            "query getTelvoNiaAccessInfo(\$id: Int!) { course: courses(id: \$id) { __typename ...TelvoNiaAccessInfoConnection } }  fragment TelvoNiaAccessInfo on Course { id userAccess purchasedByUser }  fragment TelvoNiaAccessInfoConnection on CourseConnection { nodes { __typename ...TelvoNiaAccessInfo } }"

        private const val name = "getTelvoNiaAccessInfo"
    }

    /**
     * Only id takes part in equality and hashing, which keeps the two consistent with each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetTelvoNiaAccessInfoQuery) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "GetTelvoNiaAccessInfoQuery(id=$id)"
}
