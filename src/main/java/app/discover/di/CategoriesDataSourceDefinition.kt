package app.discover.di

import app.course.mapper3.CategoryLocalRepository
import app.course.mapping2.CategoryMapper
import data.ListMapper

/**
 * The ListMapper lookup passes "categories" where the other lookups pass null.
 */
val CategoriesDataSourceDefinition: xu.a_2.(uu.a_2) -> CategoryLocalRepository = {
    CategoryLocalRepository(
        a(null, ListMapper::class, vu.b_2("categories")),
        a(null, CategoryMapper::class, null)
    )
}
