/*
 * Turns mapped media items into one ExoPlayer source for playback. createMediaSource builds one
 * child per item, in list order, from the item's main url. It merges in the last audio track with
 * a non-empty uri and a side-loaded WebVTT source per subtitle, then concatenates the children.
 * createMediaSourceForUri picks HLS or progressive loading from the inferred content type and tags
 * each source with the item's index in the list.
 */
package app.media.playback

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import android.net.Uri
import app.media.MediaItem
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource

internal class MediaSourceFactory(private val dataSourceFactory: DataSource.Factory) {

    /**
     * Only the two type codes handled below are supported; any other throws IllegalStateException,
     * which aborts building the whole concatenated source.
     */
    fun createMediaSourceForUri(uri: Uri, id: Int): BaseMediaSource {
        return when (val type = Util.inferContentType(uri)) {
            2 -> {
                val hlsMediaSourceFactory = HlsMediaSource.Factory(dataSourceFactory)
                val builder = com.google.android.exoplayer2.MediaItem.Builder().apply {
                    this.setUri(uri)
                    this.setTag(id)
                }
                var mediaItem = builder.build()
                hlsMediaSourceFactory.createMediaSource(mediaItem)
            }

            4 -> {
                val progressiveMediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
                val builder = com.google.android.exoplayer2.MediaItem.Builder().apply {
                    this.setUri(uri)
                    this.setTag(id)
                }
                val mediaItem = builder.build()
                progressiveMediaSourceFactory.createMediaSource(mediaItem)
            }

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun createMediaSource(mediaItems: List<MediaItem>): ConcatenatingMediaSource {
        return ConcatenatingMediaSource(
            *mediaItems.mapIndexed { index, item ->
                val mergeAudio = item.audios.any { it.uri.isNotEmpty() }
                // Built from item.url only; the item's m3u8Url is not read here.
                var mediaSource = createMediaSourceForUri(Uri.parse(item.url), index)

                if (mergeAudio) {
                    val audioSources = item.audios.filter { it.uri.isNotEmpty() }.map {
                        createMediaSourceForUri(Uri.parse(it.uri), index)
                    }
                    // Only the last audio source is merged with the video, even though one is
                    // built for every non-empty uri. Example: audio uris "", "a", "b" merge only
                    // "b".
                    mediaSource = audioSources.lastOrNull()?.let { it1 ->
                        MergingMediaSource(
                            it1,
                            mediaSource
                        )
                    } ?: mediaSource
                }

                if (item.subtitles.isEmpty()) {
                    return@mapIndexed mediaSource
                }
                val mergedSources = mutableListOf(mediaSource)
                for (subtitle in item.subtitles) {
                    val locale = subtitle.locale
                    // The Format only carries the WebVTT mime type, selection flags and language
                    // into the Subtitle, and the language is normalized first.
                    val format = Format.Builder().apply {
                        this.setSampleMimeType("text/vtt")
                        this.setSelectionFlags(4)
                        this.setLanguage(locale)
                    }.build()
                    val builder = com.google.android.exoplayer2.MediaItem.Subtitle(
                        Uri.parse(subtitle.uri),
                        checkNotNull(format.sampleMimeType),
                        format.language?.let { Util.normalizeLanguageCode(it) },
                        format.selectionFlags
                    )
                    // Each subtitle becomes a single-sample source of unset duration, added after
                    // the main source, which stays first in the merge.
                    val singleSampleMediaSourceFactory = SingleSampleMediaSource.Factory(dataSourceFactory)
                    mergedSources.add(
                        singleSampleMediaSourceFactory.createMediaSource(
                            builder,
                            C.TIME_UNSET
                        )
                    )
                }
                MergingMediaSource(*mergedSources.toTypedArray())
            }.toTypedArray()
        )
    }
}
