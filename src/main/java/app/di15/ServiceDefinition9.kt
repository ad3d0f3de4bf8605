/*
 * Creates a CourseRepository from two dependencies that Koin resolves by type from the scope.
 */
package app.di15

import mapping2.CourseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry9: Scope.(ParametersHolder) -> CourseRepository = {
    CourseRepository(get(), get())
}
