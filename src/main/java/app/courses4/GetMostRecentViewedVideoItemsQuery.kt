package app.courses4

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.course2.ProgressSyncConnection
import app.graphql.QueryType
import app.graphql.adapter2.ViewedItemsWrapperAdapter
import app.graphql.selections.VideoItemConnectionSelections

data class GetMostRecentViewedVideoItemsQuery(val courseId: Int): P_2<GetMostRecentViewedVideoItemsQuery.Data> {
    override fun name(): String {
        return "getMostRecentViewedVideoItems"
    }

    // Query document
    override fun d(): String {
        // `first: 1` limits the connection to the single most recent item. `videoItemable` only
        // gets fields for `CourseLesson` and `CourseExercise`; any other type yields just
        // `__typename`.
        return "query getMostRecentViewedVideoItems(\$courseId: Int!) { mostRecentViewedVideoItems(courseId: \$courseId, first: 1) { __typename ...ProgressSyncConnection } }  fragment ProgressSyncItem on VideoItem { id duration videoItemUserProgression { progress percentProgress } videoItemable { __typename ... on CourseLesson { id title showUrl courseUnit { id title position } } ... on CourseExercise { id title showUrl } } }  fragment ProgressSyncConnection on VideoItemConnection { nodes { __typename ...ProgressSyncItem } }"
    }

    // Operation id
    override fun c(): String {
        return "7383b886f928ce50d8830fa9d23cdf62ff285e82bd2a3d0682dfd3dec7082f04"
    }

    // Writes the query variables as JSON
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        // This key has to match the `$courseId` variable declared in the document.
        writer.V0("courseId")
        c_2.b.b(writer, customScalarAdapters, this.courseId)
    }

    // Root "data" field with its selections
    override fun a(): p_2 {
        return p_2.a_2("data", QueryType.type).b(VideoItemConnectionSelections.mostRecentViewedSelections).a()
    }

    // Adapter that reads the response data
    override fun b(): K_2<Data> {
        return c_2.b(ViewedItemsWrapperAdapter, false)
    }

    /**
     * Null when the response carries no connection for the course.
     */
    data class Data(val mostRecentViewedVideoItems: MostRecentViewedVideoItems?) :
        P_2.a_2

    data class MostRecentViewedVideoItems(val __typename: String, val progressSyncConnection: ProgressSyncConnection)
}
