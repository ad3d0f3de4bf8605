package app.media

public class MediaQueue {
    @JvmField
    var mediaQueue: List<MediaItem>? = null
    @JvmField
    val startFromByVideoId = HashMap<Int, Int>()

    /** The saved positions, as the media item mapper reads them. */
    val progressByVideoId: HashMap<Int, Int> get() = startFromByVideoId

    fun getItem(index: Int): MediaItem? {
        return mediaQueue?.getOrNull(index)
    }

    fun setMediaQueue(value: List<MediaItem>) {
        mediaQueue = value
        // The first queue seeds every position, and a repeated videoId keeps its last item's
        // startFrom.
        if (startFromByVideoId.isEmpty()) {
            for (item in mediaQueue.orEmpty()) {
                startFromByVideoId[item.videoId] = item.startFrom
            }
        } else {
            // Keep start positions already known for a video
            mediaQueue.orEmpty().map { item ->
                if (startFromByVideoId.containsKey(item.videoId).not()) {
                    startFromByVideoId[item.videoId] = item.startFrom
                }
            }
        }
    }

    /** The queued items, under the name the player's queue callers read them by. */
    val items: List<MediaItem>? get() = mediaQueue

    /** Replaces the queued items, as [setMediaQueue] does. */
    fun setItems(items: List<MediaItem>) = setMediaQueue(items)
}
