/*
 * Picks the URL to download from a video asset list, honouring a stored medium-quality toggle; a
 * null or empty list yields an empty string.
 */
package app.download.mapper

import app.storage4.ToggleStore
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.VideoAsset

object SelectDownloadUrl : (List<VideoAsset>?, ToggleStore) -> String {
    override fun invoke(source1: List<VideoAsset>?, downloadMediumQuality: ToggleStore): String {
        val preferences = downloadMediumQuality.preferences
        val isMediumQuality = preferences.contains("DOWNLOAD_MEDIUM_QUALITY") &&
            preferences.getBoolean("DOWNLOAD_MEDIUM_QUALITY", false)
        return if (isMediumQuality) {
            // Last asset at most 960 px wide, else the last asset
            source1?.findLast {
                // Widths 640, 960, 1280 give the 960 asset's URL. With widths 1280, 1920 nothing
                // matches, so the last URL is used, as it is when the matched URL is null.
                it.width.unboxOrZero() <= 960
            }?.url
                ?: source1?.lastOrNull()?.url ?: ""
        } else {
            source1?.lastOrNull()?.url ?: ""
        }
    }
}
