/*
 * Serves ListRepository over GraphQL: each method builds one generated operation from its
 * arguments and passes it, with the shared ApolloClient and a mapper object, to a helper that
 * returns a Single. The four query methods use mapSortedPagingData with an explicit fetch policy,
 * while the two mutation methods use mapPagingData without one. The client is the only state kept,
 * so the methods need no call order. Every mapper used here throws a RuntimeException holding the
 * first GraphQL error when the response reports errors.
 */
package app.lists

import io.reactivex.rxjava3.core.Single
import app.social.SocialUserPaginatedResponse
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import graphql2.FollowUserMutation
import graphql2.GetPermalinkQuery
import graphql2.GetUserFollowersQuery
import graphql2.GetUserFollowingQuery
import graphql2.IsUserFollowingQuery
import graphql2.UnFollowUserMutation
import mapping.mapPagingData
import mapping.mapSortedPagingData

// ---- class ApolloListRepository(private val apolloClient: ApolloClient) : ListRepository ----
class ApolloListRepository(private val apolloClient: ApolloClient) : ListRepository {
    /**
     * Sends GetUserFollowingQuery with userId, page and endCursor under NetworkFirst, and
     * ListCoursesPageMapper builds the page.
     */
    override fun fetchListCoursesPage(userId: Int, page: Int, endCursor: String): Single<SocialUserPaginatedResponse> {
        val query = GetUserFollowingQuery(userId, page, endCursor)
        return mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = FetchPolicy.NetworkFirst,
            query = query,
            mapper = ListCoursesPageMapper
        )
    }

    /**
     * Takes the same arguments and policy as fetchListCoursesPage, but sends GetUserFollowersQuery
     * and maps with ListPageMapper.
     */
    override fun fetchListCourses(userId: Int, page: Int, endCursor: String): Single<SocialUserPaginatedResponse> {
        val query = GetUserFollowersQuery(userId, page, endCursor)
        return mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = FetchPolicy.NetworkFirst,
            query = query,
            mapper = ListPageMapper
        )
    }

    /**
     * ListTitleMapper returns the permalink, or an empty string when data, userProfile or
     * permalink is null.
     */
    override fun fetchListDetail(courseId: Int): Single<String> {
        val query = GetPermalinkQuery(courseId)
        return mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = FetchPolicy.NetworkFirst,
            query = query,
            mapper = ListTitleMapper
        )
    }

    /**
     * This is the only method here that uses NetworkOnly instead of NetworkFirst; ListFlagMapper
     * produces the Boolean.
     */
    override fun fetchListDetailNetworkOnly(courseId: Int): Single<Boolean> {
        val query = IsUserFollowingQuery(courseId)
        return mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = FetchPolicy.NetworkOnly,
            query = query,
            mapper = ListFlagMapper
        )
    }

    /**
     * Sends FollowUserMutation; ResponseErrorCheck returns only true and throws on errors.
     */
    override fun fetchUserLists(userId: String): Single<Boolean> {
        val mutation = FollowUserMutation(userId)
        return mapPagingData(
            apolloClient = apolloClient,
            query = mutation,
            mapper = ResponseErrorCheck
        )
    }

    /**
     * Sends UnFollowUserMutation; ListActionResultMapper acts like ResponseErrorCheck, returning
     * true or throwing.
     */
    override fun fetchUserListSummaries(userId: String): Single<Boolean> {
        val mutation = UnFollowUserMutation(userId)
        return mapPagingData(
            apolloClient = apolloClient,
            query = mutation,
            mapper = ListActionResultMapper
        )
    }
}
