/*
 * Koin definition building CategoryLocalRepository, where the ListMapper is looked up under the
 * "categories" string qualifier, so only a mapper registered with that qualifier matches.
 */
package app.discover.di

import app.course.mapper3.CategoryLocalRepository
import app.course.mapping2.CategoryMapper
import data.ListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

val CategoriesDataSourceDefinition: Scope.(ParametersHolder) -> CategoryLocalRepository = {
    CategoryLocalRepository(
        get(ListMapper::class, StringQualifier("categories"), null),
        get(CategoryMapper::class, null, null)
    )
}
