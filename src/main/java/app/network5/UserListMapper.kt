package app.network5

import app.video2.CourseVideoMappers
import downloads.VideoItemAssets
import video.query.GetVideoItemsAssetsQuery

/*
* Maps the response's edges to assets; a response with errors fails with the first error.
* */
object UserListMapper : (P3.f_2<GetVideoItemsAssetsQuery.Data>) -> List<VideoItemAssets> {
    /**
     * Missing data, videoItems or edges give an empty list; a null edge reaches videoMapper as a
     * null node.
     */
    override fun invoke(response: P3.f_2<GetVideoItemsAssetsQuery.Data>): List<VideoItemAssets> {
        return when {
            response.a() -> {
                // A null d gives the exception message the text "null".
                val error = response.d
                throw RuntimeException(
                    error?.first().toString(),
                )
            }

            else ->
                response.c
                    ?.videoItems
                    ?.edges
                    ?.map { edge ->
                        CourseVideoMappers.videoMapper.invoke(edge?.node)
                    } ?: listOf()
        }
    }
}
