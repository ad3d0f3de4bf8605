/*
 * Koin definition building a CourseDetailUseCase, with its repository and errorParser resolved
 * from the container by type.
 */
package app.telvonia.di

import app.usecases.CourseDetailUseCase
import org.koin.core.definition.Definition

val ItemUseCaseDefinition: Definition<CourseDetailUseCase> = {
    CourseDetailUseCase(
        repository = get(),
        errorParser = get()
    )
}
