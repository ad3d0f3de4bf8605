package app.cache.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

val newApiModule = module {
    // The "new_api" qualifier lets this sit beside the unqualified Eu.C_2 without clashing.
    single<Eu.C_2>(named("new_api"), definition = NewApiClientDefinition)
}
