package search

import app.courses.api.CourseRepository

/**
 * The search data of the courses catalogue: the courses that match a keyword, from the course
 * repository.
 */
class SearchDataService(private val repository: CourseRepository) {

    fun search(keyword: String) = repository.search(keyword)
}
