/*
 * Gets the category list from CategoryService and emits it as a CategorySource result, without
 * changing the value.
 */
package app.course.mapper3

import app.course.api.CategoryResponse as CategoriesArray
import app.url.ImageUrlResolver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.courses_core.data.service.CategoryService

class CategoryRepository(private val categoryService: CategoryService, private val imageParser: ImageUrlResolver) : CategorySource {

    override fun fetchCategories(): Single<CategoriesArray> {
        // The identity map passes the service's response and any error straight through, so
        // subscribers see exactly what getCategories emits.
        return categoryService.getCategories().map(Function<CategoriesArray, CategoriesArray> { it })
    }
}
