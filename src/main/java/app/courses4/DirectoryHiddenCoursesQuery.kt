/*
 * Describes a parameterless GraphQL query that lists the ids of courses matching the fixed filter
 * directory_hidden. The filter is a literal in document(), so serializeVariables() writes nothing
 * and every instance sends identical text; equals() and hashCode() therefore treat all instances
 * as one value. CoursesFieldAdapter reads the reply into DirectoryHiddenCoursesData, where the
 * nodes list and each node in it may be null.
 */
package app.courses4

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.adapter2.CoursesFieldAdapter
import app.graphql.selections.CourseCatalogFields

class DirectoryHiddenCoursesQuery : Query<DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesData> {

    data class DirectoryHiddenCoursesNode(val id: String?) {
        override fun toString() = "Node(id=$id)"
    }

    data class DirectoryHiddenCoursesCourses(val nodes: List<DirectoryHiddenCoursesNode?>?) {
        override fun toString() = "Courses(nodes=$nodes)"
    }

    data class DirectoryHiddenCoursesData(val courses: DirectoryHiddenCoursesCourses?): Query.Data {
        override fun toString() = "Data(courses=$courses)"
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        builder.selections(CourseCatalogFields.coursesSelection)
        return builder.build()
    }

    override fun adapter() = CoursesFieldAdapter.obj(false)

    override fun id() = "034d16653bc0764729a6bb8459f52c328ffa6c394ee1736d2e6e580563190a50"

    /**
     * The filter is a quoted literal, escaped as \" in Kotlin, so changing it means editing this
     * text.
     */
    override fun document() =
        "query DirectoryHiddenCourses { " +
                "courses: courses(" +
                "filter: \"directory_hidden\"" +
                ") { " +
                "nodes { " +
                "id " +
                "} " +
                "} " +
                "}"

    override fun name() = "DirectoryHiddenCourses"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Any two instances of this exact class are equal, since the query carries no state; null and
     * other classes give false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other.javaClass != DirectoryHiddenCoursesQuery::class.java) return false

        return true
    }

    /**
     * Uses the class's hash, so all instances share one hash code, consistent with equals().
     */
    override fun hashCode() = DirectoryHiddenCoursesQuery::class.hashCode()

    companion object {
    }
}
