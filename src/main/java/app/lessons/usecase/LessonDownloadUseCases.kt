package app.lessons.usecase

/*
 * The lesson download use cases under the names the downloads tab's view model imports them by;
 * each is the class its lesson downloads parent takes in that place.
 */
typealias GetLessonDownloadUseCase = downloads2.LessonDownloadFlow
typealias GetLessonDownloadsProgressUseCase = downloads2.LessonDownloadDeps
typealias CancelInRunningLessonDownload = downloads2.LessonDownloadService
typealias RemoveLessonUseCase = downloads2.LessonDownloadObservables
