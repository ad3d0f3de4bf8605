/*
 * Resets the downloaded state of each lesson row whose lessonId matches. Subtitle and video asset
 * download paths are set to null, the text is expanded and the download status pair is cleared.
 * Other items pass through unchanged, and a null list gives an empty one.
 */
package app.course.mappers

import app.lessons.list.LessonRow
import app.paging.Labeled

object VideoSubtitleClearMappers {

    // region Mapper
    val clearDownloadPaths: (lessonId: Int, currentItems: List<Labeled>?) -> List<Labeled> =
        object : (Int, List<Labeled>?) -> List<Labeled> {
            override fun invoke(lessonId: Int, currentItems: List<Labeled>?): List<Labeled> =
                currentItems
                    ?.map { item ->
                        (item as? LessonRow)
                            ?.let { row ->
                                when {
                                    row.lessonId == lessonId -> {
                                        // apply mutates and returns the same video item object.
                                        // The cleared paths therefore also show through the old
                                        // row and any other holder of that item; only the
                                        // LessonRow itself is new.
                                        row.copy(videoItem = row.videoItem?.apply {
                                            vtts?.forEach { subtitle ->
                                                subtitle.downloadPath = null
                                            }
                                            videoAssets?.forEach { videoAsset ->
                                                videoAsset.downloadPath = null
                                            }
                                        }, isTextExpanded = true, downloadStatusAndProgress = null)
                                    }
                                    else -> row
                                }
                            } ?: item
                    }
                    .orEmpty()
        }
    // endregion
}
