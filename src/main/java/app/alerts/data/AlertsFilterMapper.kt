package app.alerts.data

import io.reactivex.rxjava3.functions.Function

class AlertsFilterMapper(private val source: AlertsRepository, private val unreadOnly: Boolean) : Function<Any, Any> {
    /**
     * Input must be a List; anything else throws ClassCastException here.
     */
    override fun apply(t: Any?) = source.alertsRemoteDataSource.getAlerts(t as List<String>, unreadOnly)
}
