/*
 * Declares what the Cast player reports: a closed set of connection states and a closed set of
 * queue events, so a when over either sealed class can be exhaustive. Cases without data are
 * singletons. Cases carrying a video id, a position split into minutes and seconds, or metadata
 * are data classes compared by value.
 */
package casting

import com.google.android.gms.cast.MediaQueueItem

/** Where the Cast connection stands, as the cast player reports it. */
sealed class CastPlayerState

object NoDevicesAvailableState : CastPlayerState()

object NotConnectedState : CastPlayerState()

object ConnectedState : CastPlayerState()

object SessionStartedState : CastPlayerState()

/** What happens to the media queue on the Cast device. */
sealed class CastQueueEvent

data class VideoFinishedEvent(val minutes: Int, val seconds: Int, val videoId: Int) : CastQueueEvent()

data class VideoProgressEvent(val minutes: Int, val seconds: Int, val videoId: Int) : CastQueueEvent()

data class VideoLoadingEvent(val videoId: Int) : CastQueueEvent()

/**
 * Unlike the progress and finished events, the video id comes first here, so positional arguments
 * differ.
 */
data class MediaStatusEvent(val videoId: Int, val minutes: Int, val seconds: Int) : CastQueueEvent()

data class MetadataEvent(val mediaQueueItem: MediaQueueItem?) : CastQueueEvent()

data class MetadataUpdatedEvent(val title: String?, val imageUrl: String?) : CastQueueEvent()

object CastVolumeEvent : CastQueueEvent()

object PlaybackStartedEvent : CastQueueEvent()

object SessionEndedEvent : CastQueueEvent()

object BufferingEvent : CastQueueEvent()

object PauseEvent : CastQueueEvent()

object PlayEvent : CastQueueEvent()
