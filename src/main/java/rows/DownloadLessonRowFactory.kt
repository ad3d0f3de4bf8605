package rows

/** The row factory of the lesson downloads list, imported here under this name. */
typealias DownloadLessonRowFactory = app.view.factory.ViewHolderFactory
