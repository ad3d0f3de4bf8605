/*
 * Exposes the RealmToLessonDownload singleton through a mapper property for callers.
 */
package app.download.mapper

object RealmLessonMapper {
    val mapper: RealmToLessonDownload = RealmToLessonDownload
}
