package network.pause

import Da.o_2

interface PauseRepository {
    /**
     * All three arguments are positional Ints, so swapping them still compiles.
     */
    fun pause(videoItemId: Int, progress: Int, trackedAt: Int): o_2<*>
}
