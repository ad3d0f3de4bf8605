package searchstate

/** The filter chip rows of the search results' header, under the name the results view reads them by. */
typealias SearchFiltersChipsState = app.courses.directory.SearchFiltersState
