package app.lesson.download

/**
 * size is a bare Int whose unit the type does not fix.
 */
data class DownloadFinishedState(val lessonId: Int, val size: Int) : DownloadState()
