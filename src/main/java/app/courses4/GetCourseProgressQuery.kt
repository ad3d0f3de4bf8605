/*
 * Defines a GraphQL query that fetches, for one course id, the completion and video-progress state
 * of its units, lessons, tasks and final project. The same unit and final-project selection
 * appears twice in the document: directly on the node and again under node.courses. That is why
 * the model has parallel class pairs, such as CourseUnit2 and CourseUnit1. The single Int variable
 * is written by serializeVariables, and the response is read by the adapter from
 * CourseProgressAdapters into the Data tree below.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.CourseProgressAdapters
import app.course2.VideoData
import app.graphql.QueryType
import app.graphql.selections.CourseDetailFields

data class GetCourseProgressQuery(val id: Int) : Query<GetCourseProgressQuery.Data> {
    companion object {
        /**
         * The dollar signs are escaped so Kotlin does not interpolate them. Both fragments follow
         * the operation in the same string, and their field names and nesting correspond to the
         * data classes below.
         */
        val document = "query GetCourseProgress(\$id: Int!) { courses(id: \$id) { edges { node { isBasic courseUnits { id courseLessons { id videoItem { __typename ...VideoDataProgress } } courseTasks { id completedByUser } completedByUser } finalProject { id videoItem { __typename ...VideoDataProgress } } courses { courseUnits { id courseLessons { id videoItem { __typename ...VideoDataProgress } } courseTasks { id completedByUser } completedByUser } finalProject { id videoItem { __typename ...VideoDataProgress } } } } } } }  fragment VideoProgress on VideoItemUserProgression { id percentProgress progress trackedAt }  fragment VideoDataProgress on VideoItem { id duration videoItemUserProgression { __typename ...VideoProgress } }"
        /**
         * Returned unchanged by id(). Being a constant, it does not follow edits to the document
         * string.
         */
        const val operationId = "c09973e106866e1f1412eda68b96ee74a790139858ea199bce2eabfbe2a6749b"
    }

    // Operation id
    override fun id() = operationId

    // Operation document
    override fun document() = document

    /**
     * Matches the operation name declared in the document string.
     */
    override fun name() = "GetCourseProgress"

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key must match the $id variable declared in the document.
        writer.name("id")
        // The property is a non-null Int, matching the Int! declaration, so no null branch is
        // needed.
        IntAdapter.toJson(writer, customScalarAdapters, id)
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<Data> = CourseProgressAdapters.data.obj(false)

    // Root field "data" of the query type with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(
            CourseDetailFields.courseDetailSelection).build()

    /**
     * Root of the parsed response; courses is null when the field is absent.
     */
    data class Data(val courses: Courses?) : Query.Data

    data class Courses(val edges: List<Edge>?)

    data class Edge(val node: Node?)

    /**
     * The top-level units and final project, plus nested courses that repeat that shape one level
     * down.
     */
    data class Node(val isBasic: Boolean?, val courseUnits: List<CourseUnit2>?, val finalProject: FinalProject2?, val courses: List<Course>?)

    data class CourseUnit2(val id: String?, val courseLessons: List<CourseLesson>?, val courseTasks: List<CourseTask>?, val completedByUser: Boolean?)

    data class CourseLesson(val id: String?, val videoItem: VideoItem4?)

    /**
     * The typename is non-null because __typename is always selected; the VideoDataProgress
     * fragment fields are held as a VideoData.
     */
    data class VideoItem4(val typename: String, val videoDataProgress: VideoData)

    data class CourseTask(val id: String?, val completedByUser: Boolean?)

    data class FinalProject2(val id: String?, val videoItem: VideoItem1?)

    data class VideoItem1(val typename: String, val videoDataProgress: VideoData)

    /**
     * A nested course has no isBasic or courses field, so the nesting stops at this level.
     */
    data class Course(val courseUnits: List<CourseUnit1>?, val finalProject: FinalProject1?)

    /**
     * Same fields as CourseUnit2, kept as a separate type for the nested path.
     */
    data class CourseUnit1(val id: String?, val courseLessons: List<CourseLesson1>?, val courseTasks: List<CourseTask1>?, val completedByUser: Boolean?)

    data class CourseLesson1(val id: String?, val videoItem: VideoItem2?)

    data class VideoItem2(val typename: String, val videoDataProgress: VideoData)

    data class CourseTask1(val id: String?, val completedByUser: Boolean?)

    data class FinalProject1(val id: String?, val videoItem: VideoItem3?)

    data class VideoItem3(val typename: String, val videoDataProgress: VideoData)

}
