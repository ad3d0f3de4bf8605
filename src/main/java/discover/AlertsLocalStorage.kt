package discover

interface AlertsLocalStorage {
    fun getAlertIds(): Da.m_2<List<String>>
    /**
     * Saving an id that is already stored leaves the stored ids unchanged.
     */
    fun saveAlertId(id: String): Da.k_2<List<String>, Unit>
}
