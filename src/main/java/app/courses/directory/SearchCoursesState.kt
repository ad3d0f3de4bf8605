package app.courses.directory

import app.paging.Labeled

/** The course rows the category courses list shows, loading placeholders included. */
data class SearchCoursesState(val rows: List<Labeled>)
