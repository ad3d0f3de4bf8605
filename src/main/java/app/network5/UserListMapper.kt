/*
 * Turns a video items asset query response into a list of assets, failing on server errors and
 * otherwise mapping each edge's node with CourseVideoMappers.videoMapper.
 */
package app.network5

import app.video2.CourseVideoMappers
import downloads.VideoItemAssets
import video.query.GetVideoItemsAssetsQuery
import com.apollographql.apollo3.api.ApolloResponse

/*
* Maps the response's edges to assets; a response with errors fails with the first error.
* */
object UserListMapper : (ApolloResponse<GetVideoItemsAssetsQuery.Data>) -> List<VideoItemAssets> {
    /**
     * If data, videoItems or edges is null, the result is an empty list. A null edge still passes
     * a null node to the mapper.
     */
    override fun invoke(response: ApolloResponse<GetVideoItemsAssetsQuery.Data>): List<VideoItemAssets> {
        return when {
            // Errors take precedence, so a response with both errors and partial data throws and
            // discards the data.
            response.hasErrors() -> {
                val error = response.errors
                // hasErrors() is true only for a non-empty errors list, so first() always has an
                // element to describe.
                throw RuntimeException(
                    error?.first().toString(),
                )
            }

            else ->
                response.data
                    ?.videoItems
                    ?.edges
                    ?.map { edge ->
                        CourseVideoMappers.videoMapper.invoke(edge?.node)
                    } ?: listOf()
        }
    }
}
