/*
 * Koin definition that builds a ProjectDetailsMapper with no constructor dependencies.
 */
package app.telvonia.di

import app.mapper.ProjectDetailsMapper
import org.koin.core.definition.Definition

val ProjectMapperDefinition: Definition<ProjectDetailsMapper> = {
    ProjectDetailsMapper()
}
