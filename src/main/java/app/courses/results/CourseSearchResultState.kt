package app.courses.results

/** The states that the course search posts to the screens that show its results. */
typealias CourseSearchResultState = app.search.state.SearchState
