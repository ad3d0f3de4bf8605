/*
 * Describes a GraphQL query that fetches a course's short description and HTML description by
 * numeric id. document() gives the query text, serializeVariables() writes its single $id, and
 * adapter() with rootField() tell the Apollo runtime how to read the reply into
 * CourseDescriptionData. As a data class, two queries with the same id are equal and hash alike.
 */
package app.courses4

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.course2.DescriptionCourse
import app.graphql.QueryType
import app.graphql.adapter2.CourseFieldAdapter
import app.graphql.selections.CoursesFields

data class CourseDescriptionQuery(val id: Int) : Query<CourseDescriptionQuery.CourseDescriptionData> {

    data class CourseRef(val __typename: String, val descriptionCourse: DescriptionCourse) {
        override fun toString() = "Course(__typename=$__typename, descriptionCourse=$descriptionCourse)"
    }

    /**
     * course is nullable and takes its name from the alias course: courses(id:) in the document.
     */
    data class CourseDescriptionData(val course: CourseRef?): Query.Data {
        override fun toString() = "Data(course=$course)"
    }

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        // The selection tree comes from CoursesFields, not from document(), so editing the query
        // text leaves it unchanged.
        builder.selections(CoursesFields.coursesSelection)
        return builder.build()
    }

    override fun adapter() = CourseFieldAdapter.obj(false)

    override fun id() = "fdcb24ab903e938462bf99bd5869846b049f88a71afe2318fd795c27a8d90795"

    /**
     * \$ escapes Kotlin's string template so the text holds a literal $id; the two spaces after
     * the operation's closing brace only separate it from the fragment definition.
     */
    override fun document() =
        "query CourseDescription(" +
                "\$id: Int!" +
                ") { " +
                "course: courses(" +
                "id: \$id" +
                ") { " +
                "__typename " +
                "...DescriptionCourse " +
                "} " +
                "}  " +
                "fragment DescriptionCourse on CourseConnection { " +
                "nodes { " +
                "shortDescription " +
                "descriptionHtml " +
                "} " +
                "}"

    override fun name() = "CourseDescription"

    /**
     * Writes one entry named id; since it is a non-null Int it is always present, as $id: Int!
     * requires.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        id.let {
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

    companion object {
    }
}
