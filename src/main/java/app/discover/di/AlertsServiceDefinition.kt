package app.discover.di

import app.sections.EmptyHolder
import app.sections.WebOnlyPattern
import discover.AlertsRepositoryImpl
import org.dalririx.discover.data.service.AlertsService

/**
 * Builds AlertsRepositoryImpl from the service, an EmptyHolder and a WebOnlyPattern, in
 * constructor order.
 */
val AlertsServiceDefinition: xu.a_2.(uu.a_2) -> AlertsRepositoryImpl = {
    AlertsRepositoryImpl(
        a(null, AlertsService::class, null),
        a(null, EmptyHolder::class, null),
        a(null, WebOnlyPattern::class, null)
    )
}
