/*
 * Contract for reading the category list as one asynchronous response.
 */
package app.course.mapper3

import app.course.api.CategoryResponse as CategoriesArray
import io.reactivex.rxjava3.core.Single

interface CategorySource {
    fun fetchCategories(): Single<CategoriesArray>
}
