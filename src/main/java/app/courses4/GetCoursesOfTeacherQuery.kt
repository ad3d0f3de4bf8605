/*
 * Defines an Apollo GraphQL query that asks for the courses a given user teaches and parses the
 * reply into nested nullable data classes. The caller supplies only userId. The query text, the
 * compiled selections from TeachingCoursesSelections and CoursesNodesAdapter together describe the
 * request and turn the JSON response into Data.
 */
package app.courses4

import app.graphql.adapter2.CoursesNodesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.selections.TeachingCoursesSelections
import app.graphql.QueryType

data class GetCoursesOfTeacherQuery(
    val userId: Int,
) : Query<GetCoursesOfTeacherQuery.Data> {
    override fun name(): String = "GetCoursesOfTeacher"
    override fun id(): String = "c2c1cd5cd92017d7bedd81fd67eb9d71935b82fa7f7a95d1e6f093cb3de2c9c7"
    /**
     * The "teaching" filter is fixed in the query text, so only userId changes between requests;
     * each dollar sign is escaped so Kotlin does not read it as a string template.
     */
    override fun document(): String =
        "query GetCoursesOfTeacher(\$userId: Int!) { courses(userId: \$userId, filter: \"teaching\") { nodes { id mainCategory { id } title aasmState userAccess coverColor cover { imgproxyUrl } teacher { fullNameOrPermalink id } } } }"

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = QueryType.type)
            .selections(TeachingCoursesSelections.coursesSelections)
            .build()

    /**
     * The JSON response is parsed by CoursesNodesAdapter, which obj(false) wraps as an object
     * adapter.
     */
    override fun adapter(): Adapter<Data> = CoursesNodesAdapter.obj(false)

    /**
     * userId is declared Int! in the query, so it is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, userId)
    }

    companion object {
    }

    /**
     * Every field in these classes is nullable, so a field the response leaves out or sets to null
     * is read as null rather than causing a failure.
     */
    data class Data(
        val courses: Courses?
    ) : Query.Data

    data class Courses(
        val nodes: List<Node?>?
    )

    data class Node(
        val id: String?,
        val mainCategory: MainCategory?,
        val title: String?,
        val aasmState: String?,
        val userAccess: Boolean?,
        val coverColor: String?,
        val cover: Cover?,
        val teacher: Teacher2?
    )

    data class MainCategory(
        val id: String?
    )

    /**
     * imgproxyUrl is a list whose entries may each be null.
     */
    data class Cover(
        val imgproxyUrl: List<String?>?
    )

    data class Teacher2(
        val fullNameOrPermalink: String?,
        val id: String?
    )
}
