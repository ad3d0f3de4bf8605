/*
 * Defines an Apollo GraphQL query that fetches one course by integer id, with its units, its final
 * project video and its nested courses. Apollo calls serializeVariables to write the id variable,
 * sends the document text or the id() string, and decodes the response through adapter() into the
 * nested Data classes. Each unit or video wrapper pairs a non-null __typename with a fragment
 * model from another package. Two queries with the same id are equal.
 */
package app.course3

import app.course2.BasicVideoItemFragment
import app.graphql.QueryType
import app.graphql.courses.CourseUnitsFields
import app.graphql3.CourseDataAdapter
import app.landing.model.LandingCourseUnit
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetMiveRoLessonsQuery(val id: Int) : Query<GetMiveRoLessonsQuery.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes the one variable under the key the document declares as $id: Int!, so id 42 is
        // sent as "id": 42.
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, this.id)
    }

    /**
     * The root field is "data" of QueryType, and its selections come from
     * CourseUnitsFields.courseListFields.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(CourseUnitsFields.courseListFields).build()

    /**
     * Response JSON is read into Data through the obj wrapper of CourseDataAdapter.
     */
    override fun adapter(): Adapter<Data> = CourseDataAdapter.obj(false)

    /**
     * A constant identifier string returned for every instance, whatever its id.
     */
    override fun id() = "d06916b2052650a4d8a72dc69714de9327c76bbe075d56ec0ae276f1fd5704aa"

    /**
     * The alias course: courses(...) is what fills Data.course, and the $ signs are escaped so
     * Kotlin does not interpolate them.
     */
    override fun document() = "query getMiveRoLessons(\$id: Int!) { course: courses(id: \$id) { nodes { id courseUnits { __typename ...LandingCourseUnit } finalProject { id title videoItem { __typename ...BasicVideoItemFragment } } courses { id title courseUnits { __typename ...LandingCourseUnit } } } } }  fragment BasicVideoItemFragment on VideoItem { id duration thumbnailUrl }  fragment LandingCourseUnit on CourseUnit { id title courseLessons { id title videoItem { __typename ...BasicVideoItemFragment } } }"

    override fun name() = "getMiveRoLessons"

    /**
     * Equality and hashCode both use only id, so instances can be compared or used as map keys by
     * course id.
     */
    override fun equals(other: Any?): Boolean {
        return (other is GetMiveRoLessonsQuery) && (this.id == other.id)
    }

    override fun hashCode() = id.hashCode()

    override fun toString() = "GetMiveRoLessonsQuery(id=$id)"

    /**
     * Holds the aliased course field, and nodes is null when the response omits it.
     */
    data class Course2(
        val nodes: List<Node>?
    ) {
        override fun toString() = "Course(nodes=" + nodes + ")"
    }

    data class Node(
        val id: String?,
        val courseUnits: List<CourseUnit>?,
        val finalProject: FinalProject2?,
        val courses: List<CourseSummary>?
    ) {
        override fun toString() = "Node(id=$id, courseUnits=$courseUnits, finalProject=$finalProject, courses=$courses)"
    }

    data class Data(
        val course: Course2?
    ) : Query.Data {
        override fun toString() = "Data(course=" + course + ")"
    }

    data class CourseSummary(
        val id: String?,
        val title: String?,
        val courseUnits: List<CourseUnitItem>?
    ) {
        override fun toString() = "Course1(id=$id, title=$title, courseUnits=" + courseUnits + ")"
    }

    /**
     * Units of nested courses use the same LandingCourseUnit fragment as top-level units.
     */
    data class CourseUnitItem(
        val __typename: String,
        val landingCourseUnit: LandingCourseUnit
    ) {
        override fun toString() = "CourseUnit1(__typename=$__typename, landingCourseUnit=$landingCourseUnit)"
    }

    data class CourseUnit(
        val __typename: String,
        val landingCourseUnit: LandingCourseUnit
    ) {
        override fun toString() = "CourseUnit(__typename=$__typename, landingCourseUnit=$landingCourseUnit)"
    }

    data class FinalProject2(
        val id: String?,
        val title: String?,
        val videoItem: VideoItem2?
    ) {
        override fun toString() = "FinalProject(id=$id, title=$title, videoItem=$videoItem)"
    }

    data class VideoItem2(
        val __typename: String,
        val basicVideoItemFragment: BasicVideoItemFragment
    ) {
        override fun toString() = "VideoItem(__typename=$__typename, basicVideoItemFragment=$basicVideoItemFragment)"
    }

    companion object
}
