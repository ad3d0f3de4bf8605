/*
 * Fetches the courses that match one id and reads each returned node through two fragments at
 * once: BasicCourse for the listing, pricing, teacher and child-course fields, and
 * CourseContentFragment2 for the units and their lessons, tasks, resources and files. As in the
 * sibling queries, the Query methods give the runtime the text, constant id, variables and
 * selections. CourseListAdapter then produces Data, which holds a nullable list of Node values.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.course2.BasicCourse
import app.course2.CourseContentFragment2
import app.graphql.QueryType
import app.graphql.adapter2.CourseListAdapter
import app.graphql.selections.CourseNodesSelections

data class GetNoSelvoLiaInfoQuery(val id: Int): Query<GetNoSelvoLiaInfoQuery.Data> {
    override fun name(): String {
        return "GetNoSelvoLiaInfo"
    }

    // Query document
    override fun document(): String {
        // Every node spreads both BasicCourse and CourseContentFragment, so the same course object
        // fills both fields of Node. BasicCourse also spreads CourseChild over nested courses and
        // pulls in CourseTeacherFragment, while CourseContentFragment asks only for the id of
        // nested courses.
        return "query GetNoSelvoLiaInfo(\$id: Int!) { courses(id: \$id) { nodes { __typename ...BasicCourse ...CourseContentFragment } } }  fragment BasicVideoItemFragment on VideoItem { id duration thumbnailUrl }  fragment CourseChild on Course { id title titleDe titleEn titleEs titlePt titleFr titleIt aasmState isBasic openUntil courseLessonsCount language availableAudioLanguages overallVideoDuration cover { imgproxyUrl } finalPriceInApp teacher { fullNameOrPermalink avatarImgproxyUrl id } teacherRole mainCategory { id } votesUpRate votesUpCount purchasesCount courseUnits { id title body courseLessons { id title body isPublic videoItem { __typename ...BasicVideoItemFragment } } } finalProject { id title body videoItem { __typename ...BasicVideoItemFragment } } }  fragment CourseTeacherFragment on Course { teacherDescriptionMd teacherRole teacherCover { imgproxyUrl } teacherRole teacher { confirmedAt aboutMe fullNameOrPermalink avatarImgproxyUrl id } }  fragment BasicCourse on Course { __typename id title titleDe titleEn titleEs titlePt titleFr titleIt purchasedByUser aasmState isBasic specialization guidedProject openUntil directoryHidden nonPurchaseable courseLessonsCount availableAudioLanguages overallVideoDuration startsAt cover { imgproxyUrl } finalPriceInApp mainCategory { id } url votesUpRate votesUpCount purchasesCount coverColor language userAccess courses { __typename ...CourseChild } teachers { id avatarUrl avatarImgproxyUrl fullNameOrPermalink aboutMe descriptionMd } ...CourseTeacherFragment }  fragment VideoItemFragment on VideoItem { id duration m3u8Url thumbnailUrl duration }  fragment CourseContentFragment on Course { id isBasic url courseUnits { id title body completedByUser courseLessons { id title body isPublic videoItem { __typename ...VideoItemFragment } } courseTasks { id title body isExercise practiceNumber topicId completedByUser } courseResources { id title bodyHtml } courseFiles { id title body url } } courses { id } }"
    }

    // Operation id
    override fun id(): String {
        // This is a constant string that stays the same when the query text in document() is
        // edited.
        return "82fe230c7b7c857875c5303034470d1025f1166fb0edc6dfc8936b5f75cbce47"
    }

    // Writes the query variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The single variable is written as "id" with an int value, for example "id":12, inside an
        // object that the caller opens and closes.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, this.id)
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        // The root selections are taken from CourseNodesSelections instead of being parsed from
        // the query text.
        return CompiledField.Builder("data", QueryType.type).selections(CourseNodesSelections.coursesSelections).build()
    }

    // Adapter that reads the response data
    override fun adapter(): ObjectAdapter<Data> {
        // CourseListAdapter turns the response into Data, and obj wraps it with its buffered flag
        // set to false.
        return CourseListAdapter.obj(false)
    }

    /**
     * courses is null when the response has null for that field, so callers must check it before
     * reading the nodes.
     */
    data class Data(val courses: Courses?) : Query.Data

    /**
     * nodes may also be null on its own, separately from courses, and an empty list stays empty.
     */
    data class Courses(val nodes: List<Node>?)

    /**
     * Both fragment fields are non-null, so the adapter must build a BasicCourse and a
     * CourseContentFragment2 for every node it reads.
     */
    data class Node(val __typename: String, val basicCourse: BasicCourse, val courseContentFragment: CourseContentFragment2)
}
