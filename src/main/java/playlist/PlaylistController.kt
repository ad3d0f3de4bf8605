package playlist

/** The lesson list beside the player, as the course player screen drives it. */
interface PlaylistController {
    fun setSelectedVideo(position: Int)
    fun markVideoWatched(position: Int)
    fun scrollToVideo(position: Int, smooth: Boolean)
    fun updateProgressWidth(width: Int)
}
