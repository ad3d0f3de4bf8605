package discover

interface AlertsRepository {
    /**
     * isUserSignedIn picks between the signed and unsigned home alert sets.
     */
    fun getAlerts(excludedAlerts: List<String>, isUserSignedIn: Boolean): Da.o_2<List<Alert>>
}
