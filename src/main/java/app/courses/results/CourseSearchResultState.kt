package app.courses.results

import searchstate.SearchStateResolver

/**
 * What the course search posts to the screens that show its results: the search states the search
 * screen sets, and [CourseSearchResults].
 */
typealias CourseSearchResultState = SearchStateResolver

/** The cards of one first-page course search, in the order the search returned the courses. */
class CourseSearchResults(val courseCards: List<Any>) : SearchStateResolver
