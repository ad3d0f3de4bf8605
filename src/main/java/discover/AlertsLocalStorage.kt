/*
 * Reactive contract for reading the saved alert ids and adding one.
 */
package discover

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AlertsLocalStorage {
    fun getAlertIds(): Single<List<String>>
    fun saveAlertId(id: String): Completable
}
