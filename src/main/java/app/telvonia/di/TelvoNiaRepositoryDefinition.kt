/*
 * Koin definition binding TelvoNiaRepositoryImpl to the TelvoNiaRepository type. The service is
 * looked up under the "api" qualifier, while the client and both mappers are resolved unqualified
 * by type.
 */
package app.telvonia.di

import dorvonor.TelvoNiaRepository
import dorvonor.TelvoNiaRepositoryImpl
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val TelvoNiaRepositoryDefinition: Definition<TelvoNiaRepository> = {
    TelvoNiaRepositoryImpl(
        service = get(qualifier = named("api")),
        apolloClient = get(),
        telvoNiaResponseToTelvoNiaMapper = get(),
        userCurrentProjectResponseToUserCurrentProjectMapper = get()
    )
}
