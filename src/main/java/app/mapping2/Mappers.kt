/*
 * Turns the user pages of two GraphQL queries into SocialUserPaginatedResponse values: listMapper
 * maps the followers query result and detailMapper maps the following query result. Both are
 * Function1 objects, so they can be passed wherever a mapping function is expected or invoked
 * directly. The two bodies are identical apart from the generated query type they accept, so a
 * field change made in one is not picked up by the other.
 */
package app.mapping2

import app.content3.PageInfo
import app.social.SocialUser
import app.social.SocialUserPaginatedResponse
import graphql2.GetUserFollowersQuery
import graphql2.GetUserFollowingQuery

object Mappers {

    val listMapper = CourseListMapper
    val detailMapper = CourseDetailMapper

    /**
     * A null users value gives an empty list, an empty endCursor and hasNextPage false, so the
     * result reads as a final page with no cursor.
     */
    object CourseListMapper : Function1<GetUserFollowersQuery.GetUserFollowersQueryUsers?, SocialUserPaginatedResponse> {
        override fun invoke(users: GetUserFollowersQuery.GetUserFollowersQueryUsers?): SocialUserPaginatedResponse {
            return SocialUserPaginatedResponse(
                socialUsers = users?.edges?.map {
                    // Missing node fields fall back to empty strings or false, so a null edge
                    // still yields a SocialUser with blank fields; only the first proxied avatar
                    // URL is kept.
                    SocialUser(
                        id = it?.node?.id ?: "",
                        avatarUrl = it?.node?.avatarImgproxyUrl?.firstOrNull() ?: "",
                        permalink = it?.node?.permalink ?: "",
                        isFollowing = it?.node?.isFollowing ?: false,
                        fullNameOrPermalink = it?.node?.fullNameOrPermalink ?: ""
                    )
                } ?: emptyList(),
                pageInfo = PageInfo(
                    endCursor = users?.pageInfo?.endCursor ?: "",
                    hasNextPage = users?.pageInfo?.hasNextPage ?: false
                )
            )
        }
    }

    /**
     * Same null handling as the followers mapper above.
     */
    object CourseDetailMapper : Function1<GetUserFollowingQuery.GetUserFollowingQueryUsers?, SocialUserPaginatedResponse> {
        override fun invoke(users: GetUserFollowingQuery.GetUserFollowingQueryUsers?): SocialUserPaginatedResponse {
            return SocialUserPaginatedResponse(
                socialUsers = users?.edges?.map {
                    SocialUser(
                        id = it?.node?.id ?: "",
                        avatarUrl = it?.node?.avatarImgproxyUrl?.firstOrNull() ?: "",
                        permalink = it?.node?.permalink ?: "",
                        isFollowing = it?.node?.isFollowing ?: false,
                        fullNameOrPermalink = it?.node?.fullNameOrPermalink ?: ""
                    )
                } ?: emptyList(),
                pageInfo = PageInfo(
                    endCursor = users?.pageInfo?.endCursor ?: "",
                    hasNextPage = users?.pageInfo?.hasNextPage ?: false
                )
            )
        }
    }
}
