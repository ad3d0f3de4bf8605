package app.telvonia.di

import dorvonor.TelvoNiaCacheRepository
import dorvonor.TelvoNiaCacheRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Bound only to the TelvoNiaCacheRepository type, not the Impl class.
 */
val RemoteSourceDefinition: Definition<TelvoNiaCacheRepository> = {
    TelvoNiaCacheRepositoryImpl(
        apolloClient = get()
    )
}
