/*
 * Reports a pause by sending a PostProgressMutation with the fixed values "pause", "app" and false
 * through mapPagingData. It passes ThrowOnErrorResponse along so that a response carrying errors
 * throws.
 */
package network.pause

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import mapping.mapPagingData
import videoprogress.PostProgressMutation

class ApolloPauseRepository(private val apolloClient: ApolloClient) : PauseRepository {

    override fun pause(videoItemId: Int, progress: Int, trackedAt: Int): Single<*> {
        val mutation = PostProgressMutation(videoItemId, progress, trackedAt, "pause", "app", false)
        return apolloClient.mapPagingData(mutation, ThrowOnErrorResponse)
    }
}
