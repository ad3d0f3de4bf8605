/*
 * Hands a list of cached alert IDs to the remote alerts source and returns its banner request,
 * passing the unread-only flag along.
 */
package app.alerts.data

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import discover2.Banner

class AlertsFilterMapper(private val source: AlertsRepository, private val unreadOnly: Boolean) : Function<Any, Single<List<Banner>>> {
    /**
     * The input is cast to List<String>; inside the caller's flatMap, any other type fails the
     * Single with ClassCastException.
     */
    override fun apply(t: Any?) = source.alertsRemoteDataSource.getAlerts(t as List<String>, unreadOnly)
}
