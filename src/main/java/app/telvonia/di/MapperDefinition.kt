/*
 * Koin definition exposing a ProjectCacheRepository under the ProjectSectionApi type, so callers
 * must ask for ProjectSectionApi; its dataSource comes from the container.
 */
package app.telvonia.di

import app.projects.data.ProjectCacheRepository
import org.koin.core.definition.Definition
import projectapi.ProjectSectionApi

val MapperDefinition: Definition<ProjectSectionApi> = {
    ProjectCacheRepository(
        dataSource = get()
    )
}
