package app.courses.directory

import app.paging.Labeled

/** The course rows of the category courses screen, loading rows included. */
data class SearchCoursesState(val rows: List<Labeled>)
