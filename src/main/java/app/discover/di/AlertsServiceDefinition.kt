/*
 * Koin definition that resolves AlertsService, EmptyHolder and WebOnlyPattern from the scope
 * without qualifiers and passes them in that order to AlertsRepositoryImpl; the ParametersHolder
 * goes unused.
 */
package app.discover.di

import app.sections.EmptyHolder
import app.sections.WebOnlyPattern
import discover.AlertsRepositoryImpl
import org.dalririx.discover.data.service.AlertsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AlertsServiceDefinition: Scope.(ParametersHolder) -> AlertsRepositoryImpl = {
    AlertsRepositoryImpl(
        get(AlertsService::class, null, null),
        get(EmptyHolder::class, null, null),
        get(WebOnlyPattern::class, null, null)
    )
}
