/*
 * Koin definition building a CourseProgressUseCase, with its repository and errorParser resolved
 * from the container by type.
 */
package app.telvonia.di

import app.usecases.CourseProgressUseCase
import org.koin.core.definition.Definition

val SectionUseCaseDefinition: Definition<CourseProgressUseCase> = {
    CourseProgressUseCase(
        repository = get(),
        errorParser = get()
    )
}
