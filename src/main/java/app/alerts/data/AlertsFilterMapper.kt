package app.alerts.data

import ua.i_2

class AlertsFilterMapper(private val source: AlertsRepository, private val unreadOnly: Boolean) : i_2<Any, Any> {
    /**
     * Input must be a List; anything else throws ClassCastException here.
     */
    override fun apply(t: Any?) = source.alertsRemoteDataSource.getAlerts(t as List<String>, unreadOnly)
}
