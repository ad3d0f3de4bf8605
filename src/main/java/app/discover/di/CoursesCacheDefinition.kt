package app.discover.di

import app.course.mapper3.CategorySource
import datasource.CourseRepositoryRemote
import courses.data.CacheFirstCoursesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the cache-first repository from a category source and the remote course source.
 */
val CoursesCacheDefinition: Scope.(ParametersHolder) -> CacheFirstCoursesRepository = {
    CacheFirstCoursesRepository(
        get(CategorySource::class, null, null),
        get(CourseRepositoryRemote::class, null, null)
    )
}
