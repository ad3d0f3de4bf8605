/*
 * Koin definition building a CourseListUseCase, with its repository and errorParser resolved from
 * the container by type.
 */
package app.telvonia.di

import app.usecases.CourseListUseCase
import org.koin.core.definition.Definition

val ContentUseCaseDefinition: Definition<CourseListUseCase> = {
    CourseListUseCase(
        repository = get(),
        errorParser = get()
    )
}
