package alerts

/**
 * Holds only the row mapper and declares no methods of its own.
 */
class AlertRowsFactory(
    private val alertResultToRowMapper: AlertResultToRowMapper,
) {
    companion object
}
