package app.course.mapper3

import io.reactivex.Single

/**
 * Remote source for course categories.
 */
interface CategorySource {
    fun fetchCategories(): Single<CategoriesArray>
}
