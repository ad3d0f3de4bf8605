/*
 * Fetches one course by the constructor's id, with its units, lessons, tasks, resources, files,
 * final project, teachers and child courses. The Apollo runtime reads the query text, the fixed
 * operation id, the variable writer, the root selection tree and the response adapter through the
 * Query interface. The adapter then builds Data, whose Course holds the typename and the
 * FullCourseContentConnection fragment data.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.course2.FullCourseContentConnection
import app.graphql.QueryType
import app.graphql.adapter2.CourseRefWrapperAdapter
import app.graphql.selections.CourseConnectionSelections

data class GetFullCourseContentQuery(val id: Int): Query<GetFullCourseContentQuery.Data> {
    override fun name(): String {
        return "GetFullCourseContent"
    }

    // Query document
    override fun document(): String {
        // The field courses is aliased to course, so the response key is course, which matches
        // Data.course. Child courses repeat the unit, lesson and task selections of the parent
        // course.
        return "query GetFullCourseContent(\$id: Int!) { course: courses(id: \$id) { __typename ...FullCourseContentConnection } }  fragment VideoItemFragment on VideoItem { id duration m3u8Url thumbnailUrl duration }  fragment FullCourseContent on Course { id title isBasic specialization guidedProject url supportsDubbing coverColor purchasedByUser startsAt language mainCategory { id } teacher { id fullNameOrPermalink seekingThisJob avatarImgproxyUrl } teachers { id aboutMe descriptionMd fullNameOrPermalink avatarUrl avatarImgproxyUrl } openForPlusV2Until cover { imgproxyUrl } loggedHomeCover { imgproxyUrl } courseUnits { id title body completedByUser courseLessons { id title body isPublic videoItem { __typename ...VideoItemFragment } } courseTasks { id title body isExercise practiceNumber topicId completedByUser } courseResources { id title bodyHtml } courseFiles { id title body url } } finalProject { id title body videoItem { __typename ...VideoItemFragment } } courses { id title isBasic url coverColor teacher { id fullNameOrPermalink seekingThisJob avatarImgproxyUrl } cover { imgproxyUrl } loggedHomeCover { imgproxyUrl } courseUnits { id title body completedByUser courseLessons { id title body isPublic videoItem { __typename ...VideoItemFragment } } courseTasks { id title body isExercise practiceNumber topicId completedByUser } courseResources { id title bodyHtml } courseFiles { id title body url } } finalProject { id title body videoItem { __typename ...VideoItemFragment } } } }  fragment FullCourseContentConnection on CourseConnection { nodes { __typename ...FullCourseContent } }"
    }

    // Operation id
    override fun id(): String {
        // This is a fixed constant, not computed from document(), so editing the query text leaves
        // it unchanged.
        return "54bc0c425799677daedbde7cec2c54fe1431f0cefed63f132d687db17ed1d86e"
    }

    // Writes the query variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Only the name and value pair is written, so the caller must already have opened the JSON
        // object; for id = 42 the output is "id":42.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, this.id)
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        // The selection tree comes from CourseConnectionSelections rather than from parsing
        // document().
        return CompiledField.Builder("data", QueryType.type).selections(CourseConnectionSelections.coursesSelections).build()
    }

    // Adapter that reads the response data
    override fun adapter(): ObjectAdapter<Data> {
        // CourseRefWrapperAdapter builds Data, and obj wraps it with its buffered flag set to
        // false.
        return CourseRefWrapperAdapter.obj(false)
    }

    /**
     * course is null when the response holds null for the aliased field.
     */
    data class Data(val course: Course?) : Query.Data

    data class Course(val __typename: String, val fullCourseContentConnection: FullCourseContentConnection)
}
