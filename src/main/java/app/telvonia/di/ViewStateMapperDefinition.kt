/*
 * Koin definition exposing a ProjectRepositoryMapper under the ProjectApi type; its dataSource
 * comes from the container.
 */
package app.telvonia.di

import app.projects.data.ProjectRepositoryMapper
import org.koin.core.definition.Definition
import projectapi.ProjectApi

val ViewStateMapperDefinition: Definition<ProjectApi> = {
    ProjectRepositoryMapper(
        dataSource = get()
    )
}
