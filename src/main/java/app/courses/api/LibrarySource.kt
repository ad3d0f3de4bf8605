package app.courses.api

import streams.Stream
import org.dalririx.courses_core.domain.entities.Category

interface LibrarySource {
    /**
     * Element type is hidden by the star projection; callers cast.
     */
    val library: Stream<*>

    /** The course categories that [library] answers, as the catalogue search reads them. */
    @Suppress("UNCHECKED_CAST")
    fun getCategories(): Stream<List<Category>> = library.map { it as List<Category> }

    /** The course categories, under the name the search filters load them by: [getCategories]. */
    fun fetchCategories(): Stream<List<Category>> = getCategories()
}
