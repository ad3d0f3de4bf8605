package Tp

/** The course directory's results: the search view model Koin builds for it. */
typealias ResultsViewModel = app.courses.search.CoursesSearchViewModel
