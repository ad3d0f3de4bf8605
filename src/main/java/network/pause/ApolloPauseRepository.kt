package network.pause

import Da.o_2
import O3.b_2
import mapping.mapPagingData
import videoprogress.PostProgressMutation

class ApolloPauseRepository(private val apolloClient: b_2) : PauseRepository {

    override fun pause(videoItemId: Int, progress: Int, trackedAt: Int): o_2<*> {
        // The event type is fixed to "pause" and the source to "app", and the last flag is always
        // false.
        val mutation = PostProgressMutation(videoItemId, progress, trackedAt, "pause", "app", false)
        return mapPagingData(apolloClient, mutation, ThrowOnErrorResponse)
    }
}
