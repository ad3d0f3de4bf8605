package discover

import app.storage4.KeyValueStorage

class AlertsLocalStorageImpl(val localStorage: KeyValueStorage) : AlertsLocalStorage {

    override fun getAlertIds(): Da.m_2<List<String>> =
        Da.m_2(AlertIdsReader(this))

    /**
     * This is a read-then-write: the current ids are loaded and then the merged list is written.
     */
    override fun saveAlertId(id: String): Da.k_2<List<String>, Unit> =
        Da.k_2(getAlertIds()) { ids -> Da.m_2(AlertIdsWriter(ids, this, id)) }

    companion object {
        /**
         * The reader and the writer share this key; changing it leaves ids saved under the old key
         * unread.
         */
        const val ALERT_LIST_KEY = "ALERTS_LOCAL_STORAGE_ID"
    }
}
