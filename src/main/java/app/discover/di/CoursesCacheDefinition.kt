package app.discover.di

import app.course.mapper3.CategorySource
import app.course.mapper3.CourseSource
import courses.data.CacheFirstCoursesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the cache-first repository from a course source and a category source.
 */
val CoursesCacheDefinition: Scope.(ParametersHolder) -> CacheFirstCoursesRepository = {
    CacheFirstCoursesRepository(
        get(CourseSource::class, null, null),
        get(CategorySource::class, null, null)
    )
}
