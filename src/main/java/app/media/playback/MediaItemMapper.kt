/*
 * Turns a course video item and its ids into a playable MediaItem. Both wrappers end in the last
 * createMediaItem. It chooses the main and stream URLs and the subtitle and audio tracks from the
 * video item, prefers progress saved in the shared queue holder over the item's own, and appends
 * the session's access token to the URLs. The result feeds MediaSourceFactory, which only uses
 * audios with a non-empty uri.
 */
package app.media.playback

import app.media.MediaItem
import app.media.MediaItemAudio
import app.media.MediaItemSubtitle
import app.util.isNonZero
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.VideoItem
import prinenix.GetMediaItemsFromQueue
import util.text.TextUtils2
import util.uri.UriUtils

class MediaItemMapper(
    private val mediaItemCreator: SessionContainer,
    private val getMediaItemsFromQueue: GetMediaItemsFromQueue
) {

    /**
     * The same media item under the names the course player's view model passes: the content type
     * is the video id, the body its description and the track map its video item.
     */
    fun createMediaItem(
        contentType: Int,
        title: String?,
        body: String?,
        trackMap: VideoItem?,
        imageUrl: String?,
        lessonId: Int,
        courseId: Int
    ): MediaItem = createMediaItem(
        videoId = contentType, description = body, title = title, item = trackMap,
        thumbnail = imageUrl, lessonId = lessonId, courseId = courseId
    )

    /** The same media item, under the name the course landing's view model calls. */
    fun map(
        videoId: Int,
        title: String?,
        description: String?,
        videoItem: VideoItem?,
        thumbnail: String?,
        lessonId: Int,
        courseId: Int
    ): MediaItem = createMediaItem(videoId, title, description, videoItem, thumbnail, lessonId, courseId)

    /**
     * map's positional call resolves to the first overload, whose non-null Int lessonId is more
     * specific, and that overload forwards here by name, so title and description keep their
     * roles; lessonId must not be null.
     */
    fun createMediaItem(
        videoId: Int,
        description: String?,
        title: String?,
        item: VideoItem?,
        thumbnail: String?,
        lessonId: Int?,
        courseId: Int
    ): MediaItem {
        // Queue progress wins; a zero value falls back to the item's own progress below.
        var progress: Int =
            unboxOrZero(getMediaItemsFromQueue.mediaItemQueueHolder.progressByVideoId[videoId])
        // Order: the first asset's download path if TextUtils2.hasText accepts it, else m3u8Url,
        // else the last asset's url, else empty. Example: no download, empty m3u8Url and a last
        // asset url "b" give "b".
        val downloadPath = item?.let {
            var url = ""
            //check if downloaded
            val downloadedPath = it.videoAssets?.firstOrNull()?.downloadPath
            if (TextUtils2.hasText(downloadedPath)) {
                url = downloadedPath ?: ""
            } else if (!it.m3u8Url.isNullOrEmpty()) {
                url = it.m3u8Url ?: ""
            } else {
                val assetUrl = it.videoAssets?.lastOrNull()?.url
                assetUrl?.let { url = it }
            }
            url
        } ?: ""

        // Same order minus the download step, so a downloaded video keeps its remote stream URL
        // here.
        val m3u8Url = item?.let {
            var url = ""
            if (!item.m3u8Url.isNullOrEmpty()) {
                url = item.m3u8Url ?: ""
            } else {
                val assetUrl = item.videoAssets?.lastOrNull()?.url
                assetUrl?.let { url = it }
            }
            url
        } ?: ""

        // A subtitle is kept only with a locale and a name; its download path is used first, its
        // remote url only when the item has no m3u8Url, and otherwise it is dropped.
        val subtitles = item?.vtts?.let {
            var subtitlesList = emptyList<MediaItemSubtitle>()
            for (subtitle in it) {
                if (!subtitle.downloadPath.isNullOrEmpty() &&
                    !subtitle.locale.isNullOrEmpty() &&
                    !subtitle.name.isNullOrEmpty()
                ) {
                    subtitlesList = subtitlesList.plus(
                        MediaItemSubtitle(
                            subtitle.locale ?: "",
                            subtitle.downloadPath ?: "",
                            subtitle.name ?: ""
                        )
                    )
                } else if (item.m3u8Url.isNullOrEmpty() && !subtitle.locale.isNullOrEmpty() && !subtitle.name.isNullOrEmpty()) {
                    subtitlesList = subtitlesList.plus(
                        MediaItemSubtitle(
                            subtitle.locale ?: "",
                            subtitle.url ?: "",
                            subtitle.name ?: ""
                        )
                    )
                }
            }
            subtitlesList
        } ?: emptyList()
        // Downloaded tracks win; failing those, the track matching audioSelectedId is kept, but
        // its uri maps to empty, so MediaSourceFactory does not merge it.
        val audios: List<MediaItemAudio> = item?.let {
            var list = it.audioAsset?.filter { audio ->
                audio.downloadPath != null
            } ?: emptyList()

            if (list.isEmpty()) {
                list = it.audioAsset?.filter { audio ->
                    audio.id == it.audioSelectedId
                } ?: emptyList()
            }

            list.map { audio ->
                MediaItemAudio(
                    audio.locale ?: "",
                    audio.downloadPath ?: "",
                    audio.name ?: "",
                    audio.original ?: false
                )
            }
        } ?: emptyList()

        // Example: percentProgress 100.0 gives 0; percentProgress 40.0 with progress 95 gives 95.
        if (!isNonZero(progress)) {
            progress = if (item?.videoItemProgress?.percentProgress == null || item.videoItemProgress?.percentProgress != 100.0) {
                item?.videoItemProgress?.progress ?: 0
            } else {
                0
            }
        }

        val id = videoId
        // Throws NullPointerException for a null lessonId.
        val lessonWrapper = lessonId!!
        val courseWrapper = courseId
        // The token goes onto the main URL, the stream URL and every subtitle uri, and subtitle
        // uris also get chromecast=1; audio uris get no token.
        val accessToken = mediaItemCreator.session.getAccessToken()
        val desc = description ?: ""
        val titleAdjust = title ?: ""
        val url = UriUtils.appendParams(
            downloadPath,
            mapOf("access_token" to accessToken)
        )
        val m3u8UrlParams = UriUtils.appendParams(
            m3u8Url,
            mapOf("access_token" to accessToken)
        )
        val subtitles2 = subtitles.map {
            MediaItemSubtitle(
                it.locale,
                UriUtils.appendParams(
                    it.uri,
                    mapOf(
                        "access_token" to accessToken,
                        "chromecast" to "1"
                    )
                ),
                it.name
            )
        }
        val progress2 = progress
        val duration = unboxOrZero(item?.duration)
        val thumb = thumbnail ?: ""

        // Arguments are positional, so their order must match MediaItem's constructor.
        return MediaItem(
            id,
            lessonWrapper,
            courseWrapper,
            desc,
            titleAdjust,
            url,
            m3u8UrlParams,
            subtitles2,
            audios,
            progress2,
            duration,
            thumb
        )
    }
}
