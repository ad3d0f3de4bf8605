/*
 * Fetches a teacher's profile by numeric id through the Apollo profile query and returns it as a
 * Single of User built by the shared response mapper.
 */
package teachers

import app.network.ResponseMapper
import app.userprofile.GetProfileQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Single
import mapping.mapSortedPagingData
import user.User

/**
 * Loads a teacher's public profile through the profile query.
 */
class TeacherRepository(private val apolloClient: ApolloClient) {
    /**
     * Network-first fetching lets fresh server data win over the normalized cache.
     */
    fun getTeacher(id: Int): Single<User> =
        mapSortedPagingData(
            apolloClient = apolloClient,
            fetchPolicy = FetchPolicy.NetworkFirst,
            query = GetProfileQuery(id),
            mapper = ResponseMapper.instance
        )
}
