/*
 * Passes the video id fixed at construction, together with the response's most recent viewed video
 * items, to ViewedVideoMappers to build one MostRecentViewedVideo; a response with errors throws
 * with the first error's text instead.
 */
package app.course.mapper3

import app.course.mapping2.ViewedVideoMappers
import app.courses4.GetMostRecentViewedVideoItemsQuery
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo

class MostRecentVideoMapper(
    private val videoId: Int
) : (ApolloResponse<GetMostRecentViewedVideoItemsQuery.Data>) -> MostRecentViewedVideo {
    override fun invoke(response: ApolloResponse<GetMostRecentViewedVideoItemsQuery.Data>): MostRecentViewedVideo {
        if (response.hasErrors()) throw RuntimeException(response.errors?.firstOrNull().toString())
        return ViewedVideoMappers.mostRecentViewedVideoMapper(videoId, response.data?.mostRecentViewedVideoItems)
    }
}
