package app.courses.api

import streams.Stream
import app.course.api.CategoryResponse
import org.dalririx.courses_core.domain.entities.Category

interface LibrarySource {
    /**
     * Element type is hidden by the star projection; callers cast.
     */
    val library: Stream<*>

    /**
     * The course categories that [library] answers (the backend's category resources; an empty list when they could
     * not be fetched), as the catalogue search reads them.
     */
    fun getCategories(): Stream<List<Category>> = library.map { response ->
        (response as? CategoryResponse)?.data.orEmpty().map {
            Category(id = it.id?.toIntOrNull(), title = it.attributes?.name.orEmpty(), imageUrl = it.attributes?.coverImgproxy?.original?.url.orEmpty())
        }
    }

    /** The course categories, under the name the search filters load them by: [getCategories]. */
    fun fetchCategories(): Stream<List<Category>> = getCategories()
}
