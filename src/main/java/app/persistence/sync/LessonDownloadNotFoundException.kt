/*
 * One shared error instance that stands in for DeleteFailedException.
 */
package app.persistence.sync

object LessonDownloadNotFoundException : RuntimeException("LessonDownload does not exist")
