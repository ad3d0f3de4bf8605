/*
 * Fetches the most recently viewed video item for one course, given by courseId, including its
 * duration, the user's progress and the lesson or exercise it belongs to. The Apollo runtime takes
 * the query text, constant id, variables, selection tree and adapter from the Query methods.
 * ViewedItemsWrapperAdapter then fills Data, whose wrapper carries the typename and the
 * ProgressSyncConnection fragment data.
 */
package app.courses4

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.course2.ProgressSyncConnection
import app.graphql.QueryType
import app.graphql.adapter2.ViewedItemsWrapperAdapter
import app.graphql.selections.VideoItemConnectionSelections

data class GetMostRecentViewedVideoItemsQuery(val courseId: Int): Query<GetMostRecentViewedVideoItemsQuery.Data> {
    override fun name(): String {
        return "getMostRecentViewedVideoItems"
    }

    // Query document
    override fun document(): String {
        // first: 1 asks for at most one item. Because of the inline fragments, videoItemable
        // fields other than __typename arrive only when it is a CourseLesson or a CourseExercise.
        return "query getMostRecentViewedVideoItems(\$courseId: Int!) { mostRecentViewedVideoItems(courseId: \$courseId, first: 1) { __typename ...ProgressSyncConnection } }  fragment ProgressSyncItem on VideoItem { id duration videoItemUserProgression { progress percentProgress } videoItemable { __typename ... on CourseLesson { id title showUrl courseUnit { id title position } } ... on CourseExercise { id title showUrl } } }  fragment ProgressSyncConnection on VideoItemConnection { nodes { __typename ...ProgressSyncItem } }"
    }

    // Operation id
    override fun id(): String {
        return "7383b886f928ce50d8830fa9d23cdf62ff285e82bd2a3d0682dfd3dec7082f04"
    }

    // Writes the query variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name must match the $courseId variable in document(); for courseId = 7 this writes
        // "courseId":7 into an object that the caller has already opened.
        writer.name("courseId")
        IntAdapter.toJson(writer, customScalarAdapters, this.courseId)
    }

    // Root "data" field with its selections
    override fun rootField(): CompiledField {
        // The selections come from VideoItemConnectionSelections and are not derived from
        // document() here.
        return CompiledField.Builder("data", QueryType.type).selections(VideoItemConnectionSelections.mostRecentViewedSelections).build()
    }

    // Adapter that reads the response data
    override fun adapter(): ObjectAdapter<Data> {
        return ViewedItemsWrapperAdapter.obj(false)
    }

    /**
     * This is null when the server returns null for the connection.
     */
    data class Data(val mostRecentViewedVideoItems: MostRecentViewedVideoItems?) :
        Query.Data

    /**
     * progressSyncConnection is non-null, so the adapter must supply it whenever the wrapper
     * itself is present.
     */
    data class MostRecentViewedVideoItems(val __typename: String, val progressSyncConnection: ProgressSyncConnection)
}
