/*
 * Fetches alerts from the remote service, sending the sign-in state as a home-page label and the
 * excluded ids as one string, then maps the response to domain alerts.
 */
package discover

import org.dalririx.discover.data.service.AlertsService
import io.reactivex.rxjava3.core.Single

class AlertsRepositoryImpl(
    private val alertsService: AlertsService,
    private val alertResponseToDomainMapper: AlertsResponseMapper,
    getAlertParametersMapper: AlertParametersMapper
) : AlertsRepository {

    override fun getAlerts(excludedAlerts: List<String>, isUserSignedIn: Boolean): Single<List<Alert>> {
        val userState = if (isUserSignedIn) "signed_home" else "unsigned_home"
        // For example, ids a and b become "a,b".
        val joinedIds = excludedAlerts.joinToString(",")
        return alertsService.getAlerts(userState, joinedIds)!!.map { response -> response.toDomain() }
    }

}
