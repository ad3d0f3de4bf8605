/*
 * Writes the given ids plus one new id back under the owner's list key; going through a HashSet
 * drops duplicates and does not keep the stored order.
 */
package discover

import java.util.concurrent.Callable

class AlertIdsWriter(
    private val ids: List<String>,
    private val owner: AlertsLocalStorageImpl,
    private val alertId: String
) : Callable<Unit> {
    override fun call() {
        // Stored ids plus the new one, without duplicates
        val list = ids.toHashSet().apply { add(alertId) }.toList()
        with(owner) { localStorage.putList(AlertsLocalStorageImpl.ALERT_LIST_KEY, list) }
    }

}
