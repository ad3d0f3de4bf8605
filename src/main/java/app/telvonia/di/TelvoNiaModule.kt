/*
 * Gathers this package's definition values into one Koin module. The view model is registered
 * through viewModel, so it is created per ViewModel owner, and every other entry is a singleton
 * built on first request because createdAtStart is false. Each lambda calls its definition with
 * the current scope and Koin's parameters, and because creation is lazy, the order of the lines
 * does not set the order in which objects are built.
 */
package app.telvonia.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val telvoNiaModule = module {
    viewModel { CoursePresentationViewModelDefinition(it) }
    single(createdAtStart = false) { ContentUseCaseDefinition(it) }
    single(createdAtStart = false) { SectionUseCaseDefinition(it) }
    single(createdAtStart = false) { ItemUseCaseDefinition(it) }
    single(createdAtStart = false) { RenderableRepositoryDefinition(it) }
    single(createdAtStart = false) { PresentationMapperDefinition(it) }
    single(createdAtStart = false) { PresentationDefinition(it) }
    single(createdAtStart = false) { ViewStateMapperDefinition(it) }
    single(createdAtStart = false) { TelvoNiaUseCaseDefinition(it) }
    single(createdAtStart = false) { ContentRepositoryDefinition(it) }
    single(createdAtStart = false) { MapperDefinition(it) }
    single(createdAtStart = false) { RemoteSourceDefinition(it) }
    single(createdAtStart = false) { TelvoNiaRepositoryDefinition(it) }
    single(createdAtStart = false) { ApiMapperDefinition(it) }
    single(createdAtStart = false) { ProjectMapperDefinition(it) }
    // Registered under the "api" qualifier so that the repository's get(qualifier = named("api"))
    // finds this service; an unqualified get() for that type would not match it.
    single(qualifier = named("api"), createdAtStart = false) { TelvoNiaServiceDefinition(it) }
}
