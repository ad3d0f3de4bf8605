/*
 * Koin definition that builds a ProjectMapper with no constructor dependencies.
 */
package app.telvonia.di

import app.mapper.ProjectMapper
import org.koin.core.definition.Definition

val ApiMapperDefinition: Definition<ProjectMapper> = {
    ProjectMapper()
}
