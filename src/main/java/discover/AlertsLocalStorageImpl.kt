/*
 * Keeps alert ids as one list in key-value storage: reads run in AlertIdsReader, and a save first
 * reads the current list, then AlertIdsWriter writes it back with the new id.
 */
package discover

import app.storage4.KeyValueStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AlertsLocalStorageImpl(val localStorage: KeyValueStorage) : AlertsLocalStorage {

    /**
     * fromCallable defers the read until subscription, so each subscriber reads afresh.
     */
    override fun getAlertIds(): Single<List<String>> =
        Single.fromCallable(AlertIdsReader(this))

    override fun saveAlertId(id: String): Completable =
        getAlertIds().flatMapCompletable { ids -> Completable.fromCallable(AlertIdsWriter(ids, this, id)) }

    companion object {
        const val ALERT_LIST_KEY = "ALERTS_LOCAL_STORAGE_ID"
    }
}
