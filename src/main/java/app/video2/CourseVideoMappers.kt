/*
 * Converts one nullable GetVideoItemsAssetsQuery node into VideoItemAssets by mapping its video,
 * audio and subtitle lists to domain entities. Null entries in each list are dropped, and video
 * renditions wider than 1920 pixels are removed after mapping. A null list stays null in the
 * result instead of becoming empty.
 */
package app.video2

import app.util.unboxOrZero
import downloads.VideoItemAssets
import org.dalririx.courses_core.domain.entities.AudioAsset
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoSubtitle
import video.query.GetVideoItemsAssetsQuery

// ---- object CourseVideoMappers ----
object CourseVideoMappers {
    /**
     * Accepts a null node; every list is then null and only the id goes through unboxOrZero.
     */
    object CourseVideoMapper : (GetVideoItemsAssetsQuery.Node?) -> VideoItemAssets {
        override fun invoke(node: GetVideoItemsAssetsQuery.Node?): VideoItemAssets {
            // toIntOrNull gives null for a non-numeric id instead of throwing, and unboxOrZero
            // then turns it into an Int.
            val videoItemId = node?.id?.toIntOrNull().unboxOrZero()

            val videoAssets = node?.videoAssets
            // The width filter runs on the mapped assets, so a width of 1920 is kept and a width
            // of 2560 is dropped.
            val videoAssetsMapped = videoAssets?.filterNotNull()?.map { v ->
                VideoAsset(
                    id = v.id?.toInt().unboxOrZero(),
                    url = v.url,
                    width = v.width,
                    height = v.height
                )
            }?.filter { asset ->
                val w = asset.width.unboxOrZero()
                // Only keep video renditions up to 1920 pixels wide
                w <= 1920
            }

            val audioAssets = node?.audioAssets
            // Maps downloadUrl to url and language to locale; audio entries are not filtered.
            val audioAssetsMapped = audioAssets?.filterNotNull()?.map { a ->
                AudioAsset(
                    id = a.id?.toInt().unboxOrZero(),
                    url = a.downloadUrl,
                    locale = a.language,
                    original = a.original,
                    name = a.name
                )
            }

            val vtts = node?.vtts
            // Each non-null vtts entry becomes one VideoSubtitle with the same name, url and
            // locale.
            val subtitles = vtts?.filterNotNull()?.map { h ->
                VideoSubtitle(
                    name = h.name,
                    url = h.url,
                    locale = h.locale
                )
            }

            // Any of the three lists can be null here if the node or its field was null.
            return VideoItemAssets(
                videoItemId = videoItemId,
                videoAssets = videoAssetsMapped,
                audioAsset = audioAssetsMapped,
                vttList = subtitles
            )
        }
    }
    /**
     * Exposes the same CourseVideoMapper object under a property name.
     */
    val videoMapper = CourseVideoMapper
}
