/*
 * Koin definition building a CourseSearchUseCase, with its repository and errorParser resolved
 * from the container by type.
 */
package app.telvonia.di

import app.usecases.CourseSearchUseCase
import org.koin.core.definition.Definition

val ContentRepositoryDefinition: Definition<CourseSearchUseCase> = {
    CourseSearchUseCase(
        repository = get(),
        errorParser = get()
    )
}
