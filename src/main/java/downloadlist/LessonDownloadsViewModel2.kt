package downloadlist

/** The selection-aware lesson downloads view model, imported here under this name. */
typealias LessonDownloadsViewModel2 = Bq.LessonDownloadsViewModel
