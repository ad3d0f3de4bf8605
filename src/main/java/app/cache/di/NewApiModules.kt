package app.cache.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val newApiModule = module {
    // The "new_api" qualifier lets this sit beside the unqualified Retrofit without clashing.
    single<Retrofit>(named("new_api"), definition = NewApiClientDefinition)
}
