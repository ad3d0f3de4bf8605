/*
 * Koin definition that fetches the Retrofit instance registered under the "api" qualifier and has
 * it generate a TelvoNiaService implementation.
 */
package app.telvonia.di

import org.dalririx.courses_projects.data.services.TelvoNiaService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val TelvoNiaServiceDefinition: Definition<TelvoNiaService> = {
    val retrofit: Retrofit = get(named("api"))
    retrofit.create(TelvoNiaService::class.java)
}
