/*
 * Defines a GraphQL query that loads basic content for a set of courses chosen by id. The ids
 * variable is optional and written only when present. CoursesAdapter reads the response into Data,
 * which nests nullable courses, a nullable edge list and nullable nodes, each node carrying
 * BasicCourse data. A companion invoke accepts ids with null entries, removes them and builds the
 * query. QUERY_DOCUMENT holds the query text with all its fragments.
 */
package app.courses4

import app.course2.BasicCourse
import app.graphql.QueryType
import app.graphql.adapter2.CoursesAdapter
import app.graphql.selections.CourseEdgesFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * ids defaults to Optional.Absent, in which case no variable is sent. Optional.Present(null)
 * instead sends an explicit null for $ids.
 */
data class GetCoursesBasicContentQuery(val ids: Optional<List<Int>?> = Optional.Absent) : Query<GetCoursesBasicContentQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(CourseEdgesFields.coursesSelection).build()
    override fun adapter(): Adapter<Data> = CoursesAdapter.obj()

    override fun id(): String = "92bcdde7e27508f5b2989d5f8714dafe219c5bbef732c146e58001517e01f36a"
    override fun document(): String = QUERY_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // When ids is Absent, both the name and the value are skipped, so the variables object
        // simply lacks "ids".
        if (ids is Optional.Present<*>) {
            writer.name("ids")
            // The cast is needed because the is-check uses a star projection. The adapter chain
            // unwraps Present, writes null for a null list, and otherwise writes an int array, so
            // Present(listOf(3, 5)) writes "ids": [3, 5].
            IntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, ids as Optional.Present<List<Int>?>)
        }
    }

    override fun name(): String = "GetCoursesBasicContent"

    data class Data(val courses: Courses?) : Query.Data

    data class Courses(val edges: List<Edge>?)

    /**
     * Both edges and each edge's node may be null, so callers must skip missing entries.
     */
    data class Edge(val node: Node?)

    /**
     * __typename is kept next to the BasicCourse fragment data because the fragment is spread on
     * Course.
     */
    data class Node(val __typename: String, val basicCourse: BasicCourse)

    /**
     * The invoke below maps Absent to Absent and Present(listOf(1, null, 2)) to Present(listOf(1,
     * 2)). A list holding only nulls becomes Present(emptyList()), not Absent.
     */
    companion object {
        /** The query for possibly-null course ids: null ids are dropped. */
        operator fun invoke(ids: Optional<List<Int?>>): GetCoursesBasicContentQuery =
            GetCoursesBasicContentQuery(Optional.presentIfNotNull(ids.getOrNull()?.filterNotNull()))
        /**
         * $ids is declared as [Int!], so elements must be non-null, which is why the companion
         * invoke filters out nulls.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetCoursesBasicContent(\$ids: [Int!]) { courses(ids: \$ids) { edges { node { __typename ...BasicCourse } } } }  fragment BasicVideoItemFragment on VideoItem { id duration thumbnailUrl }  fragment CourseChild on Course { id title titleDe titleEn titleEs titlePt titleFr titleIt aasmState isBasic openUntil courseLessonsCount language availableAudioLanguages overallVideoDuration cover { imgproxyUrl } finalPriceInApp teacher { fullNameOrPermalink avatarImgproxyUrl id } teacherRole mainCategory { id } votesUpRate votesUpCount purchasesCount courseUnits { id title body courseLessons { id title body isPublic videoItem { __typename ...BasicVideoItemFragment } } } finalProject { id title body videoItem { __typename ...BasicVideoItemFragment } } }  fragment CourseTeacherFragment on Course { teacherDescriptionMd teacherRole teacherCover { imgproxyUrl } teacherRole teacher { confirmedAt aboutMe fullNameOrPermalink avatarImgproxyUrl id } }  fragment BasicCourse on Course { __typename id title titleDe titleEn titleEs titlePt titleFr titleIt purchasedByUser aasmState isBasic specialization guidedProject openUntil directoryHidden nonPurchaseable courseLessonsCount availableAudioLanguages overallVideoDuration startsAt cover { imgproxyUrl } finalPriceInApp mainCategory { id } url votesUpRate votesUpCount purchasesCount coverColor language userAccess courses { __typename ...CourseChild } teachers { id avatarUrl avatarImgproxyUrl fullNameOrPermalink aboutMe descriptionMd } ...CourseTeacherFragment }"
    }
}
