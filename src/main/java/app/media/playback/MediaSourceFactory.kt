package app.media.playback

import K5.n_2
import L5.E_2
import Q4.G_2
import Q4.K_2
import android.net.Uri
import app.media.MediaItem
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker
import java.util.Collections

internal class MediaSourceFactory(private val dataSourceFactory: n_2) {

    /**
     * Sets id on the built media item. Type codes other than 2 or 4 throw IllegalStateException.
     */
    fun createMediaSourceForUri(uri: Uri, id: Int): BaseMediaSource {
        return when (val type = E_2.x(uri)) {
            2 -> {
                val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
                val builder = K_2.b_2().apply {
                    this.b = uri
                    this.h = id
                }
                var mediaItem = builder.a()
                val localConfiguration = mediaItem.b!!
                var playlistParserFactory: w5.d_2 = hlsMediaSourceFactory.c
                // The item's own stream keys win over the factory's
                val itemStreamKeys = localConfiguration.b
                val streamKeys = if (itemStreamKeys.isEmpty()) hlsMediaSourceFactory.i else itemStreamKeys
                if (!streamKeys.isEmpty()) {
                    playlistParserFactory = w5.b_2(playlistParserFactory, streamKeys)
                }
                // The factory's keys are copied into the item only when the item had none, so the
                // item and the parser use the same keys. The inner non-empty check always holds at
                // this point.
                if (itemStreamKeys.isEmpty() && !streamKeys.isEmpty()) {
                    val itemBuilder = mediaItem.a()
                    itemBuilder.f = if (!streamKeys.isEmpty()) {
                        Collections.unmodifiableList(ArrayList(streamKeys))
                    } else {
                        Collections.emptyList()
                    }
                    mediaItem = itemBuilder.a()
                }
                val drmSessionManager = hlsMediaSourceFactory.f.b(mediaItem)
                val loadErrorHandlingPolicy = hlsMediaSourceFactory.g
                // Throws NullPointerException if the factory's d is unset.
                hlsMediaSourceFactory.d!!
                val playlistTracker = DefaultHlsPlaylistTracker(
                    hlsMediaSourceFactory.a,
                    loadErrorHandlingPolicy,
                    playlistParserFactory
                )
                HlsMediaSource(
                    mediaItem,
                    hlsMediaSourceFactory.a,
                    hlsMediaSourceFactory.b,
                    hlsMediaSourceFactory.e,
                    drmSessionManager,
                    loadErrorHandlingPolicy,
                    playlistTracker,
                    hlsMediaSourceFactory.j,
                    hlsMediaSourceFactory.h
                )
            }

            4 -> {
                val progressiveMediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
                val builder = K_2.b_2().apply {
                    this.b = uri
                    this.h = id
                }
                val mediaItem = builder.a()
                // Throws NullPointerException if the built item's b is null.
                mediaItem.b!!
                val drmSessionManager = progressiveMediaSourceFactory.c.b(mediaItem)
                ProgressiveMediaSource(
                    mediaItem,
                    progressiveMediaSourceFactory.a,
                    progressiveMediaSourceFactory.b,
                    drmSessionManager,
                    progressiveMediaSourceFactory.d,
                    progressiveMediaSourceFactory.e
                )
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Builds one source per item and plays them in list order. Each source gets its list index as
     * id. For each item, video, audio and subtitles are merged so they play side by side.
     */
    fun createMediaSource(mediaItems: List<MediaItem>): ConcatenatingMediaSource {
        return ConcatenatingMediaSource(
            *mediaItems.mapIndexed { index, item ->
                val mergeAudio = item.audios.any { it.uri.isNotEmpty() }
                var mediaSource = createMediaSourceForUri(Uri.parse(item.url), index)

                if (mergeAudio) {
                    val audioSources = item.audios.map {
                        createMediaSourceForUri(Uri.parse(it.uri), index)
                    }
                    // Only the last audio track's source is merged with the video.
                    mediaSource = audioSources.lastOrNull()?.let { it1 ->
                        MergingMediaSource(
                            it1,
                            mediaSource
                        )
                    } ?: mediaSource
                }

                // Without subtitles, the source (audio-merged or not) is returned as is, with no
                // extra merge.
                if (item.subtitles.isEmpty()) {
                    return@mapIndexed mediaSource
                }
                val mergedSources = mutableListOf(mediaSource)
                for (subtitle in item.subtitles) {
                    val locale = subtitle.locale
                    // Each subtitle becomes a single-sample WebVTT source built from its own uri
                    // and locale. checkNotNull guards the MIME type read back from the format.
                    val format = G_2.b_2().apply {
                        this.k = "text/vtt"
                        this.d = 4
                        this.c = locale
                    }
                    val builder = K_2.g_2(
                        Uri.parse(subtitle.uri),
                        checkNotNull(format.k),
                        E_2.B(format.c),
                        format.d
                    )
                    val singleSampleMediaSourceFactory = SingleSampleMediaSource.Factory(dataSourceFactory)
                    mergedSources.add(
                        SingleSampleMediaSource(
                            builder,
                            singleSampleMediaSourceFactory.a,
                            singleSampleMediaSourceFactory.b,
                            singleSampleMediaSourceFactory.c
                        )
                    )
                }
                // Video comes first, followed by one source per subtitle, all merged into one
                // source.
                MergingMediaSource(*mergedSources.toTypedArray())
            }.toTypedArray()
        )
    }
}
