/*
 * Exposes the LessonDownloadToRealm singleton through a mapper property for callers.
 */
package app.download.mapper

object LessonDownloadMapper {
    val mapper: LessonDownloadToRealm = LessonDownloadToRealm
}
