/*
 * Koin definition building a CoursesTracker, with its tracker, repository and errorParser resolved
 * from the container.
 */
package app.telvonia.di

import app.courses.tracking.CoursesTracker
import org.koin.core.definition.Definition

val TelvoNiaUseCaseDefinition: Definition<CoursesTracker> = {
    CoursesTracker(
        tracker = get(),
        repository = get(),
        errorParser = get()
    )
}
