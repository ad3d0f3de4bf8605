package app.status

/** The My courses view model, under the name its empty-list reload casts it to. */
typealias StatusViewModel = app.downloads.viewmodel.MyCoursesViewModel
