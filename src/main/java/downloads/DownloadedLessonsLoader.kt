package downloads

/** The flow that loads a course's downloaded lessons, under the name the merged callbacks cast it to. */
typealias DownloadedLessonsLoader = downloads2.LessonDownloadFlow
