/*
 * Contract for fetching alerts, leaving out given ids, per sign-in state.
 */
package discover

import io.reactivex.rxjava3.core.Single

interface AlertsRepository {
    fun getAlerts(excludedAlerts: List<String>, isUserSignedIn: Boolean): Single<List<Alert>>
}
