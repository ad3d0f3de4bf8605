/*
 * Reads the alert id list stored in the owner's key-value storage under the shared list key.
 */
package discover

import java.util.concurrent.Callable

class AlertIdsReader(private val owner: AlertsLocalStorageImpl) : Callable<List<String>> {
    override fun call(): List<String> {
        return with(owner) { localStorage.getList(AlertsLocalStorageImpl.ALERT_LIST_KEY) }
    }

}
